/*
 * Holds the terms of use and the privacy terms as Compose state, and starts loading both as soon
 * as the view model is created. fetchData runs two getTerms calls through launchParallel with the
 * shared loading flag. Each success writes into the field chosen by its terms type, and each error
 * is passed on to handleErrorList.
 */
package tw.gov.dordador.imc.newtaipay.ui.terms

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import tw.gov.dordador.imc.newtaipay.model.TermsData
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class TermsViewModel : BaseViewModel() {

    /**
     * Both fields are null until their request succeeds, and only this class can set them.
     */
    var useData by mutableStateOf<TermsData?>(null)
        private set
    var privacyData by mutableStateOf<TermsData?>(null)
        private set

    init {
        fetchData()
    }

    // Loads both the terms of use and the privacy terms in parallel
    fun fetchData() {
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { getTerms(TermsType.USE, it) },
            { getTerms(TermsType.PRIVACY, it) }
        )
    }

    suspend fun getTerms(
        termsType: TermsType,
        onError: (error: ApiResult.Error<*>) -> Unit
    ) {
        when (val result = Api.commonRepo.getTerms(termsType)) {
            is ApiResult.Success -> {
                when (termsType) {
                    // Any type other than USE is stored in privacyData.
                    TermsType.USE -> useData = result.response.data
                    else -> privacyData = result.response.data
                }
            }
            is ApiResult.Error -> onError(result)
        }
    }
}
