/*
 * Saves operands, two FlowControllers, a FlowContext and a stage counter for the static
 * JsBooleanLike.resolveOperand; the owner is fixed at construction and passed back in on every
 * resumption.
 */
package app.flow3;

import app.eval.FlowContext;

public final class EvalContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object left;
    public Object right;
    public Object target;
    public Object operand;
    public FlowController value;
    public FlowController receiver;
    public FlowContext scope;
    public int stage;
    public Object result;
    public final JsBooleanLike owner;
    public int label;

    public EvalContinuation(JsBooleanLike jsBooleanLike, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = jsBooleanLike;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the step held in the rest of label is kept.
        this.label |= Integer.MIN_VALUE;
        return JsBooleanLike.resolveOperand(owner, null, null, this);
    }
}
