/*
 * Drives a one-time-password check for binding an account. sendOTP requests a code and keeps the
 * returned caseId, and verify must run after it so that the caseId goes with the entered code.
 * Each call sets the inherited loading flag around one network request, and a passed check is
 * reported through verifySuccess.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.hg.verify

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyViewModel
import tw.gov.dordador.imc.newtaipay.utils.CountdownType

class HgOTPVerifyViewModel : OTPVerifyViewModel() {

    var account: String = ""
    var idNo: String = ""
    /**
     * Set only by a successful sendOTP; verify sends this value, so the code must be requested
     * first.
     */
    private var caseId: String = ""

    private val _verifySuccess = Channel<Boolean>()
    val verifySuccess = _verifySuccess.receiveAsFlow()

    fun setData(account: String, idNo: String) {
        this.account = account
        this.idNo = idNo
    }

    override fun sendOTP() {
        // Read before launching, so the countdown uses the number that was shown when the request
        // was made.
        val phoneNumber = phone.value
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.bindingRepo.sendOTP(account, idNo.takeLast(4))) {
                is ApiResult.Success -> {
                    caseId = result.response.data.caseId
                    timer.start(60, CountdownType.MOBILE_VERIFY, phoneNumber)
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    override fun verify() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.bindingRepo.verifyOTP(account, idNo.takeLast(4), caseId, verifyCode.value)) {
                is ApiResult.Success -> {
                    // A default Channel has no buffer, so this send suspends until a collector
                    // takes the value, and the loading flag stays set until then.
                    _verifySuccess.send(true)
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }
}
