/*
 * Resumes PrototypeMatcher.hasPrototypeMatch with null operands; with no result field, the resumed
 * value goes into L$2 beside the saved FlowContext and JsValue, and label's sign bit marks the
 * re-entry.
 */
package app.eval;

import app.flow3.JsValue;
import app.util.PrototypeMatcher;

public final class ParamsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext L$0;
    public JsValue L$1;
    public Object L$2;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$2 = obj;
        this.label |= Integer.MIN_VALUE;
        return PrototypeMatcher.hasPrototypeMatch(null, null, null, this);
    }

    public ParamsContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
