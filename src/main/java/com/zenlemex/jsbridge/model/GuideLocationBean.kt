/*
 * Destination longitude and latitude, plus a place name that may be null.
 */
package com.zenlemex.jsbridge.model

data class GuideLocationBean(
    val descLongitude: Double,
    val descLatitude: Double,
    val descPoiName: String?
)
