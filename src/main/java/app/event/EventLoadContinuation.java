package app.event;

import kotlin.jvm.functions.Function1;

// Continuation state for EventListViewModel.loadEventList
public final class EventLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public Function1 L$0;
    public Object result;
    public int label;
    public int I$1;
    public final EventListViewModel viewModel;

    public EventLoadContinuation(EventListViewModel eventListViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = eventListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call. loadEventList then continues from label, and the 0
        // and null arguments go unused on that path.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadEventList(0, null, this);
    }
}
