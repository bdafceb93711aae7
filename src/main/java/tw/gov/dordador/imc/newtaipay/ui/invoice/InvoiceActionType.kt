/*
 * Defines a closed set of eight singleton action kinds; because the class is sealed, a `when`
 * covering all eight needs no else branch.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice

sealed class InvoiceActionType {
    data object List : InvoiceActionType()
    data object EnterInvoice : InvoiceActionType()
    data object DonateEvent : InvoiceActionType()
    data object SelectDonateUnit : InvoiceActionType()
    data object BindCarrier : InvoiceActionType()
    data object UnbindCarrier : InvoiceActionType()
    data object ApplyCarrier : InvoiceActionType()
    data object RenewCarrierPwd : InvoiceActionType()
}
