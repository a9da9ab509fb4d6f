// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.material3.Tab as Material3Tab

/**
 * No icon or modifier parameters here.
 */
@Composable
fun Tab(
    selected: Boolean,
    onClick: () -> Unit,
    text: @Composable (() -> Unit)? = null,
) {
    Material3Tab(selected = selected, onClick = onClick, text = text)
}
