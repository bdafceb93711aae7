package app.eval;

public final class SearchContinuation extends mh.c_2 {
    public Object result;
    public int label;
    public final SearchScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // prepare returns void, so this step always returns COROUTINE_SUSPENDED itself.
        this.this$0.prepare(null, this);
        return lh.a_2.COROUTINE_SUSPENDED;
    }

    public SearchContinuation(SearchScope searchScope, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = searchScope;
    }
}
