/*
 * Serializable parking bill reply, whose payload is decoded from the JSON "data" key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class ParkingBillResponse(val data: ParkingBillData) : BaseResponse()
