/*
 * Keeps the suspended state of CarrierInvoiceViewModel.loadCarrierData so that call can resume
 * where it stopped.
 */
package app.invoice3;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public kotlin.jvm.functions.Function1 action;
    public final CarrierInvoiceViewModel owner;
    public int label;

    public RefreshContinuation(CarrierInvoiceViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        // Setting the sign bit tells loadCarrierData that it is being resumed with this
        // continuation, not called fresh.
        this.label |= Integer.MIN_VALUE;
        return CarrierInvoiceViewModel.loadCarrierData(this.owner, null, this);
    }
}
