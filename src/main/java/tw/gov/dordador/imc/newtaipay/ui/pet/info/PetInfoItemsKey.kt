/*
 * Gives a lazy list its per-row key by applying the supplied key function to the item at that
 * index.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

import tw.gov.dordador.imc.newtaipay.model.PetItem

private class PetInfoItemsKey(
    private val key: (item: PetItem) -> Any,
    private val items: List<PetItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
