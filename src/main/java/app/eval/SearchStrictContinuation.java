package app.eval;

public final class SearchStrictContinuation extends mh.c_2 {
    public Object result;
    public int label;
    public final SearchScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // finish returns void, so the step reports COROUTINE_SUSPENDED regardless of what finish
        // did.
        this.this$0.finish(null, this);
        return lh.a_2.COROUTINE_SUSPENDED;
    }

    public SearchStrictContinuation(SearchScope searchScope, kh.c_2 continuation) {
        super(continuation);
        this.this$0 = searchScope;
    }
}
