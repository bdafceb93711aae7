/*
 * Maps a grid index to a key by fetching that element and applying the per-element key function.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

private class DoctorItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key.invoke(items[i])
}
