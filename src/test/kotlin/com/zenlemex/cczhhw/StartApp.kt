/*
 * Launches SplashActivity under Robolectric with native graphics and pumps the main looper for
 * about a second. It then prints the texts on screen and draws every attached window into one
 * bitmap, which it saves as a PNG. The drawing depends on the settling loop having laid the
 * windows out, because their widths and heights set both the bitmap size and each window's offset.
 */
package com.zenlemex.cczhhw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import com.zenlemex.testing.TestBackend
import com.zenlemex.testing.idle
import com.zenlemex.testing.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.zenlemex.testing.AppTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the app from its launcher, SplashActivity, under Robolectric as the host,
 * with the backend stand-in on loopback; lets it settle, prints the texts on the screen and writes a PNG of it.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestBackend.start()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Twenty rounds of idling, each followed by a 50 ms sleep, give background work about a
        // second to post its results to the main thread before anything is read.
        repeat(20) { idle(); Thread.sleep(50) }
        println("Screen texts: ${activity.texts()}")
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // the activity's window, then each window over it (a dialog) centred on it
        for (window in WindowManagerGlobal.getInstance().windowViews) {
            val save = canvas.save()
            // This offset centres the window on the screen. For a screen 1080 px wide and a dialog
            // 900 px wide, x shifts by 90; the activity's own window is as big as the screen, so
            // its shift is zero.
            canvas.translate((screen.width - window.width) / 2f, (screen.height - window.height) / 2f)
            window.draw(canvas)
            // Restoring to the saved count drops the translation, so the next window starts again
            // from the origin.
            canvas.restoreToCount(save)
        }
        val png = File("target/start.png")
        // Quality 100 has no effect on PNG, which is lossless.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }
}
