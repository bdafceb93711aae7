/*
 * Turns a key function that takes a category into one that takes an index, via the captured list;
 * an index past its end throws.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import tw.gov.dordador.imc.newtaipay.model.CategoryItem

public class PointShopCategoryItemsKey(
    private val key: (CategoryItem) -> Any,
    private val items: List<CategoryItem>,
) : (Int) -> Any {
    override public fun invoke(index: Int): Any = key(items[index])
}
