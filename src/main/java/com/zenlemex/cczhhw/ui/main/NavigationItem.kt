/*
 * Defines a closed set of navigation destinations, each pairing a route key with an icon resource,
 * a label and a message count.
 */
package com.zenlemex.cczhhw.ui.main

import com.zenlemex.cczhhw.R

sealed class NavigationItem(
    var route: String,
    var icon: Int,
    var title: String,
    var messageCount: Int = 0
)
{
    object Home : NavigationItem(
        "home",
        R.mipmap.menu_home,
        "首页"
        )
    object News : NavigationItem(
        "news",
        R.mipmap.menu_inspection,
        "消息"
    )
    object MAIL : NavigationItem(
        "mail",
        R.mipmap.menu_contacts,
        "通讯录"
    )

    /**
     * MINE is the only item given a nonzero messageCount (10); the others keep the default of 0.
     */
    object MINE : NavigationItem(
        "mine",
        R.mipmap.menu_mine,
        "我的",
        10
    )
}
