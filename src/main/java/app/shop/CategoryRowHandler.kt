package app.shop

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.ui.LabeledField

/**
 * Content of a category FlowRow: one [LabeledField] per category.
 * - kind=1: the selection is compared by equality
 * - other: the selection is compared by identity
 */
class CategoryRowHandler(
    private val categories: List<Pair<String, Any?>>,
    private val selectedCategoryId: MutableState<Any?>,
    private val kind: Int
) {

    val content: @Composable FlowRowScope.() -> Unit = {
        for (cat in categories) {
            val id = cat.first
            // With identity, an equal but separate instance does not count as selected. A null
            // selection matches every entry whose second is null under both rules.
            val isSelected = when (kind) {
                1 -> selectedCategoryId.value == cat.second
                else -> selectedCategoryId.value === cat.second
            }
            LabeledField(
                id,
                isSelected,
                PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                { selectedCategoryId.value = cat.second }
            )
        }
    }
}
