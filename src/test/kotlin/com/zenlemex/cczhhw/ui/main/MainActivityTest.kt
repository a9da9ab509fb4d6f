/*
 * Exercises MainActivity's map screen, with fixes fed in through Robolectric's LocationManager
 * shadow. Before every test, setUp grants the location and storage permissions, enables GPS and
 * logs in. A fix makes the activity fill the RecyclerView with cameras and place markers on the
 * AMap map. Tapping a row moves the camera and opens a dialog whose WebView loads that camera's
 * video.
 */
package com.zenlemex.cczhhw.ui.main

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.amap.api.location.AMapLocation
import com.amap.api.maps.MapView
import com.zenlemex.cczhhw.R
import com.zenlemex.cczhhw.ui.login.LoginActivity
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.testing.idle
import com.zenlemex.testing.loginAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * This manager's shadow both injects fixes and counts the listeners the activity registers.
     */
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        loginAs("admin", "admin123")
    }

    /**
     * Builds a GPS fix stamped with the current time and hands it to the shadow, which delivers it
     * to the registered listeners.
     */
    private fun fix(lat: Double, lng: Double) = shadowOf(locationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })

    /**
     * Polls up to 250 times, idling the looper and then sleeping 20 ms each round, so about five
     * seconds in all. It returns the first non-null value the lambda gives, which lets a caller
     * keep the found object, such as the dialog. If none arrives it throws IllegalStateException.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(250) { idle(); what()?.let { return it }; Thread.sleep(20) }
        error("timed out")
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val MainActivity.list get() = requireViewById<RecyclerView>(R.id.rv_list)
    private val MainActivity.map get() = requireViewById<MapView>(R.id.map).map

    @Test
    fun firstFixLoadsCamerasAndARowOpensItsVideo() {
        val activity = start()
        fix(30.5, 114.3)
        // takeIf turns any count other than 3 into null, so polling goes on until exactly three
        // rows are present.
        waitFor { activity.list.adapter!!.itemCount.takeIf { it == 3 } }
        assertEquals(3, activity.map.mapScreenMarkers.size)
        // The camera is centred on the first camera's position, not on the fix at 30.5, which
        // shows that the loaded list moved the map.
        assertEquals(30.58520, activity.map.cameraPosition.target.latitude, 1e-6)
        assertNotNull(activity.map.myLocationStyle)

        // The list is measured and laid out by hand so that its view holders are bound;
        // findViewHolderForAdapterPosition returns null for rows that are not bound.
        activity.list.measure(0, 0); activity.list.layout(0, 0, 400, 1000)
        activity.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // Row 1's latitude differs from row 0's, so the new target shows that the tap recentred
        // the map.
        assertEquals(30.60240, activity.map.cameraPosition.target.latitude, 1e-6)
        val dialog = waitFor { ShadowDialog.getLatestDialog() }
        val url = shadowOf(dialog.requireViewById<WebView>(R.id.web)).lastLoadedUrl
        assertTrue(url, url.contains("D12345672/2"))
        assertTrue(activity.list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.text).isSelected)
    }

    @Test
    fun failedFirstFixThenGoodOnesLoadTheListOnce() {
        val activity = start()
        // A no-provider error is passed straight to the activity's listener as a failed first fix;
        // the list must stay empty afterwards.
        activity.onLocationChanged(AMapLocation("none", AMapLocation.ERROR_CODE_NO_PROVIDER, "no fix"))
        idle()
        assertEquals(0, activity.list.adapter!!.itemCount)
        fix(30.5, 114.3)
        waitFor { activity.list.adapter!!.itemCount.takeIf { it == 3 } }
        fix(30.6, 114.4)
        // After a second good fix and a 300 ms wait, the marker count is still 3, so the list was
        // loaded only once.
        Thread.sleep(300); idle()
        assertEquals(3, activity.map.mapScreenMarkers.size)
    }

    @Test
    fun oneLocationClientRunsAndRestartsAfterAPause() {
        // Re-reads the listener count on each call, so it follows pause and resume.
        val updates = { shadowOf(locationManager).locationUpdateListeners.size }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, updates()) // four permissions granted, one client asking for fixes
        controller.pause()
        // Pausing removes the location listener, and resuming registers it again.
        assertEquals(0, updates())
        controller.resume()
        assertEquals(1, updates())
    }

    @Test
    fun listButtonTogglesAndLogOutReachesLogin() {
        val activity = start()
        activity.requireViewById<View>(R.id.image).performClick()
        // Each tap on the image flips the list between GONE and VISIBLE.
        assertEquals(View.GONE, activity.list.visibility)
        activity.requireViewById<View>(R.id.image).performClick()
        assertEquals(View.VISIBLE, activity.list.visibility)

        activity.requireViewById<View>(R.id.logOut).performClick()
        // Logging out clears the stored token before LoginActivity is started.
        assertEquals("", AppUserUtils.token)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
