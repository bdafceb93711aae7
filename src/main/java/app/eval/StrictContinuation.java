package app.eval;

public final class StrictContinuation extends mh.c_2 {
    public int label;
    public Object result;
    public final WithScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // finish returns nothing, so this step always reports COROUTINE_SUSPENDED to its caller.
        this.this$0.finish(null, this);
        return lh.a_2.COROUTINE_SUSPENDED;
    }

    public StrictContinuation(WithScope withScope, kh.c_2 continuation) {
        super(continuation);
        this.this$0 = withScope;
    }
}
