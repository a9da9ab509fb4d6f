// Stand-in for Compose Material 2's icons (androidx.compose.material.icons, not served here), drawn
// by the Icon that hands on to material3: each icon is a placeholder of one plain solid shape, not the real glyph.
package androidx.compose.material.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Only Filled and Outlined here; Material 2's Icons also has Default, Rounded, Sharp and TwoTone.
 */
object Icons {
    object Filled

    object Outlined
}

/** A 24dp icon named [name], filled with one solid path on a 24x24 viewport; Icon tints it. */
internal fun placeholderIcon(name: String, pathData: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(fill = SolidColor(Color.Black), pathBuilder = pathData).build()
