/*
 * Composable lambda rendering the iPass deposit terms screen with a fresh view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass.terms

import androidx.compose.runtime.Composable

internal val iPassDepositTermsScreenContent: @Composable () -> Unit = @Composable {
    IPassDepositTermsScreen(viewModel = IPassDepositTermsViewModel())
}
