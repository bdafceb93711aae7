/*
 * Builds a VoucherViewModel, remembered across recompositions, and shows VoucherScreen with it.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun VoucherScreenDefault() {
    val viewModel = remember { VoucherViewModel() }
    VoucherScreen(viewModel = viewModel)
}
