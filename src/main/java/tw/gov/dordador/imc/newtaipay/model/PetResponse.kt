/*
 * Deserializable reply carrying PetItem records inside a BaseRecord, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class PetResponse(
    val data: BaseRecord<PetItem>
) : BaseResponse()
