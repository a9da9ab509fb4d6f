/*
 * Abstract reply envelope. request asks it whether a call succeeded, and for its data or for its
 * error code and message.
 */
package com.zenlemex.network

/**
 * The server's envelope: each subclass says what success, data, code and message are.
 */
abstract class BaseResponse<T> {

    abstract fun isSuccess(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
