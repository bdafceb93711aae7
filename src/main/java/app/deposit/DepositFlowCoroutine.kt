/*
 * Runs one server request for the deposit binding flow and routes its outcome back into the shared
 * BindingViewModel. Each branch wraps its call in the view model's loading flag: it sets the flag,
 * awaits the result, and clears the flag only after the result has been handled. A success becomes
 * an effect sent on the view model's channel or, for the binding list, a new uiState value. Errors
 * go to sendMessage, except one error code that triggers a reload.
 */
package app.deposit

import api.call.ApiResult
import app.api.NetworkServices
import app.push3.sendMessage
import kotlinx.coroutines.CoroutineScope
import tw.gov.dordador.imc.newtaipay.model.TermsType

/**
 * Runs one of the binding view model's requests, chosen by [case], while the loading flag is set.
 */
internal class DepositFlowCoroutine(
    private val viewModel: BindingViewModel,
    private val case: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any case other than 0, 1 or 2, negatives included, falls through to requestBindingUrl, so 3
     * and -1 both request the binding URL.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (case) {
            0 -> checkEasyCardInfo()
            1 -> checkDepositTerms()
            2 -> loadBindingList()
            else -> requestBindingUrl()
        }
    }

    private suspend fun checkEasyCardInfo() {
        // The effect or message is sent while loading is still true, and the flag is cleared only
        // at the end of the method.
        viewModel.authRepository.getLoadingMutable().value = true
        when (val result = NetworkServices.getSessionStore().fetchEasyCardInfo()) {
            is ApiResult.Success -> viewModel.channel.send(SelectionResult)
            is ApiResult.Error -> {
                // The response may be null, and a null code never equals 4047, so that case goes
                // to sendMessage.
                val body = result.response
                // Error code 4047 sends a reload effect instead of showing the error
                if (body?.code == 4047) {
                    viewModel.channel.send(ReloadEffect)
                } else {
                    viewModel.sendMessage(result)
                }
            }
        }
        viewModel.authRepository.getLoadingMutable().value = false
    }

    private suspend fun checkDepositTerms() {
        viewModel.authRepository.getLoadingMutable().value = true
        when (val result = NetworkServices.getV1Service().checkTerms(TermsType.IPASS_DEPOSIT)) {
            is ApiResult.Success -> {
                // Only the flag is forwarded, and the receiver of CheckIPassDeposit decides what a
                // true value means.
                val needAgree = result.data.data.isNeedAgree
                viewModel.channel.send(CheckIPassDeposit(needAgree))
            }
            is ApiResult.Error -> viewModel.sendMessage(result)
        }
        viewModel.authRepository.getLoadingMutable().value = false
    }

    private suspend fun loadBindingList() {
        viewModel.authRepository.getLoadingMutable().value = true
        // Unlike the other branches, a success here writes the records list straight into uiState
        // instead of sending an effect.
        when (val result = NetworkServices.getSessionStore().invokeSuspend()) {
            is ApiResult.Success -> viewModel.uiState.value = result.data.data.records
            is ApiResult.Error -> viewModel.sendMessage(result)
        }
        viewModel.authRepository.getLoadingMutable().value = false
    }

    private suspend fun requestBindingUrl() {
        viewModel.authRepository.getLoadingMutable().value = true
        when (val result = NetworkServices.getSessionStore().sendBindingRequest()) {
            is ApiResult.Success -> viewModel.channel.send(DDPayDialogEffect(result.data.data.url))
            is ApiResult.Error -> viewModel.sendMessage(result)
        }
        viewModel.authRepository.getLoadingMutable().value = false
    }
}
