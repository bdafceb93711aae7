/*
 * Keeps composable lambdas as singleton values: a screen preview and the spacer placed after the
 * record list.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsBookReserveRecordScreenKt {
  /**
   * Builds a real view model whose init calls fetchData, so rendering this preview sends the list
   * requests.
   */
  internal val reserveRecordScreenPreview: @Composable () -> Unit = {
    BookReserveRecordScreen(
        BookReserveRecordType.Reserving,
        BookReserveRecordViewModel())
  }

  // Bottom padding item at the end of the record list
  internal val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(86.0F.dp))
  }
}
