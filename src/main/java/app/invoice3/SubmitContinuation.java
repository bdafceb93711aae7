package app.invoice3;

public final class SubmitContinuation extends mh.c_2 {
    public Object result;
    public vh.l_2 action;
    public final CarrierInvoiceViewModel owner;
    public int label;

    public SubmitContinuation(CarrierInvoiceViewModel owner, mh.c_2 delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        // Same sign-bit marking as the refresh path, but this frame goes back into loadInvoices.
        this.label |= Integer.MIN_VALUE;
        return CarrierInvoiceViewModel.loadInvoices(this.owner, null, this);
    }
}
