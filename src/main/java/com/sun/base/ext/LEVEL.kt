package com.sun.base.ext

/**
 * Private, so usable only in this file. Declared order runs V through E.
 */
private enum class LEVEL {
    V, D, I, W, E
}
