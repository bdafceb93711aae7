/*
 * Runs one of three interpreter constructs, chosen by caseId. Case 0 loops over the string forms
 * of a subject's elements. Case 1 is a switch over a list of clauses. Any other value calls a
 * named constructor with evaluated arguments. capturedFirst and capturedSecond hold each
 * construct's parts and are cast differently in each branch, while p1 is the context that every
 * expression is evaluated in. Loop and switch exits travel as labelled ContinueException and
 * BreakException.
 */
package app.coroutines5

import app.eval.FlowContext
import app.eval.Expression
import app.syntax.Identifier
import app.util.collectElements
import app.util.runtimeOf
import app.util.strictEquals
import app.flow3.JsConstructor
import app.flow3.JsTypeError
import app.flow3.JsValue
import app.flow3.SingleArgument
import app.flow3.Undefined
import app.flow3.jsString
import kotlin.coroutines.Continuation

/**
 * Only 0 and 1 select their own branch; every other caseId reaches the constructor branch.
 */
class ResolveContinuation(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    // Kept for the constructor's signature; the suspend call supplies its own continuation.
    completion: Continuation<Any?>?,
    val caseId: Int
) : suspend (FlowContext) -> Any? {

    override suspend fun invoke(p1: FlowContext): Any? {
        when (caseId) {
            0 -> {
                val ctx = capturedSecond as FlowContext
                val self = capturedFirst as ObjectElementLambda
                val subject = self.subject.evaluate(p1)
                // Only null is rejected here, giving the message "null is not iterable".
                if (subject == null) {
                    throw JsTypeError("$subject is not iterable", null)
                }
                val elements = collectElements(subject, ctx)
                // Every key is converted before the body first runs, so later changes to the
                // subject do not change the keys visited.
                val keys = ArrayList<String>(elements.size)
                for (i in 0 until elements.size) {
                    keys.add(ctx.stringOf(elements[i]))
                }
                if (keys.isNotEmpty()) {
                    // The declaration runs once, and only when there is at least one key.
                    self.declaration.evaluate(p1)
                }
                // continue and break only end this loop when their label matches the loop's label.
                try {
                    for (key in keys) {
                        try {
                            self.assign(p1, jsString(key))
                            self.body.evaluate(p1)
                        } catch (e: ContinueException) {
                            if (e.label != self.label) throw e
                        }
                    }
                } catch (e: BreakException) {
                    if (e.label != self.label) throw e
                }
                return Undefined
            }
            1 -> {
                val list = capturedSecond as List<*>
                val discriminant = (capturedFirst as Expression).evaluate(p1)
                // A value of -1 means no default clause was found.
                var defaultIndex = -1
                var matched = false
                try {
                    for (i in 0 until list.size) {
                        val clause = list[i] as Expression
                        // Once a case has matched, every following entry runs in order.
                        if (matched) {
                            clause.evaluate(p1)
                            continue
                        }
                        // Non-SwitchCase entries are skipped until a match. For example, with
                        // [case 1, stmtA, case 2, stmtB, stmtC] and discriminant 2, only stmtB and
                        // stmtC run.
                        if (clause is SwitchCase) {
                            // This is an identity check against the shared DEFAULT marker.
                            if (clause.test === SwitchCase.DEFAULT) {
                                defaultIndex = i
                                continue
                            }
                            val test = clause.test.evaluate(p1)
                            if (strictEquals(test, discriminant, p1)) {
                                matched = true
                            }
                        }
                    }
                    // When no case matched, a default clause seen during the scan runs with everything after it.
                    if (!matched && defaultIndex >= 0) {
                        // Take [default, stmtA, stmtB] with no match: both statements run.
                        for (i in defaultIndex until list.size) {
                            (list[i] as Expression).evaluate(p1)
                        }
                    }
                } catch (e: BreakException) {
                    // A break ends the switch.
                }
                return Undefined
            }
            else -> {
                val caseName = (capturedFirst as Identifier).name
                val value = p1.lookup(jsString(caseName))
                // The name is looked up in p1, and any value that is not a JsConstructor is
                // rejected.
                if (value !is JsConstructor) {
                    val typeError = runtimeOf(p1).typeError()
                    val message = jsString("'$value' ($caseName) is not a constructor")
                    // The error object is built through the runtime's TypeError constructor and
                    // then thrown.
                    throw typeError.instantiate(SingleArgument(message), p1) as Throwable
                }
                val list = capturedSecond as List<*>
                val args = ArrayList<JsValue?>(list.size)
                for (i in 0 until list.size) {
                    // Arguments are evaluated left to right before the constructor is invoked.
                    args.add((list[i] as Expression).evaluate(p1))
                }
                return value.construct(args, p1)
            }
        }
    }
}
