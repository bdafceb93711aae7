/*
 * Key function that returns null for every item, whatever its value.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
