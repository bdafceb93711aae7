/*
 * Keeps a SourceRange across suspensions for JsValueConversionsKt.convertArgument; resuming
 * re-enters convertArgument with null inputs, so the saved range is the state that carries over.
 */
package app.flow3;

import app.util.JsValueConversionsKt;
import ui.SourceRange;

public final class ParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public SourceRange source;

    public ParseContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return JsValueConversionsKt.convertArgument(null, null, this);
    }
}
