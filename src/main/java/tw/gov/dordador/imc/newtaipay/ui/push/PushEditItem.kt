/*
 * Draws the row at a given index of the edit list as a PushCell with its checkbox shown.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.model.PushListItem

/**
 * LazyColumn 的單一 push item 內容。
 */
internal class PushEditItem(
    private val items: List<PushListItem>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within items, or the lookup throws.
        val item = items[index]
        PushCell(
            data = item,
            showCheckbox = true,
            isFirst = index == 0,
        )
    }
}
