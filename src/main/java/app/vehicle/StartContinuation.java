/*
 * Keeps the suspended state of VehicleViewModel.fetchVehicles: the resumed value, the resume label
 * and a saved Function1. invokeSuspend stores the result and calls fetchVehicles again with this
 * object and null.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class StartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function1 saved;
    public final VehicleViewModel owner;

    public StartContinuation(VehicleViewModel vehicleViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = vehicleViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this call as a resumption, following the Kotlin coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return VehicleViewModel.fetchVehicles(this.owner, null, this);
    }
}
