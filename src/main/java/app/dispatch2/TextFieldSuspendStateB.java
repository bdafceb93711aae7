package app.dispatch2;

import app.ui5.nd_2;

/**
 * Continuation state used to resume nd_2.b.
 */
public final class TextFieldSuspendStateB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    public TextFieldSuspendStateB(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. The call passes null arguments plus this state, and the
        // method's result is returned as is.
        this.label |= Integer.MIN_VALUE;
        return nd_2.b(null, null, null, null, null, null, null, null, null, this);
    }
}
