/*
 * Maps a grid index to its item's key by taking the item from items and applying keyOf.
 */
package tw.gov.dordador.imc.newtaipay.ui.home

import tw.gov.dordador.imc.newtaipay.model.FeatureKey

class ItemKeyLookup(
    private val keyOf: (FeatureKey) -> Any,
    private val items: List<FeatureKey>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return keyOf(items[index])
    }
}
