/*
 * Carries SelectionResult.choose's state across a suspension: two JsValues, an EvalFrame, a Pair
 * and a SelectionResult are saved in L$0 to L$4. invokeSuspend stores the resumed value, flags
 * label's sign bit and re-enters choose with null operands.
 */
package app.eval;

import app.flow3.JsValue;

public final class ChainContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsValue L$0;
    public JsValue L$1;
    public EvalFrame L$2;
    public kotlin.Pair L$3;
    public SelectionResult L$4;
    public Object result;
    public int label;
    public final SelectionResult this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.choose(null, null, null, null, this);
    }

    public ChainContinuation(SelectionResult selectionResult, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = selectionResult;
    }
}
