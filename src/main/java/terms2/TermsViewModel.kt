/*
 * Holds the use and privacy terms as Compose state, both null until loaded. On creation it hands
 * ViewModelLauncher one fetch per terms type, and each fetch either stores a successful response
 * in the matching state or passes the error to the callback the launcher supplies.
 */
package terms2

import androidx.compose.runtime.mutableStateOf
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.ui5.ViewModelLauncher
import app.ui6.LambdaAction
import tw.gov.dordador.imc.newtaipay.model.TermsData
import tw.gov.dordador.imc.newtaipay.model.TermsType

class TermsViewModel : PushViewModel() {
    val useTerms = mutableStateOf<TermsData?>(null)
    val privacyTerms = mutableStateOf<TermsData?>(null)

    init {
        ViewModelLauncher.launch(this, LaunchOptions.defaults(), LambdaAction(this, 21), { fetchTerms(TermsType.USE, it) }, { fetchTerms(TermsType.PRIVACY, it) })
    }

    suspend fun fetchTerms(termsType: TermsType, callback: (ErrorResult) -> Unit) {
        when (val result = NetworkServices.v1Service.fetchTerms(termsType)) {
            is ApiSuccess -> {
                // Any type other than USE lands in privacyTerms.
                if (termsType == TermsType.USE) {
                    useTerms.value = result.response.data
                } else {
                    privacyTerms.value = result.response.data
                }
            }
            is ErrorResult -> callback(result)
        }
    }

}
