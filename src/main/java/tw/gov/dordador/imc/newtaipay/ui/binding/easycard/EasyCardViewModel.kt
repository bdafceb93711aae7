/*
 * Loads and holds the data for the EasyCard exchange screen: point balance, exchange announcement
 * and exchange records. Each private loader calls one repository. It stores a success payload in
 * Compose state, or passes the error to a callback chosen by the caller. This lets fetchData run
 * all three together while refreshPoint reloads only the balance.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.easycard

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

class EasyCardViewModel : BaseViewModel() {
    /**
     * Stays null until the first successful point call; a later error keeps the last stored value.
     */
    var pointData by mutableStateOf<PointData?>(null)
        private set
    var information by mutableStateOf<AnnouncementData?>(null)
        private set
    var exchangeRecord by mutableStateOf<List<HgPointRecordItem>>(emptyList())
        private set

    fun fetchData() {
        // Hands the loading flag, handleErrorList and the three loaders to launchParallel, which
        // supplies each loader's error callback.
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { getPoint(it) },
            { getInformation(it) },
            { getRecord(it) }
        )
    }

    fun refreshPoint() {
        // Toggles loading around one point call and reports its error through handleErrorData,
        // leaving information and exchangeRecord untouched.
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
        when (val result = Api.commonRepo.getAnnouncement(AnnouncementCategory.easy_card_exchange)) {
            is ApiResult.Success -> information = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun getRecord(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.bindingRepo.getEasyCardExchangeRecord()) {
            is ApiResult.Success -> exchangeRecord = result.response.data.records
            is ApiResult.Error -> onError(result)
        }
    }
}
