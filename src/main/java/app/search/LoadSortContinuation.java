/*
 * Holds the suspended state of SearchViewModel.loadLibraries so that call can carry on after it
 * suspends; ContinuationImpl calls invokeSuspend with the outcome.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class LoadSortContinuation extends ContinuationImpl {
    public Function1 flow;
    public final SearchViewModel this$0;
    public int label;
    public Object result;

    public LoadSortContinuation(SearchViewModel searchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument together with this object, so loadLibraries gets the
        // stored result and the flagged label.
        return this.this$0.loadLibraries(null, this);
    }
}
