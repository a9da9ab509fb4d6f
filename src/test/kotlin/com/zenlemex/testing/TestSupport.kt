/*
 * Shared helpers for the Robolectric UI and network tests. They provide one backend per JVM,
 * reached through the JVM's HTTP proxy properties, and a login that fills AppUserUtils. They also
 * provide ways to run the paused main looper, and finders that walk the Compose semantics trees of
 * an activity's windows to read text, click, type and pick dates. A test usually hosts a screen
 * with hostGraph or setContent, alternates actions with settle, idle or waitFor, then reads
 * texts(), loadedUrl() or toastText().
 */
package com.zenlemex.testing

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import backend.BackendServer
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.zenlemex.cczhhw.net.HttpRepository
import com.zenlemex.cczhhw.ui.main.Navigation
import com.zenlemex.common.R
import com.zenlemex.common.utils.AppUserUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.nio.file.Paths
import java.time.Duration

/** The backend stand-in, started once per JVM on loopback; the JVM proxy properties point the app's fixed addresses at it. */
object TestBackend {
    /**
     * Null until the first start(). After that it is kept for the JVM's lifetime, so every later
     * call returns the same server.
     */
    private var server: BackendServer? = null

    /**
     * Synchronized so that two threads cannot both see null and start two servers.
     */
    @Synchronized
    fun start(): BackendServer = server ?: BackendServer.start(0, Paths.get("stubs/backend/data.json")).also {
        System.setProperty("http.proxyHost", "127.0.0.1")
        // The proxy port is known only after the server has bound, so the properties are set
        // inside also.
        System.setProperty("http.proxyPort", it.port().toString())
        server = it
    }
}

/** Logs in through the app's HttpRepository and stores the login state as LoginReqViewModel and queryUserByToken do. */
fun loginAs(user: String, pwd: String) {
    // Makes sure the backend and proxy exist before the first request.
    TestBackend.start()
    // runBlocking makes the suspending login call synchronous on the test thread.
    val token = runBlocking { HttpRepository.getInstance().login(user, pwd) }.access_token
    AppUserUtils.userName = user
    AppUserUtils.passWord = pwd
    AppUserUtils.token = token
    AppUserUtils.isLogged = true
    // The user lookup needs the token just obtained, so it comes after the other fields are set.
    AppUserUtils.userBean = runBlocking { HttpRepository.getInstance().queryUserByToken("Bearer $token") }.data
}

/**
 * Runs only the tasks already due on the paused main looper, without advancing its clock.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper on for a while, so that navigation and sheet animations finish. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

/** Settles until [done] holds (backend replies arrive on OkHttp's threads). */
fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    // Each round advances the looper clock by 1.5 s and sleeps 10 ms of real time. The 10-second
    // wall-clock deadline bounds the loop.
    while (!done() && System.currentTimeMillis() < deadline) { settle(); Thread.sleep(10) }
    // done() is checked once more, so a condition met on the last round still passes.
    assertTrue("timed out", done())
}

/** MainScreen's nav graph (Navigation) in a plain activity, with its controller, moved on to [route] if given. */
@OptIn(ExperimentalAnimationApi::class)
fun hostGraph(route: String? = null): Pair<ComponentActivity, NavHostController> {
    // setup() takes the activity through create, start and resume, so content set afterwards is
    // composed.
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    lateinit var nav: NavHostController
    // nav is assigned during the first composition, so reading it before settle() would throw.
    activity.setContent { nav = rememberAnimatedNavController(); Navigation(nav) }
    settle()
    // navigate needs the graph that Navigation has just set, so it comes after the first settle.
    route?.let { nav.navigate(it); settle() }
    return activity to nav
}

/**
 * Depth-first search for the view that owns a Compose semantics tree. Returns the first match, or
 * null when the window has none.
 */
private fun composeRoot(view: View): ViewRootForTest? {
    if (view is ViewRootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
    return null
}

/** The activity's window and the windows over it (dialogs, popups): not other activities'. */
private fun Activity.windows(): List<View> = listOf(window.decorView) + WindowManagerGlobal.getInstance().windowViews.filter {
    // TYPE_BASE_APPLICATION marks activities' main windows, so this filter keeps other activities
    // out. The decor view is excluded here because it is already first in the list.
    it !== window.decorView && (it.layoutParams as WindowManager.LayoutParams).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
}

/** Every semantics node (unmerged) of the activity's Compose screen and of the dialogs over it. */
fun Activity.nodes(): List<SemanticsNode> =
    windows().flatMap { w -> composeRoot(w)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty() }

/**
 * Nodes come from unmerged trees (nodes() passes mergingEnabled = false), so a node yields only
 * its own Text and EditableText, not its children's.
 */
fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** Every Text and EditableText on the screen. */
fun Activity.texts(): List<String> = nodes().flatMap { it.texts() }

/** Clicks the first node showing [text], or its nearest clickable ancestor. */
fun Activity.clickText(text: String) {
    // first throws NoSuchElementException when no node shows exactly this string.
    var node: SemanticsNode? = nodes().first { text in it.texts() }
    // Climbs parents until one has OnClick, so a Text inside a clickable row clicks the row.
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    // No looper run follows the click, so callers idle or settle afterwards.
    checkNotNull(node) { "nothing clickable holds \"$text\"" }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Taps the date [label] and confirms [year]-[month]-[day] (month 0-based) in the picker it opens. */
fun Activity.pickDate(label: String, year: Int, month: Int, day: Int) {
    clickText(label)
    // Lets the click's effects run so the dialog exists before it is read.
    idle()
    // The cast fails if the latest dialog is not a DatePickerDialog.
    val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
    dialog.updateDate(year, month, day)
    // Pressing the positive button fires the picker's date-set listener with the updated date, as
    // a user confirming would.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
}

/** Types into the [index]th text field, as the keyboard would; false when the field refuses it. */
fun Activity.type(index: Int, text: String): Boolean =
    nodes().filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        .also { settle() }

/** Clicks the first clickable node that shows no text (a top bar's back icon). */
fun Activity.clickIcon() {
    // Any clickable node without a Text property matches, so the wanted icon must come first among
    // such nodes in tree order.
    nodes().first { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
        .config[SemanticsActions.OnClick].action!!()
    settle()
}

/** The first WebView in this view's tree. */
fun View.webView(): WebView? =
    this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

/** The URL the screen's WebView was last given. */
fun Activity.loadedUrl(): String? = shadowOf(window.decorView.webView()!!).lastLoadedUrl

/** The message of the last toast shown through common's showToast (custom_toast_layout). */
fun toastText(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString()
