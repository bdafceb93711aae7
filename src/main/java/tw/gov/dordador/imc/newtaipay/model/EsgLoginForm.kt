/*
 * Holds an outward number and derives a flag from it when the form is created.
 */
package tw.gov.dordador.imc.newtaipay.model

data class EsgLoginForm(
    val outwardNo: String,
) {
    /**
     * Computed once at construction, so copy() is needed to change it; for example "  " gives
     * false and "A1" gives true.
     */
    val isVerifyEnable: Boolean = outwardNo.isNotBlank()
}
