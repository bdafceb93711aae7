/*
 * Saves the suspended state of FlowStore.emit. Here label and result track the step and the resume
 * value, and L$0 to L$2 keep locals, including a DialogQueue, across suspension. invokeSuspend
 * calls emit again with this continuation to continue.
 */
package app.home;

import app.dialogs.DialogQueue;
import app.flow.FlowStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object L$0;
    public Object L$1;
    public DialogQueue L$2;
    public Object result;
    public final FlowStore this$0;

    public LoadContinuation(FlowStore flowStore, Continuation cVar) {
        super(cVar);
        this.this$0 = flowStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
