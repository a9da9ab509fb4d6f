package com.sun.base.network.base

import androidx.lifecycle.ViewModel

/**
 * The view models' base; requests run in its viewModelScope (com.zenlemex.network.request).
 */
open class BaseViewModel : ViewModel()
