/*
 * Holds the profile and device state for the profile screen and starts loading both from init.
 * Each loader awaits its network call and, on success, stores the response data in a Compose
 * state. Only errors are passed to the caller's callback, and both states stay null until a load
 * succeeds.
 */
package profile

import androidx.compose.runtime.mutableStateOf
import app.api.NetworkServices
import app.callback.model.ErrorMap
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.push3.PushViewModel
import app.ui5.SuspendHandler
import tw.gov.dordador.imc.newtaipay.model.DeviceResponse
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.ProfileResponse

class ProfileViewModel : PushViewModel() {
    val profile = mutableStateOf<ProfileData?>(null)
    val deviceInfo = mutableStateOf<ErrorMap?>(null)

    init {
        // Kinds 0 and 1 hand loadProfile and loadDeviceInfo to SuspendHandler.launch, together
        // with this view model's lifecycle scope and an empty lambda.
        SuspendHandler.launch(
            this,
            ProfileDefaults.lifecycleScope(),
            { },
            ProfileFetchCoroutine(this, 0),
            ProfileFetchCoroutine(this, 1),
        )
    }

    internal suspend fun loadProfile(
        callback: (ApiResult) -> Unit,
    ) {
        val result = NetworkServices
            .profileService
            .getProfile()

        when(result){
            is ApiSuccess -> {
                profile.value = ((result.value) as ProfileResponse).data
            }
            is ErrorResult -> {
                // A successful load never calls the callback, so callers learn of success only
                // through the profile state.
                callback(result)
            }
        }
    }

    internal suspend fun loadDeviceInfo(
        callback: (ApiResult) -> Unit,
    ) {
        val result = NetworkServices.deviceService.getDevice()

        when(result){
            is ApiSuccess -> {
                deviceInfo.value = ((result.value) as DeviceResponse).data
            }
            is ErrorResult -> {
                callback(result)
            }
        }
    }
}
