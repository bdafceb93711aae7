/*
 * Loads the user's profile and the first library member card into Compose state. Building the view
 * model calls fetchData right away, which passes both requests to launchParallel along with the
 * shared loading flag and handleErrorList. Each request writes its own field on success, or passes
 * its error to the callback that launchParallel supplies.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.card

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import tw.gov.dordador.imc.newtaipay.model.MemberCardItem
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class LibraryCardViewModel : BaseViewModel() {
    /**
     * Compose state, so composables reading it recompose on change; it stays null until a profile
     * call succeeds.
     */
    var profile: ProfileData? by mutableStateOf(null)
        private set
    var cardData: MemberCardItem? by mutableStateOf(null)
        private set

    init {
        fetchData()
    }

    fun fetchData() {
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { getProfile(it) },
            { getCard(it) }
        )
    }

    private suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getProfile()) {
            is ApiResult.Success -> {
                profile = result.response.data
            }

            is ApiResult.Error -> {
                onError(result)
            }
        }
    }

    suspend fun getCard(onError: (ApiResult.Error<*>) -> Unit) {
        // The card request always uses the fixed code "TPE".
        when (val result = Api.userRepo.getMemberCard("TPE")) {
            is ApiResult.Success -> {
                // Only the first record is kept; an empty list sets cardData back to null.
                cardData = result.response.data.records.firstOrNull()
            }

            is ApiResult.Error -> {
                onError(result)
            }
        }
    }
}
