package tw.gov.dordador.imc.newtaipay.network.response

sealed class ApiResult<out T> {
    data class Success<T>(val response: T) : ApiResult<T>()
    /**
     * Error may still carry a response body.
     */
    data class Error<out T>(
        val msg: String?,
        val code: Int?,
        val responseCode: Int? = null,
        val response: T? = null
    ) : ApiResult<T>()
}
