package tw.gov.dordador.imc.newtaipay.ui.terms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tw.gov.dordador.imc.newtaipay.model.TermsType

@Composable
fun TermsScreenUse() {
    // A TermsViewModel is built once and remembered here, and its init starts loading both terms at once.
    val viewModel = remember { TermsViewModel() }
    TermsScreen(type = TermsType.USE, viewModel = viewModel)
}
