/*
 * Draws a white tab row with one bold 12sp label per HomeList entry, using each entry's value as
 * the text. The selected position lives in remembered local state that starts at FIRST's ordinal,
 * so callers only observe clicks through onScelect and cannot set the selection. A click reports
 * the tab index, then moves the selection by matching the tab's title. The indicator and the
 * selected label's color both follow that state.
 */
package com.zenlemex.common_home.composeui

import androidx.compose.foundation.layout.width
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.themeColor
import com.zenlemex.common.theme.white

@Composable
fun HomeTabBar(onScelect: (index: Int) -> Unit = {}) {
    // Computed once for this composition, and values() keeps declaration order, so a tab's index
    // here equals its entry's ordinal.
    val tabsName = remember { HomeList.values().map { it.value } }
    val selectedIndex = remember { mutableStateOf(HomeList.FIRST.ordinal) }
    TabRow(
        selectedTabIndex = selectedIndex.value,
        backgroundColor = white,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier
                    .tabIndicatorOffset(tabPositions[selectedIndex.value])
                    .width(80.dp), height = 2.dp, color = themeColor
            )
        },
        tabs = {
            tabsName.forEachIndexed { index, title ->
                val selected = (index == selectedIndex.value)
                // The click lambda is cached and rebuilt only when the callback, index, title or
                // state object changes.
                val onClick = remember<() -> Unit>(onScelect, index, title, selectedIndex) {
                    {
                        // The callback runs before the selection changes.
                        onScelect(index)
                        // A title matching none of the three branches leaves the selection
                        // unchanged.
                        when (title) {
                            HomeList.FIRST.value -> selectedIndex.value = HomeList.FIRST.ordinal
                            HomeList.SECOND.value -> selectedIndex.value = HomeList.SECOND.ordinal
                            HomeList.THIRD.value -> selectedIndex.value = HomeList.THIRD.ordinal
                        }
                    }
                }

                // The selected tab's label uses themeColor and every other label uses color_333.
                Tab(
                    selected = selected, onClick = onClick, text = {
                        Text(
                            text = title,
                            color = if (selected) {
                                themeColor
                            } else {
                                color_333
                            },
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                )
            }
        }
    )
}
