/*
 * Holds the suspended state of VehicleEventCollector.onPageAction. invokeSuspend saves the result,
 * sets the sign bit of label to mark a resume, and calls onPageAction with null and this object,
 * which keeps label and resultHolder between steps.
 */
package app.push;

import app.dialogs.DialogQueue;

import app.vehicle.VehicleEventCollector;

public final class PushOwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final VehicleEventCollector owner;
    public int label;
    public DialogQueue resultHolder;
    public Object result;

    public PushOwnerContinuation(VehicleEventCollector vec, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = vec;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPageAction(null, this);
    }
}
