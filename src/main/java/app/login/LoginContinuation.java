/*
 * Holds the suspended state of LoginResultCollector.handleResult between resumptions.
 * invokeSuspend stores the incoming result, sets the sign bit of label to mark the entry as a
 * resume, and calls handleResult again with null and this object.
 */
package app.login;

import app.dialogs.DialogQueue;

public final class LoginContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public DialogQueue resultHolder;
    public final LoginResultCollector owner;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;

    public LoginContinuation(LoginResultCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResult(null, this);
    }
}
