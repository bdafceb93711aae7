/*
 * Resumes JsObjectResolver.resolveJsObject with null operands, keeping the FlowContext in L$0; the
 * resumed value lands in result and label's sign bit flags the re-entry.
 */
package app.eval;

import app.util.JsObjectResolver;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return JsObjectResolver.resolveJsObject(null, null, this);
    }

    public ResolveContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
