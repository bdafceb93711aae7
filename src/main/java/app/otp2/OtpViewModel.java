/*
 * OTP view model that starts verification-code and profile work as coroutines in viewModelScope,
 * so they stop when the view model is cleared. codeChannel is a rendezvous channel with capacity
 * 0, so a send suspends until a receiver takes the value; codeFlow is built from it by o_2.t, and
 * codeState starts as null.
 */
package app.otp2;



import kotlinx.coroutines.channels.Channel;

import flow.d_2;
import flow.o_2;


import otp.OTPViewModel;

import androidx.compose.runtime.MutableState;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;

public final class OtpViewModel extends OTPViewModel {
    public final MutableState codeState = runtime.ComposeEffects.mutableStateOf(null);
    public final Channel codeChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    public final d_2 codeFlow = o_2.t(codeChannel);

    @Override
    public final void verify() {
        // Only EMAIL reads emailInput and passes 0; any other account type, null included, reads
        // mobileInput and passes 1.
        if (accountType == OTPAccountType.EMAIL) {
            String value = (String) emailInput.getValue();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendVerificationCodeCoroutine(this, value, null, 0));
            return;
        }
        String value = (String) mobileInput.getValue();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendVerificationCodeCoroutine(this, value, null, 1));
    }

    @Override
    public final void dismiss() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadProfileCoroutine(this, 1));
    }
}
