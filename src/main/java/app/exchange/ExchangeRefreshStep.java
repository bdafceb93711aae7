/*
 * Same resume pattern for VerifyViewModel.fetchPoints: the result is stored, the sign bit of label
 * signals re-entry, and fetchPoints is called again with this object, which keeps its Function1
 * collector across suspensions.
 */
package app.exchange;

public final class ExchangeRefreshStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public kotlin.jvm.functions.Function1 collector;

    public final VerifyViewModel owner;

    public ExchangeRefreshStep(VerifyViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl tConsumer) {
        super(tConsumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object meta = this.owner.fetchPoints(null, this);
        return meta;
    }
}
