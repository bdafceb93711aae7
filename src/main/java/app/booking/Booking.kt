/*
 * Wraps an OPDListItem as a BookingAction subtype, compared by its data value.
 */
package app.booking

import tw.gov.dordador.imc.newtaipay.model.OPDListItem

data class Booking(val data: OPDListItem) : BookingAction()
