/*
 * Fixed set of three home-list entries, each carrying its display label.
 */
package com.zenlemex.common_home.composeui

enum class HomeList(val value: String) {
    FIRST("要闻"),
    SECOND("政策"),
    THIRD("通知公告");
}
