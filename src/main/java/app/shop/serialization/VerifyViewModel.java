/*
 * Payment view model that passes the verification data to a payment coroutine once verification
 * succeeds, and exposes an event flow backed by its own channel.
 */
package app.shop.serialization;


import app.channel.EventChannel;

import app.dispatch4.PaymentSuspendLambda;

import app.payment.PaymentViewModel;


import app.util.ChannelFactory;

import flow.ChannelFlows;
import flow.EventFlow;

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData;

public final class VerifyViewModel extends PaymentViewModel {
    public final EventChannel events = ChannelFactory.a(0, 7, null);
    /**
     * state is built from events, so events must be declared first; field initialisers run in the
     * order they are written.
     */
    public final EventFlow state = ChannelFlows.t(this.events);
    public int retryCount;

    @Override
    public final void onVerified(CommonVerifyData data) {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PaymentSuspendLambda(this, data, null));
    }
}
