/*
 * Resumes SelectionResult.launch; a Function2 block, a WithScope and an Iterator are kept in L$0
 * to L$2 across the suspension. invokeSuspend records the resumed value, flags label's sign bit
 * and re-enters launch with nulls and three false flags.
 */
package app.eval;

import java.util.Iterator;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function2 L$0;
    public WithScope L$1;
    public Iterator L$2;
    public Object result;
    public int label;
    public final SelectionResult this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.launch(null, null, false, false, false, null, this);
    }

    public IteratorContinuation(SelectionResult selectionResult, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = selectionResult;
    }
}
