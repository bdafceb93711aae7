/*
 * Holds the home screen's startup work. Three suspend helpers do it: one logs in again when
 * PushViewModel.hasToken() is true, one caches platform-specific links and other server settings
 * in AppPrefs, and one turns the version check into one event. Events go through a rendezvous
 * Channel exposed as eventFlow, so each send suspends until a collector takes the event, and each
 * event reaches only one collector. versionStatus combines isLoading and hasError into one flag.
 */
package app.home

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.location.AppPrefs
import app.location.PlatformHolder
import app.location.PlatformType
import app.serializers.EnforcementMode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.ConfigurationResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.VersionResponse

class HomeViewModel : PushViewModel() {

    val isLoading = mutableStateOf(false)
    val hasError = mutableStateOf(false)
    /**
     * True while loading or after an error. The home screen restarts its navigation effect
     * whenever this value flips.
     */
    val versionStatus = derivedStateOf { isLoading.value || hasError.value }

    private val _eventChannel = Channel<Base>()
    val eventFlow = _eventChannel.receiveAsFlow()

    companion object {
        suspend fun loginIfNeeded(viewModel: HomeViewModel) {
            // With no token the login call is skipped. A failed login leaves both stored tokens as
            // they were.
            if (!PushViewModel.hasToken()) return
            val service = NetworkServices.getCurrentLoginService().login()
            if (service is ApiSuccess) {
                val result: LoginResponse =
                    service.value as LoginResponse
                AppPrefs.setToken(result.data.accessToken)
                AppPrefs.setRefreshToken(result.data.refreshToken)
            }
        }

        suspend fun fetchConfig(viewModel: HomeViewModel) {
            val service = NetworkServices.getV1Service().getConfiguration()
            if (service is ApiSuccess) {
                val result: ConfigurationResponse =
                    service.value as ConfigurationResponse
                val records = result.data.records

                // Only the first record whose key matches the current platform is used. If none
                // matches, or its value is null, CARBON_URL keeps whatever was stored before.
                val carbonRecord = records.firstOrNull { config ->
                    val platform = PlatformHolder.getPlatform()
                    if (platform == PlatformType.Android)
                        config.key == "cr-event-desc-link-android"
                    else
                        config.key == "cr-event-desc-link-ios"
                }
                carbonRecord?.value?.let { value ->
                    AppPrefs.settings().putString("CARBON_URL", value)
                }

                // The same lookup feeds openAppStore, which falls back to a fixed store page when
                // this key never gets stored.
                val downloadRecord = records.firstOrNull { config ->
                    val platform = PlatformHolder.getPlatform()
                    if (platform == PlatformType.Android)
                        config.key == "google-play-download-link"
                    else
                        config.key == "apple-store-download-link"
                }
                downloadRecord?.value?.let { value ->
                    AppPrefs.settings().putString("APP_DOWNLOAD_URL", value)
                }

                // Hand each remaining value to the handler registered for its key
                records.forEach { config ->
                    config.value?.let { value ->
                        AppPrefs.configHandlers[config.key]?.invoke(value)
                    }
                }
            }
        }

        // Sends exactly one event for a success or an ErrorResult. The enforce and reminder modes
        // each get their own event, and any other status becomes OptionalUpdate. A failure becomes
        // ErrorAndRetry carrying its message, or an empty string when the message is null. Any
        // other result sends nothing.
        suspend fun checkVersion(viewModel: HomeViewModel) {
            val service = NetworkServices.getV1Service().getVersion()
            if (service is ApiSuccess) {
                val result: VersionResponse =
                    service.value as VersionResponse
                when (result.data.status) {
                    EnforcementMode.enforce -> {
                        // The send suspends until the screen's collector receives the event, so
                        // this call does not return before then.
                        viewModel._eventChannel.send(element = EnforceUpdate)
                    }
                    EnforcementMode.reminder -> {
                        viewModel._eventChannel.send(element = ReminderUpdate)
                    }
                    else -> {
                        viewModel._eventChannel.send(element = OptionalUpdate)
                    }
                }
            } else if (service is ErrorResult) {
                val msg = service.message ?: ""
                viewModel._eventChannel.send(ErrorAndRetry(msg))
            }
        }
    }
}
