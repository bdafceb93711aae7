/*
 * Holds the Compose state for point binding and an event channel exposed as eventFlow. Its two
 * suspend loaders write results into this state on success and pass any ErrorResult to the
 * caller's callback.
 */
package app.binding

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.HgPointData
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo

class PointViewModel : PushViewModel() {
    /**
     * Stays null until a fetch action sets BIND or RECORD.
     */
    val statusState = runtime.ComposeEffects.mutableStateOf<BindMode?>(null)
    val accountNumber = runtime.ComposeEffects.mutableStateOf("")
    val userName = runtime.ComposeEffects.mutableStateOf("")

    val pointData = runtime.ComposeEffects.mutableStateOf<HgPointData?>(null)
    val sensitiveInfo = runtime.ComposeEffects.mutableStateOf<SensitiveInfo?>(null)
    /**
     * Starts empty, so no records are shown until loadRecords succeeds.
     */
    val recordList = runtime.ComposeEffects.mutableStateOf<List<HgPointRecordItem>>(kotlin.collections.emptyList<HgPointRecordItem>())

    val eventChannel = ob.z5_2.a<SingleLiveEvent>(0, 7, null)
    val eventFlow = ki.o_2.t(eventChannel)

    /**
     * The failure path leaves recordList unchanged.
     */
    suspend fun loadRecords(callback: (ErrorResult) -> Unit) {
        when (val rawRes = NetworkServices.v1Service.requestApi()) {
            is ApiSuccess -> recordList.value = rawRes.body.data.records
            is ErrorResult -> callback(rawRes)
        }
    }

    suspend fun loadSensitiveInfo(callback: PointCallback) {
        when (val rawRes = NetworkServices.userInfoService.fetchUserInfo()) {
            is ApiSuccess -> {
                sensitiveInfo.value = rawRes.body.data
                // Copying username here feeds the user name that a later kind 0 fetch sends.
                userName.value = rawRes.body.data.username
            }
            is ErrorResult -> callback(rawRes)
        }
    }
}
