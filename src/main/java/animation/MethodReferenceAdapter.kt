/*
 * Wraps many unrelated operations behind one single-argument function reference and picks the
 * operation by caseId, which is fixed at construction. Each case casts the stored receiver and the
 * argument p0 to the types it needs, so a caseId paired with the wrong receiver or argument throws
 * a ClassCastException. Some cases return the result of the call they forward to. Others run only
 * for their effect and return Unit.
 */
package animation

import a1.e0_2
import android.content.Context
import android.health.connect.AggregateRecordsResponse
import android.health.connect.datatypes.AggregationType
import androidx.lifecycle.y0_2
import app.eval.Console
import app.search.SearchViewModel
import app.serial2.AnimatedFunctionDefinition
import app.serial2.FunctionDefinition
import c4.p_2
import com.google.firebase.messaging.y_2
import app.error2.h1_2
import app.tasks.f0_2
import app.tasks.m1_2
import io.github.alexzhirkevich.compottie.internal.AnimationState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference
import nj.b0_2
import u7.j0_2

public class MethodReferenceAdapter public constructor(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseId: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val unit = Unit
        return when (caseId) {
            // Cases 0 and 1 differ only in the receiver type they require, and both evaluate the
            // definition at the given animation state.
            0 -> {
                val physicsFrame = p0 as AnimationState
                (receiver as AnimatedFunctionDefinition).raw(physicsFrame)
            }

            1 -> {
                val physicsFrame = p0 as AnimationState
                (receiver as FunctionDefinition).raw(physicsFrame)
            }

            2 -> {
                val timeouts = p0 as h1_2?

                val config = (receiver as bg.f_2).Z
                val request: b0_2 = (bg.f_2.e0.value as nj.c0_2).a()
                request.a = y_2(13)
                config.a.invoke(request)

                // When p0 is null, only the configuration is applied to the request.
                if (timeouts != null) {
                    // Long.MAX_VALUE is passed on as 0
                    timeouts.b?.let { value ->
                        val timestamp = value.toLong()
                        request.w = oj.b_2.b(if (timestamp == Long.MAX_VALUE) 0L else timestamp)
                    }

                    timeouts.c?.let { value ->
                        val date = value.toLong()
                        // x and y both receive the same converted value.
                        request.x = oj.b_2.b(if (date == Long.MAX_VALUE) 0L else date)
                        request.y = oj.b_2.b(if (date != Long.MAX_VALUE) date else 0L)
                    }
                }

                nj.c0_2(request)
            }

            3 -> {
                val itemRef = (p0 as j3.c_2).a
                val node = receiver as c2.f_2
                // Work reaches f0_2.B only when this lookup returns a non-null setup. Otherwise
                // the case does nothing.
                val setup = p_2.i(node, d2.f_2.a) as d2.e_2?
                if (setup != null) {
                    val request = c2.e_2(node, itemRef)
                    f0_2.B(node.P0(), null, bo.j_2(node, setup, request, null, 2), 3)
                }
                unit
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val request = p0 as (Any?) -> Any?
                (receiver as y1.a_2).b.a(request)
                unit
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = p0 as Collection<String>
                (receiver as Context).revokeSelfPermissionsOnKill(permissions)
                unit
            }

            6 -> {
                val query = p0 as String
                val viewModel = receiver as SearchViewModel
                f0_2.B(y0_2.h(viewModel), null, bo.j_2(viewModel, query, null, 12), 3)
                unit
            }

            7 -> {
                val isSelected = p0 as Boolean
                val node = receiver as f1.g_2
                val tracked: e0_2 = node.z0
                // True calls only j1. False first walks the tracked set when m0 is non-null, and
                // then calls a() on the set and k1 on the node.
                if (isSelected) {
                    node.j1()
                } else {
                    if (node.m0 != null) {
                        // Walks the occupied slots of the set, eight control bytes per group.
                        val objects = tracked.c
                        val metadata = tracked.a
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var bitIndex = metadata[group]
                                // A group is skipped only when every control byte has its high bit
                                // set and the bit below it clear. A group with an occupied slot
                                // always passes this test, because that slot's byte has its high
                                // bit clear.
                                if (((bitIndex.inv() shl 7) and bitIndex and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Before the last group, group - lastGroup is negative, its
                                    // inverse is non-negative and the shift gives 0, so length is
                                    // 8. At the last group the difference is 0, its inverse is -1
                                    // and the shift gives 1, so only 7 slots are read.
                                    val length = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (j in 0 until length) {
                                        // A control byte below 128 marks an occupied slot, and
                                        // that slot's object sits at index group * 8 + j.
                                        if ((bitIndex and 0xffL) < 128L) {
                                            val key = objects[(group shl 3) + j] as l1.n_2
                                            f0_2.B(node.P0(), null, f1.e_2(node, key, null, 0), 3)
                                        }
                                        bitIndex = bitIndex shr 8
                                    }
                                    // A length other than 8 means the last group was just read, so
                                    // the walk ends.
                                    if (length != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }
                    }
                    tracked.a()
                    node.k1()
                }
                unit
            }

            8 -> {
                // The throwable may be null and is passed on unchanged.
                val request = p0 as Throwable?
                (receiver as m1_2).k(request)
                unit
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = p0 as Continuation<Any?>
                (receiver as io.ktor.utils.io.m_2).i(continuation)
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val type = p0 as AggregationType<Any>
                // Cases 10 and 11 look up the value and the data origins for the same aggregation
                // type and return the result.
                @Suppress("UNCHECKED_CAST")
                (receiver as AggregateRecordsResponse<Any>)[type]
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val type = p0 as AggregationType<Any>
                @Suppress("UNCHECKED_CAST")
                (receiver as AggregateRecordsResponse<Any>).getDataOrigins(type)
            }

            12, 13, 14, 15 -> {
                // Cases 12 to 15 print p0 with println whatever its type. Case 16 differs only in
                // printing a throwable's stack trace instead.
                receiver as Console
                println(p0)
                unit
            }

            16 -> {
                receiver as Console
                if (p0 is Throwable) {
                    p0.printStackTrace()
                } else {
                    println(p0)
                }
                unit
            }

            17, 18 -> {
                // From here on, p0 is widened to Double, so a null or non-numeric argument throws.
                // Each group casts the receiver to its own type before passing the value on. Any
                // caseId above 28 behaves like cases 25 to 28.
                val value = (p0 as Number).toDouble()
                receiver as u7.e_2
                u7.e_2.a(value)
            }

            19, 20, 21, 22, 23, 24 -> {
                val value = (p0 as Number).toDouble()
                receiver as u7.i0_2
                j0_2(value)
            }

            25, 26, 27, 28 -> {
                val value = (p0 as Number).toDouble()
                receiver as u7.l_2
                u7.l_2.a(value)
            }

            else -> {
                val value = (p0 as Number).toDouble()
                receiver as u7.l_2
                u7.l_2.a(value)
            }
        }
    }
}
