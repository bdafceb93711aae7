/*
 * Key selector that ignores its item and always returns null.
 */
package tw.gov.dordador.imc.newtaipay.ui.home

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
