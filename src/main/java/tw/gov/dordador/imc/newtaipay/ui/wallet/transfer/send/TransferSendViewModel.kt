/*
 * Holds the state of a point-transfer screen. Creation loads the point balance and profile.
 * searchMember looks up a recipient by phone and stores it in receiverData. transfer then builds a
 * request from that recipient, the typed amount and verification data from the caller. Each call
 * sets _isLoading around its request, and a successful transfer emits true on transferSuccess.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.send

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.QueryMemberData
import tw.gov.dordador.imc.newtaipay.model.QueryMemberRequest
import tw.gov.dordador.imc.newtaipay.model.TransferRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class TransferSendViewModel : BaseViewModel() {
    val phoneNumber = mutableStateOf("")

    val transferAmount = mutableStateOf("")

    /**
     * A Channel() created without a capacity is a rendezvous channel, so each event reaches one
     * collector and send waits until one receives it.
     */
    private val _transferSuccess = Channel<Boolean>()
    val transferSuccess = _transferSuccess.receiveAsFlow()

    var pointData: PointData? by mutableStateOf(null)
        private set

    var profile: ProfileData? by mutableStateOf(null)
        private set

    var receiverData: QueryMemberData? by mutableStateOf(null)
        private set

    init {
        // Loading starts as soon as the view model is built, so the screen needs no explicit first
        // fetch.
        fetchData()
    }

    // Loads the point balance and the profile in parallel
    fun fetchData() {
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { getPoint(it) },
            { getProfile(it) }
        )
    }

    /**
     * Success fills pointData. An error goes to the callback, which fetchData passes to
     * handleErrorList together with errors from getProfile.
     */
    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getPoint()) {
            is ApiResult.Success -> {
                pointData = result.response.data
            }
            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getProfile()) {
            is ApiResult.Success -> {
                profile = result.response.data
            }
            is ApiResult.Error -> onError(result)
        }
    }

    fun searchMember(phone: String? = null) {
        viewModelScope.launch {
            _isLoading.value = true
            // An explicit phone argument takes precedence over the typed number; a null argument
            // falls back to phoneNumber.
            when (val result = Api.userRepo.queryMember(QueryMemberRequest(phone ?: phoneNumber.value))) {
                is ApiResult.Success -> {
                    receiverData = result.response.data
                    // The input is cleared only after a successful lookup, so the typed number
                    // survives an error.
                    phoneNumber.value = ""
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun transfer(data: CommonVerifyData) {
        viewModelScope.launch {
            _isLoading.value = true
            // An amount of "150" becomes 150 and "abc" becomes 0; with no receiver found yet, the
            // mobile is the empty string.
            val request = TransferRequest(
                mobile = receiverData?.mobile ?: "",
                amount = transferAmount.value.toIntOrNull() ?: 0,
                uuid = data.uuid,
                verifyPass = data.verifyPass
            )
            when (val result = Api.userRepo.transferPoint(request)) {
                is ApiResult.Success -> _transferSuccess.send(true)
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
