package app.bill.ui;

import app.base.c_2;

public final class TicketDetailContinuation extends c_2 {
    public int label;
    public Object result;
    public final VoucherDetailViewModel owner;

    public TicketDetailContinuation(VoucherDetailViewModel voucherDetailViewModel, c_2 completion) {
        super(completion);
        this.owner = voucherDetailViewModel;
    }

    /**
     * Setting the sign bit of label marks a resumed call. loadTicketDetail is re-entered with this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadTicketDetail(this);
    }
}
