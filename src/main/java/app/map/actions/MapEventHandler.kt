/*
 * Routes map callbacks to a store-list view model by a fixed kind code. Camera moves start a store
 * load in the view model's scope, marker taps select the store with the same id, and map taps
 * clear the selection. The remaining kinds forward a list or an error result to PushViewModel.
 */
package app.map.actions

import androidx.lifecycle.viewModelScope
import api.call.ErrorResult
import app.location.LatLng2
import app.map.CameraPosition2
import app.map.MapMarker
import app.push3.PushViewModel
import kotlinx.coroutines.launch

/**
 * Each instance handles one kind, and invoke casts its argument to the type that kind expects, so
 * an argument of another type throws ClassCastException.
 */
class MapEventHandler(val viewModel: StoreListViewModel,
                      val kind: Int) : (Any?) -> Unit
{
    override fun invoke(p1: Any?) {
        when(kind)
        {
            0 ->{ // Load the stores for the new camera position
                val item = p1 as CameraPosition2
                val camera = item.latLng

                viewModel.viewModelScope.launch
                {
                    viewModel.loadStores(camera)
                }
            }
            1 ->{ // Marker has been tapped
                val click1 = p1 as MapMarker

                // If no loaded store has the marker's id, find yields null and the selection is
                // cleared.
                val tappedStore = viewModel.getStores().find {
                    it.id == click1.id
                }
                viewModel.selectedStore.value = tappedStore
            }
            2 ->{ // Deselect the current store
                p1 as LatLng2
                viewModel.selectedStore.value = null
            }
            3 ->{
                val item = p1 as List<*>
                PushViewModel.sendList(viewModel, item)
            }
            4 ->{
                val item = p1 as ErrorResult
                PushViewModel.sendMessage(viewModel, item)
            }
            5 ->{
                val item = p1 as ErrorResult
                PushViewModel.sendMessage(viewModel, item)
            }
            else ->{
                val item = p1 as ErrorResult
                PushViewModel.sendMessage(viewModel, item)
            }
        }
    }
}
