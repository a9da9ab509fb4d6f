/*
 * Emits three equal-sized canvases: a full disc in backgroundColor, a wedge in color, then a white
 * disc; they form a ring only where the caller's layout overlays them.
 */
package com.zenlemex.common_home.composeui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zenlemex.common.theme.white
import com.zenlemex.common.theme.yellow1

@Composable
fun Clock(
    size: Int = 100 ,
    process: Float = 100f,
    color: Color = yellow1 ,
    backgroundColor: Color = Color.LightGray
) {

    Canvas(Modifier.size(size.dp)) {
        // Sweeping 360 degrees from 270 (twelve o'clock) fills the whole disc.
        drawArc(backgroundColor, 270f,360f ,true)
    }

    Canvas(Modifier.size(size.dp)) {
        // process is a sweep in degrees: the default 100f covers 100 degrees clockwise from the
        // top.
        drawArc(color, 270f,process ,true)
    }


    Canvas(Modifier.size(size.dp)) {
        // Size 100 gives a 40 dp radius, leaving a 10 dp band visible.
        drawCircle(white, radius = (size / 2 - 10).dp.toPx())
    }

}
