package com.zenlemex.cczhhw.ui.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.sun.base.ext.lifecycle.KtxActivityManger
import com.zenlemex.cczhhw.ui.splash.tasks.AppSignatureVerificationComposable
import com.zenlemex.cczhhw.ui.splash.tasks.ComposableSingletonsStartMainActivityComposableKt
import com.zenlemex.cczhhw.ui.splash.tasks.PrivacyAgreementComposable
import com.zenlemex.cczhhw.ui.splash.tasks.StartMainActivityComposable

class SplashViewModel : ViewModel() {

    //启动任务，按 index 顺序执行
    val tasks: List<ISplashComposableTask> = listOf(
        AppSignatureVerificationComposable(),
        PrivacyAgreementComposable(),
        StartMainActivityComposable()
    ).sortedBy { it.index }

    /**
     * Position in [tasks] of the task being composed; past the end none is.
     */
    var currentIndex by mutableIntStateOf(0)
        private set

    @Composable
    fun executeCurrentTask() {
        tasks.getOrNull(currentIndex)?.let { it.content(this) }
    }

    fun findNextTask() {
        if (currentIndex < tasks.size - 1) {
            currentIndex++
        }
    }

    /**
     * Finishes the app's activities; moving past the last task stops any further task while they
     * finish.
     */
    fun exitApp() {
        currentIndex = tasks.size
        KtxActivityManger.finishAllActivity()
    }

    @Composable
    fun findIsFrist() {
        ComposableSingletonsStartMainActivityComposableKt.lambda_1(this)
    }
}
