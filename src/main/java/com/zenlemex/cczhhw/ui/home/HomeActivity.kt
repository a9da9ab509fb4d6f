/*
 * An activity whose whole UI is the Compose content themedMainScreenContent, set once in onCreate.
 */
package com.zenlemex.cczhhw.ui.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

//主界面
class HomeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = themedMainScreenContent)
    }
}
