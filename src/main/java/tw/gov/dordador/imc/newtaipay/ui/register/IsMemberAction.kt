/*
 * Three plain choices with no data or behaviour attached.
 */
package tw.gov.dordador.imc.newtaipay.ui.register

/**
 * 是否為會員時對使用者進行的動作
 */
enum class IsMemberAction {
    Login,

    Forget,

    Close
}
