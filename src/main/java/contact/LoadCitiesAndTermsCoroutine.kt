/*
 * Fetches either the city list or the terms, depending on kind, and stores the result in the view
 * model. Each loader sets the loading flag, awaits its service call, then writes the response body
 * on success or passes the failure to handleError.
 */
package contact

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.base.handleError
import tw.gov.dordador.imc.newtaipay.model.CityListResponse
import tw.gov.dordador.imc.newtaipay.model.TermsResponse

suspend fun LoadCitiesAndTermsCoroutine.loadCities() {
    viewModel.screenState.loading().value = true
    when (val response = NetworkServices.v1Service.getCityList(true)) {
        is ApiSuccess<*> -> {
            viewModel.featureSelection.value = (response.body as CityListResponse).data.records
        }
        is ErrorResult -> {
            viewModel.handleError(response)
        }
    }
    // Reached after both branches, so the flag resets on success and on error.
    viewModel.screenState.loading().value = false
}

suspend fun LoadCitiesAndTermsCoroutine.loadTerms() {
    viewModel.screenState.loading().value = true
    when (val response = NetworkServices.termsService.loadTerms()) {
        is ApiSuccess<*> -> {
            val responseData = (response.body as TermsResponse).data
            // The whole terms data object is stored in selectedFeature.
            viewModel.selectedFeature.value = responseData
        }
        is ErrorResult -> {
            viewModel.handleError(response)
        }
    }
    viewModel.screenState.loading().value = false
}

class LoadCitiesAndTermsCoroutine(
    val viewModel: MailApplyViewModel,
    private val kind: Int
) {
    suspend fun load() {
        // Kind 0 loads cities; any other value loads terms.
        if (kind == 0) {
            loadCities()
        } else {
            loadTerms()
        }
    }
}
