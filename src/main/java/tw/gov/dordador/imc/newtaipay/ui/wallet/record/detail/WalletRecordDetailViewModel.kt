/*
 * Fetches one wallet point record's detail by id and exposes it as Compose state, raising the base
 * class loading flag for the length of the request.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.record.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.WalletRecordData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class WalletRecordDetailViewModel: BaseViewModel() {

    private val detailState = mutableStateOf<WalletRecordData?>(null)
    private fun setDetail(value: WalletRecordData?) {
        detailState.value = value
    }

    val detail: WalletRecordData?
        get() = detailState.value

    fun fetchData(id: Int){
        viewModelScope.launch {
            _isLoading.value = true
            // On failure the previous detail stays in place and the error goes to the base class
            // handler.
            when(val result = Api.userRepo.getPointRecordDetail(id = id)){
                    is ApiResult.Success -> setDetail(result.response.data)
                    is ApiResult.Error -> handleErrorData(result)
                }
            _isLoading.value = false
        }
    }
}
