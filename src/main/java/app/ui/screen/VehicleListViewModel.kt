/*
 * Fetches the user's vehicle list and exposes it as Compose state that the screen reads.
 * Successful results replace the list, and errors go to submitErrors.
 */
package app.ui.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.api.NetworkServices
import app.base.BaseViewModel
import api.call.ApiSuccess
import api.call.ErrorResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.VehicleInfo

class VehicleListViewModel : BaseViewModel() {
    /**
     * Only loadRecords can assign this, and it starts empty, so the list shows nothing until the
     * first successful load.
     */
    var records by mutableStateOf(emptyList<VehicleInfo>())
            private set

    /**
     * The default Channel has no buffer, so a send waits until a collector takes it, and
     * receiveAsFlow gives each event to one collector only.
     */
    private val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()

    suspend fun loadRecords() {
        // On an ErrorResult the records are left unchanged, so any earlier list stays on screen.
        when (val result = NetworkServices.getUserStore().getVehicleList()) {
            is ApiSuccess -> {
                records = result.value.data.records
            }
            is ErrorResult -> submitErrors(result)
        }
    }
}
