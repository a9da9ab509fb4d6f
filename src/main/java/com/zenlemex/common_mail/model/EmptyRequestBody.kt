/*
 * Declares a class with no fields or behaviour of its own.
 */
package com.zenlemex.common_mail.model

class EmptyRequestBody
