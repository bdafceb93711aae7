package app.dispatch2;

import app.ui5.nd_2;

/**
 * Continuation state used to resume nd_2.a.
 */
public final class TextFieldSuspendState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    public TextFieldSuspendState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. The call always passes null arguments plus this state, and
        // its result is returned.
        this.label |= Integer.MIN_VALUE;
        return nd_2.a(null, null, null, null, null, null, null, null, this);
    }
}
