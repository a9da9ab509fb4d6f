package com.zenlemex.common_news.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zenlemex.common.service.news.NewsService

/**
 * Hands back the stored NewsScreen lambda; it does not read navCtrl.
 */
class NewsServiceImpl : NewsService {
    override fun getNewsService(navCtrl: NavHostController): @Composable () -> Unit {
        return ComposableSingletonsNewsServiceImplKt.newsScreen
    }
}
