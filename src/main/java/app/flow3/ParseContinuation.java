package app.flow3;

import app.util.JsValueConversionsKt;
import ui.SourceRange;

/**
 * Resume state for convertArgument. It keeps the source range next to the latest result.
 */
public final class ParseContinuation extends mh.c_2 {
    public int label;
    public Object result;
    public SourceRange source;

    public ParseContinuation(kh.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before convertArgument is re-entered with null arguments.
        this.label |= Integer.MIN_VALUE;
        return JsValueConversionsKt.convertArgument(null, null, this);
    }
}
