/*
 * Keeps the state of a one-time-code screen and runs its resend countdown. sendOTP picks the email
 * or phone value by accountType and starts the shared timer, whose ticks write remainTime.
 */
package tw.gov.dordador.imc.newtaipay.ui.otp

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.CountdownTimer
import tw.gov.dordador.imc.newtaipay.utils.CountdownType

open class OTPVerifyViewModel : BaseViewModel() {
    var type: OTPVerifyPageType = OTPVerifyPageType.LOGIN
    var accountType: OTPAccountType = OTPAccountType.SMS
    val email = mutableStateOf("")
    val phone = mutableStateOf("")
    val verifyCode = mutableStateOf("")

    /**
     * Private setter: within the class only the timer callbacks assign it, and onFinish resets it
     * to 0.
     */
    var remainTime by mutableStateOf(0)
        private set

    val timer = CountdownTimer(
        scope = viewModelScope,
        onTick = { remainTime = it },
        onFinish = { remainTime = 0 }
    )

    open fun sendOTP() {
        // EMAIL uses email; any other account type, SMS included, uses phone.
        val account = if(accountType == OTPAccountType.EMAIL) email.value else phone.value
        timer.start(60, CountdownType.MOBILE_VERIFY, account)
    }

    open fun verify() {

    }
}
