/*
 * Holds the points screen's data as Compose state and fills it from three network calls. Each
 * loader awaits its service. On ApiSuccess it casts the value to the matching response type and
 * stores its data; on ErrorResult it passes the result to onResult and leaves the state unchanged.
 */
package app.points.ui

import androidx.compose.runtime.mutableStateOf
import app.push3.PushViewModel
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData
import tw.gov.dordador.imc.newtaipay.model.AnnouncementResponse
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordResponse
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.PointResponse
import types.AnnouncementCategory

class PointsViewModel : PushViewModel() {

    /**
     * This is null until loadPointData succeeds, and the screen shows an empty amount meanwhile.
     */
    val pointData = mutableStateOf<PointData?>(null)
    val announcement = mutableStateOf<AnnouncementData?>(null)
    /**
     * This starts empty, so a list built from it has no record rows before loadRecords succeeds.
     */
    val records = mutableStateOf<List<HgPointRecordItem>>(emptyList())

    suspend fun loadPointData(
        onResult: (ApiResult) -> Unit,
    ) {
        when (val result = NetworkServices.pointService().getPoints()) {
            is ApiSuccess -> pointData.value = (result.value as PointResponse).data
            is ErrorResult -> onResult(result)
        }
    }

    suspend fun loadAnnouncement(
        onResult: (ApiResult) -> Unit,
    ) {
        when (val result = NetworkServices.announcementService().getAnnouncement(AnnouncementCategory.ipass_deposit)) {
            is ApiSuccess -> announcement.value = (result.value as AnnouncementResponse).data
            is ErrorResult -> onResult(result)
        }
    }

    suspend fun loadRecords(
        onResult: (ApiResult) -> Unit,
    ) {
        when (val result = NetworkServices.recordService().getHgPointRecords()) {
            is ApiSuccess -> records.value = (result.value as HgPointRecordResponse).data.records
            is ErrorResult -> onResult(result)
        }
    }
}
