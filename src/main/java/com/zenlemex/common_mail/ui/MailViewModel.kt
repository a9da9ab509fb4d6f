/*
 * Keeps the Compose-observable state for a contact list and loads that list over the network.
 * Creating the view model dispatches FetchData, which calls getOrgDept with a default
 * PersonRequestBody. request runs the fetch block first and then either the success block or the
 * error block, so viewStates goes from Loading to Success or Error.
 */
package com.zenlemex.common_mail.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenlemex.common.model.PageState
import com.zenlemex.common.room.person.ContactBean
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common_mail.model.ContactsRespBean
import com.zenlemex.common_mail.model.NaviViewAction
import com.zenlemex.common_mail.model.NaviViewState
import com.zenlemex.common_mail.model.PersonRequestBody
import com.zenlemex.common_mail.net.HttpRepository
import com.zenlemex.network.AppException
import com.zenlemex.network.request
import com.sun.base.ext.loge
import com.sun.base.network.base.BaseViewModel

class MailViewModel : BaseViewModel() {
    var isClick by mutableStateOf(true)

    var title by mutableStateOf("通讯录")

    /**
     * Each change assigns a new copy rather than mutating the object, so Compose sees every
     * update; only this class can assign it.
     */
    var viewStates by mutableStateOf(NaviViewState<ContactBean>())
        private set

    init {
        // Loading starts as soon as the view model is built, with the default no-op error
        // callback.
        dispatch(NaviViewAction.FetchData)
    }

    fun dispatch(action: NaviViewAction, onErrorAction: (AppException) -> Unit = {}) {
        when (action) {
            is NaviViewAction.FetchData -> {
                getOrgDept(PersonRequestBody()) {
                    onErrorAction(it)
                }
            }
        }

    }

    fun getOrgDept(body: PersonRequestBody, onErrorAction: (AppException) -> Unit = {}) {
        request(
            {
                // Show loading before fetching the contact list
                viewStates = viewStates.copy(pageState = PageState.Loading)
                HttpRepository.instance
                    .getContacts("Bearer ${AppUserUtils.token}", body)
            },
            {
                // A null response leaves the state untouched, so pageState stays Loading.
                it?.let {
                    viewStates = viewStates.copy(
                        dataList = ContactBean.tans(it.userList.records),
                        pageState = PageState.Success(it.userList.records.isEmpty())
                    )
                }


            },
            {
                loge("${it.errCode}", "错误码")
                // The caller's callback runs before the state switches to Error.
                onErrorAction(it)
                viewStates = viewStates.copy(pageState = PageState.Error(it))
            })
    }
}
