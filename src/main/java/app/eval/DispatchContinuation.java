package app.eval;

import app.dispatch3.MixedDispatcher;

public final class DispatchContinuation extends mh.c_2 {
    public int label;
    public Object result;
    public final MixedDispatcher this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static awaitResult with the dispatcher, a null value and this
        // continuation, after tagging label.
        return MixedDispatcher.awaitResult(this.this$0, null, this);
    }

    public DispatchContinuation(MixedDispatcher mixedDispatcher, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = mixedDispatcher;
    }
}
