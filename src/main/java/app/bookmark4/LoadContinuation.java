/*
 * Continuation object for ForgetPwdFlowCollector.handleEvent: when resumed it keeps the result,
 * sets the sign bit of label so the call is treated as a resumption rather than a fresh start, and
 * re-enters handleEvent with a null first argument and itself.
 */
package app.bookmark4;

import app.dialogs.DialogQueue;

import app.pwd.forget.ForgetPwdFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DialogQueue session;
    public final ForgetPwdFlowCollector repository;

    public LoadContinuation(ForgetPwdFlowCollector repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return repository.handleEvent(null, this);
    }
}
