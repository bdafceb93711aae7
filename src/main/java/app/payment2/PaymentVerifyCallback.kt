/*
 * Bundles several (Any?) -> Unit callbacks for the payment screen, picked by caseIndex; each case
 * casts its argument to the type it expects, and a wrong type throws ClassCastException. Case 0
 * decodes a verification result and starts chained work through createViewModel, passing case 2 as
 * the list handler. Any index above 2 takes countdown ticks and may launch a status check.
 */
package app.payment2

import androidx.lifecycle.viewModelScope
import app.api.NetworkServices
import app.base.sendList
import app.common.createViewModel
import app.dispatch2.WalletSuspendTask
import app.coroutines2.DispatchingSuspendLambda
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

class PaymentVerifyCallback(val viewModel: PaymentQrViewModel, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val verified = p0 as String
                // Malformed JSON makes resultData null, and the result is then ignored.
                val resultData = try {
                    NetworkServices.dispatchTask.decodeFromString(CommonVerifyData.serializer(), verified)
                } catch (e: Exception) {
                    null
                }
                if (resultData != null) {
                    viewModel.createViewModel(
                        viewModel.loadingState.loading,
                        PaymentVerifyCallback(viewModel, 2),
                        WalletSuspendTask(viewModel, null, 13),
                        DispatchingSuspendLambda(viewModel, resultData, null, 28)
                    )
                }
            }

            1 -> {
                val success = p0 as String
                viewModel.isLoading.value = true
                // An empty string disables the control; any other text enables it.
                viewModel.isEnabled.value = success.isNotEmpty()
            }

            2 -> {
                val list = p0 as List<*>
                viewModel.sendList(list)
            }

            else -> {
                // With maxAttempts 5, seconds 60 and 55 trigger a check, but 58 does not.
                val seconds = p0 as Int
                viewModel.countdownSeconds.value = seconds
                // Checks the payment status whenever the countdown reaches a multiple of the interval
                if (viewModel.isReady && seconds % viewModel.maxAttempts == 0 && viewModel.getPaymentQrCode() != null) {
                    // Clearing isReady before launching keeps later ticks from starting a second
                    // poll while one is running.
                    viewModel.isReady = false
                    viewModel.viewModelScope.launch { PaymentPoller(viewModel, 0).poll() }
                }
            }
        }
    }
}
