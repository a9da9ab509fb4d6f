/*
 * Serves as a date callback that formats the picked date with TimePickerUtils.getTime, stores it
 * in homeViewModel.endTime and logs it.
 */
package com.zenlemex.common_home.ui

import com.zenlemex.common_home.utils.TimePickerUtils
import com.sun.base.ext.loge
import java.util.Date

class AdminTimeEndListener(private val homeViewModel: HomeViewModel) : (Date) -> Unit {
    override fun invoke(date: Date) {
        homeViewModel.endTime.value = TimePickerUtils.getTime(date)
        loge(TimePickerUtils.getTime(date), "时间")
    }
}
