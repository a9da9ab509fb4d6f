/*
 * Serves as a date callback that formats the picked date the same way, stores it in
 * homeViewModel.startTime and logs it.
 */
package com.zenlemex.common_home.ui

import com.zenlemex.common_home.utils.TimePickerUtils
import com.sun.base.ext.loge
import java.util.Date

class AdminTimeStartListener(private val homeViewModel: HomeViewModel) : (Date) -> Unit {
    override fun invoke(date: Date) {
        homeViewModel.startTime.value = TimePickerUtils.getTime(date)
        loge(TimePickerUtils.getTime(date), "时间")
    }
}
