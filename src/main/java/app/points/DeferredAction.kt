/*
 * Bundles many zero-argument callbacks into one class. invoke switches on `kind` and casts the
 * stored values `k` and `v` to the types that branch expects. A caller builds an instance with a
 * kind and its two values, then passes it on as a plain `() -> Any?` to run later. Most branches
 * return Unit, a few return the result of the call they forward to, and kind 28 returns a signed
 * number and changes its ref.
 */
package app.points
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.textclassifier.TextClassification
import android.webkit.WebView
import app.coroutines.SuspendWorker
import app.location.LatLng2
import app.location.LocationStates
import app.push.PushAction
import app.push.PushListViewModel
import app.search.SearchViewModel
import app.tasks.SuspendAction
import app.ui.screen.VehicleViewModel
import com.sytenix.httpcore.authentication.OAuthUserSignIn
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.internal.DoubleTapGestureRecognizer
import com.sytenix.toolkit.authentication.OAuthAuthenticatorKt
import com.multiplatform.webview.web.AccompanistWebChromeClient
import com.multiplatform.webview.web.AndroidWebView
import com.multiplatform.webview.web.WebViewFileReadType
import com.multiplatform.webview.web.WebViewState
import com.multiplatform.webview.web.WebViewStateKt
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

// Zero-argument callbacks; `kind` selects which one runs.
class DeferredAction(val kind: Int, val k: Any?, val v: Any?) : (() -> Any?)
{
    /**
     * Takes the callback before its target and the kind last, and stores them as v, k and kind, so
     * DeferredAction(cb, t, 3) equals DeferredAction(3, t, cb).
     */
    constructor(callback: Function1<*, *>, target: Any?, kind: Int) : this(kind, target, callback)

    /**
     * Each branch casts k and v unchecked, so a value of the wrong type throws ClassCastException
     * when the action is invoked, not when it is built. Any kind outside 0–28 falls through to the
     * else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val coordinates = k as Pair<*, *>
            val callback = v as (LatLng2) -> Unit
            // Either pair entry may be any Number and is widened to Double.
            val first = (coordinates.first as Number).toDouble()
            val second = (coordinates.second as Number).toDouble()
            // The order is swapped when LatLng2 is built: Pair(121.5, 25.0) gives LatLng2(25.0,
            // 121.5).
            callback(LatLng2(second, first))
            Unit
        }
        // Runs the supplier in v and stores its result in the shared ref k, so the caller can read
        // it after invoke returns.
        1 -> {
            (k as Ref.ObjectRef<Any?>).element = (v as () -> Any?)()
            Unit
        }
        2 -> a5.j_2(ek.a_2.d((k as d2.d_2).E((v as () -> Any?)() as a4.y_2)))
        3 -> {
            val launcher = k as z1.d_2
            val input = v as z1.g_2
            launcher.d.invoke(input)
            Unit
        }
        4 -> {
            val context = k as Context
            val classification = v as TextClassification
            val text = classification.text
            // The request code is the hash of the classified text, or 0 when the text is null.
            // Equal texts therefore reuse one PendingIntent, and FLAG_UPDATE_CURRENT replaces its
            // extras with this classification's.
            val activity = PendingIntent.getActivity(context, text?.hashCode() ?: 0, classification.intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // On API 34 and up, the send carries an options bundle. On any API level a
            // CanceledException is only logged.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    activity.send(b2.a0_2.c(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
                }
            } else {
                try {
                    activity.send()
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
                }
            }
            Unit
        }
        // Finds the group or slot holding `v` in the composition's slot table.
        5 -> {
            // Groups are scanned from 0 and the search stops at the first match. For each group
            // the node is checked before its slots, and a match is either v itself or the `a`
            // field of a q2.x1_2, compared by identity.
            val composition = (k as b3.c_2).c
            val slotTable = composition.c
            var result: Collection<Any?> = emptyList()
            // When composition.C is false, no reader is opened and an empty list is returned.
            if (composition.C) {
                val reader = slotTable.e()
                var location: b3.h_2? = null
                try {
                    var group = 0
                    search@ while (group < slotTable.X) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === v || (node as? q2.x1_2)?.a === v) {
                                location = b3.h_2(group, null)
                                break@search
                            }
                        }
                        val groupInfo = reader.b
                        val slotStart = q2.d2_2.c(groupInfo, group)
                        val next = group + 1
                        // The slot count is the next group's entry at index next*5+4 minus
                        // slotStart, or reader.e minus slotStart for the last group. With
                        // slotStart 10 and 14 in that entry, slots 0–3 are checked.
                        val slotCount = (if (next < reader.c) groupInfo[next * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === v || (value as? q2.x1_2)?.a === v) {
                                location = b3.h_2(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed in finally even when a cast or lookup throws, and it is
                    // closed before the second reader below is opened.
                    reader.c()
                }
                if (location != null) {
                    val group = location.a
                    val slot = location.b
                    if (composition.C) {
                        val groupReader = slotTable.e()
                        try {
                            result = nb.o1_2.d(groupReader, group, slot)
                        } finally {
                            groupReader.c()
                        }
                    }
                    result = hh.p_2.d0(composition.H(), result)
                }
            }
            result
        }
        6 -> {
            val context = k as kotlin.coroutines.CoroutineContext
            val content = v as rg.e_2
            val writerBlock = SuspendAction(content, null, 3)
            io.ktor.utils.io.l0_2.v(hi.d1_2.c, context, writerBlock, 2).X as io.ktor.utils.io.m_2
        }
        7 -> {
            val keyboard = k as i3.h_2
            val navController = v as androidx.navigation.NavHostController
            i3.h_2.a(keyboard)
            (navController as androidx.navigation.NavController).navigate(RootRoute.WalletVerify())
            Unit
        }
        8 -> {
            val clipboard = k as d4.u1_2
            val text = v as String
            val builder = StringBuilder(16)
            ArrayList<Any?>()
            val spanRanges = ArrayList<n4.c_2>()
            ArrayList<Any?>()
            // The text reaches the clipboard unchanged. Its style list holds one entry per span
            // range, each built with the full text length.
            builder.append(text)
            val string = builder.toString()
            val spanStyles = ArrayList<Any?>(spanRanges.size)
            val size = spanRanges.size
            for (i in 0 until size) {
                spanStyles.add(spanRanges[i].a(builder.length))
            }
            (clipboard as d4.j_2).a(n4.g_2(string, spanStyles))
            Unit
        }
        // Kinds 9 to 15 forward k and v to static helpers of the imported libraries; only kind 11
        // passes v before k.
        9 -> MutableListImpl.g(k as MutableListImpl<*>, v as CoreElement)
        10 -> DoubleTapGestureRecognizer.a(k as MotionEvent, v as DoubleTapGestureRecognizer)
        11 -> OAuthAuthenticatorKt.c(v as ((OAuthUserSignIn) -> Unit), k as OAuthUserSignIn)
        12 -> OAuthAuthenticatorKt.e(k as c.i, v as OAuthUserSignIn)
        13 -> AccompanistWebChromeClient.e(k as String, v as WebView)
        14 -> AndroidWebView.f(k as String, v as WebViewFileReadType)
        15 -> WebViewStateKt.e(k as WebViewState, v as Bundle)
        16 -> {
            (k as ji.n_2).v(v)
            Unit
        }
        17 -> (k as di.o_2).a(0, v as CharSequence)
        18 -> {
            val keyboard = k as i3.h_2
            val viewModel = v as VehicleViewModel
            i3.h_2.a(keyboard)
            ((viewModel as androidx.lifecycle.ViewModel).viewModelScope as kotlinx.coroutines.CoroutineScope).launch(block = SuspendWorker(viewModel, null, 7) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }
        19 -> nb.ig_2.h(Pair(k as j9.f_2, v as KClass<*>))
        20 -> {
            val serialName = k as String
            val serializer = v as ej.f_2
            nb.ze_2.c(serialName, gj.c_2.c, emptyArray<SerialDescriptor>(), ej.e_2(serializer, 0))
        }
        21 -> {
            val state = k as q2.b1_2
            val callback = v as () -> Any?
            LocationStates.update(state)
            callback()
            Unit
        }
        22 -> {
            val callback = k as () -> Any?
            val viewModel = v as SearchViewModel
            callback()
            // isSearching is reset only after the callback returns. If the callback throws, the
            // flag stays true.
            viewModel.isSearching.value = false
            Unit
        }
        23 -> {
            val node = k as f1.m_2
            val drawScope = v as c4.m0_2
            node.s0 = node.n0.a(drawScope.c.h(), drawScope.layoutDirection, drawScope)
            Unit
        }
        24 -> {
            (k as Ref.ObjectRef<Any?>).element = c4.p_2.i(v as f1.g0_2, a4.j1_2.a)
            Unit
        }
        // Applies new anchors and snaps to the target value when the drag lock is free.
        25 -> {
            val state = k as j1.t_2
            val anchors = v as j1.d0_2
            val dragTarget = state.j
            val pendingTarget = state.l
            val currentValue = state.i
            // When the drag value is NaN, or the new anchors return null for it, the target falls
            // back to the current value.
            val target = if (!dragTarget.g().isNaN()) {
                anchors.a(state.j.g()) ?: currentValue.value
            } else {
                currentValue.value
            }
            if (state.b() != anchors) {
                state.m.value = anchors
                val mutex = state.f.b
                // When f() returns true, the snap runs and g(null) is called in finally whatever
                // happens. When it returns false, the only change is that pendingTarget is set to
                // the target.
                val locked = mutex.f()
                if (locked) {
                    try {
                        val dragScope = state.n
                        val offset = state.b().c(target)
                        // A NaN offset skips the drag and leaves pendingTarget as it was, but the
                        // target is still committed below.
                        if (!offset.isNaN()) {
                            j1.s_2.b(dragScope, offset)
                            pendingTarget.value = null
                        }
                        state.f(target)
                        state.h.value = target
                    } finally {
                        mutex.g(null)
                    }
                }
                if (!locked) {
                    pendingTarget.value = target
                }
            }
            Unit
        }
        26 -> {
            val onAction = v as (PushAction) -> Unit
            // Toggles the pin: a pinned item sends UNPIN and an unpinned one sends PIN.
            onAction(if ((k as PushListItem).isPinned) PushAction.UNPIN else PushAction.PIN)
            Unit
        }
        27 -> {
            val viewModel = k as PushListViewModel
            val navController = v as androidx.navigation.NavHostController
            viewModel.uncheckAll()
            navController.f()
            Unit
        }
        28 -> {
            val node = k as g2.q0_2
            val direction = v as Ref.IntRef
            node.p0.d()
            // The multiplier is 1 only when node.j0 holds and the looked-up value's a() is true;
            // otherwise it is 2.
            val multiplier = if (node.j0 && ((c4.p_2.i(node, d4.y1_2.t) as d4.e3) as d4.k2_2).a()) 1 else 2
            val sign = direction.element
            // The ref's sign flips on each call and the value from before the flip is returned.
            // Starting at 1 with multiplier 2, calls return 2, then -2, then 2.
            direction.element = sign * -1
            multiplier * sign
        }
        else -> {
            val node = k as h2.d0_2
            val owner = v as g2.y0_2
            // Calls i3.w_2.g1 on the owner's modifier node only when node.f is false and that
            // node's j0 is true; otherwise nothing happens.
            if (!node.f) {
                val modifierNode = owner.x0
                if (modifierNode.j0) {
                    i3.w_2.g1(modifierNode.r0)
                }
            }
            Unit
        }
    }
}
