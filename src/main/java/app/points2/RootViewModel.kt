/*
 * Holds the root screen's points, profile and biometric-login state as Compose state, and carries
 * RootEvents through a channel exposed as a flow. Loading points or the profile calls the API,
 * then either stores the data or hands the error result to the caller's callback. Loading a
 * profile also clears the stored biometric login when that account no longer has biometrics set
 * up.
 */
package app.points2

import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.location.AppPrefs
import app.push3.PushViewModel
import app.ui.support.BiometricAuth
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.PointResponse
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.ProfileResponse

class RootViewModel : PushViewModel() {

    /**
     * BiometricAuth is only reached when first accessed, from clearBiometricState.
     */
    val profileLazy = lazy { BiometricAuth }

    val bioAccount = mutableStateOf<String?>(null)

    val bioNeedUpdate = mutableStateOf(false)

    val point = mutableStateOf<PointData?>(null)

    private val _profile = mutableStateOf<ProfileData?>(null)
    val profile: ProfileData? get() = _profile.value

    /**
     * A rendezvous channel: each send suspends until a collector receives, and receiveAsFlow hands
     * each event to only one collector.
     */
    val eventChannel = Channel<RootEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    suspend fun loadPoints(onError: (ApiResult) -> Unit) {
        val pointResponse = NetworkServices.apiService.getPoints()
        when (pointResponse) {
            is ApiSuccess -> {
                val points = (pointResponse.value as PointResponse).data
                point.value = points
            }

            is ErrorResult -> {
                onError.invoke(pointResponse)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun loadProfile(onError: (ApiResult) -> Unit) {
        val result = NetworkServices.apiService.execute()

        // A result that is neither success nor error throws. On error, the profile keeps its
        // previous value.
        if (result !is ApiSuccess) {
            if (result is ErrorResult) {
                onError.invoke(result)
            } else {
                throw NoWhenBranchMatchedException()
            }
            return
        }
        // The stored biometric login belongs to this account but is no longer set up
        if (bioAccount.value == (result.value as ProfileResponse).data.account && !(result.value as ProfileResponse).data.isBioIdentifySet) {
            clearBiometricState()
        }
        // Stored after any biometric clear, so the new profile appears only once the stale login
        // is gone.
        _profile.value = (result.value as ProfileResponse).data
    }

    // Forgets the stored biometric login
    suspend fun clearBiometricState() {
        // Clears the credentials, then both preference keys, then the in-memory state, leaving
        // stored and observed values both unset.
        profileLazy.value.clearCredentials()
        AppPrefs.storeValue(
            "BIOMETRIC_OPEN",
            null
        )
        AppPrefs.plainPrefs.putBoolean("BIOMETRIC_NEED_UPDATE", false)
        bioAccount.value = null
        bioNeedUpdate.value = false
    }

}
