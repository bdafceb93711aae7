/*
 * Extends BaseResponse with a required data payload of fine bills.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class FineBillResponse(
	val data: FineBillData
): BaseResponse()
