/*
 * Holds the suspended state of VehicleEventCollector.onDialogAction, including a DialogQueue slot,
 * so that call can carry on after it suspends.
 */
package app.search;

import app.dialogs.DialogQueue;
import app.vehicle.VehicleEventCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public DialogQueue flow;
    public final VehicleEventCollector this$0;
    public int label;

    public ResumeContinuation(VehicleEventCollector vehicleEventCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = vehicleEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the dialog argument together with this object, so onDialogAction gets the
        // stored result and the flagged label.
        return this.this$0.onDialogAction(null, this);
    }
}
