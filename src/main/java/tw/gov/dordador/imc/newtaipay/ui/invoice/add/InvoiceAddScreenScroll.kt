/*
 * Resets the invoice-add screen: turns the torch off, waits briefly, jumps the pager to the given
 * page, then scrolls the content to the top.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.add

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun scrollInvoiceAddScreenToStart(
  torchState: MutableState<Boolean>,
  pagerState: PagerState,
  page: Int,
  contentScrollState: ScrollState,
): Unit {
  torchState.value = false
  // The 100 ms pause sits between the torch-off write and the pager move.
  delay(100)
  // scrollToPage jumps without animating.
  pagerState.scrollToPage(page)
  contentScrollState.scrollTo(0)
}
