/*
 * Fixed route name strings shared by navigation callers; each value must stay distinct, since two
 * equal strings would name the same destination.
 */
package com.zenlemex.common.route

object RouteName {
    /**
     * The _SCREEN keys are a separate group from the plain keys below.
     */
    const val HOME_SCREEN = "home_screen"
    const val NEWS_SCREEN = "news_screen"
    const val MAIL_SCREEN = "mail_screen"
    const val MINE_SCREEN = "mine_screen"

    const val HOME = "home"
    const val NEWS = "news"
    const val MAIL = "mail"
    const val MINE = "mine"
    const val MAIL_SUB = "mail_sub"

    const val INFO = "info"
    const val PERMISSION = "permission"
    const val USER_LOG = "user_log"

    const val SWITCH = "switch"

    const val LOGIN = "login"

    const val ADDRESS = "address"

    const val MODIFY = "modify"

    const val ABOUT = "about"

    const val WEBPAGE = "web_page"

    const val ADD_ACCOUNT = "add_account"
}
