/*
 * Adds an icon marker holding a data object to an AMap, and opens a URL in a full-screen MyDialog.
 */
package com.zenlemex.cczhhw.utils

import android.app.Activity
import android.graphics.BitmapFactory
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.zenlemex.cczhhw.R
import com.zenlemex.cczhhw.model.VideoListModel
import com.sun.base.app.appContext

fun AMap.addMarker(
    latLng: LatLng = LatLng(30.52863, 114.317531),
    id: Int = R.mipmap.ic_marker,
    bean: VideoListModel? = null,
): Marker {
    // The icon is decoded from resources on each call; the non-null assertion throws if AMap
    // returns no marker.
    val marker = addMarker(
        MarkerOptions()
            .position(latLng)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(appContext.resources, id)
                )
            )
            .setFlat(true)//设置marker平贴地图效果
    )!!
    // Stores bean, possibly null, on the marker, where Marker.getObject returns it.
    marker.`object` = bean

    return marker
}
fun Activity.showDialogs(url: String) {
    val myDialog = MyDialog(this)
        .initWebSettings()
        .loadUrl(url)


    myDialog.show()
    // Runs after MyDialog's init set this to true, so touches outside no longer close the dialog;
    // only the close button or back can.
    myDialog.setCanceledOnTouchOutside(false)
}
