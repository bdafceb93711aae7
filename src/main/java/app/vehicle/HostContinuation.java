/*
 * Holds the suspended state of VehicleEventCollector.onToggle between resumptions: result keeps
 * the value it resumed with, label its resume point and saved a DataSnapshot carried across the
 * suspension. Resuming re-enters onToggle with this object as its continuation.
 */
package app.vehicle;

import app.data.DataSnapshot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HostContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DataSnapshot saved;
    public final VehicleEventCollector owner;

    public HostContinuation(VehicleEventCollector vehicleEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = vehicleEventCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, following the Kotlin
        // coroutine convention for re-entering a suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onToggle(false, this);
    }
}
