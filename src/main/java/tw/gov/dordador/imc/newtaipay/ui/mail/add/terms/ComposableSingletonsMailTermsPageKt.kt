/*
 * Holds a Compose preview for the terms page, which renders MailTermsPage with a new
 * MailAddViewModel and an empty lambda.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.terms

import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel

internal object ComposableSingletonsMailTermsPageKt {
  internal val mailTermsPagePreview: @Composable () -> Unit = @Composable {
    MailTermsPage(
      MailAddViewModel(), {
      })
  }
}
