/*
 * Lists three actions for a reservation record: show card, change location, or cancel.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

enum class ReserveAction {
    ShowCard,
    ChangeLocation,
    Cancel
}
