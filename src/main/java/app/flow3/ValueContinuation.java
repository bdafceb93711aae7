/*
 * Resume state for ScriptEvaluator2.evaluateExpression, saving a FlowContext and a FlowController;
 * resuming stores the result, sets label's sign bit and re-enters evaluateExpression with this
 * object.
 */
package app.flow3;

import app.eval.FlowContext;
import app.util.ScriptEvaluator2;

public final class ValueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext scope;
    public Object result;
    public FlowController value;
    public int label;

    public ValueContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ScriptEvaluator2.evaluateExpression(null, null, this);
    }
}
