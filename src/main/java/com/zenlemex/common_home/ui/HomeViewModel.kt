/*
 * Holds the start and end month labels as Compose state, which the picker actions overwrite.
 */
package com.zenlemex.common_home.ui

import androidx.compose.runtime.mutableStateOf
import com.sun.base.network.base.BaseViewModel

class HomeViewModel : BaseViewModel() {
    var startTime = mutableStateOf("2022年1月")
    var endTime = mutableStateOf("2022年6月")
}
