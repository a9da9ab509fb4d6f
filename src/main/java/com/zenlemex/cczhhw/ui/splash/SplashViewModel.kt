/*
 * Runs the splash steps one at a time. The view model holds the sorted task list and a current
 * index, and each task's composable moves the sequence on through findNextTask or ends it through
 * exitApp.
 */
package com.zenlemex.cczhhw.ui.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import com.sun.base.ext.lifecycle.KtxActivityManger
import com.zenlemex.cczhhw.ui.splash.tasks.AppSignatureVerificationComposable
import com.zenlemex.cczhhw.ui.splash.tasks.ComposableSingletonsStartMainActivityComposableKt
import com.zenlemex.cczhhw.ui.splash.tasks.PrivacyAgreementComposable
import com.zenlemex.cczhhw.ui.splash.tasks.StartMainActivityComposable
import kotlinx.coroutines.flow.MutableStateFlow

class SplashViewModel : ViewModel() {

    //启动任务，按 index 顺序执行
    val tasks: List<ISplashComposableTask> = listOf(
        AppSignatureVerificationComposable(),
        PrivacyAgreementComposable(),
        StartMainActivityComposable()
    ).sortedBy { it.index }

    /**
     * Position in [tasks] of the task being composed; past the end none is. A flow rather than a Compose
     * state, so that a move made during the first composition (where this view model is created) is seen.
     */
    private val currentIndex = MutableStateFlow(0)

    @Composable
    fun executeCurrentTask() {
        // Collecting the flow as state recomposes this call whenever findNextTask or exitApp
        // changes the index.
        val index by currentIndex.collectAsState()
        // Past the end, getOrNull returns null and nothing is composed; this is how exitApp stops
        // the sequence.
        tasks.getOrNull(index)?.let { it.content(this) }
    }

    fun findNextTask() {
        // The index stops at the last task. With three tasks it goes 0, 1, 2 and then stays at 2,
        // so this call never moves past the last task.
        if (currentIndex.value < tasks.size - 1) {
            currentIndex.value++
        }
    }

    /**
     * Finishes the app's activities; moving past the last task stops any further task while they
     * finish.
     */
    fun exitApp() {
        currentIndex.value = tasks.size
        KtxActivityManger.finishAllActivity()
    }

    @Composable
    fun findIsFrist() {
        ComposableSingletonsStartMainActivityComposableKt.section(this)
    }
}
