/*
 * Loads one event's detail into Compose state and redeems its prize, sending results through a
 * channel as a flow. Set eventId and call loadEventDetail before processRedeem, which reads the
 * cached detail for the QR rule and the event id.
 */
package app.event2

import androidx.compose.runtime.mutableStateOf
import api.ApiProvider
import api.call.ApiSuccess
import api.call.ErrorResult
import app.push3.PushViewModel
import app.dialogs.DialogStyle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.location.LocationPermissionHelper
import app.location.LoginState
import tw.gov.dordador.imc.newtaipay.model.EventDetailData

class EventDetailViewModel : PushViewModel() {

    var handled: Boolean = false

    /**
     * Must be set before loadEventDetail; it is the id that call requests.
     */
    var eventId: Int = 0

    private val locationProvider by lazy { LocationPermissionHelper() }

    // Cached state
    val detailState = mutableStateOf<EventDetailData?>(null)

    /**
     * An unbuffered channel: send suspends until a collector takes the value.
     */
    private val _eventFlow = Channel<EventDispatchAction>()
    val eventNotifications: Flow<EventDispatchAction> = _eventFlow.receiveAsFlow()

    /**
     * Sent as-is to the prize API; processRedeem does not fill it in.
     */
    var qrCode: String = ""

    suspend fun loadEventDetail() {
        val res = ApiProvider.apiService.getEventDetail(eventId)

        when (res) {
            is ApiSuccess -> detailState.value = res.value.data
            is ErrorResult -> trackPush(res, style = DialogStyle.finish)
        }
    }

    suspend fun processRedeem() {
        val config = detailState.value

        // A QR code that is not range-bound needs no location
        if (config != null) {
            val qrcode = config.qrcode
            if (qrcode != null && !qrcode.isRange()) {
                fetchPrize(qrCode, 0.0, 0.0)
                return
            }
        }

        // Reached when no detail is loaded, there is no QR code, or the QR code is range-bound.
        val perm = locationProvider.requestPermission()

        if (perm != LoginState) {
            _eventFlow.send(EventDispatchAction.TrackError)
            return
        }

        // A failed lookup becomes null, so the request then goes out with 0.0, 0.0.
        val coord = locationProvider.getLocation(10_000L).getOrNull()
        fetchPrize(qrCode, coord?.latitude ?: 0.0, coord?.longitude ?: 0.0)
    }

    private suspend fun fetchPrize(qr: String, lat: Double, lon: Double) {
        // Falls back to 0 if the detail has not been loaded.
        val id = detailState.value?.id ?: 0
        val res = ApiProvider.apiService.getEventPrize(id, lat, lon, qr)

        when (res) {
            is ApiSuccess -> _eventFlow.send(EventDispatchAction.ProcessCheckIn(res.value.data))
            is ErrorResult -> trackPush(res)
        }
    }
}
