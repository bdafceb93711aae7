/*
 * Runs the greeting screen's startup checks. fetchData runs the version check, configuration load
 * and token refresh at the same time, then sends the FCM token and marks loading as done. Version
 * results and errors reach the UI as one-shot GreetingUiEvent values over a channel. The UI sets
 * isVersionCheckPass, and canGoNext turns true once that flag and the loading flag are both set.
 */
package tw.gov.dordador.imc.newtaipay.ui.greeting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.VersionStatus
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils

class GreetingViewModel : BaseViewModel() {
    /**
     * A default rendezvous channel: each send in getVersion suspends until a collector takes the
     * event, so fetchData's awaitAll also waits for the UI to collect.
     */
    private val _uiEvent = Channel<GreetingUiEvent>()
    val uiEvent: Flow<GreetingUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Set only at the end of fetchData, so a failed config or token call still lets it become
     * true.
     */
    private val loadAll = mutableStateOf(false)
    val isVersionCheckPass: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Recomputed when either state changes; loadAll true with isVersionCheckPass false gives
     * false.
     */
    val canGoNext: State<Boolean> = derivedStateOf {
        loadAll.value && isVersionCheckPass.value
    }

    fun fetchData() {
        viewModelScope.launch {
            listOf(
                async { getVersion() },
                async { getConfig() },
                async { refreshToken() }
            ).awaitAll()
            sendFCMToken()

            loadAll.value = true
        }
    }

    fun fetchVersion() {
        // Repeats only the version check, e.g. after an ErrorAndRetry event.
        viewModelScope.launch {
            getVersion()
        }
    }

    private suspend fun getVersion() {
        val result = Api.commonRepo.checkVersion()
        when (result) {
            is ApiResult.Success -> {
                when (result.response.data.status) {
                    VersionStatus.enforce -> _uiEvent.send(GreetingUiEvent.ShowForceUpdate)
                    VersionStatus.reminder -> _uiEvent.send(GreetingUiEvent.ShowRemind)
                    else -> _uiEvent.send(GreetingUiEvent.VersionCheckPass)
                }
            }

            is ApiResult.Error -> {
                // A null message is sent as an empty string.
                _uiEvent.send(GreetingUiEvent.ErrorAndRetry(result.msg ?: ""))
            }
        }
    }

    private suspend fun getConfig() {
        val result = Api.commonRepo.getConfiguration()
        if (result is ApiResult.Success) {
            PreferenceManager.setConfiguration(result.response.data.records)
        }
    }

    private suspend fun refreshToken() {
        // Skips the network call when not logged in, leaving stored token data unchanged.
        if (!isLogin()) return

        val result = Api.authRepo.refreshToken()
        if (result is ApiResult.Success) {
            Utils.setTokenData(result.response.data)
        }
    }

    sealed class GreetingUiEvent {
        data class ErrorAndRetry(val message: String): GreetingUiEvent()
        data object VersionCheckPass: GreetingUiEvent()
        data object ShowForceUpdate: GreetingUiEvent()
        data object ShowRemind: GreetingUiEvent()
    }
}
