/*
 * Holds the state for a fee search screen and loads the user's sensitive info and a fee
 * announcement through launchParallel. fetchData queues only the requests whose result is still
 * null, then hands them the shared loading flag and the error-list handler. Each request writes
 * its own observable property on success, or passes its error to the callback it was given. The
 * announcement category is read from feeType when the request runs, so feeType should be set
 * before fetchData.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import tw.gov.dordador.imc.newtaipay.model.AnnouncementCategory
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class JalmeZaViewModel : BaseViewModel() {
    var feeType: MutableState<FeeType> = mutableStateOf(FeeType.RENT)
    val showBottomSheet = mutableStateOf(false)
    val idNumber = mutableStateOf("")

    var information by mutableStateOf<AnnouncementData?>(value = null)
        private set

    var sensitiveInfo by mutableStateOf<SensitiveInfo?>(value = null)
        private set

    fun fetchData() {
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            buildList {
                // A value that is already loaded is not fetched again, so an announcement stays as
                // it is even if feeType changes afterwards.
                if (sensitiveInfo == null) add { getSensitiveInfo(onError = it) }
                if (information == null) add { getInformation(onError = it) }
            }
        )
    }

    private suspend fun getSensitiveInfo(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getSensitiveInfo()) {
            is ApiResult.Success -> {
                sensitiveInfo = result.response.data
                // The ID field is filled from the username only while it is empty, so text the
                // user has typed is never overwritten.
                if (idNumber.value.isEmpty()) idNumber.value =
                    result.response.data.username
            }
            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun getInformation(onError: (ApiResult.Error<*>) -> Unit) {
        // Any fee type other than RENT maps to the fine category.
        val category =
            if (feeType.value == FeeType.RENT) AnnouncementCategory.rent else AnnouncementCategory.fine
        when (val result = Api.commonRepo.getAnnouncement(category)) {
            is ApiResult.Success -> {
                information = result.response.data
            }
            is ApiResult.Error -> onError(result)
        }
    }
}
