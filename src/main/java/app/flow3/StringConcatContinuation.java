/*
 * Saves three StringBuilders, an Iterator, a FlowContext and a FlowController for
 * SequenceBuilder.concat, so partial text and the iteration position remain after a suspension.
 */
package app.flow3;

import java.util.Iterator;

import app.eval.FlowContext;
import app.util.SequenceBuilder;

public final class StringConcatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext scope;
    public StringBuilder builder;
    public StringBuilder prefix;
    public Iterator cursor;
    public Object result;
    public StringBuilder tail;
    public FlowController value;
    public int label;

    public StringConcatContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns concat's result unchanged, and that result may be the suspension marker.
        return SequenceBuilder.concat(null, null, this);
    }
}
