/*
 * Resumes SearchScope.finish with a null operand; invokeSuspend records the resumed value and sets
 * label's sign bit, then ignores anything finish returns and always reports COROUTINE_SUSPENDED.
 */
package app.eval;

public final class SearchStrictContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SearchScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.finish(null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public SearchStrictContinuation(SearchScope searchScope, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = searchScope;
    }
}
