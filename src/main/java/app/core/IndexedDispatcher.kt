/*
 * Maps an integer fixed at construction to one one-argument action, so a single Function1 class
 * can serve many separate callbacks. Each invoke switches on index, casts arg to the type its
 * branch expects, then either changes state and returns Unit or returns a computed value. Branch 0
 * calls every function in the shared list t_2.i while holding the t_2.c lock. Branches from 9 on
 * pass a CoreElement to a method on ArcadeEvaluator, ArcGISFeature, ArcGISFeatureTable, Attachment
 * or FeatureTable and return its result unchanged.
 */
package app.core

import app.core.q_2
import app.core.t_2
import app.dispatch.k1_2
import android.content.res.Resources
import com.sytenix.arcade.ArcadeEvaluator
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Attachment
import com.sytenix.data.FeatureTable
import com.sytenix.internal.jni.CoreElement
import ci.j_2
import k3.s0_2
import nj.b0_2
import nj.c0_2

/**
 * index is never changed after construction, so every call on one instance takes the same branch.
 */
class IndexedDispatcher(val index: Int) : Function1<Any?, Any?> {

    /**
     * A mismatched argument fails at the branch's cast with ClassCastException before any other
     * work is done.
     */
    override fun invoke(arg: Any?): Any? {
        when(index) {
            0 -> {
                // Forwards the argument to every registered callback while holding the shared lock
                synchronized(t_2.c) {
                    val list = t_2.i as List<*>
                    // The callbacks run inside the lock, so any other code synchronizing on t_2.c
                    // waits until all of them return.
                    for (i in list.indices) {
                        (list[i] as (Any?) -> Any?).invoke(arg)
                    }
                }
                return Unit
            }
            1 -> {
                val omc = arg as q_2
                // This branch only casts arg and reads t_2.a, and the value it reads is discarded.
                t_2.a
                return Unit
            }
            2 -> {
                val graphicsScope = arg as s0_2
                graphicsScope.e(1)
                return Unit
            }
            3 -> {
                val resources = arg as Resources
                // Masks the night bits of uiMode (0x30) and compares them with the night-yes value
                // (0x20): a uiMode of 0x21 gives 0x20, so true, while 0x11 gives 0x10, so false.
                return (resources.configuration.uiMode and 48) == 32
            }
            4 -> {
                val settings = arg as b0_2
                // The three flags are set on the same b0_2 that was passed in, so the caller sees
                // the changes in its own object.
                settings.h = false
                settings.i = false
                settings.f = true
                return Unit
            }
            5 -> {
                arg as c0_2
                return Unit
            }
            6 -> {
                val source = arg as j_2
                return source.iterator()
            }
            7 -> {
                val element = arg
                // Returns true only for a null argument; this branch takes any type without a
                // cast.
                return element == null
            }
            8 -> {
                arg as k1_2
                return Unit
            }
            9 -> {
                val ce = arg as CoreElement
                return ArcadeEvaluator.a(ce)
            }
            10 -> {
                val ce = arg as CoreElement
                return ArcadeEvaluator.b(ce)
            }
            11 -> {
                val ce = arg as CoreElement
                return ArcadeEvaluator.c(ce)
            }
            12 -> {
                val ce = arg as CoreElement
                return ArcGISFeature.f(ce)
            }
            13 -> {
                val ce = arg as CoreElement
                return ArcGISFeature.g(ce)
            }
            14 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.m(ce)
            }
            15 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.i(ce)
            }
            16 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.n(ce)
            }
            17 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.s(ce)
            }
            18 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.j(ce)
            }
            19 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.h(ce)
            }
            20 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.k(ce)
            }
            21 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.r(ce)
            }
            22 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.p(ce)
            }
            23 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.l(ce)
            }
            24 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.q(ce)
            }
            25 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.o(ce)
            }
            26 -> {
                val ce = arg as CoreElement
                return ArcGISFeatureTable.g(ce)
            }
            27 -> {
                val ce = arg as CoreElement
                return Attachment.a(ce)
            }
            28 -> {
                val ce = arg as CoreElement
                return FeatureTable.d(ce)
            }
            else -> {
                // Also catches any index above 28 or below 0.
                val ce = arg as CoreElement
                return FeatureTable.a(ce)
            }
        }
    }
}
