/*
 * Holds the vehicle form's Compose state, with the type starting at CAR and the plate number
 * empty, plus an events channel; uiState is built from that channel by o_2.t.
 */
package app.ui.screen;

import app.push3.PushViewModel;

import app.util.ChannelFactory;

import kotlinx.coroutines.channels.Channel;

import flow.d_2;
import flow.o_2;

import androidx.compose.runtime.MutableState;

import tw.gov.dordador.imc.newtaipay.model.VehicleType;

public final class VehicleViewModel extends PushViewModel {

    public final MutableState vehicleType = runtime.ComposeEffects.mutableStateOf(VehicleType.CAR);
    public final MutableState plateNumber = runtime.ComposeEffects.mutableStateOf("");
    public final Channel events = ChannelFactory.create(0, 7, null);
    public final d_2 uiState = o_2.t(events);

    public VehicleViewModel() {
        super(null, 1, null);
    }
}
