/*
 * Continuation for StoreListViewModel.fetchStores: when resumed it saves the result, sets label's
 * sign bit to mark a resumption, and calls fetchStores again with 0, two nulls and itself.
 */
package app.map.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class StoreLoadContinuation extends ContinuationImpl {
    public int index;
    public Function1 callback;
    public Object result;
    public int label;
    public int size;
    public final StoreListViewModel store;

    public StoreLoadContinuation(StoreListViewModel store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return store.fetchStores(0, null, null, this);
    }
}
