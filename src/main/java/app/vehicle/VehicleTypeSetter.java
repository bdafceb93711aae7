/*
 * Binds a VehicleViewModel to one of three state writes so that it can be handed out as a
 * Function0: kind 0 sets refreshing to TRUE, kind 1 sets the vehicle type to CAR, and every other
 * kind sets it to SCOOTER. invoke returns Unit.
 */
package app.vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tw.gov.dordador.imc.newtaipay.model.VehicleType;

public final class VehicleTypeSetter implements Function0 {
    public final int kind;
    public final VehicleViewModel viewModel;

    public VehicleTypeSetter(VehicleViewModel vehicleViewModel, int i) {
        this.kind = i;
        this.viewModel = vehicleViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Negative or unexpected kinds fall to the SCOOTER branch rather than failing.
        switch (this.kind) {
            case 0:
                this.viewModel.refreshing.setValue(Boolean.TRUE);
                break;
            case 1:
                this.viewModel.vehicleType.setValue(VehicleType.CAR);
                break;
            default:
                this.viewModel.vehicleType.setValue(VehicleType.SCOOTER);
                break;
        }
        return Unit.INSTANCE;
    }
}
