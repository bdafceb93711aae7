/*
 * Holds OTP screen state as Compose mutable states, an event channel exposed as eventFlow, and an
 * ExpiryTimer in viewModelScope whose OtpSendAction with index 1 sets cooldown to 0.
 */
package app.otp;


import app.push3.PushViewModel;

import app.timer.ExpiryTimer;

import app.ui6.LambdaAction;

import flow.o_2;


import androidx.compose.runtime.MutableState;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;

public final class OtpViewModel extends PushViewModel {
    /**
     * Starts as SMS; OtpSendAction sends by email only while this is EMAIL.
     */
    public OTPAccountType accountType = OTPAccountType.SMS;
    public final MutableState phoneInput = runtime.ComposeEffects.mutableStateOf("");
    public final MutableState accountInput = runtime.ComposeEffects.mutableStateOf("");
    public final MutableState codeInput = runtime.ComposeEffects.mutableStateOf("");
    public final MutableState cooldown = runtime.ComposeEffects.mutableStateOf(0);
    /**
     * Capacity 0 with SUSPEND makes a rendezvous channel: each send waits until a collector
     * receives the value.
     */
    public final kotlinx.coroutines.channels.Channel events = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    /**
     * This must stay after events, because field initializers run in order and events has to be
     * set before o_2.t reads it.
     */
    public final ki.d_2 eventFlow = o_2.t(this.events);
    public final ExpiryTimer sender = new ExpiryTimer(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new LambdaAction(this, 2), new OtpSendAction(this, 1));

    public OtpViewModel() {
        super(null, 1, null);
    }
}
