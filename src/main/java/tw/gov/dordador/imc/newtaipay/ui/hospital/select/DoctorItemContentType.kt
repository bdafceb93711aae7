/*
 * Turns an index into a content type by applying the per-element function to that element of the
 * list.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

private class DoctorItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
