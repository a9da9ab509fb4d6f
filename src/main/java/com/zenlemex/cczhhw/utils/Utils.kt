/*
 * Map setup and input helpers: setMap turns off built-in controls and enables the location layer,
 * setLocationIcon restyles that layer's marker, and getMyLocation animates the camera to a given
 * point.
 */
package com.zenlemex.cczhhw.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.zenlemex.cczhhw.R

/**
 * True when either field is empty or only whitespace.
 */
fun invalidInput(email: String, password: String) =
    email.isBlank() || password.isBlank()

fun setMap(aMap: AMap) {
    //隐藏缩放控件
    aMap.uiSettings.isZoomControlsEnabled = false
    aMap.uiSettings.isMyLocationButtonEnabled = false

    //设置高德logo距离底部的高度
    aMap.uiSettings.setLogoBottomMargin(-50)
    aMap.isMyLocationEnabled = true
}

fun Context.setLocationIcon(aMap: AMap) {
    val myLocationStyle = MyLocationStyle()
    myLocationStyle.strokeColor(Color.TRANSPARENT)// 设置圆形的边框颜色
    // Transparent stroke and fill hide the accuracy circle, leaving just the icon.
    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))// 设置圆形的填充颜色
    myLocationStyle.strokeWidth((1.0F))// 设置圆形的边框粗细
    val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.map_location)
    val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
    myLocationStyle.myLocationIcon(bitmapDescriptor)
    myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)
    aMap.myLocationStyle = myLocationStyle//设置定位蓝点的Style
}

fun AMap.getMyLocation(location: LatLng?, zoomIndex: Float = 16F) {
    // A null location does nothing; otherwise the camera animates there at zoom 16 unless another
    // level is passed.
    location?.let {
        animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoomIndex))
    }
}
