/*
 * Wraps the carrier data from a successful carrier fetch as a root event, sent on the view model's
 * event channel.
 */
package app.points2

import tw.gov.dordador.imc.newtaipay.model.CarrierData

data class GetCarrierSuccess(
    val data: CarrierData
) : RootEvent
