/*
 * Resumes SearchScope.prepare with a null operand after recording the resumed value and setting
 * label's sign bit; invokeSuspend ignores anything prepare returns and always reports
 * COROUTINE_SUSPENDED.
 */
package app.eval;

public final class SearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SearchScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.prepare(null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public SearchContinuation(SearchScope searchScope, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = searchScope;
    }
}
