/*
 * Resumption state for ArcadeElementLambda.a. Its fields keep the target, result list, iterator,
 * stage and receiver between suspensions. invokeSuspend stores the resumed value in flow, sets the
 * sign bit of label and re-enters a with this object.
 */
package pipeline;

import java.util.Iterator;
import java.util.List;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public og.f_2 target;
    public List results;
    public Iterator iterator;
    public Stage stage;
    public kg.c_2 receiver;
    public Object flow;
    public int label;

    public ResultContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flow = obj;
        this.label |= Integer.MIN_VALUE;
        return ArcadeElementLambda.a(null, null, null, null, null, this);
    }
}
