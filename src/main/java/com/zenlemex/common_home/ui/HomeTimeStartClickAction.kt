/*
 * Opens a date picker for the start of a range and stores the formatted choice in
 * `HomeViewModel.startTime`. Taps closer together than `time` milliseconds after the last opening
 * are dropped, and that timestamp sits in caller-owned Compose state.
 */
package com.zenlemex.common_home.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zenlemex.common_home.utils.TimePickerUtils
import com.sun.base.ext.loge

class HomeTimeStartClickAction(
    private val time: Int,
    private val lastClickTimeDelegate: MutableState<Long>,
    private val context: Context,
    private val homeViewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // Shares the end picker's check. Passing the same `lastClickTimeDelegate` to both actions
        // makes a tap on one also hold off the other.
        if (currentTimeMillis - time >= lastClickTimeDelegate.value) {
            TimePickerUtils.showTimePicker(context) { date ->
                homeViewModel.startTime.value = TimePickerUtils.getTime(date = date)
                loge(TimePickerUtils.getTime(date = date), "时间")
            }.show()
            lastClickTimeDelegate.value = currentTimeMillis
        }
    }
}
