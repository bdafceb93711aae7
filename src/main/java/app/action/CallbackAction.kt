/*
 * One function object whose kind picks a fixed action on target, so one class can serve as a
 * completion handler or a listener. EngineScope uses kind 0 to dispose a handle and kind 1 to
 * cancel a Job. Most branches return Unit; kind 3 returns a Boolean.
 */
package app.action

import android.graphics.Bitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/** Callback whose work on [target] is chosen by [kind]. */
class CallbackAction(
    var target: Any? = null,
    val kind: Int = 10,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 9, including the default 10, falls to the else branch.
        when (kind) {
            0 -> {
                val scheduled = target as DisposableHandle
                scheduled.dispose()
                return Unit
            }
            1 -> {
                // A null cause means normal completion, so nothing is cancelled.
                val it = p1 as Throwable?
                if (it != null) {
                    val jobHandle = target as Job
                    // The new exception carries only the original message, not the throwable as
                    // its cause.
                    val cancellation = CancellationException(it.message)
                    jobHandle.cancel(cancellation)
                }
                return Unit
            }
            2 -> {
                val call = target as rj.g_2
                call.d()
                return Unit
            }
            3 -> {
                val event = (p1 as u3.b_2).a
                // Returns false without touching target unless the mapped event equals COPY.
                if (w1.v0_2.a.b(event) != w1.s0_2.COPY) {
                    return false
                }
                val state = target as k2.e1_2
                state.c()
                return true
            }
            4 -> {
                val future = target as bc.w_2
                future.cancel(false)
                return Unit
            }
            5 -> {
                val pool = target as va.p_2
                pool.b()
                return Unit
            }
            6 -> {
                val drawUtils = p1 as m3.d_2
                val bitmap = target as Bitmap
                val wrapper = k3.f_2(bitmap)
                m3.d_2.M(drawUtils, wrapper, null, 62)
                return Unit
            }
            7 -> {
                val drawUtils = p1 as m3.d_2
                val layer = target as n3.b_2
                ob.i8_2.a(drawUtils, layer)
                return Unit
            }
            8 -> {
                val value = p1 as a4.y_2
                val entry = target as w1.a1_2
                val handle = entry.d()
                // A null handle skips the assignment.
                if (handle != null) {
                    handle.c = value
                }
                return Unit
            }
            9 -> {
                val entries = (p1 as k3.g0_2).a
                val listener = target as a4.y_2
                val isSyncing = listener.g()
                // The service call happens only while g() is true; otherwise the entries are
                // ignored.
                if (isSyncing) {
                    val service = a4.v1_2.j(listener)
                    service.y(listener, entries)
                }
                return Unit
            }
            else -> {
                val isConnected = p1 as Boolean
                // target may be null here, in which case the connection flag is dropped.
                val client = target as w3.w_2?
                if (client != null) {
                    client.Y = isConnected
                }
                return Unit
            }
        }
    }
}
