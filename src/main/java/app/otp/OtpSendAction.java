package app.otp;

import androidx.lifecycle.y0_2;

import app.tasks.f0_2;

import androidx.compose.runtime.MutableState;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;

public final class OtpSendAction implements kotlin.jvm.functions.Function0 {

    public final OtpViewModel viewModel;

    public final int index;

    public OtpSendAction(OtpViewModel otpViewModel, int index) {
        this.index = index;
        this.viewModel = otpViewModel;
    }

    @Override
    public final Object invoke() {
        // Any nonzero index only resets cooldown to 0. Index 0 sends a code to the current value
        // of accountInput.
        if (this.index != 0) {
            this.viewModel.cooldown.setValue(0);
        } else {
            OtpViewModel otpViewModel = this.viewModel;
            MutableState accountInput = otpViewModel.accountInput;
            // EMAIL passes 0 as VerifyCodeSender's last argument, and every other account type,
            // SMS included, passes 1.
            if (otpViewModel.accountType == OTPAccountType.EMAIL) {
                String email = (String) accountInput.getValue();
                f0_2.B(y0_2.h(otpViewModel), null, new VerifyCodeSender(otpViewModel, email, null, 0), 3);
            } else {
                String phone = (String) accountInput.getValue();
                f0_2.B(y0_2.h(otpViewModel), null, new VerifyCodeSender(otpViewModel, phone, null, 1), 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
