package com.zenlemex.common_home.ui

import com.zenlemex.common.utils.showToast

//扫描事件
internal val HomeTopScan: () -> Unit = {
    showToast("扫描")
}
