/*
 * Holds two composable lambdas as fields of one object: an 86 dp spacer item for a lazy list, and
 * a screen preview.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.record

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMailRecordScreenKt {
  // Bottom spacer item at the end of the mail list
  internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(86.dp))
  }

  /**
   * Building the view model here starts a first-page fetch, because its init block calls
   * fetchData.
   */
  internal val mailRecordScreenPreview: @Composable () -> Unit = {
    MailRecordScreen(MailRecordViewModel())
  }
}
