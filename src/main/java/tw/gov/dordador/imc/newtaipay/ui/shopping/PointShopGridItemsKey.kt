/*
 * Turns a key function that takes a shop item into one that takes an index, via the captured list;
 * the key cannot be null.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import tw.gov.dordador.imc.newtaipay.model.ShopListItem

public class PointShopGridItemsKey(
    private val key: (ShopListItem) -> Any,
    private val items: List<ShopListItem>,
) : (Int) -> Any {
    override public fun invoke(index: Int): Any = key(items[index])
}
