/*
 * Holds one static composable lambda that draws PaymentResultScreen with no arguments.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode.result

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentResultScreenKt {
    @JvmField
    val paymentResultScreenPreview: @Composable () -> Unit =
        @Composable {
            PaymentResultScreen()
        }
}
