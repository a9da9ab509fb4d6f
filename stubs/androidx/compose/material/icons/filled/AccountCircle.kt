// Stand-in for Compose Material 2's icons (androidx.compose.material.icons, not served here), drawn
// by the Icon that hands on to material3: a placeholder of one plain solid shape, not the real glyph.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Placeholder: a filled circle. */
val Icons.Filled.AccountCircle: ImageVector by lazy {
    placeholderIcon("Filled.AccountCircle") {
        moveTo(12f, 2f)
        arcToRelative(10f, 10f, 0f, true, true, 0f, 20f)
        arcToRelative(10f, 10f, 0f, true, true, 0f, -20f)
        close()
    }
}
