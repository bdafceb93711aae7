/*
 * Maps a grid index to a key by applying the per-element key function.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

private class DepartmentItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key.invoke(items[i])
}
