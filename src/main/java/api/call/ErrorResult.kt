/*
 * Represents a failed API call as an ApiResult carrying message, code, optional response code and
 * body.
 */
package api.call

import tw.gov.dordador.imc.newtaipay.model.BaseResponse

data class ErrorResult(
    val msg: String?,
    val code: Int?,
    val responseCode: Int? = null,
    val response: BaseResponse? = null,
) : ApiResult() {
    override fun toString(): String =
        "Error(msg=$msg, code=$code, responseCode=$responseCode, response=$response)"
}
