/*
 * Carries the lists, counters, callee and FlowContext that CoroutineHelpers.processAll keeps
 * across suspensions, plus its resume step; resuming re-enters processAll with this object alone.
 */
package app.flow3;

import java.util.ArrayList;
import java.util.List;

import app.eval.FlowContext;

public final class ArrayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;
    public int index;
    public List list;
    public Object result;
    public ArrayList items;
    public kotlin.jvm.functions.Function1 callee;
    public FlowContext scope;
    public ArrayList results;
    public int label;

    public ArrayContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The other arguments are null, so on resumption processAll must take its state from these
        // fields.
        return CoroutineHelpers.processAll(null, null, null, null, this);
    }
}
