/*
 * Saves three StringBuilders, a parts list, a FlowContext and count and index values for
 * SequenceBuilder.join; resuming calls join again with this object.
 */
package app.flow3;

import java.util.List;

import app.eval.FlowContext;
import app.util.SequenceBuilder;

public final class JoinContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;
    /**
     * The builders are stored by reference, so text appended before a suspension is still there
     * after it.
     */
    public StringBuilder builder;
    public int index;
    public FlowContext scope;
    public StringBuilder output;
    public Object result;
    public List parts;
    public StringBuilder separatorBuilder;
    public int label;

    public JoinContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SequenceBuilder.join(null, null, this);
    }
}
