/*
 * Continuation that stores the resume result and re-enters fetchTransactionDetail on the owning
 * view model.
 */
package app.payment2;

public final class ConfirmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentQrViewModel owner;

    public ConfirmContinuation(PaymentQrViewModel paymentQrViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        owner = paymentQrViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit marks the call as a resume under Kotlin's suspend-function convention.
        this.label |= Integer.MIN_VALUE;
        return PaymentQrViewModel.fetchTransactionDetail(this.owner, null, this);
    }
}
