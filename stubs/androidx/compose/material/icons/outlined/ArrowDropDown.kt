// Stand-in for Compose Material 2's icons (androidx.compose.material.icons, not served here), drawn
// by the Icon that hands on to material3: a placeholder of one plain solid shape, not the real glyph.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Placeholder: a triangle pointing down. */
val Icons.Outlined.ArrowDropDown: ImageVector by lazy {
    placeholderIcon("Outlined.ArrowDropDown") {
        moveTo(6f, 9f)
        lineTo(18f, 9f)
        lineTo(12f, 16f)
        close()
    }
}
