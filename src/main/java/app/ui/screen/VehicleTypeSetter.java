/*
 * An action that writes a vehicle type into the view model's vehicleType state when invoked:
 * selector 0 sets CAR, and every other selector sets SCOOTER. It always returns Unit.
 */
package app.ui.screen;

import kotlin.Unit;

import tw.gov.dordador.imc.newtaipay.model.VehicleType;

import kotlin.jvm.functions.Function0;

public final class VehicleTypeSetter implements Function0 {

    public final int selector;
    public final VehicleViewModel viewModel;

    public VehicleTypeSetter(VehicleViewModel vm, int selector) {
        viewModel = vm;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            case 0:
                viewModel.vehicleType.setValue(VehicleType.CAR);
                break;
            default:
                viewModel.vehicleType.setValue(VehicleType.SCOOTER);
                break;
        }
        return Unit.INSTANCE;
    }
}
