/*
 * Adapts a per-item content-type function to the index-based form that a lazy grid asks for.
 */
package tw.gov.dordador.imc.newtaipay.ui.home

import tw.gov.dordador.imc.newtaipay.model.FeatureKey

class ItemContentTypeLookup(
    private val contentTypeOf: (FeatureKey) -> Any?,
    private val items: List<FeatureKey>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentTypeOf(items[index])
    }
}
