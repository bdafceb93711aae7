/*
 * Turns a content type function that takes a category into one that takes an index, by reading the
 * item at that position from the captured list.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import tw.gov.dordador.imc.newtaipay.model.CategoryItem

public class PointShopCategoryItemsContentType(
    private val contentType: (CategoryItem) -> Any?,
    private val items: List<CategoryItem>,
) : (Int) -> Any? {
    override public fun invoke(index: Int): Any? = contentType(items[index])
}
