/*
 * Gender choices stored by their one-letter type code: F, M or N.
 */
package tw.gov.dordador.imc.newtaipay.model

//<editor-fold desc="性別類別">
enum class GenderType(val type: String) {
    女("F"),
    男("M"),
    不提供("N")
}
//</editor-fold>
