package com.zenlemex.common_home.ui

// Rethrows a throwable without wrapping it.
private fun <T : Throwable> rethrow(e: Throwable): RuntimeException = throw(e as T)
