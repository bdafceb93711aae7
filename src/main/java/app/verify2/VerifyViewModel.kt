/*
 * Holds the verification screen's state and starts biometric verification as soon as the view
 * model is created. submitVerification checks a password with the E7 service, emits VerifySuccess
 * through a channel, and reports failures through sendMessage.
 */
package app.verify2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.lambda.ServiceElementLambda
import app.push3.PushViewModel as BasePushViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyResponse

class VerifyViewModel : BasePushViewModel() {

    val codeInput = mutableStateOf("")
    val loading = mutableStateOf<Boolean>(false)
    val errorMessage = mutableStateOf<String>("")

    /**
     * Created on first access; VerifyInitLambda casts its value to BiometricAuth.
     */
    val lazyPermission = lazy(ServiceElementLambda(21))

    /**
     * Channel() has no buffer, so send suspends until a collector of verifySuccessFlow takes the
     * event, and the loading flag stays set until then.
     */
    val verifySuccessEvents = Channel<VerifySuccess>()
    val verifySuccessFlow = verifySuccessEvents.receiveAsFlow()

    init {
        viewModelScope.launch { VerifyInitLambda(this@VerifyViewModel, 0)() }
    }

    suspend fun submitVerification(password: String) {
        delegate.getLoadingMutable().value = true
        val memberService = NetworkServices.getE7Service()
        when (val result = memberService.verifyWallet(password)) {
            is ApiSuccess -> {
                val data = (result.a as CommonVerifyResponse).data
                verifySuccessEvents.send(VerifySuccess(data))
            }

            is ErrorResult -> {
                sendMessage(result)
            }
        }
        delegate.getLoadingMutable().value = false
    }
}
