/*
 * Holds the home screen's data as three Compose state values and fills them from three network
 * calls. Each load suspends on its service call, stores the response data on ApiSuccess, and on
 * ErrorResult leaves its state unchanged and passes the error to onResult.
 */
package app.announcement.pager

import androidx.compose.runtime.mutableStateOf
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.base.BaseViewModel
import app.serializers.PaymentCategory
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem
import tw.gov.dordador.imc.newtaipay.model.PointData

class HomeViewModel : BaseViewModel() {

    /**
     * Null until the first successful point load; HomeContent shows a blank balance while it is
     * null.
     */
    val pointData = mutableStateOf<PointData?>(null)
    val announcement = mutableStateOf<AnnouncementData?>(null)
    /**
     * Starts as an empty list rather than null and is replaced as a whole on each successful
     * records load.
     */
    val records = mutableStateOf<List<HgPointRecordItem>>(emptyList())

    suspend fun loadPointData(onResult: (ErrorResult) -> Unit) {
        when (val result = NetworkServices.pointService.getPoints()) {
            is ApiSuccess -> pointData.value = result.value.data
            is ErrorResult -> onResult(result)
        }
    }

    suspend fun loadAnnouncement(onResult: (ErrorResult) -> Unit) {
        // The announcement request always asks for the easy_card_exchange category.
        when (val result = NetworkServices.announcementService.getAnnouncement(PaymentCategory.easy_card_exchange)) {
            is ApiSuccess -> announcement.value = result.value.data
            is ErrorResult -> onResult(result)
        }
    }

    suspend fun loadRecords(onResult: (ErrorResult) -> Unit) {
        when (val result = NetworkServices.sessionStore.getRecords()) {
            is ApiSuccess -> records.value = result.value.data.records
            is ErrorResult -> onResult(result)
        }
    }
}
