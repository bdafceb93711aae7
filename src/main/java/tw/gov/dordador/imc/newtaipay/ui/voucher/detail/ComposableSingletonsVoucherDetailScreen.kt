/*
 * Holds a composable lambda that shows VoucherDetailScreen for ticket id 0 with a new view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher.detail

import androidx.compose.runtime.Composable

import tw.gov.dordador.imc.newtaipay.model.VoucherType

val voucherDetailScreenLambda: @Composable() () -> Unit = {
    VoucherDetailScreen(id = 0, type = VoucherType.TICKET, viewModel = VoucherDetailViewModel())
}
