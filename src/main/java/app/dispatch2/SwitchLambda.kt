/*
 * Implements a one-argument function whose body is chosen by the integer `kind` fixed at
 * construction. Each `invoke` call casts the stored `target` and the incoming argument to the
 * types that branch expects, does one small job, and returns either a computed value or `Unit`.
 * The instance keeps no state of its own between calls; any changes land on the target or the
 * argument. A `kind` paired with a target or argument of the wrong type fails with a
 * ClassCastException at the first cast in that branch.
 */
package app.dispatch2

import android.app.Dialog
import android.view.View
import app.dispatch3.r1_2
import app.dispatch3.z_2
import app.motion.n2_2
import app.motion.t2_2
import app.providers.w3_2
import app.jalmeza.JalmeZaViewModel
import app.push2.PushViewModel
import app.home2.HomeViewModel
import app.booking.HospitalViewModel
import app.hospital.HospitalViewModel as HospitalViewModel2
import app.listing.ListingViewModel
import app.camera.CameraLiveData
import tw.gov.dordador.imc.newtaipay.model.HospitalListItem

/**
 * Single-argument lambda shared by several call sites: [kind] selects the body
 * and [target] is the value that body works on.
 */
class SwitchLambda(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Every unlisted `kind`, including negative values and values above 28, falls through to the
     * final `else` branch.
     */
    override fun invoke(p: Any?): Any? {
        val c = kind
        val o = p
        val x = target
        when (c) {
            0 -> {
                (x as h0_2).a(o as s4.g_2)
                return Unit
            }
            1 -> {
                val state = x as q0_2
                val y = o as a4.y_2
                // A null current value is replaced by `j3.d_2.e` before use, so the call at the
                // end of this branch never receives null for it.
                var value = state.q0.y.value as j3.d_2?
                if (value == null) {
                    value = j3.d_2.e
                }
                val coordinates = state.o0.d()
                // Missing coordinates stop the branch: `m1.a_2.d` is called with the message, and
                // then `b6.h_2` is thrown.
                if (coordinates == null) {
                    m1.a_2.d("Required value was null.")
                    throw b6.h_2()
                }
                return androidx.compose.foundation.text.contextmenu.modifier.a_2.d(value, coordinates, y)
            }
            2 -> {
                val provider = x as t0_2
                val clipDescription = (o as g3.c_2).a.clipDescription
                val iterable = provider.invoke() as Iterable<*>
                var found = false
                // Returns true as soon as one element is `g1.a_2.c` or names a MIME type the clip
                // description has; an empty collection returns false without looping.
                if (iterable !is Collection<*> || iterable.isNotEmpty()) {
                    for (a in iterable) {
                        a as g1.a_2
                        if (a == g1.a_2.c || clipDescription.hasMimeType(a.a)) {
                            found = true
                            break
                        }
                    }
                }
                return found
            }
            3 -> {
                val m = x as m5.o_2
                val s = o as k3.s0_2
                // Each NaN field counts as "not set" and its setter is skipped. When only one
                // value of the first pair is set, the other defaults to 0.5, so d=0.2, e=NaN
                // passes (0.2, 0.5).
                if (!m.d.isNaN() || !m.e.isNaN()) {
                    s.s(k3.p0_2.m(if (m.d.isNaN()) 0.5f else m.d, if (!m.e.isNaN()) m.e else 0.5f))
                }
                if (!m.f.isNaN()) s.g(m.f)
                if (!m.g.isNaN()) s.i(m.g)
                if (!m.h.isNaN()) s.j(m.h)
                if (!m.i.isNaN()) s.t(m.i)
                if (!m.j.isNaN()) s.u(m.j)
                if (!m.k.isNaN()) s.n(m.k)
                // The second pair defaults its missing half to 1.0 instead, so l=NaN, m=2 calls
                // k(1.0) then l(2.0).
                if (!m.l.isNaN() || !m.m.isNaN()) {
                    s.k(if (m.l.isNaN()) 1.0f else m.l)
                    s.l(if (!m.m.isNaN()) m.m else 1.0f)
                }
                if (!m.n.isNaN()) s.b(m.n)
                return Unit
            }
            4 -> {
                val f = x as JalmeZaViewModel
                val list = o as List<*>
                // Branches 4, 5, 20 and 22 all hand their view model and list to the same
                // `rl.b_2.u` call.
                rl.b_2.u(f, list)
                return Unit
            }
            5 -> {
                val g = x as PushViewModel
                val list = o as List<*>
                rl.b_2.u(g, list)
                return Unit
            }
            6 -> {
                val q = x as i3.q_2
                i3.q_2.b(q)
                return Unit
            }
            // Prints a collection that holds itself as "(this Collection)" rather than calling its
            // `toString` again, which would recurse without end.
            7 -> return if (o === x) "(this Collection)" else o.toString()
            8 -> {
                val g = x as hh.g_2
                val entry = o as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Uses the same self-reference guard on both the key and the value, so an entry
                // k→map renders as "k=(this Map)".
                builder.append(if (key === g) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return builder.append(if (value !== g) value.toString() else "(this Map)").toString()
            }
            9 -> {
                val e = x as CameraLiveData
                e.update(o)
                return Unit
            }
            10 -> {
                val d = x as i9.d_2
                d.h0 = true
                return Unit
            }
            11 -> {
                val z = x as z_2
                val a = o as gj.a_2
                a.b = z.c as List<*>
                return Unit
            }
            12 -> {
                val intValue = o as Int
                val g = x as gj.g_2
                // For index 2 the result is `f(2)`, then ": ", then `h(2).a()`.
                return g.f(intValue).toString() + ": " + g.h(intValue).a()
            }
            13 -> {
                val r = x as r1_2
                val a = o as gj.a_2
                a.a("first", r.a.descriptor)
                a.a("second", r.b.descriptor)
                a.a("third", r.c.descriptor)
                return Unit
            }
            14 -> {
                val m = x as io.ktor.utils.io.m_2
                val e = o as Throwable?
                if (e != null && !m.l()) {
                    m.c(e)
                }
                return Unit
            }
            15 -> {
                val n = x as n2_2
                val y = o as a4.y_2
                val controller = n.C0
                // The new value is stored first, so `c1()` reads it; `r0` is cleared afterwards
                // whether or not the inner check ran.
                controller.p0 = y
                if (controller.r0) {
                    val d = controller.c1()
                    if (d != null && !controller.d1(controller.s0, d)) {
                        controller.q0 = true
                        controller.e1()
                    }
                }
                controller.r0 = false
                return Unit
            }
            16 -> {
                val t = x as t2_2
                val c = o as j3.c_2
                val result = t.c(t.k, c.a, t.j)
                return j3.c_2(result)
            }
            17 -> {
                val q = x as jf.q0_2
                return q.b0
            }
            18 -> {
                val v = x as kj.v_2
                val node = o as jj.n_2
                v.O(hh.p_2.X(v.a) as String, node)
                return Unit
            }
            19 -> {
                val view = x as View
                view.filterTouchesWhenObscured = true
                return b2.n_2(view, 10)
            }
            20 -> {
                val e = x as HomeViewModel
                val list = o as List<*>
                rl.b_2.u(e, list)
                return Unit
            }
            21 -> {
                val projection = o as kotlin.reflect.KTypeProjection
                // A projection with null variance is the star projection and renders as "*".
                if (projection.variance == null) {
                    return "*"
                }
                var s: String
                val type = projection.type
                var matched: Any? = null
                var typeReference: kotlin.jvm.internal.o0_2? = null
                if (type is kotlin.jvm.internal.o0_2) {
                    typeReference = type
                    matched = typeReference
                }
                // A type of `kotlin.jvm.internal.o0_2` uses `a(true)` and falls back to the plain
                // `toString` when that returns null. Any other type goes straight to `toString`.
                s = if (matched == null) projection.type.toString() else (typeReference!!.a(true) ?: projection.type.toString())
                when (projection.variance) {
                    kotlin.reflect.KVariance.INVARIANT -> {}
                    // Variance only adds a prefix, so an OUT projection of a type rendered "T"
                    // gives "out T", and INVARIANT leaves it bare.
                    kotlin.reflect.KVariance.IN -> s = "in ".plus(s)
                    kotlin.reflect.KVariance.OUT -> s = "out ".plus(s)
                    else -> throw b6.h_2()
                }
                return s
            }
            22 -> {
                rl.b_2.u(x as ListingViewModel, o as List<*>)
                return Unit
            }
            23 -> {
                val p = x as HospitalViewModel
                val value = o as String
                // Picks the first hospital whose name equals the string. With no match,
                // `selectedHospital` becomes null, and `onHospitalSelected` still runs after the
                // assignment.
                val item = (p.hospitals.value as List<HospitalListItem>).firstOrNull { it.hospitalName == value }
                p.selectedHospital.value = item
                p.onHospitalSelected()
                return Unit
            }
            24 -> {
                val b = x as s2.b_2
                val items = b.c
                val size = items.size
                // Calls `c()` on each element in index order.
                for (i in 0 until size) {
                    (items[i] as a4.z0_2).c()
                }
                return Unit
            }
            25 -> {
                val l = x as kotlin.Pair<Any?, Any?>
                k4.v_2.e(o as k4.x_2, l.c as String)
                return Unit
            }
            26 -> {
                val c = x as d1.c_2
                val s = o as k3.s0_2
                val floatValue = (c.d() as Number).toFloat()
                val numerator = w3_2.d(s, floatValue)
                val denominator = w3_2.e(s, floatValue)
                // Guards against division by zero: numerator 3 over denominator 1.5 gives 2.0,
                // while a denominator of 0.0 sets 1.0.
                s.l(if (denominator != 0.0f) numerator / denominator else 1.0f)
                s.s(w3_2.c)
                return Unit
            }
            27 -> {
                val dialog = x as Dialog
                dialog.show()
                return b2.n_2(dialog, 12)
            }
            28 -> {
                val replacement = x as n4.l0_2
                var e = o as n4.e_2
                val current = e.a as n4.b_2
                if (current is n4.m_2) {
                    if (current.b == null) {
                        // The replacement is inserted only when the current value's second slot is
                        // empty. An `n4.m_2` returns immediately, an `n4.l_2` reassigns `e`, and
                        // any other value leaves `e` unchanged.
                        return n4.e_2.a(e, n4.m_2(current.a, replacement, current.c), 0, 0, 14)
                    }
                }
                if (current is n4.l_2) {
                    if (current.b == null) {
                        e = n4.e_2.a(e, n4.l_2(current.a, replacement, current.c), 0, 0, 14)
                    }
                }
                return e
            }
            else -> {
                // Behaves like branch 23 on the second hospital view-model type, with the same
                // null selection when no name matches.
                val l = x as HospitalViewModel2
                val value = o as String
                val item = (l.hospitals.value as List<HospitalListItem>).firstOrNull { it.hospitalName == value }
                l.selectedHospital.value = item
                l.onHospitalSelected()
                return Unit
            }
        }
    }
}
