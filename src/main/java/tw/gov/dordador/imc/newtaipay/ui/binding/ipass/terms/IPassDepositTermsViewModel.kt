/*
 * Loads the iPass deposit terms when created, keeps them in Compose state, and records the user's
 * acceptance. Both calls run in viewModelScope, set _isLoading true and false around the request,
 * pass errors to handleErrorData, and report success as one-shot events on uiEvent. acceptTerms
 * sends the id from the terms that fetchData stored.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass.terms

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.TermsData
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class IPassDepositTermsViewModel : BaseViewModel() {

    var termsData by mutableStateOf<TermsData?>(null)
        private set

    /**
     * This is a buffered channel, so trySend keeps events until a collector is waiting, and
     * each event reaches a single collector.
     */
    private val _uiEvent = Channel<IPassDepositTermsUiEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.commonRepo.getTerms(TermsType.IPASS_DEPOSIT)) {
                is ApiResult.Success -> {
                    termsData = result.response.data
                    // ShowAlert is sent only after a successful load.
                    _uiEvent.trySend(IPassDepositTermsUiEvent.ShowAlert)
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    fun acceptTerms() {
        viewModelScope.launch {
            _isLoading.value = true
            // If the terms were never loaded, id 0 is sent.
            when (val result = Api.commonRepo.acceptTerms(termsData?.id ?: 0)) {
                is ApiResult.Success -> {
                    _uiEvent.trySend(IPassDepositTermsUiEvent.AgreeSuccess)
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }
}
