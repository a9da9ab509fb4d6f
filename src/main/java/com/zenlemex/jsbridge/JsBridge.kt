package com.zenlemex.jsbridge

/**
 * 原生提供给H5的接口
 */
interface JsBridge {
}
