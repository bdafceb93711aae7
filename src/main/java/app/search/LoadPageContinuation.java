/*
 * Holds the suspended state of SearchViewModel.searchBooks, with two int slots and a Function1
 * slot, so that call can carry on after it suspends.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class LoadPageContinuation extends ContinuationImpl {
    /**
     * I$0 and I$1 keep int values across a suspension; nothing in this class reads or writes them.
     */
    public int I$0;
    public int I$1;
    public Function1 flow;
    public final SearchViewModel this$0;
    public int label;
    public Object result;

    public LoadPageContinuation(SearchViewModel searchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        // Passes 0 and null in place of the real arguments, handing over this object with its
        // stored result and flagged label.
        return this.this$0.searchBooks(0, null, this);
    }
}
