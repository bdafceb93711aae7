/*
 * Resumes WithScope.prepare on the captured scope with a null operand; invokeSuspend stores the
 * resumed value and flags label's sign bit, then ignores anything prepare returns and always
 * reports COROUTINE_SUSPENDED.
 */
package app.eval;

public final class WithScopeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final WithScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.prepare(null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public WithScopeContinuation(WithScope withScope, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = withScope;
    }
}
