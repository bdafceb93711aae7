/*
 * Starts code sending for an OTP step. verify reads the email input when the inherited account
 * type is EMAIL and the mobile input otherwise, then launches a VerifySendJob in the view-model
 * scope. dismiss launches a SuspendWorker in the same scope, so both coroutines end when the view
 * model is cleared. events is a rendezvous channel that suspends each sender until a collector
 * takes the item, and eventFlow is built from it for observers.
 */
package app.verify.send;


import app.coroutines.SuspendWorker;


import kotlinx.coroutines.channels.Channel;

import flow.d_2;
import flow.o_2;


import otp.OTPViewModel;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;

public final class OtpViewModel extends OTPViewModel {

    public final Channel events = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);

    public final d_2 eventFlow = o_2.t(events);

    @Override // otp.OTPViewModel
    public final void verify() {
        // Only EMAIL passes 0 as the job's last argument; every other account type takes the
        // mobile branch with 1.
        if (accountType == OTPAccountType.EMAIL) {
            // The input is read once here, so edits made after verify is called do not reach the
            // running job.
            String str = (String) emailInput.getValue();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new VerifySendJob(this, str, 0).run(completion));
            return;
        }
        String str2 = (String) mobileInput.getValue();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new VerifySendJob(this, str2, 1).run(completion));
    }

    @Override // otp.OTPViewModel
    public final void dismiss() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new SuspendWorker(29, this, 0).run(completion));
    }
}
