package tw.gov.dordador.imc.newtaipay

import android.Manifest
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.input_verify_code_placeholder
import briraren.composeapp.generated.resources.send_otp
import briraren.composeapp.generated.resources.verify
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import java.time.Duration

/*
 * Walking the app's screens from MainActivity as a finger would, beside CityStandIn.kt. The app's
 * dialogs, bottom sheets and menus are windows of their own, so texts are read and taps made in every
 * window, the topmost first.
 */

/** A string of the app's Compose resources, as the screens show it. */
fun str(res: StringResource, vararg args: Any): String = runBlocking { getString(res, *args) }

/** MainActivity launched for a signed-in seed member, with the camera permission a device would give, on Main. */
fun signedInMain(account: String = "A123456789"): MainActivity {
    CityStandIn.signIn(account)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.at<RootRoute.Main>()
    return activity
}

/** MainActivity launched signed out, on the login page that the app puts on top of Main. */
fun signedOutLogin(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.at<RootRoute.Login>()
    return activity
}

/** Waits for the root graph to show T, then for the fade between screens to end. */
inline fun <reified T : Any> MainActivity.at() {
    runUntil(T::class.simpleName!!) { navController.currentDestination?.hasRoute<T>() == true }
    settle()
}

/** The navigate call a screen makes where no tap can be had (image-only cards, icons, map markers). */
fun MainActivity.go(route: RootRoute) = runOnUiThread { navController.navigate(route) }

fun MainActivity.back() = onBackPressedDispatcher.onBackPressed()

/** The view model that the current destination's screen holds. */
inline fun <reified T : ViewModel> MainActivity.model(): T {
    val store = navController.currentBackStackEntry!!.viewModelStore
    return store.keys().firstNotNullOf { store[it] as? T }
}

fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** This view, or the first of the views below it, that is a [type]. */
private fun <T> View.firstOf(type: Class<T>): T? =
    if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstOf(type) } }

/** The Compose root of each window, the topmost window first. */
@Suppress("UNCHECKED_CAST")
private fun roots(): List<RootForTest> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    return views.asReversed().mapNotNull { it.firstOf(RootForTest::class.java) }
}

/** The semantics nodes of each window, the topmost window first. */
fun windows(): List<List<SemanticsNode>> = roots().map { it.semanticsOwner.unmergedRootSemanticsNode.all() }

/**
 * The layout a device's next frame makes: Compose lays out a change that keeps its size in its
 * view's draw, which Robolectric's frames never run.
 */
fun layoutPass() = roots().forEach { it.measureAndLayoutForTest() }

private fun nodes(): List<SemanticsNode> = windows().flatten()

private fun SemanticsNode.shows(text: String) =
    config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
        config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
        config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

/** The texts of all windows. */
fun texts(): List<String> = nodes().flatMap { n ->
    n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

/** Waits until every one of [texts] is shown. */
fun shows(vararg texts: String) = runUntil(texts.joinToString()) { texts.all { t -> nodes().any { it.shows(t) } } }

private var lastTap = 0L

/**
 * Taps what shows [text] (text or image description), or the clickable node around it, once it is
 * enabled: in the topmost window that has one, the last such node (a screen's title comes before a
 * button of the same text).
 */
fun tap(text: String) {
    fun SemanticsNode.clickable(): SemanticsNode? {
        var node: SemanticsNode? = this
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node?.takeIf { SemanticsProperties.Disabled !in it.config }
    }
    var target: SemanticsNode? = null
    runUntil("something enabled to tap showing \"$text\"") {
        target = windows().firstNotNullOfOrNull { w -> w.asReversed().filter { it.shows(text) }.firstNotNullOfOrNull { it.clickable() } }
        target != null
    }
    // The app drops a click that comes within 300 ms of the one before (MultipleEventsCutter).
    Thread.sleep((lastTap + 350 - System.currentTimeMillis()).coerceAtLeast(0))
    target!!.click()
    lastTap = System.currentTimeMillis()
}

/** Waits until the screen's web view has loaded a page, and gives that page's address. */
fun MainActivity.loadedUrl(): String {
    var url: String? = null
    runUntil("a web page") { url = window.decorView.firstOf(WebView::class.java)?.let { shadowOf(it).lastLoadedUrl }; url != null }
    return url!!
}

/**
 * Taps the [index]-th, from the top, of the [of] clickable pictures of the top window: ones that show
 * neither text nor description (cards drawn as images).
 */
fun tapPicture(index: Int, of: Int) {
    fun SemanticsNode.named() = all().any { SemanticsProperties.Text in it.config || SemanticsProperties.ContentDescription in it.config }
    var pictures = emptyList<SemanticsNode>()
    runUntil("$of pictures") {
        layoutPass() // a card whose picture came is a new node, placed only by a layout, and the tree lists such nodes out of order
        pictures = windows().first().filter { SemanticsActions.OnClick in it.config && !it.named() }.sortedBy { it.boundsInRoot.top }
        pictures.size == of && pictures.all { it.layoutInfo.isPlaced }
    }
    Thread.sleep((lastTap + 350 - System.currentTimeMillis()).coerceAtLeast(0))
    pictures[index].click()
    lastTap = System.currentTimeMillis()
}

/** Scrolls the windows' lists down until [text] shows (a list longer than the screen composes only what is in view). */
fun scrollTo(text: String) = runUntil(text) {
    text in texts() || false.also {
        nodes().filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
    }
}

/** Taps the last clickable node of the bar that shows [title] (an icon without text, e.g. a trash can). */
fun tapBarIcon(title: String) {
    shows(title)
    var node = nodes().first { it.shows(title) }
    while (node.all().count { SemanticsActions.OnClick in it.config } < 2) node = node.parent!!
    node.all().last { SemanticsActions.OnClick in it.config }.click()
}

/** Sets the field's text as typing would (a finger on the field first, if [focus]), then lets the screen recompose (a button may enable on it). */
private fun SemanticsNode.setText(value: String, focus: Boolean = true) {
    if (focus) {
        config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
}

/**
 * Types [value] into the text field that shows [label]: the field that holds it (its placeholder or
 * text), else the field around it, else the first field after it (a label above its field).
 */
fun type(label: String, value: String) {
    fun List<SemanticsNode>.field(): SemanticsNode? {
        val fields = filter { SemanticsActions.SetText in it.config }
        return fields.lastOrNull { f -> f.all().any { it.shows(label) } }
            ?: asReversed().filter { it.shows(label) }.firstNotNullOfOrNull { n ->
                generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.SetText in it.config }
            }
            ?: indexOfLast { it.shows(label) }.takeIf { it >= 0 }?.let { i -> drop(i).firstOrNull { it in fields } }
    }
    var target: SemanticsNode? = null
    runUntil("a field showing \"$label\"") {
        target = windows().firstNotNullOfOrNull { it.field() }
        target != null
    }
    target!!.setText(value, focus = false)
}

/** Types [value] into the index-th text field of the topmost window that has fields (fields without a placeholder). */
fun typeAt(index: Int, value: String) {
    windows().map { w -> w.filter { SemanticsActions.SetText in it.config } }.first { it.isNotEmpty() }[index].setText(value)
}

/** Whether the stand-in answered [request] ("METHOD /path...", as its log writes it) with 200. */
fun served(request: String) = CityStandIn.log.any { request in it && "\" 200 " in it }

/** On an SMS-code page: sends the code to [mobile]; a wrong code shows the server's message, then the right one is verified. */
fun verifySmsCode(mobile: String) {
    tap(str(Res.string.send_otp))
    var code = ""
    runUntil("the SMS code") { code = runCatching { CityStandIn.lastOtp(mobile) }.getOrDefault(""); code.isNotEmpty() }
    val wrong = if (code == "000000") "111111" else "000000"
    type(str(Res.string.input_verify_code_placeholder), wrong)
    tap(str(Res.string.verify))
    shows("驗證碼錯誤")
    tap(str(Res.string.confirm))
    type(wrong, code)
    tap(str(Res.string.verify))
}
