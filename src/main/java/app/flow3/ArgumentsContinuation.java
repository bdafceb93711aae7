/*
 * Holds saved operands, an index and the resume state for
 * PropertyDescriptorKt.validateAndApplyDescriptor; resuming stores the result and re-enters that
 * method with every other argument null or false.
 */
package app.flow3;

import app.util.PropertyDescriptorKt;

public final class ArgumentsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    public Object callee;
    public Object context;
    public Object left;
    public Object right;
    public Object operand;
    public Object receiver;
    public Object target;
    public int index;
    public Object result;
    public int label;

    public ArgumentsContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a call already in progress rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return PropertyDescriptorKt.validateAndApplyDescriptor(null, null, false, null, null, null, this);
    }
}
