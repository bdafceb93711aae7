package app.verify;

import androidx.lifecycle.y0_2;

import app.payment.PaymentViewModel;

import app.tasks.f0_2;

import ji.j_2;

import flow.o_2;

import app.util.z5_2;

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData;
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem;
import tw.gov.dordador.imc.newtaipay.model.VehicleType;

public final class VerifyViewModel extends PaymentViewModel {
    public final j_2 events;
    public final ki.d_2 eventFlow;
    public String parkingCode;
    public ParkingBillItem selectedBill;
    public VehicleType vehicleType;

    public VerifyViewModel() {
        j_2 channel = z5_2.a(0, 7, null);
        this.events = channel;
        // Senders write to events, and observers read eventFlow, which is built from that same
        // channel.
        this.eventFlow = o_2.t(channel);
    }

    @Override
    public final void onVerified(CommonVerifyData commonVerifyData) {
        // onVerified returns once PayBillCoroutine is handed to f0_2.B. The payment work runs in
        // the y0_2.h(this) scope.
        f0_2.B(y0_2.h(this), null, new PayBillCoroutine(this, commonVerifyData, null), 3);
    }
}
