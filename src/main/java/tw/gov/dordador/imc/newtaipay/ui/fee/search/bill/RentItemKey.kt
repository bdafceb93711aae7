/*
 * Wraps a key function of index and item as a key lookup by index over the rent list.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.bill

internal class RentItemKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(index, item)
    }
}
