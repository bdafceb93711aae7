/*
 * Moves the list straight to index 0 without animating the scroll.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import androidx.compose.foundation.lazy.LazyListState

suspend fun invoiceListScrollToTopSecond(listState: LazyListState) {
    listState.scrollToItem(0)
}
