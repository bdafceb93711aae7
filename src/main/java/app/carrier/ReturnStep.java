package app.carrier;

public final class ReturnStep extends mh.c_2 {
    public Object result;

    public int label;

    public final CarrierViewModel owner;

    public ReturnStep(CarrierViewModel owner, mh.c_2 tConsumer) {
        super(tConsumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumption of fetchCarrier, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object meta = CarrierViewModel.fetchCarrier(this.owner, this);
        return meta;
    }
}
