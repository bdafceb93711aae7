/*
 * Two size variants for a success alert: big or small.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

enum class SuccessAlertType {
    big, small
}
