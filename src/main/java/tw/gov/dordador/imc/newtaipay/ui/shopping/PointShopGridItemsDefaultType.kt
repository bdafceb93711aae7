/*
 * Maps any shop list item to null, so all grid items share one content type.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import tw.gov.dordador.imc.newtaipay.model.ShopListItem

// 預設內容類型：一律為 null
public object PointShopGridItemsDefaultType : (ShopListItem) -> Nothing? {
    override public fun invoke(p1: ShopListItem): Nothing? = null
}
