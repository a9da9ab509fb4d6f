// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.TabRow as Material3TabRow
import androidx.compose.material3.TabRowDefaults as Material3TabRowDefaults

/** A row of equally wide [tabs] with an [indicator] drawn over them at the selected tab. */
@Composable
fun TabRow(
    selectedTabIndex: Int,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions ->
        with(TabRowDefaults) { Indicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])) }
    },
    tabs: @Composable () -> Unit,
) {
    // Lacks Material 2's modifier, contentColor and divider parameters; contentColor always
    // follows backgroundColor.
    Material3TabRow(
        selectedTabIndex = selectedTabIndex,
        containerColor = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        indicator = indicator,
        tabs = tabs,
    )
}

/**
 * Material 2's TabRowDefaults also has Divider, which this object lacks.
 */
object TabRowDefaults {
    /** A bar of [height] in [color]; place it with [tabIndicatorOffset]. */
    @Composable
    fun Indicator(
        modifier: Modifier = Modifier,
        height: Dp = 2.dp,
        color: Color = LocalContentColor.current,
    ) {
        Material3TabRowDefaults.SecondaryIndicator(modifier = modifier, height = height, color = color)
    }

    /** Fills the row width and moves the content to [currentTabPosition], animating as it changes. */
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier =
        with(Material3TabRowDefaults) { this@tabIndicatorOffset.tabIndicatorOffset(currentTabPosition) }
}
