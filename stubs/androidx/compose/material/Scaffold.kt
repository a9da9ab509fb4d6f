// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Scaffold as Material3Scaffold

/**
 * Lays out [topBar], [content] and [bottomBar] as Material 2 does: [content] below the top bar, given
 * only the bottom bar's height as PaddingValues. Like Material 2's Scaffold it adds no window-inset padding.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // No snackbar host, floating action button or drawer slots, which Material 2's Scaffold
    // offers.
    Material3Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        containerColor = MaterialTheme.colors.background,
        contentColor = contentColorFor(MaterialTheme.colors.background),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { bars ->
        Box(Modifier.padding(top = bars.calculateTopPadding())) {
            content(PaddingValues(bottom = bars.calculateBottomPadding()))
        }
    }
}
