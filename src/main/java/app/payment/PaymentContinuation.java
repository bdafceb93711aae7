/*
 * Suspension state for PaymentViewModel.fetchPoints. Resuming stores the result, sets the sign bit
 * of label and calls fetchPoints again with the view model, null and this object.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class PaymentContinuation extends ContinuationImpl {
    public Function1 L$1;
    public int label;
    public Object result;
    public final PaymentViewModel owner;

    public PaymentContinuation(PaymentViewModel paymentViewModel, Continuation completion) {
        super(completion);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit separates a resumed call from a fresh one. Label 1, for example, becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.fetchPoints(this.owner, null, this);
    }
}
