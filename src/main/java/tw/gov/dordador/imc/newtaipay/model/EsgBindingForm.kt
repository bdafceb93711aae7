/*
 * Pairs an outward number with a consent version string; both are non-null.
 */
package tw.gov.dordador.imc.newtaipay.model

data class EsgBindingForm(
    val outwardNo: String,
    val consentVersion: String
)
