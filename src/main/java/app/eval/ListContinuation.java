/*
 * Resumes the static RuntimeBridge.invokeAsync with null operands; unlike most continuations here
 * it has no result field and stores the resumed value in L$2, beside the saved FlowContext and
 * List.
 */
package app.eval;

import java.util.List;

import app.util.RuntimeBridge;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext L$0;
    public List L$1;
    public Object L$2;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$2 = obj;
        this.label |= Integer.MIN_VALUE;
        return RuntimeBridge.invokeAsync(null, null, null, null, this);
    }

    public ListContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
