/*
 * Loads the list of bound items into Compose state and requests binding URLs for two payment
 * services, passing those results to the screen as one-shot events. Each public method launches a
 * coroutine that sets _isLoading to true, awaits a bindingRepo call, branches on ApiResult Success
 * or Error, then sets _isLoading to false. Errors go to the inherited handleErrorData. The list
 * loads once at construction and again on each fetchData call.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BindingListItem
import tw.gov.dordador.imc.newtaipay.model.BindingListResponse
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class BindingViewModel : BaseViewModel() {

    /**
     * Compose state, so the screen recomposes when a fetch replaces the list. Only this class can
     * assign it.
     */
    var bindingList by mutableStateOf(listOf<BindingListItem>())
        private set

    /**
     * A default Channel has no buffer, so send waits until a collector receives, and each event
     * reaches one collector once.
     */
    private val _uiEvent = Channel<BindingUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            val response = Api.bindingRepo.getBindingList()
            when (response) {
                is ApiResult.Success -> {
                    val data = response.response
                    // Replaces the whole list, so an empty records list clears what was shown.
                    bindingList = data.data.records
                }
                is ApiResult.Error -> {
                    handleErrorData(response)
                }
            }
            _isLoading.value = false
        }
    }

    /**
     * 取得dd pay binding
     */
    fun getDDPayUrl() {
        viewModelScope.launch {
            _isLoading.value = true
            val response = Api.bindingRepo.getDDPayUrl()
            when (response) {
                is ApiResult.Success -> {
                    val data = response.response
                    // Suspends until the screen collects the event, so _isLoading stays true until
                    // then.
                    _uiEvent.send(BindingUiEvent.showDDPayDialog(data.data.url))
                }
                is ApiResult.Error -> {
                    handleErrorData(response)
                }
            }
            _isLoading.value = false
        }
    }

    /**
     * 取得一卡通binding
     */
    fun getIPassMoneyUrl() {
        viewModelScope.launch {
            _isLoading.value = true
            val response = Api.bindingRepo.getIPassMoneyUrl()
            when (response) {
                is ApiResult.Success -> {
                    val data = response.response
                    _uiEvent.send(BindingUiEvent.checkIPassMoney(data.data))
                }
                is ApiResult.Error -> {
                    handleErrorData(response)
                }
            }
            _isLoading.value = false
        }
    }

}
