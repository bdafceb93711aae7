/*
 * Keeps Compose-observable state for a profile screen: point data, profile data, two message
 * strings, an error slot and an event channel exposed as a flow. At construction it gives
 * ViewModelLauncher two fetch lambdas. Each lambda calls the API service and writes a successful
 * payload into the matching state. On failure it hands the ErrorResult to the callback it was
 * given.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.api.NetworkServices
import app.push3.PushViewModel
import runtime.ComposeEffects
import app.state.MutableValue
import app.ui5.ViewModelLauncher
import api.call.ApiSuccess
import api.call.ErrorResult
import flow.ChannelFlows
import app.util.ChannelFactory
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.ProfileData

class ProfileViewModel : PushViewModel() {

    val pointMessage: MutableValue<String> = ComposeEffects.mutableState("")
    val profileMessage: MutableValue<String> = ComposeEffects.mutableState("")
    val eventChannel = ChannelFactory.create(0, 7, null)
    val events = ChannelFlows.asFlow(eventChannel)
    val pointData: MutableValue<PointData?> = ComposeEffects.mutableState(null)
    val profileData: MutableValue<ProfileData?> = ComposeEffects.mutableState(null)
    val errorState: MutableValue<Any?> = ComposeEffects.mutableState(null)

    init {
        ViewModelLauncher.launch(
            this,
            ProfileArgs.defaults(),
            ProfileLambdas(this, 2),
            { onError -> fetchPoints(onError) },
            { onError -> fetchProfile(onError) }
        )
    }

    /**
     * Runs one getPoints request and branches on the result type. An ApiSuccess fills pointData.
     * An ErrorResult goes only to onError and leaves the existing state unchanged.
     */
    suspend fun fetchPoints(onError: (ErrorResult) -> Unit) {
        val service = NetworkServices.apiService()
        when (val result = service.getPoints()) {
            is ApiSuccess -> {
                // The payload sits one level inside the response body, hence the double data
                // access; the message is reset here so a message from an earlier attempt does not
                // stay beside fresh points.
                pointData.value = result.data.data
                pointMessage.value = ""
            }
            is ErrorResult -> onError(result)
        }
    }

    /**
     * Works like fetchPoints, but profileMessage is not reset on success.
     */
    suspend fun fetchProfile(onError: (ErrorResult) -> Unit) {
        val service = NetworkServices.apiService()
        when (val result = service.execute()) {
            is ApiSuccess -> {
                profileData.value = result.data.data
            }
            is ErrorResult -> onError(result)
        }
    }

    fun submit(code: String) {
        viewModelScope.launch {

        }
    }

}
