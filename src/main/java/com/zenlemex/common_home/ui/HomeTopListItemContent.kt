package com.zenlemex.common_home.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.zenlemex.common_home.composeui.HomeTabItem

class HomeTopListItemContent(
    private val items: List<Any?>,
    private val navCtrl: NavHostController?
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Unchecked cast: a non-Pair throws here, while wrong element types fail only when first
        // or second is read.
        val item: Pair<Int, String> = items[index] as Pair<Int, String>
        HomeTabItem(
            Modifier,
            item.first,
            item.second,
            HomeTopListItemClick(navCtrl)
        )
    }
}
