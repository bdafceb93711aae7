/*
 * Draws the category tag at one index of a lazy list and marks it selected when the view model's
 * current category id equals the item's id. Tapping a selected tag clears the selection to null,
 * and tapping any other tag selects that tag's id. In both cases a Refresh action is sent after
 * the id changes, so the refresh always sees the new value.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.model.CategoryItem

class CategoryItemContent(private val items: List<CategoryItem>, private val viewModel: StoreMapViewModel, private val action: (StoreMapActionType) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        val item = items[index]
        val isSelected = viewModel.currentCategoryId.value == item.id
        MapTag(
            item.name,
            isSelected = isSelected,
            onClick = {
            if (isSelected) {
                viewModel.currentCategoryId.value = null
            } else {
                viewModel.currentCategoryId.value = item.id
            }
            action(StoreMapActionType.Refresh)
        })
    }
}
