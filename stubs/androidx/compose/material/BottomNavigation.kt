// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A 56dp bar whose items share its width; a selectable group for accessibility. */
@Composable
fun BottomNavigation(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = 8.dp,
    content: @Composable RowScope.() -> Unit,
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    ) {
        Row(
            Modifier.fillMaxWidth().height(56.dp).selectableGroup(),
            horizontalArrangement = Arrangement.SpaceBetween,
            content = content,
        )
    }
}

/**
 * One tab of a [BottomNavigation]: selectable (role Tab, [onClick] on tap), [icon] over [label]
 * in [selectedContentColor] or [unselectedContentColor].
 */
@Composable
fun RowScope.BottomNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable (() -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor.copy(alpha = 0.6f),
) {
    // Material 2's item also takes modifier, enabled and interactionSource; here the tab is always
    // enabled.
    Box(
        Modifier
            .selectable(selected = selected, role = Role.Tab, onClick = onClick)
            .weight(1f)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The colour switches at once, whereas Material 2 animates between the two colours.
        val color = if (selected) selectedContentColor else unselectedContentColor
        CompositionLocalProvider(LocalContentColor provides color) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                icon()
                // The label sits below the icon in a plain Column, whereas Material 2 animates the
                // label in and shifts the icon.
                if (label != null && (alwaysShowLabel || selected)) {
                    ProvideTextStyle(
                        TextStyle(fontSize = 12.sp, letterSpacing = 0.4.sp, textAlign = TextAlign.Center),
                        content = label,
                    )
                }
            }
        }
    }
}
