/*
 * Draws the category tag at one index of a lazy list and, on tap, toggles the view model's
 * selected category before asking it to filter again.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.model.CategoryItem

public class PointShopCategoryItemContent(
    private val items: List<CategoryItem>,
    private val viewModel: PointShopViewModel,
) {
    @Composable
    public operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // A null current id means nothing is selected, so no tag is highlighted.
        val isSelected = viewModel.currentCategoryId != null && item.id == viewModel.currentCategoryId
        ProductTag(item, isSelected) {
            // Tapping another tag selects it. Tapping the selected tag clears the selection: with
            // current 3, tapping 3 gives null.
            if (viewModel.currentCategoryId == null || item.id != viewModel.currentCategoryId) {
                viewModel.currentCategoryId = item.id
            } else {
                viewModel.currentCategoryId = null
            }

            viewModel.filter()
        }
    }
}
