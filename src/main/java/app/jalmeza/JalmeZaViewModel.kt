/*
 * Holds Compose state for the fee screen and fills it from two network calls. fetchAnnouncement
 * reads feeType to pick the payment category and stores the returned announcement.
 * fetchSensitiveInfo stores the member data and may prefill username. On an ErrorResult, each
 * fetch passes the result to the caller's onError and leaves its state unchanged.
 */
package app.jalmeza

import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.serializers.PaymentCategory
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData
import tw.gov.dordador.imc.newtaipay.model.AnnouncementResponse
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfoResponse
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType

class JalmeZaViewModel : PushViewModel() {
    /**
     * Starts as RENT until the screen assigns the real type.
     */
    val feeType = mutableStateOf(FeeType.RENT)
    val busy = mutableStateOf(false)
    val username = mutableStateOf("")
    val announcement = mutableStateOf<AnnouncementData?>(null)
    val sensitiveInfo = mutableStateOf<SensitiveInfo?>(null)

    suspend fun fetchAnnouncement(
        onError: (ApiResult) -> Unit
    ) {
        // Only RENT maps to PaymentCategory.rent, so every other fee type is sent as
        // PaymentCategory.fine.
        val productType = if (feeType.value == FeeType.RENT) PaymentCategory.rent else PaymentCategory.fine

        when (val res = NetworkServices.getFeeService().execute(productType)) {
            is ApiSuccess -> {
                // The success value is cast to AnnouncementResponse, and a payload of another type
                // throws ClassCastException here.
                val data = (res.value as AnnouncementResponse).data
                announcement.value = data
            }
            is ErrorResult -> onError(res)
        }
    }

    suspend fun fetchSensitiveInfo(onError: (ApiResult) -> Unit) {
        when (val res = NetworkServices.getMemberService().fetchUserInfo()) {
            is ApiSuccess -> {
                val resp = res.value as SensitiveInfoResponse
                val data = resp.data
                sensitiveInfo.value = data
                // Only prefill the user name when nothing has been entered yet
                if (username.value.isEmpty()) {
                    username.value = resp.data.username
                }
            }
            is ErrorResult -> onError(res)
        }
    }
}
