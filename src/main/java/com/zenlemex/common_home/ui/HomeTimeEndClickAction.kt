/*
 * Opens a time picker for the end of a date range, at most once per window of `time` milliseconds.
 * The chosen date is formatted and written into `HomeViewModel.endTime`, while the caller's shared
 * state keeps the last opening time.
 */
package com.zenlemex.common_home.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zenlemex.common_home.utils.TimePickerUtils
import com.sun.base.ext.loge

class HomeTimeEndClickAction(
    private val time: Int,
    private val lastClickTimeDelegate: MutableState<Long>,
    private val context: Context,
    private val homeViewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // This opens only when now ≥ last + time. For example, with time = 500 and last = 10_000,
        // a tap at 10_400 is ignored and a tap at 10_500 opens.
        if (currentTimeMillis - time >= lastClickTimeDelegate.value) {
            TimePickerUtils.showTimePicker(context) { date ->
                homeViewModel.endTime.value = TimePickerUtils.getTime(date = date)
                loge(TimePickerUtils.getTime(date = date), "时间")
            }.show()
            // The stamp is set when the picker opens, not when a date is picked, so cancelling
            // still starts a new wait.
            lastClickTimeDelegate.value = currentTimeMillis
        }
    }
}
