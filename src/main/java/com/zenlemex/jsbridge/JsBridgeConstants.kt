/*
 * Holds the global JavaScript function paths used to call back into the page. They are grouped
 * under window.XcrwJsBridge, window.FileJsBridge and window.MediaJsBridge. Each is a full
 * expression, so the page must define these objects on window before any callback reaches it.
 */
package com.zenlemex.jsbridge

object JsBridgeConstants {
    /** 定位回调H5 **/
    const val ON_LATLNG_CALLBACK = "window.XcrwJsBridge.onLatLngCallBack"

    /** 设备方向角度回调H5 **/
    const val ON_UPDATE_COMPASS_CALLBACK = "window.XcrwJsBridge.onCompassCallBack"

    /** 更新运动轨迹回调H5 **/
    const val ON_UPDATE_TRACKS_CALLBACK = "window.XcrwJsBridge.onUpdateTracksCallBack"

    /** 文件选择回调H5 **/
    const val ON_SELECTED_FILES_CALLBACK = "window.FileJsBridge.onSelectedFilesCallBack"

    /** 图片选择回调H5 **/
    const val ON_SELECTED_PICTURES_CALLBACK = "window.FileJsBridge.onSelectedPicturesCallBack"

    /** 文件上传回调 **/
    const val ON_UPLOADED_FILES_CALLBACK = "window.FileJsBridge.onUploadedFilesCallBack"

    /** 相机回调 **/
    const val ON_CAMERA_CALLBACK = "window.MediaJsBridge.onCameraCallBack"
}
