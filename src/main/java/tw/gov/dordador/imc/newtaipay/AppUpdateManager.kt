/*
 * Asks the server whether this app version must be updated and publishes a force-update event when
 * it must. Callers collect updateEvent and call checkVersion, whose first call does nothing.
 */
package tw.gov.dordador.imc.newtaipay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.VersionStatus
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult

object AppUpdateManager {
    /**
     * SupervisorJob keeps one failed check from cancelling the scope for later checks.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var isFirstCheck = true

    /**
     * There is no replay, so an event emitted while nobody collects is lost; the one extra slot
     * lets emit return while a collector is still busy.
     */
    private val _updateEvent = MutableSharedFlow<UpdateEvent>(extraBufferCapacity = 1)
    val updateEvent: SharedFlow<UpdateEvent> = _updateEvent.asSharedFlow()

    fun checkVersion() {
        // The first call is skipped; only later checks query the server
        if (isFirstCheck) {
            isFirstCheck = false
            return
        }

        scope.launch {
            when (val result = Api.commonRepo.checkVersion()) {
                is ApiResult.Success -> {
                    // Only the enforce status maps to an event; any other status, like an error
                    // result, emits nothing.
                    when (result.response.data.status) {
                        VersionStatus.enforce -> UpdateEvent.ShowForceUpdate
                        else -> null
                    }?.let {
                        _updateEvent.emit(it)
                    }
                }

                is ApiResult.Error -> {}
            }
        }

    }

}
