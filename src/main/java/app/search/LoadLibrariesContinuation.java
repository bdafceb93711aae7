/*
 * Holds the suspended state of SearchViewModel.loadBookmarks so that call can carry on after it
 * suspends; ContinuationImpl calls invokeSuspend with the outcome.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class LoadLibrariesContinuation extends ContinuationImpl {
    public Function1 flow;
    public final SearchViewModel this$0;
    public int label;
    /**
     * The outcome of the suspended step, stored before loadBookmarks is entered again.
     */
    public Object result;

    public LoadLibrariesContinuation(SearchViewModel searchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument together with this object, so loadBookmarks gets the
        // stored result and the flagged label.
        return this.this$0.loadBookmarks(null, this);
    }
}
