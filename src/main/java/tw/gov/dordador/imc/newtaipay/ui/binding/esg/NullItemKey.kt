/*
 * Maps every input, null included, to null, so no item gets a key.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg

object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? = null
}
