/*
 * Shows the splash screen: its Compose content gets a SplashViewModel from the current store owner
 * and has it run its current task. The activity finishes itself once it stops being visible.
 */
package com.zenlemex.cczhhw

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zenlemex.cczhhw.ui.splash.SplashViewModel

//启动界面

class SplashActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Posting to the decor view defers setContent, so composition starts only after onCreate
        // has returned.
        window.decorView.post {
            setContent {
                val viewModel: SplashViewModel = viewModel(viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
                viewModel.executeCurrentTask()
            }
        }
    }

    /**
     * Finishing on stop drops the splash from the back stack once another screen covers it or the
     * app is backgrounded.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }

}
