/*
 * Turns payment states into navigation: a TransactionSuccess is serialized to JSON and handed to
 * the success route, while PaymentFailure opens the fail route.
 */
package app.payment2

import androidx.navigation.NavHostController
import app.api.NetworkServices
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import kotlinx.coroutines.flow.FlowCollector

class PaymentResultCollector(val navigator: NavHostController) : FlowCollector<PaymentState> {
    override suspend fun emit(value: PaymentState) {
        when (value) {
            is TransactionSuccess -> {
                val json = try {
                    // If encoding throws, json becomes null and the success route gets an empty
                    // string instead.
                    NetworkServices.dispatchTask.encodeToString(TransactionDetailData.serializer(), value.data)
                } catch (e: Exception) {
                    null
                }
                navigator.navigate((RootRoute.PaymentSuccess(json ?: "")))
            }

            // PaymentFailure is matched by value rather than with is, so it is a single shared
            // instance.
            PaymentFailure -> {
                navigator.navigate(RootRoute.PaymentFail)
            }
        }
    }
}
