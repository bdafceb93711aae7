/*
 * Draws one feature button in a lazy grid cell: it looks up the FeatureKey at the cell index,
 * shows that key's image and title, and sends the same key to action when the button is clicked.
 */
package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tw.gov.dordador.imc.newtaipay.model.FeatureKey
import tw.gov.dordador.imc.newtaipay.ui.feature.FeatureSmallBtn

class HomeSmallBtnItemContent(
    private val items: List<FeatureKey>,
    private val action: (FeatureKey) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        val img = item.data.img
        val title = item.data.title
        // Rebuilt only when the action or the item changes
        val onClick = remember(action, item.ordinal) {
            { action.invoke(item) }
        }
        FeatureSmallBtn(img, title, onClick = onClick)
    }
}
