package app.payment;

import app.base.c_2;

import kotlin.jvm.functions.Function1;

public final class PaymentContinuation extends c_2 {
    public Function1 L$1;
    public int label;
    public Object result;
    public final PaymentViewModel owner;

    public PaymentContinuation(PaymentViewModel paymentViewModel, c_2 completion) {
        super(completion);
        this.owner = paymentViewModel;
    }

    /**
     * Setting the sign bit of label marks a resumed call. fetchPoints is re-entered with this
     * continuation and a null argument.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.fetchPoints(this.owner, null, this);
    }
}
