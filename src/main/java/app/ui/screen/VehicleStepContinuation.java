/*
 * A continuation for VehicleListViewModel.loadRecords: on resume it stores the result, sets the
 * top bit of label and calls loadRecords(this) again.
 */
package app.ui.screen;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VehicleStepContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final VehicleListViewModel repository;

    public VehicleStepContinuation(VehicleListViewModel repo, ContinuationImpl cont) {
        super(cont);
        repository = repo;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.loadRecords(this);
    }
}
