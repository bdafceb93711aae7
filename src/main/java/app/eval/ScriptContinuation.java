/*
 * Resumes ScriptOperators.requireCallable with null operands and saves nothing but the resumed
 * value and the label, whose sign bit marks the re-entry.
 */
package app.eval;

import app.util.ScriptOperators;

public final class ScriptContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScriptOperators.requireCallable(null, null, this);
    }

    public ScriptContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
