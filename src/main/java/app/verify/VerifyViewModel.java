/*
 * A PaymentViewModel that starts bill payment in the view-model scope once verification succeeds.
 * It owns an events channel, from which eventFlow is built, and keeps the parking code, the
 * selected bill and the vehicle type as public mutable fields.
 */
package app.verify;


import app.payment.PaymentViewModel;


import kotlinx.coroutines.channels.Channel;

import flow.o_2;


import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData;
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem;
import tw.gov.dordador.imc.newtaipay.model.VehicleType;

public final class VerifyViewModel extends PaymentViewModel {
    public final Channel events;
    public final ki.d_2 eventFlow;
    public String parkingCode;
    public ParkingBillItem selectedBill;
    public VehicleType vehicleType;

    public VerifyViewModel() {
        // Capacity 0 with SUSPEND makes a rendezvous channel: a send suspends until a receiver
        // takes the event, so nothing is buffered or dropped.
        Channel channel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.events = channel;
        // eventFlow is built by passing this same channel to o_2.t, so it draws on the events sent
        // here.
        this.eventFlow = o_2.t(channel);
    }

    @Override
    public final void onVerified(CommonVerifyData commonVerifyData) {
        // onVerified returns once PayBillCoroutine is handed to f0_2.B. The payment work runs in
        // the androidx.lifecycle.ViewModelKt.getViewModelScope(this) scope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PayBillCoroutine(this, commonVerifyData, null));
    }
}
