/*
 * Resumes MixedDispatcher.awaitResult: invokeSuspend records the resumed value, sets label's sign
 * bit to mark a resumption, and passes the dispatcher, a null operand and itself to the static
 * method.
 */
package app.eval;

import app.dispatch3.MixedDispatcher;

public final class DispatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MixedDispatcher this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MixedDispatcher.awaitResult(this.this$0, null, this);
    }

    public DispatchContinuation(MixedDispatcher mixedDispatcher, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mixedDispatcher;
    }
}
