/*
 * Loads sensitive user info from the user repository as soon as the view model is created. It
 * exposes that info, plus a payment link built from its mobile number, as Compose state that only
 * this class can set. The inherited _isLoading flag is set around the request, and errors are
 * passed to the inherited handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.receive

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

class TransferReceiveViewModel : BaseViewModel() {
    var userInfo: SensitiveInfo? by mutableStateOf(null)

    private set

    var code: String by mutableStateOf("")

    private set

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.userRepo.getSensitiveInfo()) {
                is ApiResult.Success -> {
                    userInfo = result.response.data
                    // With a mobile of 123, this gives "<deepLink>/pay?u=123". If userInfo or its
                    // mobile is null, u is left empty.
                    code = "${PreferenceManager.deepLink}/pay?u=${userInfo?.mobile ?: ""}"
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
