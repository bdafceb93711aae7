package app.exchange;

public final class ExchangeRateStep extends mh.c_2 {
    public Object result;

    public int label;

    public vh.l_2 collector;

    public final VerifyViewModel owner;

    public ExchangeRateStep(VerifyViewModel owner, mh.c_2 tConsumer) {
        super(tConsumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumption, not a fresh call to fetchExchangeRate.
        this.label |= Integer.MIN_VALUE;
        Object meta = this.owner.fetchExchangeRate(null, this);
        return meta;
    }
}
