/*
 * Shared response fields, all nullable with null defaults so decoding tolerates their absence;
 * errors stays an untyped JsonObject.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

@Serializable
open class BaseResponse {
    var code: Int? = null
    var message: String? = null
    var errors: JsonObject? = null
    var meta: PageInfo? = null
}
