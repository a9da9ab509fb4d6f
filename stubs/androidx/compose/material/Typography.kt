// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.ui.text.TextStyle

/** Material 2 type scale (body1 only); MaterialTheme hands body1 on as material3's bodyLarge. */
class Typography(
    val body1: TextStyle,
)
