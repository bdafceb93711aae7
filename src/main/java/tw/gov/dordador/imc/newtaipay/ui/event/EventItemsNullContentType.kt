/*
 * A content-type function that returns null for every item, whatever its value.
 */
package tw.gov.dordador.imc.newtaipay.ui.event

object EventItemsNullContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
