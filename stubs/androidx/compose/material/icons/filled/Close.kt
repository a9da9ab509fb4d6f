// Stand-in for Compose Material 2's icons (androidx.compose.material.icons, not served here), drawn
// by the Icon that hands on to material3: a placeholder of one plain solid shape, not the real glyph.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Placeholder: a filled square. */
val Icons.Filled.Close: ImageVector by lazy {
    placeholderIcon("Filled.Close") {
        moveTo(6f, 6f)
        lineTo(18f, 6f)
        lineTo(18f, 18f)
        lineTo(6f, 18f)
        close()
    }
}
