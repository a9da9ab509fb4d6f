/*
 * Adds nothing of its own; all behaviour comes from BaseViewModel.
 */
package com.zenlemex.common_news.ui

import com.sun.base.network.base.BaseViewModel

class NewsViewModel : BaseViewModel() {

}
