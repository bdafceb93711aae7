/*
 * Trades a web-login code for login data and tells the screen to go home. exchangeToken sets the
 * shared loading flag, calls the auth repository, and on success stores the login, starts the FCM
 * token upload without waiting, then signals backToHome; errors go to the base class handler.
 */
package tw.gov.dordador.imc.newtaipay.ui.webview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.fireAndForget
import tw.gov.dordador.imc.newtaipay.utils.Utils

class WebViewViewModel : BaseViewModel() {

    /**
     * The default rendezvous channel delivers each signal once, and send suspends until a
     * collector takes it.
     */
    private val _backToHome = Channel<Boolean>()
    val backToHome: Flow<Boolean> = _backToHome.receiveAsFlow()

    fun exchangeToken(code: String) {
        viewModelScope.launch {
            _isLoading.value = true
            val result = Api.authRepo.exchangeToken(code)
            when (result) {
                is ApiResult.Success -> {
                    // Stored first so later steps see the login; reading the data throws on
                    // non-LoginResponse data.
                    Utils.setLoginData(result.response.data)
                    fireAndForget { sendFCMToken() }
                    _backToHome.send(true)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            // Reached after either branch, but on success only once the home signal has been
            // received.
            _isLoading.value = false
        }
    }
}
