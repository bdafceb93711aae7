/*
 * Ignores its argument and returns null for every item passed in.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

object CategoryDefaultKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
