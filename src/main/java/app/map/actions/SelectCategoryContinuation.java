/*
 * Continuation for StoreListViewModel.fetchCategories: on resume it stores the result, sets the
 * sign bit of label to flag a resumed call, and re-enters fetchCategories with a null first
 * argument and itself.
 */
package app.map.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class SelectCategoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function1 onResult;
    public final StoreListViewModel store;

    public SelectCategoryContinuation(StoreListViewModel store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return store.fetchCategories(null, this);
    }
}
