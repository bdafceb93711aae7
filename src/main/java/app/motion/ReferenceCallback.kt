/*
 * Invokes one of two targets and returns Unit. Case 0 launches body 2 of DelayedActionLambda on
 * the receiver's scope, and any other case passes a Composer and an Int to the receiver's e.
 */
package app.motion
import kotlinx.coroutines.launch

// Adapts two bound references; caseIndex picks which one is invoked.
class ReferenceCallback(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int) :
    kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val p1 = (p1 as a5.q_2).a
                val r = receiver as GestureNode
                (r.scopeSource.c() as kotlinx.coroutines.CoroutineScope).launch(block = DelayedActionLambda(r, p1, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            else -> {
                val p0 = p1 as androidx.compose.runtime.Composer
                val p1 = (p2 as Number).toInt()
                (receiver as y2.b_2).e(p0, p1)
                return Unit
            }
        }
    }
}
