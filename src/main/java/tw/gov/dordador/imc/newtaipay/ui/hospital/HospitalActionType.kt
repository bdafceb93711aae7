/*
 * Lists the actions a hospital screen can handle: Booking carries an OPDListItem, Cancel carries
 * an OPDBookingListItem, and Select carries no data. Because the class is sealed, a when over
 * these three cases needs no else branch.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem
import tw.gov.dordador.imc.newtaipay.model.OPDListItem

sealed class HospitalActionType {
    data class Booking(val data: OPDListItem) : HospitalActionType()
    data class Cancel(val data: OPDBookingListItem) : HospitalActionType()
    data object Select : HospitalActionType()
}
