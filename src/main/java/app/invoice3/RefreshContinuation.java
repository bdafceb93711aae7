package app.invoice3;

public final class RefreshContinuation extends mh.c_2 {
    public Object result;
    public vh.l_2 action;
    public final CarrierInvoiceViewModel owner;
    public int label;

    public RefreshContinuation(CarrierInvoiceViewModel owner, mh.c_2 delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        // Marks the resume in the sign bit of label before handing this frame back to
        // loadCarrierData.
        this.label |= Integer.MIN_VALUE;
        return CarrierInvoiceViewModel.loadCarrierData(this.owner, null, this);
    }
}
