/*
 * Hosts the themed Compose login UI, and toMain opens MainActivity and then closes this activity.
 */
package com.zenlemex.cczhhw.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.zenlemex.cczhhw.ui.main.MainActivity

/**
 * 登录
 */
class LoginActivity : ComponentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // themedLoginContent nests theme, window insets and surface around the login content.
        setContent(content = themedLoginContent)
    }

    private fun createObserve(loginReqViewModel: LoginReqViewModel?) {
    }


    fun toMain() {
        startActivity(Intent(this@LoginActivity, MainActivity::class.java))
        // Finishing after startActivity drops login from the back stack, so Back from MainActivity
        // does not return here.
        finish()
    }

}
