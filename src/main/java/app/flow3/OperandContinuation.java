/*
 * Saves operands, a target JsValue, a key, a receiver, a property and a FlowContext for
 * ObjectOps.combine; resuming re-enters combine with every argument except this one null.
 */
package app.flow3;

import app.eval.FlowContext;
import app.util.ObjectOps;

public final class OperandContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object left;
    public Object right;
    public JsValue target;
    public Object key;
    public Object value;
    public Object receiver;
    public FlowContext scope;
    public Object prop;
    public Object result;
    public int label;

    public OperandContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing in the sign bit leaves label's lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return ObjectOps.combine(null, null, null, null, this);
    }
}
