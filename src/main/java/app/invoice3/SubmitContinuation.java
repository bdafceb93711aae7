/*
 * Keeps the suspended state of CarrierInvoiceViewModel.loadInvoices so that call can resume where
 * it stopped.
 */
package app.invoice3;

public final class SubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public kotlin.jvm.functions.Function1 action;
    public final CarrierInvoiceViewModel owner;
    public int label;

    public SubmitContinuation(CarrierInvoiceViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        // Setting the sign bit tells loadInvoices that it is being resumed with this continuation,
        // not called fresh.
        this.label |= Integer.MIN_VALUE;
        return CarrierInvoiceViewModel.loadInvoices(this.owner, null, this);
    }
}
