/*
 * Action bound to an OtpViewModel. Index 0 launches a code send in the view model's scope for the
 * entered account, and any nonzero index sets cooldown back to 0.
 */
package app.otp;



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
        // With index 1, which is what OtpViewModel passes to its ExpiryTimer, invoking only resets
        // cooldown.
        if (this.index != 0) {
            this.viewModel.cooldown.setValue(0);
        } else {
            OtpViewModel otpViewModel = this.viewModel;
            MutableState accountInput = otpViewModel.accountInput;
            // EMAIL runs VerifyCodeSender's sendEmailCode, and every other account type, SMS
            // included, runs sendMobileCode.
            if (otpViewModel.accountType == OTPAccountType.EMAIL) {
                // The text is read once here, so the launched coroutine uses the value from the
                // moment of the call even if accountInput changes later.
                String email = (String) accountInput.getValue();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(otpViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new VerifyCodeSender(otpViewModel, email).sendEmailCode(completion));
            } else {
                // This branch also reads accountInput, not phoneInput.
                String phone = (String) accountInput.getValue();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(otpViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new VerifyCodeSender(otpViewModel, phone).sendMobileCode(completion));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
