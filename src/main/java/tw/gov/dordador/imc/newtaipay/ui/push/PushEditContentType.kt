/*
 * Gives the lazy edit list a content type for each row index. It returns null for every index.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import tw.gov.dordador.imc.newtaipay.model.PushListItem

internal class PushEditContentType(
    private val items: List<PushListItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // 所有項目使用同一種 cell，不區分 contentType
        items[index]
        return null
    }
}
