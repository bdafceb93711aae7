/*
 * Runs one of many small suspend bodies, chosen by branch, over an untyped receiver and payload
 * that each branch casts to the types it needs. A caller must pair the branch with matching
 * objects, or a ClassCastException is thrown. The branches save host state, load the next page of
 * a list, queue bookmark dialogs, update search or filter values before launching a request,
 * report gesture camera moves, rebuild map markers and switch a torch. Only branches 5 and 6 read
 * the invocation argument.
 */
package app.flow4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.dialogs.AddBookmarkAlert
import app.dialogs.DialogQueue
import app.bookmark2.BookViewModel
import app.bookmark2.LoadAction
import app.bookmark2.ResponseCallback
import app.bookmark3.BookmarkCallback
import app.bookmark4.BookmarkViewModel
import app.ui5.RecordCoroutines
import app.bookmark.BookmarkHandler
import app.detail.DetailViewModel
import app.event.EventListViewModel
import venue.VenueListViewModel
import app.location.LatLng2
import app.location.LocationPermissionHelper
import app.map.CameraPosition2
import app.map.MapMarker
import app.map.actions.MapEventHandler
import app.map.actions.StoreListViewModel
import app.otp.OTPActionHandler
import app.otp2.LoadProfileCoroutine
import app.otp2.OtpViewModel
import app.payment.model.PaymentState
import app.query.QueryViewModel
import app.bookmark4.SaveBookmarkCoroutine
import app.scanner.FlashState
import app.shop2.ShopListViewModel
import app.ui.content.RecordLoadCoroutine
import maps.compose.MapViewState
import app.ui5.MoveReason
import app.ui6.CaseSuspendLambda
import com.google.android.gms.maps.model.CameraPosition
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.StoreListItem
import tw.gov.dordador.imc.newtaipay.model.VenueType

/**
 * Runs one of several small coroutine bodies. The branch selects the work to run.
 */
class StoreResumeCoroutine(
    private val receiver: Any?,
    private val payload: Any?,
    private val branch: Int,
) : suspend (Any?) -> Unit {

    // Branches 5 and 6 take their receiver from the invocation argument.
    constructor(payload: Any?, branch: Int) : this(null, payload, branch)

    /**
     * Any branch value not listed below, negatives included, falls to the torch case at the end.
     */
    override suspend fun invoke(argument: Any?) {
        when (branch) {
            0 -> {
                (receiver as FragmentHostState).config.save((payload as LoadedHostState).savedState)
            }
            1 -> {
                // The comparison is exact, so 0.99f does not invoke the receiver and only 1.0f
                // does.
                if (((payload as Float2).value as Number).toFloat() == 1.0f) {
                    (receiver as Function0<*>).invoke()
                }
            }
            2 -> {
                // A next page is requested only when the state is true, nextPage is not null and
                // no load is running. For example, with nextPage 3 and isLoading false, a load for
                // page 3 is launched in the view model's scope.
                if ((receiver as State<*>).value as Boolean) {
                    val viewModel = payload as EventListViewModel
                    val page = viewModel.nextPage
                    if (page != null) {
                        val intValue = page.toInt()
                        if (!viewModel.isLoading) {
                            viewModel.viewModelScope.launch(block = RecordLoadCoroutine(viewModel, intValue, null, 11))
                        }
                    }
                }
            }
            3 -> {
                // Follows the same paging guard as branch 2, for the shop list.
                if ((receiver as State<*>).value as Boolean) {
                    val viewModel = payload as ShopListViewModel
                    val page = viewModel.nextPage
                    if (page != null) {
                        val intValue = page.toInt()
                        if (!viewModel.isLoading) {
                            viewModel.viewModelScope.launch(block = RecordLoadCoroutine(viewModel, intValue, null, 12))
                        }
                    }
                }
            }
            4 -> {
                // A null queue means no dialog is added and the view model is not touched.
                val dialogs = receiver as DialogQueue?
                if (dialogs != null) {
                    val viewModel = payload as DetailViewModel
                    val handler = BookmarkHandler(viewModel, 0)
                    dialogs.addDialog(AddBookmarkAlert(handler))
                }
            }
            // Forwards the invocation argument unchanged to the payload function.
            5 -> {
                (payload as Function1<Any?, *>).invoke(argument)
            }
            6 -> {
                // A non-empty string sets the flag to true and an empty one sets it to false. A
                // non-String argument throws.
                val sequence = argument as String
                (payload as MutableState<Boolean>).value = sequence.isNotEmpty()
            }
            7 -> {
                val viewModel = receiver as BookViewModel
                val text = payload as String
                // The search text is stored before the request is launched.
                viewModel.searchText = text
                RecordCoroutines.launchRequest(
                    viewModel,
                    viewModel.dispatchers.io(),
                    ResponseCallback(viewModel, 0),
                    LoadAction(viewModel, null, 0),
                    LoadAction(viewModel, null, 1),
                    LoadAction(viewModel, null, 2),
                )
            }
            8 -> {
                val mapState = receiver as MapViewState
                // Only a camera that has stopped after a user gesture is reported, so programmatic
                // moves and moves still in progress are ignored.
                if (!(mapState.isMoving.value as Boolean) && mapState.moveReason.value as MoveReason == MoveReason.GESTURE) {
                    val listener = payload as Function1<Any?, *>?
                    if (listener != null) {
                        val position = mapState.position.value as CameraPosition
                        val target = position.target
                        val latitude = target.latitude
                        val longitude = target.longitude
                        val point = LatLng2(latitude, longitude)
                        val zoom = position.zoom
                        val bearing: Float? = position.bearing
                        val tilt: Float? = position.tilt
                        // The map library's CameraPosition is copied field by field into the app's
                        // own CameraPosition2 before it reaches the listener.
                        listener.invoke(CameraPosition2(point, zoom, bearing, tilt))
                    }
                }
            }
            9 -> {
                val dialogs = receiver as DialogQueue?
                if (dialogs != null) {
                    val viewModel = payload as BookmarkViewModel
                    val callback = BookmarkCallback(viewModel, 0)
                    dialogs.addDialog(AddBookmarkAlert(callback))
                }
            }
            10 -> {
                // Follows the same paging guard as branch 2, for the venue list.
                if ((receiver as State<*>).value as Boolean) {
                    val viewModel = payload as VenueListViewModel
                    val page = viewModel.nextPage
                    if (page != null) {
                        val intValue = page.toInt()
                        if (!viewModel.isLoading) {
                            viewModel.viewModelScope.launch(block = RecordLoadCoroutine(viewModel, intValue, null, 13))
                        }
                    }
                }
            }
            11 -> {
                val viewModel = receiver as VenueListViewModel
                val type = payload as VenueType
                // The new venue type is assigned before the reload is launched.
                viewModel.venueType.value = type
                viewModel.viewModelScope.launch(block = OTPActionHandler(viewModel, null, 9))
            }
            12 -> {
                val viewModel = receiver as QueryViewModel
                val text = payload as String
                // The query is stored before its follow-up coroutine is launched.
                viewModel.query = text
                viewModel.viewModelScope.launch(block = SaveBookmarkCoroutine(viewModel, null, 1))
            }
            13 -> {
                val viewModel = receiver as OtpViewModel
                viewModel.viewModelScope.launch(block = LoadProfileCoroutine(viewModel, 0))
            }
            14 -> {
                val viewModel = receiver as StoreListViewModel
                val manager = payload as LocationPermissionHelper
                RecordCoroutines.launchRequest(
                    viewModel,
                    viewModel.dispatchers.io(),
                    MapEventHandler(viewModel, 3),
                    StoreActionCoroutine(manager, viewModel, null, 11),
                    CaseSuspendLambda(viewModel, null, 18),
                )
            }
            15 -> {
                val viewModel = receiver as StoreListViewModel
                // Rebuilds the marker list from the current stores, reusing existing markers where
                // possible.
                val stores = viewModel.getStores()
                val markers = payload as MutableState<Any?>
                // Capacity is the store count when stores is a Collection, otherwise 10.
                val list = ArrayList<Any?>(if (stores is Collection<*>) stores.size else 10)
                for (item in stores as Iterable<StoreListItem>) {
                    // A fresh iterator is made for each store, so each lookup scans every current
                    // marker from the start. The do-while leaves found as the marker with the same
                    // id, or null. This costs stores times markers comparisons.
                    val iterator = (markers.value as List<*>).iterator()
                    var found: Any?
                    do {
                        if (!iterator.hasNext()) {
                            found = null
                            break
                        }
                        found = iterator.next()
                    } while ((found as MapMarker).id != item.id)
                    var marker = found as MapMarker?
                    val selected = viewModel.selectedStore.value as StoreListItem?
                    val isSelected = selected != null && item.id == selected.id
                    run {
                        // An existing marker is kept while its position and selection are unchanged.
                        if (marker != null) {
                            val position = marker!!.position
                            val latitude = item.latitude
                            val longitude = item.longitude
                            // An unchanged marker keeps its instance. If a store at the same
                            // coordinates has just become selected, a new MapMarker with
                            // isSelected true replaces it.
                            if (position == LatLng2(latitude, longitude) && marker!!.isSelected == isSelected) return@run
                        }
                        val id = item.id
                        val latitude = item.latitude
                        val longitude = item.longitude
                        val point = LatLng2(latitude, longitude)
                        marker = MapMarker(id, point, isSelected)
                    }
                    list.add(marker)
                }
                // The new list has one marker per store in store order, so markers whose store is
                // gone are dropped.
                markers.value = list
            }
            16 -> {
                // Follows the same paging guard as branch 2, for the store list.
                if ((receiver as State<*>).value as Boolean) {
                    val viewModel = payload as StoreListViewModel
                    val page = viewModel.nextPage
                    if (page != null) {
                        val intValue = page.toInt()
                        if (!viewModel.isLoading) {
                            viewModel.viewModelScope.launch(block = RecordLoadCoroutine(viewModel, intValue, null, 14))
                        }
                    }
                }
            }
            else -> {
                // A null flash state or a null torch leaves the torch unchanged.
                val flashState = receiver as FlashState?
                if (flashState != null) {
                    val torch = (payload as MutableState<*>).value as PaymentState?
                    if (torch != null) {
                        // ON enables the torch and OFF disables it. No other FlashState value has
                        // a case, so any other value changes nothing.
                        when (flashState) {
                            FlashState.ON -> torch.setEnabled(true)
                            FlashState.OFF -> torch.setEnabled(false)
                        }
                    }
                }
            }
        }
    }
}
