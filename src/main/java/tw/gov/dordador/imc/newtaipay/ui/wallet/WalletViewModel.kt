/*
 * Loads the user's point data from the user repository into Compose state that the wallet screen
 * can observe, and raises the shared loading flag while the request runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class WalletViewModel : BaseViewModel() {
    /**
     * Stays null until the first successful fetch, and a failed fetch leaves the previous value in
     * place.
     */
    var pointData: PointData? by mutableStateOf(null)
        private set

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.userRepo.getPoint()) {
                is ApiResult.Success -> {
                    pointData = result.response.data
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            // Runs after either branch, so loading ends false on success and on error alike.
            _isLoading.value = false
        }
    }
}
