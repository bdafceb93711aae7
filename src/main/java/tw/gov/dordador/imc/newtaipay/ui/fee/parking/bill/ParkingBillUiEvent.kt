/*
 * Success outcomes sent as events: a URL obtained, or a favorite added.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking.bill

sealed interface ParkingBillUiEvent {
    data class GetUrlSuccess(val url: String) : ParkingBillUiEvent

    data object AddFavoriteSuccess : ParkingBillUiEvent
}
