/*
 * Defines two data-free mail-type-step actions, Back and End.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.type

sealed class MailTypeActionType {
  data object Back : MailTypeActionType()
  data object End : MailTypeActionType()
}
