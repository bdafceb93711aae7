/*
 * Lists the kinds of message a DialogMessage can carry, defaulting to none.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

enum class DialogMessageType {
    none,
    logout,
    finish
}
