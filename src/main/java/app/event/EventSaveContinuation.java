package app.event;

import kotlin.jvm.functions.Function1;

// Continuation state for EventListViewModel.loadEventParams
public final class EventSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Function1 L$0;
    public final EventListViewModel viewModel;

    public EventSaveContinuation(EventListViewModel eventListViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = eventListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call. loadEventParams continues from label instead of
        // starting over, so the null argument goes unused.
        this.label |= Integer.MIN_VALUE;
        return EventListViewModel.loadEventParams(this.viewModel, null, this);
    }
}
