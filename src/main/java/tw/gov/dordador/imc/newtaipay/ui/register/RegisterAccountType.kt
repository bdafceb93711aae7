/*
 * Two registration account kinds, each holding a fixed title string.
 */
package tw.gov.dordador.imc.newtaipay.ui.register

enum class RegisterAccountType(val title: String) {
    Mobile("手機號碼 (建議選項)"),
    Email("Email")
}
