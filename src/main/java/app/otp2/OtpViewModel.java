package app.otp2;

import androidx.lifecycle.y0_2;

import app.tasks.f0_2;

import ji.j_2;

import flow.d_2;
import flow.o_2;

import app.util.z5_2;

import otp.OTPViewModel;

import androidx.compose.runtime.MutableState;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;

public final class OtpViewModel extends OTPViewModel {
    public final MutableState codeState = runtime.ComposeEffects.mutableStateOf(null);
    /**
     * The channel is created once. codeFlow reads from this same instance.
     */
    public final j_2 codeChannel = z5_2.a(0, 7, null);
    public final d_2 codeFlow = o_2.t(codeChannel);

    @Override
    public final void verify() {
        // Only EMAIL uses the email input. Any other account type, null included, falls through to
        // the mobile input.
        if (accountType == OTPAccountType.EMAIL) {
            // Throws a ClassCastException if the input value is not a String. A null value is
            // passed through as is.
            String value = (String) emailInput.getValue();
            f0_2.B(y0_2.h(this), null, new SendVerificationCodeCoroutine(this, value, null, 0), 3);
            return;
        }
        String value = (String) mobileInput.getValue();
        f0_2.B(y0_2.h(this), null, new SendVerificationCodeCoroutine(this, value, null, 1), 3);
    }

    @Override
    public final void dismiss() {
        f0_2.B(y0_2.h(this), null, new LoadProfileCoroutine(this, null, 1), 3);
    }
}
