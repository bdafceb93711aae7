/*
 * Defines three data-free terms-step actions: Back, Next and TrafficReport.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.terms

sealed class MailTermsActionType {
  data object Back : MailTermsActionType()
  data object Next : MailTermsActionType()
  data object TrafficReport : MailTermsActionType()
}
