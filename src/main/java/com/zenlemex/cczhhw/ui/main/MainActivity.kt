/*
 * Shows video cameras on a map and plays a selected camera's stream. On create it asks for
 * location and storage permissions, and a granted result starts a location client that reports
 * every 5000 ms. The first successful fix, or the first success after an initial failure, centres
 * the map at zoom 13, sets the location icon and loads the camera list, which fills the side list,
 * gets one marker per camera and recentres the map on the first camera. Tapping a list row or a
 * marker asks the view model for a video URL and shows it in a dialog. The activity forwards its
 * lifecycle calls to the map view, and it stops location updates on pause and starts them again on
 * resume.
 */
package com.zenlemex.cczhhw.ui.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.zenlemex.cczhhw.databinding.ActivityMainBinding
import com.zenlemex.cczhhw.model.VideoListModel
import com.zenlemex.cczhhw.ui.adapter.VideoListAdapter
import com.zenlemex.cczhhw.ui.login.LoginActivity
import com.zenlemex.cczhhw.utils.addMarker
import com.zenlemex.cczhhw.utils.getMyLocation
import com.zenlemex.cczhhw.utils.setLocationIcon
import com.zenlemex.cczhhw.utils.setMap
import com.zenlemex.cczhhw.utils.showDialogs
import com.zenlemex.common.utils.AppUserUtils
import com.sun.base.app.BaseApp
import com.sun.base.ext.lifecycle.KtxActivityManger
import com.sun.base.ext.loge
import com.tbruyelle.rxpermissions3.RxPermissions

class MainActivity : AppCompatActivity(), AMapLocationListener {


    private lateinit var mainBinding: ActivityMainBinding
    /**
     * Assigned once in onCreate. Later code dereferences it with `!!`, so it must stay non-null
     * after that.
     */
    var aMap: AMap? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var curLocation: LatLng? = null
    val viewModel by viewModels<MainReqViewModel>()
    val rxPermissions = RxPermissions(this)
    /**
     * Together with isFirstLocateFailed this makes sure requestNet is reached at most once per
     * activity instance. A fix clears both flags, and later fixes only log.
     */
    private var isFirstLocate = true
    private var isFirstLocateFailed = false
    /**
     * Starts empty. requestNet replaces its contents through setList when the camera list arrives.
     */
    private val adapter: VideoListAdapter by lazy {
        VideoListAdapter(mutableListOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
        // Permission results arrive asynchronously, so initLoc may run after the map set-up below
        // has already finished.
        requestPermission()
        // The MapView must get onCreate with the saved bundle before its map is read on the next
        // lines. That bundle is filled by onSaveInstanceState further down.
        mainBinding.map.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = mainBinding.map.map
            setMap(aMap!!) //设置地图配置
            aMap?.setOnMarkerClickListener(MyMarkerClickListener())
        }
        initView()
    }

    private fun initView() {
        mainBinding.image.setOnClickListener {
            listShow()
        }
        mainBinding.logOut.setOnClickListener {
            AppUserUtils.onLogOut()
            KtxActivityManger.finishAllActivity()
            startActivity(Intent(this, LoginActivity::class.java))
        }
        mainBinding.rvList.adapter = adapter
        // Marks the tapped row as selected and centres on its camera at zoom 13. LatLng takes
        // latitude first, so lttd goes before lgtd.
        adapter.onClick = { item, position ->
            //返回列表点击
            adapter.selectPosition = position
            val location = LatLng(item.lttd, item.lgtd)
            //点击定位到地图上某个点
            aMap!!.getMyLocation(location, 13f)
            //获取视频地址，展示播放界面
            viewModel.getYsUrl(
                item.channel,
                item.cameraIndexCode,
                onSuccess = {
                    showDialogs(it)
                },
                onError = {
                    Toast.makeText(this, "获取视频接口失败", Toast.LENGTH_SHORT).show()
                })

        }
    }

    inner class MyMarkerClickListener : AMap.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker?): Boolean {
            //点击地图上面的图标，展示播放界面
            val model  = marker?.`object` as VideoListModel
            viewModel.getYsUrl(
                model.channel,
                model.cameraIndexCode,
                onSuccess = {
                    showDialogs(it)
                },
                onError = {
                    Toast.makeText(this@MainActivity, "获取视频接口失败", Toast.LENGTH_SHORT).show()
                })
            // Returning false lets AMap run its default marker-click handling after the URL
            // request is started.
            return false
        }
    }

    /**
     * 获取视频列表
     */
    private fun requestNet() {
        // Only reached from onLocationChanged. If every location permission is denied, no client
        // starts and the camera list is never requested.
        viewModel.getDseVideoServerBInfoList(
            onSuccess = {
                loge(it.toString(),"数据--》")
                adapter.setList(it)
                it.forEach { model ->
                    val lttd = model.lttd
                    val lgtd = model.lgtd
                    val location = LatLng(lttd,lgtd)
                    // Attaches the model to its marker so MyMarkerClickListener can read it back
                    // on a tap.
                    aMap?.addMarker(location, bean = model)
                }
                if (it.isNotEmpty()) {
                    // Overrides the centring on the user's own fix that ran just before. With
                    // three cameras returned, the map jumps from the device position to camera 0
                    // at zoom 13. An empty list leaves the map on the device position.
                    val latitude = it[0].lttd
                    val longitude = it[0].lgtd
                    val location = LatLng(latitude,longitude)
                    aMap!!.getMyLocation(location, 13f)
                }
            },
            onError = {
                Toast.makeText(this, "获取视频列表接口失败", Toast.LENGTH_SHORT).show()
            })
    }

    private fun listShow() {
        // Toggles the camera list. A visible list becomes GONE, and a GONE or INVISIBLE list
        // becomes VISIBLE.
        if (mainBinding.rvList.isVisible) {
            mainBinding.rvList.visibility = View.GONE
        } else {
            mainBinding.rvList.visibility = View.VISIBLE
        }
    }

    private fun requestPermission() {
        // Location is requested before storage, but the subscription only checks granted. A
        // granted storage result would also start the client if both location permissions were
        // denied.
        rxPermissions.requestEach(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe {
            // requestEach emits one result per permission; only the first one granted starts the
            // location client.
            if (it.granted && mLocationClient == null) {
                initLoc()
            }
        }
    }

    /**
     * 初始化定位
     */
    private fun initLoc() {
        //初始化定位
        mLocationClient = AMapLocationClient(BaseApp.INSTANCE)
        //设置定位回调监听
        mLocationClient!!.setLocationListener(this)
        //初始化AMapLocationClientOption对象
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption!!.isNeedAddress = true
        //设置是否只定位一次,默认为false
        mLocationOption!!.isOnceLocation = false
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption!!.isWifiActiveScan = true
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption!!.isMockEnable = false
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption!!.interval = 5000
        //给定位客户端设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient!!.startLocation()
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        amapLocation?.let {
            // An errorCode of 0 marks a successful fix. Any other value goes to the failure
            // branch, which logs the code and errorInfo.
            if (amapLocation.errorCode == 0) {
                //定位成功回调信息，设置相关消息
                val locationType = amapLocation.locationType //获取当前定位结果来源，如网络定位结果，详见定位类型表
                val latitude = amapLocation.latitude //获取纬度
                val longitude = amapLocation.longitude //获取经度
                val accuracy = amapLocation.accuracy //获取精度信息
                val address = amapLocation.address //地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                val country = amapLocation.country //国家信息
                val province = amapLocation.province //省信息
                val city = amapLocation.city //城市信息
                val district = amapLocation.district //城区信息
                val street = amapLocation.street //街道信息
                val streetNum = amapLocation.streetNum //街道门牌号信息
                val cityCode = amapLocation.cityCode //城市编码
                val adCode = amapLocation.adCode //地区编码
                val aoiName = amapLocation.aoiName //获取当前定位点的AOI信息
                val poiName = amapLocation.poiName //获取当前定位点的POI信息
                loge(it.city,"定位")
                // Trace: the first callback fails, so isFirstLocate becomes false and
                // isFirstLocateFailed becomes true. The next successful callback passes this
                // check, clears both flags and loads the data. Every callback after that skips
                // this block.
                if (isFirstLocate || isFirstLocateFailed) {
                    //首次定位成功或此前定位失败后，移动到定位点并请求数据
                    isFirstLocate = false
                    isFirstLocateFailed = false /**
                     * 设置最新位置
                     */

                    val location = LatLng(amapLocation.latitude, amapLocation.longitude)
                    curLocation = location
                    // The flags are already cleared, so if aMap were null here the camera list
                    // would never be requested by a later fix.
                    aMap?.let { aMap ->
                        //移动聚焦定位位置 根据地图缩放级别而定
                        aMap.getMyLocation(location, 13f)
                        //设置定位图标
                        setLocationIcon(aMap)
                        //请求后台获取视频地址列表
                        requestNet()
                    }
                }
            } else {
                //定位失败时
                loge("location Error, ErrCode:"
                        + amapLocation.errorCode + " errInfo:"
                        + amapLocation.errorInfo
                )
                //首次定位失败，输出提示日志
                if (isFirstLocate) {
                    // Only the very first callback can set the failed flag. Failures after any
                    // earlier callback just log the error.
                    isFirstLocate = false
                    isFirstLocateFailed = true
                    loge("定位失败 请检查您的设置.")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mainBinding.map.onResume()
        // Location updates stopped in onPause start again.
        mLocationClient?.startLocation()
    }

    override fun onPause() {
        super.onPause()
        if (mLocationClient != null) {
            // Stops the periodic callbacks while the screen is not in the foreground. onResume
            // starts them again.
            mLocationClient!!.stopLocation()
        }
        mainBinding.map.onPause()

    }

    override fun onSaveInstanceState(
        outState: Bundle
    ) {
        super.onSaveInstanceState(outState)
        // Saves the map view's state into the bundle that mainBinding.map.onCreate receives when
        // the activity is recreated.
        mainBinding.map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mLocationClient != null) {
            // Stops updates before releasing the client. The client is not recreated, because
            // initLoc only runs from the permission subscription.
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mainBinding.map.onDestroy()
    }

}
