/*
 * Turns a content type function that takes a shop item into one that takes an index, by reading
 * the item at that position from the captured list.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import tw.gov.dordador.imc.newtaipay.model.ShopListItem

public class PointShopGridItemsContentType(
    private val contentType: (ShopListItem) -> Any?,
    private val items: List<ShopListItem>,
) : (Int) -> Any? {
    override public fun invoke(index: Int): Any? = contentType(items[index])
}
