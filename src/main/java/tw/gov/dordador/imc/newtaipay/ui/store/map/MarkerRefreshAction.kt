/*
 * Rebuilds the map markers from the view model's store list, one marker per store, in store order.
 * A store's existing marker, found by id, is kept as the same object when its position and
 * selected flag are unchanged; otherwise a new Marker is built. The whole list replaces
 * markers.value in one assignment, so markers of stores no longer listed are dropped.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import tw.gov.dordador.imc.newtaipay.utils.LatLng
import tw.gov.dordador.imc.newtaipay.utils.map.Marker

class MarkerRefreshAction(private val viewModel: StoreMapViewModel, private val markers: MutableState<List<Marker>>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val newMarkers = viewModel.storeList.map { store ->
            // Compare with current markers, if same, don't create new marker
            val currentMarker = markers.value.find { it.id == store.id }
            val isSelected = viewModel.selectedStore?.id == store.id
            // For example, a store moved from (25.0, 121.5) to (25.1, 121.5) fails the latLng
            // check and gets a fresh marker.
            if (currentMarker == null || currentMarker.latLng != LatLng(store.latitude, store.longitude) || currentMarker.isSelected != isSelected) {
                Marker(
                    id = store.id,
                    latLng = LatLng(store.latitude, store.longitude),
                    isSelected = isSelected
                )
            } else {
                currentMarker
            }
        }
        markers.value = newMarkers
    }
}
