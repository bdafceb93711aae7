/*
 * Writes to the view model's selectedBill when invoked and returns Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSetter implements Function0 {
    public final boolean clear;
    public final ParkingViewModel viewModel;
    public final int value;

    public ValueSetter(boolean param, ParkingViewModel param1, int param2) {
        this.clear = param;
        this.viewModel = param1;
        this.value = param2;
    }

    @Override public final Object invoke() {
        boolean clear;
        clear = this.clear;
        ParkingViewModel viewModel = this.viewModel;
        // When clear is true, value is ignored and null is stored. Otherwise the int is stored, so
        // ValueSetter(false, vm, 5) sets 5.
        if(clear) {
            viewModel.selectedBill.setValue(null);
        }
        else {
            viewModel.selectedBill.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
