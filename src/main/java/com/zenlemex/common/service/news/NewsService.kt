/*
 * Contract for a provider that builds a composable screen bound to the given navigation
 * controller.
 */
package com.zenlemex.common.service.news

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

interface NewsService {
    /**
     * 获取消息页面
     */
    fun getNewsService(navCtrl: NavHostController): @Composable () -> Unit
}
