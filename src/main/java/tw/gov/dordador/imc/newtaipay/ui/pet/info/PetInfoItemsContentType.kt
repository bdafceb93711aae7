/*
 * Gives a lazy list its per-row content type by applying the supplied contentType function to the
 * item at that index.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

import tw.gov.dordador.imc.newtaipay.model.PetItem

private class PetInfoItemsContentType(
    private val contentType: (item: PetItem) -> Any?,
    private val items: List<PetItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
