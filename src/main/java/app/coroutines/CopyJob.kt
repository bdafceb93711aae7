/*
 * Runs as a suspend block in one of three modes, chosen by kind at construction. Kind 0 repeatedly
 * reads a source into the receiver scope's channel until the source closes, signals exhaustion or
 * the context check fails, and then closes the source. Kinds 1 and 2 evaluate a script method
 * call: the receiver first, then the key, then each argument in order, and then pass them all to
 * callProperty with the receiver as this.
 */
package app.coroutines

import calls.callProperty
import calls.realmOf
import app.tasks.f0_2
import interpreter.ComputedCallExpression
import interpreter.NamedCallExpression
import io.ktor.utils.io.l0_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.v0_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.eval.Expression
import script.ScriptRuntime
import values.JsAny
import values.SingleArgument
import values.Undefined
import values.construct
import values.toJs

/**
 * Suspend block that either copies a source into a writer channel (kind 0)
 * or evaluates a property call on a script value (kinds 1 and 2).
 */
internal class CopyJob private constructor(
    private val kind: Int,
    private val target: Any?,
    private val context: Any?,
    private val requestData: Any?,
    private val items: Any?
) : suspend (Any?) -> Any? {

    constructor(source: ck.l_2, context: CoroutineContext, requestData: sc.c_2) :
        this(0, source, context, requestData, null)

    /**
     * Kind should be 1 for a ComputedCallExpression, or any value other than 0 and 1 for a
     * NamedCallExpression, because invoke casts target according to kind.
     */
    constructor(expression: Expression, items: List<*>, kind: Int) :
        this(kind, expression, null, null, items)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as v0_2
                val source = target as ck.l_2
                val callContext = context as CoroutineContext
                val data = requestData as sc.c_2
                // use closes the source once the loop ends, even if a read throws.
                source.use {
                    // Byte count of the last read; negative once the source is exhausted.
                    val lastRead = Ref.IntRef()
                    // lastRead starts at 0, so an open source is read at least once if the context
                    // check passes.
                    while (source.isOpen() && f0_2.y(callContext) && lastRead.element >= 0) {
                        l0_2.s(scope.c, SourceReadBlock(lastRead, source, data, callContext, 0))
                        (scope.c as m_2).h()
                    }
                }
                return Unit
            }
            1 -> {
                val runtime = receiver as ScriptRuntime
                val expression = target as ComputedCallExpression
                val thisRef = expression.receiver.evaluate(runtime)
                // Optional chaining returns before the key or the arguments are evaluated, so
                // their side effects never run.
                if ((thisRef == null || thisRef == Undefined) && expression.isOptional) {
                    return Undefined
                }
                // When the call is not optional, only null reaches this error; Undefined falls
                // through to callProperty. The message interpolates thisRef, so it ends in "of
                // null".
                if (thisRef == null) {
                    throw construct(
                        realmOf(runtime).errorConstructor(),
                        SingleArgument(toJs("Can't get properties of $thisRef")),
                        runtime
                    ) as Throwable
                }
                val key = expression.key.evaluate(runtime)
                val expressions = items as List<*>
                val values = ArrayList<JsAny?>(expressions.size)
                val size = expressions.size
                // Arguments are evaluated left to right after the receiver and the key, which
                // matches script call order.
                for (i in 0 until size) {
                    values.add((expressions[i] as Expression).evaluate(runtime))
                }
                return callProperty(thisRef, key, thisRef, values, expression.isOptional, runtime)
            }
            else -> {
                val runtime = receiver as ScriptRuntime
                val expression = target as NamedCallExpression
                val thisRef = expression.receiver.evaluate(runtime)
                if ((thisRef == null || thisRef == Undefined) && expression.isOptional) {
                    return Undefined
                }
                if (thisRef == null) {
                    throw construct(
                        realmOf(runtime).errorConstructor(),
                        SingleArgument(toJs("Can't get properties (${expression.name}) of $thisRef")),
                        runtime
                    ) as Throwable
                }
                // The name is fixed in the expression, so unlike kind 1 no key expression is
                // evaluated here.
                val key = toJs(expression.name)
                val expressions = items as List<*>
                val values = ArrayList<JsAny?>(expressions.size)
                val size = expressions.size
                for (i in 0 until size) {
                    values.add((expressions[i] as Expression).evaluate(runtime))
                }
                return callProperty(thisRef, key, thisRef, values, expression.isOptional, runtime)
            }
        }
    }
}
