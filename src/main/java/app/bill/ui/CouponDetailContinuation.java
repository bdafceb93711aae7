package app.bill.ui;

import app.base.c_2;

public final class CouponDetailContinuation extends c_2 {
    public int label;
    public Object result;
    public final VoucherDetailViewModel owner;

    public CouponDetailContinuation(VoucherDetailViewModel voucherDetailViewModel, c_2 completion) {
        super(completion);
        this.owner = voucherDetailViewModel;
    }

    /**
     * Setting the sign bit of label marks a resumed call. loadCouponDetail is re-entered with this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCouponDetail(this);
    }
}
