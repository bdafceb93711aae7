/*
 * Resumes the static SelectionResult.select for the captured result; a SelectionResult and a
 * JsValue are kept in L$0 and L$1, and invokeSuspend re-enters select with a null operand after
 * recording the resumed value and marking label.
 */
package app.eval;

import app.flow3.JsValue;

public final class SelectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SelectionResult L$0;
    public JsValue L$1;
    public Object result;
    public int label;
    public final SelectionResult this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SelectionResult.select(this.this$0, null, this);
    }

    public SelectionContinuation(SelectionResult selectionResult, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = selectionResult;
    }
}
