/*
 * Composable lambda rendering the contact-us screen with a fresh view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.contact

import androidx.compose.runtime.Composable

internal val contactUsScreenContent: @Composable () -> Unit = @Composable {
    ContactUsScreen(viewModel = ContactUsViewModel())
}
