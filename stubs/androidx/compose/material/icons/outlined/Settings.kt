// Stand-in for Compose Material 2's icons (androidx.compose.material.icons, not served here), drawn
// by the Icon that hands on to material3: a placeholder of one plain solid shape, not the real glyph.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Placeholder: a filled hexagon. */
val Icons.Outlined.Settings: ImageVector by lazy {
    placeholderIcon("Outlined.Settings") {
        moveTo(12f, 3f)
        lineTo(20f, 7.5f)
        lineTo(20f, 16.5f)
        lineTo(12f, 21f)
        lineTo(4f, 16.5f)
        lineTo(4f, 7.5f)
        close()
    }
}
