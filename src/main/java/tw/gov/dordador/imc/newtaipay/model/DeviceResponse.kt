/*
 * Serializable response whose data payload stays an untyped JSON object.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class DeviceResponse(
    val data: JsonObject,
) : BaseResponse()
