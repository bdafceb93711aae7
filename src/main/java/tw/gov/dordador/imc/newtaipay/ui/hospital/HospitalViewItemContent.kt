/*
 * Renders one OPD row for each lazy-list index and passes the tapped item to the supplied action.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tw.gov.dordador.imc.newtaipay.model.OPDListItem

class HospitalViewItemContent (
    private val items: List<OPDListItem>,
    private val action: (OPDListItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keying remember on action and item keeps the same click lambda across recompositions
        // until either one changes.
        OpdCell(item, remember(action, item) { { action(item) } })
    }
}
