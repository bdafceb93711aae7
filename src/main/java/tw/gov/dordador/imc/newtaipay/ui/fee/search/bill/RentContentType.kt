/*
 * Returns null as the content type for every rent row; an index out of range still throws.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.bill

internal class RentContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
