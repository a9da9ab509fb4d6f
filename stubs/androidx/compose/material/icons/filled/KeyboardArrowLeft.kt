// Stand-in for Compose Material 2's icons (androidx.compose.material.icons, not served here), drawn
// by the Icon that hands on to material3: a placeholder of one plain solid shape, not the real glyph.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Placeholder: a triangle pointing left. */
val Icons.Filled.KeyboardArrowLeft: ImageVector by lazy {
    placeholderIcon("Filled.KeyboardArrowLeft") {
        moveTo(15f, 5f)
        lineTo(15f, 19f)
        lineTo(8f, 12f)
        close()
    }
}
