/*
 * Wraps an OPDBookingListItem as a BookingAction subtype, compared by its data value.
 */
package app.booking

import tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem

data class Cancel(val data: OPDBookingListItem) : BookingAction()
