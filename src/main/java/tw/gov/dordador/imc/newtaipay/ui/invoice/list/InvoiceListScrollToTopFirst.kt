/*
 * Jumps the list to its first item at once, without animation.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import androidx.compose.foundation.lazy.LazyListState

suspend fun invoiceListScrollToTopFirst(listState: LazyListState) {
    listState.scrollToItem(0)
}
