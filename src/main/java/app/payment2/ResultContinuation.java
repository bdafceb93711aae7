/*
 * Continuation that keeps a callback across suspension and re-enters verifyAndGenerateQr on
 * resume.
 */
package app.payment2;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function1 block;
    public final PaymentQrViewModel owner;
    public Object result;
    public int label;

    public ResultContinuation(PaymentQrViewModel paymentQrViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        owner = paymentQrViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Null arguments are passed here; the state the resumed call needs comes from this
        // continuation.
        return owner.verifyAndGenerateQr(null, null, this);
    }
}
