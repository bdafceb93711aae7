package app.bill.ui;

import tw.gov.dordador.imc.newtaipay.ui.voucher.detail.VoucherDetailViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CouponDetailContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VoucherDetailViewModel owner;

    public CouponDetailContinuation(VoucherDetailViewModel voucherDetailViewModel, Continuation completion) {
        super(completion);
        this.owner = voucherDetailViewModel;
    }

    /**
     * Setting the sign bit of label marks a resumed call. getCoupon is re-entered with this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCoupon(this);
    }
}
