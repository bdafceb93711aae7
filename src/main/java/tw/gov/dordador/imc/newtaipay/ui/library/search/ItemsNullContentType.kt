/*
 * Content-type function that returns null for any item it is given.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

internal object ItemsNullContentType : (Any?) -> Nothing? {
    override fun invoke(it: Any?) = null
}
