// Stand-in for Compose Material 2's icons (androidx.compose.material.icons, not served here), drawn
// by the Icon that hands on to material3: a placeholder of one plain solid shape, not the real glyph.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Placeholder: a diagonal bar. */
val Icons.Filled.Edit: ImageVector by lazy {
    placeholderIcon("Filled.Edit") {
        moveTo(3f, 17f)
        lineTo(17f, 3f)
        lineTo(21f, 7f)
        lineTo(7f, 21f)
        lineTo(3f, 21f)
        close()
    }
}
