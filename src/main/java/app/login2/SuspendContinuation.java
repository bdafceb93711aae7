/*
 * Continuation that keeps LoginErrorCollector's locals across suspension and re-enters
 * updateErrorState on resume.
 */
package app.login2;

import app.dialogs.DialogQueue;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public String key;
    public final LoginErrorCollector owner;
    public DialogQueue flow;
    public int label;
    public Object result;

    public SuspendContinuation(LoginErrorCollector loginErrorCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = loginErrorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Under Kotlin's suspend-function convention, the set sign bit marks this call as a resume
        // of this continuation.
        label |= Integer.MIN_VALUE;
        return owner.updateErrorState(false, this);
    }
}
