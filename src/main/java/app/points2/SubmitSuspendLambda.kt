/*
 * Runs one of five request routines against the API client, chosen by kind: biometric status,
 * carrier fetch, sign-out, profile reload, and biometric reset for any other value. Each routine
 * sets the shared loading flag in authRepository before its call and clears it afterwards. A
 * success is turned into an event sent on the view model's eventChannel. A failed result is passed
 * to handleError.
 */
package app.points2

import kotlinx.coroutines.CoroutineScope
import app.api.ApiClient
import api.call.ApiFailure
import api.call.ApiSuccess
import app.push3.handleError
import app.location.SessionCache
import tw.gov.dordador.imc.newtaipay.model.BioResponse
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse

/** Runs one request while the loading flag is raised; [kind] selects the request. */
class SubmitSuspendLambda(
    private val viewModel: RootViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val repository = viewModel.authRepository
                repository.getLoadingMutable().value = true
                // The result data is cast to BioResponse, and only its bioIdentify value is
                // forwarded inside BioTokenSuccess.
                when (val result = ApiClient.bioService().fetchBioStatus()) {
                    is ApiSuccess -> viewModel.eventChannel.send(
                        BioTokenSuccess((result.data as BioResponse).data.bioIdentify)
                    )
                    is ApiFailure -> viewModel.handleError(result)
                }
                // This line runs after either branch, so the flag is cleared both after a sent
                // event and after handleError.
                repository.getLoadingMutable().value = false
            }
            1 -> {
                viewModel.authRepository.getLoadingMutable().value = true
                when (val result = ApiClient.carrierService().fetchCarrier()) {
                    is ApiSuccess -> {
                        val data = (result.data as CarrierResponse).data
                        viewModel.eventChannel.send(GetCarrierSuccess(data))
                    }
                    is ApiFailure -> viewModel.handleError(result)
                }
                viewModel.authRepository.getLoadingMutable().value = false
            }
            2 -> {
                viewModel.authRepository.getLoadingMutable().value = true
                when (val result = ApiClient.accountService().signOut()) {
                    is ApiSuccess -> {
                        // After a successful sign-out, five SessionCache entries are set to null
                        // before DataCleared is sent. Anything reacting to that event therefore
                        // sees the emptied cache.
                        SessionCache.setCachedCarrierCheckData(null)
                        SessionCache.setCachedTermsData(null)
                        SessionCache.setCachedSupportedChannels(null)
                        SessionCache.setCachedUserArea(null)
                        SessionCache.setCachedMaskedIdNumber(null)
                        viewModel.eventChannel.send(DataCleared)
                    }
                    is ApiFailure -> viewModel.handleError(result)
                }
                viewModel.authRepository.getLoadingMutable().value = false
            }
            3 -> {
                viewModel.authRepository.getLoadingMutable().value = true
                // This ResultHandler has kind 1, so every value loadProfile passes to it is cast
                // to ApiFailure and handed to handleError. The flag is cleared once loadProfile
                // returns.
                viewModel.loadProfile(ResultHandler(viewModel, 1))
                viewModel.authRepository.getLoadingMutable().value = false
            }
            else -> {
                viewModel.authRepository.getLoadingMutable().value = true
                // The result of clearBio is not inspected. Local biometric state is cleared and
                // BiometricReset is sent whatever the outcome.
                ApiClient.bioService().clearBio()
                viewModel.clearBiometricState()
                viewModel.eventChannel.send(BiometricReset)
                viewModel.authRepository.getLoadingMutable().value = false
            }
        }
    }
}
