/*
 * Holds the main screen as two composable lambdas, one bare and one wrapped in AppTheme so
 * MainScreen renders with the app's theme.
 */
@file:OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class)

package com.zenlemex.cczhhw.ui.home

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.zenlemex.cczhhw.ui.main.MainScreen
import com.zenlemex.common.theme.AppTheme

internal val mainScreenContent: @Composable () -> Unit = { MainScreen() }

internal val themedMainScreenContent: @Composable () -> Unit = { AppTheme { mainScreenContent() } }
