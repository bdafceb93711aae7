/*
 * Resumption object for ForgetPwdFlowCollector.handleStep. When resumed, it stores the delivered
 * value in result and sets the sign bit of label. It then calls handleStep again with a null first
 * argument and itself, so the collector can continue from the saved label.
 */
package app.forget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.dialogs.DialogQueue;

import app.pwd.forget.ForgetPwdFlowCollector;

public final class MutationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DialogQueue dialogQueue;
    public final ForgetPwdFlowCollector collector;

    public MutationContinuation(ForgetPwdFlowCollector forgetPwdFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = forgetPwdFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleStep(null, this);
    }
}
