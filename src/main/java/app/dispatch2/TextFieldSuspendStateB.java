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
        // method always reports a suspended result.
        this.label |= Integer.MIN_VALUE;
        nd_2.b(null, null, null, null, null, null, null, null, null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
