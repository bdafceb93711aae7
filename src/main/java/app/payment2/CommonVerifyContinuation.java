/*
 * Continuation that keeps fetchPoints' verify data and callback across suspension and re-enters
 * that function on resume.
 */
package app.payment2;

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData;

public final class CommonVerifyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CommonVerifyData data;
    public kotlin.jvm.functions.Function1 block;
    public final PaymentQrViewModel owner;
    public int label;
    public Object result;

    public CommonVerifyContinuation(PaymentQrViewModel paymentQrViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        owner = paymentQrViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Resumes with null arguments and this continuation, which carries the saved state and the
        // result.
        return PaymentQrViewModel.fetchPoints(owner, null, null, this);
    }
}
