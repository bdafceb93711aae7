package tw.gov.dordador.imc.newtaipay.ui.mail.add.terms

import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel

internal object ComposableSingletonsMailTermsPageKt {
  internal val `lambda$832955188`: @Composable () -> Unit = @Composable {
    // Every render creates its own view model, and all terms actions are ignored.
    MailTermsPage(
      MailAddViewModel(), {
      })
  }
}
