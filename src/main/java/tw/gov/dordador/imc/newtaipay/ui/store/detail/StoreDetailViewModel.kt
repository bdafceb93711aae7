/*
 * Loads one store's detail for the screen. fetchData picks a location and asks the repository for
 * the store at that latitude and longitude. It publishes the result as Compose state and toggles
 * the shared loading flag around the request.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.StoreData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.Default
import tw.gov.dordador.imc.newtaipay.utils.LocationManager
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus

class StoreDetailViewModel : BaseViewModel() {

  /**
   * Stays null until a fetch succeeds; an error response leaves the previous value in place.
   */
  var storeData by mutableStateOf<StoreData?>(null)
    private set

  fun fetchData(id: Int, manager: LocationManager) {
    viewModelScope.launch {
      _isLoading.value = true

      // Falls back to the default location when permission is denied or the lookup fails
      val location = when (manager.requestPermission()) {
        PermissionStatus.Granted -> manager.getCurrentLocation().getOrNull() ?: Default.LOCATION
        else -> Default.LOCATION
      }

      when (val resp = Api.channelRepo.getStoreDetail(id, latitude = location.latitude, longitude = location.longitude)) {
        is ApiResult.Success -> storeData = resp.response.data
        is ApiResult.Error -> handleErrorData(resp)
      }

      // Runs after either branch, so the loading flag ends false on success and on API errors.
      _isLoading.value = false
    }
  }
}
