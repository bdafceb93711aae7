/*
 * Holds map screen state: the user's location, a camera position derived from it, and the selected
 * map item. askLocation resolves the location in a coroutine, falling back to Default.LOCATION,
 * and sets the loading flag around the work; moveToCurrentLocation bumps a trigger so the derived
 * camera position is recomputed.
 */
package tw.gov.dordador.imc.newtaipay.ui.parking

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.Default
import tw.gov.dordador.imc.newtaipay.utils.LatLng
import tw.gov.dordador.imc.newtaipay.utils.LocationManager
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.map.CameraPosition

class ParkingMapViewModel : BaseViewModel() {
    var currentLocation by mutableStateOf<LatLng?>(null)
    private var _cameraUpdateTrigger = mutableStateOf(0L)
    /**
     * Recomputes when currentLocation or the trigger changes, centering at zoom 18.5 on the
     * location, or on Default.LOCATION while it is null.
     */
    var cameraPosition: State<CameraPosition> = derivedStateOf {
        // Read the trigger so the camera position is recomputed on demand
        _cameraUpdateTrigger.value
        CameraPosition(currentLocation ?: Default.LOCATION, 18.5f)
    }
    var selectedItem by mutableStateOf<Map<String, Any?>?>(null)
    var clearMapSelection: () -> Unit = { }

    fun askLocation(manager: LocationManager) {
        viewModelScope.launch {
            _isLoading.value = true
            // When permission is already granted, the fetched location is used, and a failed fetch
            // falls back to Default.LOCATION.
            currentLocation =
                if (manager.isPermissionGranted()) manager.getCurrentLocation().getOrNull()
                    ?: Default.LOCATION
                else if (manager.requestPermission() != PermissionStatus.Granted) {
                    // Permission not granted after asking: the fetch is skipped.
                    Default.LOCATION
                } else {
                    manager.getCurrentLocation().getOrNull() ?: Default.LOCATION
                }
            _isLoading.value = false
        }
    }

    fun moveToCurrentLocation() {
        // A new timestamp makes the trigger's value change, so the camera position is recomputed.
        _cameraUpdateTrigger.value = Clock.System.now().toEpochMilliseconds()
    }
}
