/*
 * Drives the app's request and requestNoCheck helpers through a BaseViewModel against the test
 * backend, and checks what reaches their success or error callback. outcome() is the shared
 * driver: it hands the start lambda two callbacks that store their argument, then pumps the main
 * looper until one has run. TestBackend.start() runs before every test. Tests that need a valid
 * token call loginAs first, which leaves the token in AppUserUtils.token.
 */
package com.zenlemex.network

import com.google.gson.JsonParseException
import com.sun.base.network.base.BaseViewModel
import com.zenlemex.cczhhw.model.VideoUrlReq
import com.zenlemex.cczhhw.net.ApiService
import com.zenlemex.cczhhw.net.HttpRepository
import com.zenlemex.common.net.NetworkApi
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.TestBackend
import com.zenlemex.testing.idle
import com.zenlemex.testing.loginAs
import java.net.ServerSocket
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.zenlemex.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class RequestTest {
    private val model = BaseViewModel()
    /**
     * A getter, so HttpRepository.getInstance() is called at each use rather than once when the
     * test object is built.
     */
    private val repo get() = HttpRepository.getInstance()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    /** Runs a request the way the view models do and returns what reached success or error. */
    private fun outcome(start: BaseViewModel.(ok: (Any?) -> Unit, err: (AppException) -> Unit) -> Unit): Any? {
        // Unit, not null, marks that no result has arrived yet, because a success callback may
        // receive null.
        var out: Any? = Unit
        model.start({ out = it }, { out = it })
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass idles the paused main looper so queued callbacks can run. After ten seconds of
        // wall time the loop stops, Unit is returned and the caller's cast or assertion fails.
        while (out == Unit && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(5) }
        return out
    }

    @Test
    fun successfulEnvelopeHandsItsDataToSuccess() {
        loginAs("admin", "admin123")
        val url = outcome { ok, err ->
            request({ repo.getYsUrl("Bearer ${AppUserUtils.token}", VideoUrlReq("1", "D12345671")) }, ok, err)
        }
        assertEquals("http://203.0.113.30:8080/ezopen/h5/iframe?url=ezopen://video/D12345671/1.live", url)
    }

    @Test
    fun unsuccessfulEnvelopeGivesErrorWithServersMessage() {
        loginAs("admin", "admin123")
        val e = outcome { ok, err ->
            request({ repo.getYsUrl("Bearer ${AppUserUtils.token}", VideoUrlReq("9", "NOPE")) }, ok, err)
        } as AppException
        assertEquals(0, e.errCode)
        assertEquals("未找到该摄像头: NOPE 通道 9", e.errorMsg)
    }

    @Test
    fun unknownTokenGivesErrCode401() {
        // Without loginAs, the bearer token names no user, so the backend answers 401.
        val e = outcome { ok, err -> request({ repo.queryUserByToken("Bearer nobody") }, ok, err) } as AppException
        assertEquals(401, e.errCode)
        assertEquals(ERROR.HTTP_ERROR401.value, e.errorMsg)
    }

    @Test
    fun refusedConnectionGivesNetworkError() {
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the connection is refused.
        val port = ServerSocket(0).use { it.localPort }
        val api = NetworkApi.INSTANCE.getApi(ApiService::class.java, "http://127.0.0.1:$port/")
        val e = outcome { ok, err -> requestNoCheck({ api.login("admin", "admin123") }, ok, err) } as AppException
        assertEquals(ERROR.NETWORD_ERROR.key, e.errCode)
    }

    @Test
    fun exceptionHandleMapsThrowables() {
        val own = AppException(7, "own")
        assertSame(own, ExceptionHandle.handleException(own))
        assertEquals(ERROR.TIMEOUT_ERROR.key, ExceptionHandle.handleException(SocketTimeoutException()).errCode)
        assertEquals(ERROR.PARSE_ERROR.key, ExceptionHandle.handleException(JsonParseException("bad")).errCode)
        val other = ExceptionHandle.handleException(IllegalStateException("x"))
        assertEquals(ERROR.UNKNOWN.key to "x", other.errCode to other.errorMsg)
        assertEquals(ERROR.UNKNOWN.value, ExceptionHandle.handleException(null).errorMsg)
    }
}
