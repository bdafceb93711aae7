/*
 * Adapts a key function that takes an index and an item into the index-only form a lazy list
 * expects.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import tw.gov.dordador.imc.newtaipay.model.PushListItem

internal class PushListKey(
    private val key: (Int, PushListItem) -> Any,
    private val items: List<PushListItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
