package com.zenlemex.jsbridge

/**
 * getCurLatLng returns nothing, so its position arrives via ON_LATLNG_CALLBACK. getLastLatLng
 * returns one directly as a string.
 */
interface XcrwJsBridge : JsBridge {
    /** 前往巡查任务地图界面 **/
    fun navToXcMap()

    /** H5调用APP获取定位信息 **/
    fun getCurLatLng()

    /** 开始巡查 **/
    fun startXc(tid: String)

    /** 暂停巡查 **/
    fun pauseXc()

    /** 结束巡查 **/
    fun stopXc()

    /** 继续巡查 **/
    fun continueXc()

    /** 跳转到导航页面 **/
    fun navToGuideMap(locationJson: String)

    /** 刷新待办数量 **/
    fun refreshXcwtCount()

    /** 开启监听任务巡查信息 **/
    fun startListenTracks(): String

    /** 停止监听任务巡查信息 **/
    fun stopListenTracks()

    /** 获取最后一次位置 **/
    fun getLastLatLng(): String

    /** 获取当前巡查ID **/
    fun getCurXcId(): String
}
