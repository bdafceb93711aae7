package tw.gov.dordador.imc.newtaipay.ui.terms

import androidx.compose.runtime.Composable

import tw.gov.dordador.imc.newtaipay.model.TermsType

@Composable
fun TermsScreenUse() {
    // A new TermsViewModel is built here, and its init starts loading both terms at once.
    TermsScreen(type = TermsType.USE, viewModel = TermsViewModel())
}
