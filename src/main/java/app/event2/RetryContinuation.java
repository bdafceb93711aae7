/*
 * Holds the resume state for EventDetailViewModel.processRedeem. invokeSuspend stores the
 * delivered result, adds the sign bit to label and calls processRedeem again with this object as
 * its only argument.
 */
package app.event2;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final EventDetailViewModel owner;

    public RetryContinuation(EventDetailViewModel eventDetailViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processRedeem(this);
    }
}
