/*
 * Resumes Expression.evaluateExpr on the captured expression: the FlowContext is saved in L$0, and
 * invokeSuspend records the resumed value, flags label's sign bit and re-enters with a null
 * context.
 */
package app.eval;

public final class ExpressionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext L$0;
    public Object result;
    public int label;
    public final Expression this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.evaluateExpr(null, this);
    }

    public ExpressionContinuation(Expression expression, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = expression;
    }
}
