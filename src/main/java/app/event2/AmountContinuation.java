/*
 * Holds the resume state for EventDetailViewModel.fetchPrize, with amount and fee slots.
 * invokeSuspend saves the delivered result, adds the sign bit to label and re-enters fetchPrize
 * with zero arguments and this continuation.
 */
package app.event2;

public final class AmountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final EventDetailViewModel owner;
    public double amount;
    public double fee;

    public AmountContinuation(EventDetailViewModel eventDetailViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPrize(null, 0.0d, 0.0d, this);
    }
}
