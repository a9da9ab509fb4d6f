package com.zenlemex.cczhhw.model

/**
 * Names the camera whose video URL is asked for.
 */
class VideoUrlReq(val channelNo: String, val deviceSerial: String)
