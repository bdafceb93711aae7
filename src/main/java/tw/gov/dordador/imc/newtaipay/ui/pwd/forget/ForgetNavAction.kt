/*
 * Three public navigation outcomes: Success, Cancel and ContactCS.
 */
package tw.gov.dordador.imc.newtaipay.ui.pwd.forget

enum class ForgetNavAction {
    Success,
    Cancel,
    ContactCS
}
