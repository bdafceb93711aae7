/*
 * Backs the donate unit screen with Compose state for a search keyword, the unit list and the
 * carrier. Construction calls fetchData, which runs getCarrier and getUnitList through
 * launchParallel with the shared _isLoading flag and handleErrorList for failures. setDonateUnit
 * submits a unit's code and, on success, fetches the carrier again.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.unit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.DonateUnit
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class DonateUnitViewModel : BaseViewModel() {

    /**
     * Exposed as a MutableState so the screen can write it directly; no method in this class reads
     * it.
     */
    val keyword: MutableState<String> = mutableStateOf("")

    var unitList: List<DonateUnit> by mutableStateOf(emptyList())
        private set

    var carrier: CarrierData? by mutableStateOf(null)
        private set

    /**
     * The default Channel() is a rendezvous channel, and receiveAsFlow hands each element to a
     * single collector.
     */
    private val _uiEvent: Channel<Boolean> = Channel()
    val uiEvent: Flow<Boolean> = _uiEvent.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        // Loads the carrier and the donate unit list in parallel
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { onError -> getCarrier(onError) },
            { onError -> getUnitList(onError) }
        )
    }

    /**
     * On error the previous carrier is kept, and the failure goes to the caller's onError instead
     * of being thrown.
     */
    private suspend fun getCarrier(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.invoiceRepo.getCarrier()) {
            is ApiResult.Success -> carrier = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun getUnitList(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.invoiceRepo.getDonateUnitList()) {
            is ApiResult.Success -> unitList = result.response.data.records
            is ApiResult.Error -> onError(result)
        }
    }

    fun setDonateUnit(data: DonateUnit) {
        viewModelScope.launch {
            _isLoading.value = true
            // _isLoading stays true across the whole call, including the carrier reload on
            // success, and errors from either step go to handleErrorData.
            when (val result = Api.invoiceRepo.setDonateUnit(data.code)) {
                is ApiResult.Success -> getCarrier { e -> handleErrorData(e) }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
