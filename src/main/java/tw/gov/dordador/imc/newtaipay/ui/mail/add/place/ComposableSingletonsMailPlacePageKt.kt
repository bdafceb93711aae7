/*
 * Holds a Compose preview for the place page, built with a new MailAddViewModel and an empty
 * lambda.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.place

import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel

internal object ComposableSingletonsMailPlacePageKt {
  internal val mailPlacePagePreview: @Composable () -> Unit = @Composable {
    MailPlacePage(
      MailAddViewModel(), {
      })
  }
}
