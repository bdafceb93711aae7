/*
 * Selects one callback from a fixed set by `kind` and runs it on the `captured` value plus the
 * argument passed to `invoke`. The callbacks include percent-encoding a byte, two drag-to-scroll
 * routines, shutting down a recomposer, formatting an edit command, and handing lists to view
 * models. The caller fixes `captured` and `kind` at construction and can then call `invoke` any
 * number of times. Each branch first casts `captured` and the input to the types that branch
 * expects, so an object built with mismatched values fails with ClassCastException when it runs.
 */
package app.functions

import android.util.Log

import androidx.lifecycle.viewModelScope

import app.hospital.BookingDispatchLambda
import app.invoice.ui.ProfileViewModel
import app.invoice2.InvoiceViewModel
import app.ui.ListItemGetter
import app.jobs.JobDispatchLambda
import app.links.openLink
import app.lists.submitItems
import app.password.PasswordViewModel
import app.preference.PreferenceComponents
import app.preference.PreferenceViewModel
import app.shop.detail.ShopDetailViewModel
import app.state.StateViewModel
import app.ui.content.ListItemContent
import app.work.BlockDispatchLambda

import profile.ProfileScreenViewModel

import tw.gov.dordador.imc.newtaipay.model.MailData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.roundToInt

/** Runs one of several single-argument actions, chosen by [kind], on the [captured] value. */
class DispatchLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {

    // The third argument is not kept.
    constructor(kind: Int, captured: Any?, ignored: Any?) : this(captured, kind)

    /**
     * Any `kind` outside 0 to 28 reaches the final `else` branch. The result is whatever the
     * chosen branch yields, which is often Unit.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = captured as n2.p6
                // The cast here only checks the input's type; its value is never used.
                input as q2.k0_2
                b2.n_2(state, 13)
            }
            1 -> {
                val newDrawerTarget = captured as k4.x_2
                val node = input as o2.s0_2
                // The flag is set before the callback runs, so both the callback and the call that
                // follows already see it as true. This branch always yields false.
                node.l0 = true
                node.k0.invoke(newDrawerTarget)
                c4.p_2.p(node)
                false
            }
            2 -> {
                val sb = captured as StringBuilder
                val b = input as Byte
                // A space byte becomes "%20". A byte in either set `og.b_2.a` or `og.b_2.c` is
                // appended unchanged as its character. Any other byte is converted by `og.b_2.g`.
                if (b == 0x20.toByte()) sb.append("%20")
                else if (b in og.b_2.a || b in og.b_2.c) sb.append(b.toInt().toChar())
                else sb.append(og.b_2.g(b))
                Unit
            }
            3 -> {
                val viewModel = captured as PasswordViewModel
                val pwd = input as String
                // The launch returns at once without waiting for the work. Because the work uses
                // `viewModelScope`, it is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(block = BlockDispatchLambda(viewModel, pwd, null, 28))
                Unit
            }
            4 -> {
                val it = captured as p1.l_2
                val i = input as Int
                it.B(i, it.Z)
            }
            5 -> {
                val pendingDragDelta = captured as p1.v_2
                // The incoming delta is negated here and the result is negated again at the end,
                // so the caller gets back the amount in its own sign. If `d()` or `b()` blocks the
                // drag direction, the result is -0f, meaning nothing was consumed.
                var scrollToBe = -(input as Float)
                val allowedToDo = if (scrollToBe < 0 && !pendingDragDelta.d() ||
                    scrollToBe > 0 && !pendingDragDelta.b()) {
                    0f
                } else {
                    // The pending amount `h` is expected to be within 0.5 of zero on entry;
                    // otherwise a message is passed to `m1.a_2.c`.
                    if (!(abs(pendingDragDelta.h) <= 0.5f)) {
                        m1.a_2.c("entered drag with non-zero pending scroll")
                    }
                    pendingDragDelta.d = true
                    // Sub-pixel drag builds up in `h` and is applied only after its magnitude
                    // passes 0.5. For example, 0.3 + 0.4 = 0.7, which is then rounded to 1 pixel.
                    pendingDragDelta.h += scrollToBe
                    if (abs(pendingDragDelta.h) > 0.5f) {
                        val lastAccumulatedDrag = pendingDragDelta.h
                        // `Math.round` rounds half up, so 0.7 becomes 1 and -0.7 becomes -1.
                        val scrollAmountInt = Math.round(lastAccumulatedDrag)
                        var consumedScroll =
                            (pendingDragDelta.f.value as p1.o_2).a(scrollAmountInt, !pendingDragDelta.b)
                        // When an ancestor `c` exists, it is offered the same pixel amount. A
                        // non-null reply replaces `c`. A null reply discards the whole result, so
                        // the code takes the failure path below.
                        if (consumedScroll != null) {
                            val anc = pendingDragDelta.c
                            if (anc != null) {
                                val ancNotConsumed =
                                    anc.a(scrollAmountInt, true)
                                if (ancNotConsumed != null) {
                                    pendingDragDelta.c = ancNotConsumed
                                } else {
                                    consumedScroll = null
                                }
                            }
                        }
                        // `g` runs before the amount passed to `i` is computed. The difference
                        // `lastAccumulatedDrag - h` therefore reflects any change `g` made to `h`.
                        if (consumedScroll != null) {
                            pendingDragDelta.g(
                                consumedScroll,
                                pendingDragDelta.b,
                                true
                            )
                            pendingDragDelta.v.value = Unit
                            pendingDragDelta.i(
                                lastAccumulatedDrag - pendingDragDelta.h,
                                consumedScroll
                            )
                        } else {
                            // On failure, `k` is notified if present, and `i` receives the same
                            // difference together with the value from `h()`.
                            pendingDragDelta.k?.l()
                            pendingDragDelta.i(
                                lastAccumulatedDrag - pendingDragDelta.h,
                                pendingDragDelta.h(),
                            )
                        }
                    }
                    // Any remainder above 0.5 is taken out of the reported amount and then
                    // cleared. For example, a delta of 2 with 0.6 left over reports 1.4.
                    if (!(abs(pendingDragDelta.h) <= 0.5f)) {
                        scrollToBe -= pendingDragDelta.h
                        pendingDragDelta.h = 0f
                    }
                    scrollToBe
                }
                -allowedToDo
            }
            6 -> {
                val navigator = captured as p8.k0_2
                val newDest = input as androidx.navigation.NavBackStackEntry
                val navigatedAt = newDest.d0
                // A null `X` ends the branch with null. The first `navigatedAt.a()` call runs
                // before the lookup, and its result is discarded.
                val previousItem = newDest.X ?: return null
                navigatedAt.a()
                val previousMatchedItem = navigator.c(previousItem) ?: return null
                // Matching uses `==`, so `equals` decides this case. When it holds, the entry is
                // returned unchanged; otherwise the branch yields the result of `b().b(...)`.
                if (previousMatchedItem == previousItem) return newDest
                navigator.b().b(previousMatchedItem, previousMatchedItem.a(navigatedAt.a()))
            }
            7 -> {
                val sessionStore = captured as pd.g0_2
                val ex = input as o6.c_2
                // After logging, the branch builds a fresh `pd.f0_2` from `sessionStore.a.a(null)`
                // and two nulls, and yields that object.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
                pd.f0_2(
                    sessionStore.a.a(null),
                    null,
                    null,
                )
            }
            8 -> {
                val mailData = captured as MailData
                input as String
                // A null link becomes an empty string. The input string is not used.
                openLink(mailData.questionnaire.link.orEmpty())
                Unit
            }
            9 -> {
                val viewModel = captured as ProfileViewModel
                val list = input as List<*>
                // Kinds 9, 23 and 24 share this submit path and differ only in the type of view
                // model.
                submitItems(viewModel, list)
                Unit
            }
            10 -> {
                val itemProvider = captured as q1.t_2
                val index = input as Int
                itemProvider.d(index)
            }
            11 -> {
                val newCenterDelegate = captured as q1.v_2
                // This follows the same drag algorithm as kind 5, using `g` as the accumulator and
                // `e`, `c`, `f`, `r`, `h`, `j` in place of the matching members. Unlike kind 5, it
                // does not set a flag before accumulating.
                var scrollToBe = -(input as Float)
                val allowedToDo = if (scrollToBe < 0 && !newCenterDelegate.d() ||
                    scrollToBe > 0 && !newCenterDelegate.b()) {
                    0f
                } else {
                    if (!(abs(newCenterDelegate.g) <= 0.5f)) {
                        m1.a_2.c("entered drag with non-zero pending scroll")
                    }
                    newCenterDelegate.g += scrollToBe
                    if (abs(newCenterDelegate.g) > 0.5f) {
                        val lastAccumulatedDrag = newCenterDelegate.g
                        // `roundToInt` rounds ties toward positive infinity, so 1.5 becomes 2 and
                        // -1.5 becomes -1.
                        val scrollAmountInt = lastAccumulatedDrag.roundToInt()
                        var consumedScroll =
                            (newCenterDelegate.e.value as q1.n_2).a(scrollAmountInt, !newCenterDelegate.b)
                        if (consumedScroll != null) {
                            val anc = newCenterDelegate.c
                            if (anc != null) {
                                val ancNotConsumed =
                                    anc.a(scrollAmountInt, true)
                                if (ancNotConsumed != null) {
                                    newCenterDelegate.c = ancNotConsumed
                                } else {
                                    consumedScroll = null
                                }
                            }
                        }
                        if (consumedScroll != null) {
                            newCenterDelegate.f(
                                consumedScroll,
                                newCenterDelegate.b,
                                true
                            )
                            newCenterDelegate.r.value = Unit
                            newCenterDelegate.h(
                                lastAccumulatedDrag - newCenterDelegate.g,
                                consumedScroll
                            )
                        } else {
                            newCenterDelegate.j?.l()
                            newCenterDelegate.h(
                                lastAccumulatedDrag - newCenterDelegate.g,
                                newCenterDelegate.g(),
                            )
                        }
                    }
                    if (!(Math.abs(newCenterDelegate.g) <= 0.5f)) {
                        scrollToBe -= newCenterDelegate.g
                        newCenterDelegate.g = 0f
                    }
                    scrollToBe
                }
                -allowedToDo
            }
            12 -> {
                val target = captured as q2.z_2
                target.y(input)
                Unit
            }
            13 -> {
                val recomposer = captured as q2.v1_2
                val throwable = input as Throwable
                // The original throwable is kept as the cause of the cancellation.
                val cancellation = CancellationException("Recomposer effect job completed", throwable)
                // Holding the lock `b` makes the state change and the field updates one step with
                // respect to other code that locks the same object.
                synchronized(recomposer.b) {
                    val callerFrame = recomposer.c
                    // If a job is held in `c`, the state moves to ShuttingDown, the job is
                    // cancelled, `q` is cleared, and a completion handler finishes the work later.
                    // Without a job, the cancellation is stored in `d` and the state moves
                    // straight to ShutDown.
                    if (callerFrame != null) {
                        val t2 = recomposer.t
                        t2.value = q2.u1_2.ShuttingDown
                        callerFrame.cancel(cancellation)
                        recomposer.q = null
                        callerFrame.invokeOnCompletion(BookingDispatchLambda(17, recomposer, throwable))
                    } else {
                        recomposer.d = cancellation
                        val t2 = recomposer.t
                        t2.value = q2.u1_2.ShutDown
                    }
                }
                Unit
            }
            14 -> {
                val consumer = captured as a1.s0_2
                // An input of type `a3.l0_2` gets `f(4)` before it is forwarded. Any other input
                // is forwarded as is.
                if (input is a3.l0_2) input.f(4)
                consumer.a(input)
                Unit
            }
            15 -> {
                val viewModel = captured as PreferenceViewModel
                val list = input as p1.h_2
                val preferenceList = viewModel.items
                // The item count and the getter both read the same `items` list, so they stay
                // consistent for this call. The trailing item is added after these rows.
                list.o(
                    preferenceList.size,
                    ListItemGetter(27, preferenceList),
                    y2.b_2(ListItemContent(preferenceList, viewModel, 4), true, 2039820996)
                )
                p1.h_2.n(list, PreferenceComponents.trailingItem)
                Unit
            }
            16 -> {
                val n = captured as r1.t_2
                input as q2.k0_2
                b2.n_2(n, 15)
            }
            17 -> {
                val n = captured as r1.c0_2
                input as q2.k0_2
                b2.n_2(n, 17)
            }
            18 -> {
                val predicate = captured as z2.f_2?
                predicate?.a(input) ?: true
            }
            19 -> {
                val resolver = captured as r4.g_2
                val request = input as r4.u_2
                // The request is copied with its first field set to null and its other four fields
                // kept. Only the `c` field of the resolved result is returned.
                resolver.a(r4.u_2(null, request.b, request.c, request.d, request.e)).c
            }
            20 -> {
                val state = captured as s1.a0_2
                val pxToMove = input as Float
                // A zero divisor gives a delta of 0 instead of a division by zero. For example,
                // 150 px over 100 gives 1.5, which rounds to 2 and is added to `k()`.
                val delta = (
                        if (state.b.o() != 0) {
                            pxToMove / state.b.o()
                        } else {
                            0f
                        }
                )

                val startOffset = state.b
                val absolute = startOffset.k() + delta.roundToInt()
                val consumed = startOffset.j(absolute)
                startOffset.s.h(consumed)
                Unit
            }
            21 -> {
                val lastEditCommand = captured as s4.g_2
                val command = input as s4.g_2
                val commandLabel =
                    lastEditCommand.takeIf { it === command }?.let { " > " } ?: "   "
                val commandText =
                    when (command) {
                        is s4.a_2 -> "CommitTextCommand(text.length=${command.a.X.length}, newCursorPosition=${command.b})"
                        is s4.v_2 ->
                            "SetComposingTextCommand(text.length=${command.a.X.length}, newCursorPosition=${command.b})"
                        is s4.u_2 -> command.toString()
                        is s4.e_2 -> command.toString()
                        is s4.f_2 -> command.toString()
                        is s4.w_2 -> command.toString()
                        is s4.i -> "FinishComposingTextCommand()"
                        is s4.d_2 -> "DeleteAllCommand()"
                        else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}"
                    }
                "$commandLabel$commandText"
            }
            22 -> {
                val lock = captured as si.c_2
                input as Throwable
                // The throwable is ignored; every completion calls `g(null)`.
                lock.g(null)
                Unit
            }
            23 -> {
                val viewModel = captured as InvoiceViewModel
                val list = input as List<*>
                submitItems(viewModel, list)
                Unit
            }
            24 -> {
                val viewModel = captured as ShopDetailViewModel
                val list = input as List<*>
                submitItems(viewModel, list)
                Unit
            }
            25 -> {
                val node = captured as c4.m0_2
                input as m3.d_2
                nb.fc_2.a(node)
                Unit
            }
            26 -> {
                val content = captured as te.x_2
                val scope = input as m3.d_2
                ob.i8_2.a(scope, content.g)
                Unit
            }
            27 -> {
                val view = captured as StateViewModel
                input as String
                // Any string hides the view, whatever its content.
                view.isVisible.value = false
                Unit
            }
            28 -> {
                val viewModel = captured as ProfileScreenViewModel
                val enabled = input as Boolean
                // Work starts only for true; false does nothing.
                if (enabled) viewModel.viewModelScope.launch(block = JobDispatchLambda(viewModel, null, 24))
                Unit
            }
            else -> {
                val holder = captured as b0.u_2
                // Only null passes this cast. The branch yields `holder.m`.
                input as Void?
                holder.m
            }
        }
    }
}
