// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Material 2 also has HalfExpanded, where show() can stop for a tall sheet; here show() always
 * goes to Expanded.
 */
enum class ModalBottomSheetValue { Hidden, Expanded }

/** Whether the sheet of a [ModalBottomSheetLayout] shows; [currentValue] changes once [show] or [hide] has finished. */
class ModalBottomSheetState(initialValue: ModalBottomSheetValue) {
    var currentValue by mutableStateOf(initialValue)
        private set

    /** The value being moved to; the sheet is composed while this or [currentValue] is not Hidden. */
    internal var targetValue by mutableStateOf(initialValue)
        private set

    /** How much of the sheet's height shows: 0 hidden, 1 fully shown. */
    internal val visibleFraction = Animatable(if (initialValue == ModalBottomSheetValue.Hidden) 0f else 1f)

    /** Slides the sheet in; suspends until it is shown. */
    suspend fun show() {
        animateTo(ModalBottomSheetValue.Expanded)
    }

    /** Slides the sheet out; suspends until it is hidden. */
    suspend fun hide() {
        animateTo(ModalBottomSheetValue.Hidden)
    }

    // A later show() or hide() cancels this one, which then leaves currentValue alone.
    private suspend fun animateTo(value: ModalBottomSheetValue) {
        targetValue = value
        // Always a 300 ms tween; Material 2's state takes an animationSpec and a
        // confirmValueChange check, neither of which exists here.
        visibleFraction.animateTo(if (value == ModalBottomSheetValue.Hidden) 0f else 1f, tween(300))
        currentValue = value
    }
}

@Composable
fun rememberModalBottomSheetState(initialValue: ModalBottomSheetValue): ModalBottomSheetState =
    rememberSaveable(
        saver = Saver<ModalBottomSheetState, ModalBottomSheetValue>(
            save = { it.currentValue },
            restore = { ModalBottomSheetState(it) },
        ),
    ) {
        ModalBottomSheetState(initialValue)
    }

/**
 * Shows [content], and while [sheetState] is not Hidden, a scrim over it (a tap hides the sheet)
 * and [sheetContent] sliding in from the bottom edge.
 */
@Composable
fun ModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    content: @Composable () -> Unit,
) {
    // The sheet cannot be dragged, and its shape, elevation and scrim color are fixed; Material 2
    // follows swipes and takes these as parameters.
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize()) {
        content()
        if (sheetState.targetValue != ModalBottomSheetValue.Hidden ||
            sheetState.currentValue != ModalBottomSheetValue.Hidden
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = sheetState.visibleFraction.value }
                    .background(MaterialTheme.colors.onSurface.copy(alpha = 0.32f))
                    .clickable(interactionSource = null, indication = null) {
                        scope.launch { sheetState.hide() }
                    },
            )
            Surface(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) {
                            val hidden = 1f - sheetState.visibleFraction.value
                            placeable.place(0, (hidden * placeable.height).roundToInt())
                        }
                    },
                shape = MaterialTheme.shapes.large,
                elevation = 16.dp,
            ) {
                Column(content = sheetContent)
            }
        }
    }
}
