package app.payment2;

public final class VerifyContinuation extends mh.c_2 {
    public Object result;
    public vh.l_2 block;
    public final PaymentQrViewModel owner;
    public int label;

    public VerifyContinuation(PaymentQrViewModel paymentQrViewModel, mh.c_2 continuation) {
        super(continuation);
        owner = paymentQrViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit in label marks this call as a resume of fetchCarrierData, not a fresh call.
        label |= Integer.MIN_VALUE;
        return PaymentQrViewModel.fetchCarrierData(this.owner, null, this);
    }
}
