/*
 * Draws the grid cell at an index by reading that index's pair from items. It passes the pair's
 * values to HomeTabItem together with a click handler bound to navCtrl.
 */
package com.zenlemex.common_home.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.zenlemex.common_home.composeui.HomeTabItem

class HomeTopListItemContent(
    private val items: List<Pair<Int, String>>,
    private val navCtrl: NavHostController?
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must be valid for items, and each call builds a fresh click handler.
        val item = items[index]
        HomeTabItem(
            Modifier,
            item.first,
            item.second,
            HomeTopListItemClick(navCtrl)
        )
    }
}
