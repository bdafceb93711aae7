/*
 * Loads the pet list from the user repository when the view model is created and again whenever
 * fetchData is called, and keeps it in Compose state for the screen. Each fetch sets the loading
 * flag, then either stores the records or passes the error to the base handler, and finally clears
 * the flag.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.PetItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class PetInfoViewModel : BaseViewModel() {
    /**
     * Starts empty and keeps its last value when a fetch fails.
     */
    var petData: List<PetItem> by mutableStateOf(emptyList())
        private set

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.userRepo.getPetList()) {
                is ApiResult.Success -> {
                    petData = result.response.data.records
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
