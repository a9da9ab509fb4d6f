/*
 * Request body for changing a password: the user id, the old password and the new one.
 */
package com.zenlemex.common_my.model

class ChangePwdRequestBody(val id: String, val oldPwd: String, val newPwd: String)
