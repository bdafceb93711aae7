/*
 * Holds the OTP screen's inputs as Compose mutable states and sends a verification code through an
 * ExpiryTimer. verify reads accountType, which starts as SMS, to choose both the input and the
 * VerificationType. The timer gets a LambdaAction and an OTPActionFunction with index 1, whose
 * call resets resendCountdown to 0.
 */
package otp;

import app.ui6.LambdaAction;

import androidx.lifecycle.ViewModelKt;

import app.push3.PushViewModel;

import androidx.compose.runtime.MutableState;

import timer.ExpiryTimer;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType;

import app.location.VerificationType;

public class OTPViewModel extends PushViewModel {
    
    public OTPAccountType accountType;
    
    public final MutableState emailInput;
    
    public final MutableState mobileInput;
    
    public final MutableState codeInput;
    
    public final MutableState resendCountdown;
    
    public final ExpiryTimer verifier;
    
    public OTPViewModel() {
        super(null, 1, null);
        // touches the page type's companion, which loads that class
        OTPVerifyPageTypeCompanion companion = OTPVerifyPageType.Companion;
        accountType = OTPAccountType.SMS;
        emailInput = runtime.ComposeEffects.mutableStateOf("");
        mobileInput = runtime.ComposeEffects.mutableStateOf("");
        codeInput = runtime.ComposeEffects.mutableStateOf("");
        resendCountdown = runtime.ComposeEffects.mutableStateOf(0);
        // The timer is given viewModelScope, which ties its coroutines to this view model's
        // lifetime.
        verifier = new ExpiryTimer(ViewModelKt.getViewModelScope(this), new LambdaAction(this, 20), new OTPActionFunction(this, 1));
    }
    
    public void verify() {
        OTPAccountType accountType = this.accountType;
        OTPAccountType email = OTPAccountType.EMAIL;
        // Only EMAIL reads emailInput. Every other type, including the default SMS, reads
        // mobileInput and sends MOBILE_VERIFY.
        String value = (String) (accountType == email ? emailInput : mobileInput).getValue();
        VerificationType type = this.accountType == email ? VerificationType.EMAIL_VERIFY : VerificationType.MOBILE_VERIFY;
        verifier.sendCode(type, value);
    }
    
    public void dismiss() {
    }
}
