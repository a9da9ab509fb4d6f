/*
 * Renders the screen returned by newsService.getNewsService in a bare Robolectric activity, then
 * checks that the screen's WebView was last given the bundled test.html asset.
 */
package com.zenlemex.common_news.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.zenlemex.testing.loadedUrl
import com.zenlemex.testing.settle
import com.zenlemex.common.service.load.newsService
import com.zenlemex.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class NewsServiceImplTest {
    @Test
    fun newsScreenLoadsTheAssetPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // getNewsService returns a function, which the trailing () calls inside the composition
        // with a fresh nav controller.
        activity.setContent { newsService.getNewsService(rememberNavController())() }
        settle()
        assertEquals("file:///android_asset/test.html", activity.loadedUrl())
    }
}
