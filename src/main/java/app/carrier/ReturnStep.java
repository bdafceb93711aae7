/*
 * Resume record for CarrierViewModel.fetchCarrier: it stores the delivered result, flags re-entry
 * through label's sign bit, and calls fetchCarrier again with this continuation so the method
 * continues from its saved label.
 */
package app.carrier;

public final class ReturnStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public final CarrierViewModel owner;

    public ReturnStep(CarrierViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl tConsumer) {
        super(tConsumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object meta = CarrierViewModel.fetchCarrier(this.owner, this);
        return meta;
    }
}
