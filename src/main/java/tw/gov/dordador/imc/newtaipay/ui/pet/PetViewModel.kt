/*
 * Loads the user's profile into Compose state. Creating a PetViewModel starts fetchData at once,
 * which runs getProfile through launchParallel with the shared loading flag. A success replaces
 * profile, and an error is passed on to handleErrorList.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.ProfileResponse
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class PetViewModel : BaseViewModel() {
    /**
     * Stays null until the first successful fetch, and an error leaves the old value in place;
     * only this class can set it.
     */
    var profile by mutableStateOf<ProfileData?>(null)
        private set

    init {
        fetchData()
    }

    fun fetchData() {
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { onError -> getProfile(onError = onError) },
        )
    }

    private suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit) {
        when (val it = Api.userRepo.getProfile()) {
            is ApiResult.Success -> profile = it.response.data
            is ApiResult.Error -> onError(it)
        }
    }
}
