/*
 * Describes a paged contacts response: one page of person records plus its paging counters.
 */
package com.zenlemex.common_mail.model

import com.zenlemex.common.room.person.PersonBean

data class ContactsRespBean(
    val userList: UserListBean,
) {
    data class UserListBean(
        val records: List<PersonBean>,
        val total: Int,
        val size: Int,
        val current: Int,
        val searchCount: Boolean,
        val pages: Int,
    )
}
