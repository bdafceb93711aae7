/*
 * Maps any category item to null, so all category items share one content type.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import tw.gov.dordador.imc.newtaipay.model.CategoryItem

// 預設內容類型：一律為 null
public object PointShopCategoryItemsDefaultType : (CategoryItem) -> Nothing? {
    override public fun invoke(p1: CategoryItem): Nothing? = null
}
