package app.event;

import vh.Function1;

// Continuation state for EventListViewModel.loadEventList
public final class EventLoadContinuation extends mh.c_2 {
    public int I$0;
    public Function1 L$0;
    public Object result;
    public int label;
    public int I$1;
    public final EventListViewModel viewModel;

    public EventLoadContinuation(EventListViewModel eventListViewModel, mh.c_2 continuation) {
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
