/*
 * Continuation that keeps a callback across suspension and re-enters fetchCarrierData on resume.
 */
package app.payment2;

public final class VerifyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public kotlin.jvm.functions.Function1 block;
    public final PaymentQrViewModel owner;
    public int label;

    public VerifyContinuation(PaymentQrViewModel paymentQrViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        owner = paymentQrViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Re-enters through the static helper, passing the owner, null and this continuation,
        // which holds the result.
        return PaymentQrViewModel.fetchCarrierData(this.owner, null, this);
    }
}
