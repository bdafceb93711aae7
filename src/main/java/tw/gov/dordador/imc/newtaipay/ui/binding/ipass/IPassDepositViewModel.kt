/*
 * Loads the iPASS deposit screen's three pieces of Compose state: point balance, exchange
 * announcement and exchange records. Each has a private setter, so only this class writes it.
 * fetchData passes the loading flag, a shared error handler and all three fetches to
 * launchParallel; refreshPoint repeats only the point fetch. Each private fetch takes its error
 * callback as a parameter, so the same fetch code serves both paths. A failed fetch leaves its
 * field at its previous value, which starts as null or an empty list.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.AnnouncementCategory
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

/**
 * Holds the iPASS deposit record screen's data: point balance, exchange announcement and exchange
 * records.
 */
class IPassDepositViewModel : BaseViewModel() {
    var pointData by mutableStateOf<PointData?>(null)
        private set
    var information by mutableStateOf<AnnouncementData?>(null)
        private set
    var exchangeRecord by mutableStateOf<List<HgPointRecordItem>>(emptyList())
        private set

    fun fetchData() {
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { getPoint(it) },
            { getInformation(it) },
            { getRecord(it) }
        )
    }

    /**
     * Sets the loading flag around a single point fetch and routes its error to handleErrorData;
     * the announcement and records are not reloaded.
     */
    fun refreshPoint() {
        viewModelScope.launch {
            _isLoading.value = true
            getPoint(onError = { handleErrorData(it) })
            _isLoading.value = false
        }
    }

    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getPoint()) {
            is ApiResult.Success -> pointData = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun getInformation(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.commonRepo.getAnnouncement(AnnouncementCategory.ipass_deposit_exchange)) {
            is ApiResult.Success -> information = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun getRecord(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.bindingRepo.getIPassDepositExchangeRecord()) {
            is ApiResult.Success -> exchangeRecord = result.response.data.records
            is ApiResult.Error -> onError(result)
        }
    }
}
