package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.runtime.Composable

@Composable
fun VoucherScreenDefault() {
    // Supplies its own VoucherViewModel so this entry takes no arguments.
    VoucherScreen(viewModel = VoucherViewModel())
}
