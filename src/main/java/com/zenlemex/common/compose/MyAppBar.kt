/*
 * Draws a top app bar with an optional back arrow on the left, a title in the centre and an
 * optional tappable text on the right. Tapping the arrow runs onBack and then, if a
 * NavHostController was given, navigates up. The right text ignores repeat taps that come within
 * 800 ms of the last handled one. The arrow, the title and the right text are all coloured with
 * tint, not contentColor.
 */
package com.zenlemex.common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zenlemex.common.R

@Composable
fun MyAppBar(
    title: String = "",
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(R.color.colorPrimary),
    contentColor: Color = Color.White,
    tint: Color = Color.White,
    fontSize: TextUnit = 20.sp,
    navCtrl: NavHostController? = null,
    isBack: Boolean = true,
    isShowRight: Boolean = true,
    rightText: String = "",
    onRightClick: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Zero elevation draws the bar without a shadow, and PaddingValues(4.dp) insets the content on
    // every side.
    TopAppBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = 0.dp,
        contentPadding = PaddingValues(4.dp)
    ) {
        // The Box overlaps its children and places each with align, so the title stays centred
        // across the full width whether or not the arrow is shown.
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            if (isBack) {
                // onBack runs before navigateUp; when navCtrl is null, only onBack runs.
                IconButton(
                    onClick = {
                        onBack()
                        navCtrl?.navigateUp()
                    },
                    modifier = Modifier.align(Alignment.CenterStart),
                ) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowLeft,
                        contentDescription = null,
                        modifier = Modifier
                            .size(30.dp),
                        tint = tint
                    )
                }
            }
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = tint,
                fontSize = fontSize,
                fontWeight = FontWeight.W400,
            )

            if (isShowRight) {
                // remember keeps the timestamp across recompositions; it starts at 0, so the first
                // tap always passes the check.
                var lastClickTime by remember {
                    mutableStateOf(0L)
                }
                Text(
                    text = rightText,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .offset((-10).dp)
                        .clickable(enabled = true) {
                            // Ignore clicks within 800 ms of the last handled one
                            val currentTimeMillis = System.currentTimeMillis()
                            // For example, with a handled tap at 10,000 ms, a tap at 10,500 gives
                            // 9,700 and is ignored, while a tap at 10,800 gives 10,000 and is
                            // handled.
                            if (currentTimeMillis - 800 >= lastClickTime) {
                                onRightClick()
                                // Only handled taps update the timestamp, so the 800 ms window
                                // counts from the last handled tap, not from ignored ones.
                                lastClickTime = currentTimeMillis
                            }
                        },
                    color = tint,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                )

            }
        }

    }

}
