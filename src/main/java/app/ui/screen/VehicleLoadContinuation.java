/*
 * A continuation used when SignalEmitter.onToggled suspends. On resume, invokeSuspend stores the
 * result, sets the top bit of label and calls onToggled(false, this) again, returning what that
 * call returns.
 */
package app.ui.screen;

import app.coroutines2.SignalEmitter;

import app.dialogs.DialogQueue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VehicleLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public DialogQueue dialogQueue;
    public final SignalEmitter repository;

    public VehicleLoadContinuation(SignalEmitter repo, Continuation cont) {
        super(cont);
        repository = repo;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.onToggled(false, this);
    }
}
