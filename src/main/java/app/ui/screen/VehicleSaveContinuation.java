/*
 * A continuation used when VehicleEventCollector.onToggle suspends. On resume, invokeSuspend
 * stores the result, sets the top bit of label and calls onToggle(false, this) again, returning
 * that call's result.
 */
package app.ui.screen;

import app.dialogs.DialogQueue;

import app.vehicle.VehicleEventCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VehicleSaveContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public DialogQueue dialogQueue;
    public final VehicleEventCollector repository;

    public VehicleSaveContinuation(VehicleEventCollector repo, Continuation cont) {
        super(cont);
        repository = repo;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.onToggle(false, this);
    }
}
