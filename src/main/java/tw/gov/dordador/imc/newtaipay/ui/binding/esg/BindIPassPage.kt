/*
 * Enumerates three page identifiers, BIND, PRIVACY and RECORD, with ordinals 0 to 2.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg

enum class BindIPassPage {
    BIND,
    PRIVACY,
    RECORD
}
