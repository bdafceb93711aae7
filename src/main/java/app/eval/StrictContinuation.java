/*
 * Resumes WithScope.finish with a null operand; invokeSuspend records the resumed value, sets
 * label's sign bit, ignores anything finish returns and always reports COROUTINE_SUSPENDED to its
 * caller.
 */
package app.eval;

public final class StrictContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final WithScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.finish(null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public StrictContinuation(WithScope withScope, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = withScope;
    }
}
