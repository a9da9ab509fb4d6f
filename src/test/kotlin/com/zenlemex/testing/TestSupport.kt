package com.zenlemex.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.zenlemex.cczhhw.net.HttpRepository
import com.zenlemex.common.utils.AppUserUtils
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/** The backend stand-in, started once per JVM on loopback; the JVM proxy properties point the app's fixed addresses at it. */
object TestBackend {
    private var server: BackendServer? = null

    @Synchronized
    fun start(): BackendServer = server ?: BackendServer.start(0, Paths.get("stubs/backend/data.json")).also {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", it.port().toString())
        server = it
    }
}

/** Logs in through the app's HttpRepository and stores the login state as LoginReqViewModel and queryUserByToken do. */
fun loginAs(user: String, pwd: String) {
    TestBackend.start()
    val token = runBlocking { HttpRepository.getInstance().login(user, pwd) }.access_token
    AppUserUtils.userName = user
    AppUserUtils.passWord = pwd
    AppUserUtils.token = token
    AppUserUtils.isLogged = true
    AppUserUtils.userBean = runBlocking { HttpRepository.getInstance().queryUserByToken("Bearer $token") }.data
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

private fun composeRoot(view: View): ViewRootForTest? {
    if (view is ViewRootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
    return null
}

private fun Activity.nodes(): List<SemanticsNode> =
    composeRoot(window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** Every Text and EditableText on the activity's Compose screen (unmerged tree). */
fun Activity.texts(): List<String> = nodes().flatMap { it.texts() }

/** Clicks the first node showing [text], or its nearest clickable ancestor. */
fun Activity.clickText(text: String) {
    var node: SemanticsNode? = nodes().first { text in it.texts() }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    checkNotNull(node) { "nothing clickable holds \"$text\"" }.config[SemanticsActions.OnClick].action!!.invoke()
}
