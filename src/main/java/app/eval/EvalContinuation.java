/*
 * Resumes ScriptEvaluator.evaluateScript, which takes the continuation first and two operands that
 * are passed here as null; L$0 keeps the FlowContext across the suspension.
 */
package app.eval;

import app.util.ScriptEvaluator;

public final class EvalContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScriptEvaluator.evaluateScript(this, null, null);
    }

    public EvalContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
