/*
 * Turns a grid index into a content type by applying the per-element function to that element.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

private class DepartmentItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
