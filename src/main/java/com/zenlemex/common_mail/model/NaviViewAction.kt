/*
 * Defines view actions as a sealed hierarchy, here one request to fetch data.
 */
package com.zenlemex.common_mail.model

sealed class NaviViewAction {
    object FetchData : NaviViewAction()
}
