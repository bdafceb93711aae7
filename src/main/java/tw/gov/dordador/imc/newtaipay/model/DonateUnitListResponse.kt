/*
 * Serializable response whose data field holds a BaseRecord of DonateUnit entries.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DonateUnitListResponse(val data: BaseRecord<DonateUnit>) : BaseResponse()
