/*
 * Sends two authenticated backend requests through the shared request helper, each adding the
 * stored user token as a Bearer header. Results come back only through the caller's callbacks.
 * Failures go straight to onError, while onSuccess runs only when the response payload is
 * non-null, so a null result reaches neither callback.
 */
package com.zenlemex.cczhhw.ui.main

import com.zenlemex.cczhhw.model.VideoListModel
import com.zenlemex.cczhhw.model.VideoUrlReq
import com.zenlemex.cczhhw.net.HttpRepository
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.network.AppException
import com.zenlemex.network.request
import com.sun.base.network.base.BaseViewModel

class MainReqViewModel : BaseViewModel() {

    fun getYsUrl(
        channelNo: String,
        deviceSerial: String,
        onSuccess: (String) -> Unit = {},
        onError: (AppException) -> Unit = {}

    ) {
        // The token is read inside block, when the request runs, and channelNo and deviceSerial
        // are wrapped into a VideoUrlReq body.
        request(
            block = {
                HttpRepository.getInstance()
                    .getYsUrl("Bearer ${AppUserUtils.token}", VideoUrlReq(channelNo, deviceSerial))
            },
            error = onError,
            success = {
                it?.let { onSuccess(it) }
            }
        )
    }

    fun getDseVideoServerBInfoList(
        onSuccess: (List<VideoListModel>) -> Unit = {},
        onError: (AppException) -> Unit = {}

    ) {
        request(
            block = {
                HttpRepository.getInstance()
                    .getDseVideoServerBInfoList("Bearer ${AppUserUtils.token}")
            },
            error = onError,
            success = {
                it?.let {
                    // An empty list is still non-null, so it reaches onSuccess unchanged.
                    onSuccess(it)
                }
            }
        )
    }
}
