/*
 * Fetches the coupon list and single coupon details over HTTP and wraps every outcome in an
 * ApiResult. Both methods take the same path: check connectivity, send the request, and decode a
 * 2xx body as the success type. Otherwise they build an error log from the body read as
 * BaseResponse and report it to CrashReport. On a 401 they refresh the token under the shared
 * ApiResponseHandler.refreshMutex, retry once, and map timeouts and other exceptions to localized
 * error results while rethrowing coroutine cancellation.
 */
package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.CouponDetailResponse
import tw.gov.dordador.imc.newtaipay.model.CouponListResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

/**
 * The only state held here is apiService, so concurrent calls interact only through
 * PreferenceManager.token and the shared refresh mutex.
 */
class CouponRepository(private val apiService: ApiService) : ApiResponseHandler() {

    /**
     * Success comes only from a 2xx status on the first request or on the single retry after a
     * 401; every other outcome is an Error carrying a status and a message.
     */
    suspend fun getCouponList(data: VoucherListRequest): ApiResult<CouponListResponse> {
        // The offline case returns 503 with the localized no-internet text before any request is
        // made, and nothing is sent to CrashReport.
        if (isInternetConnected().not()) return ApiResult.Error(
            getString(Res.string.alert_api_no_internet),
            HttpStatusCode.ServiceUnavailable.value
        )

        return try {
            // The token is read before the request so that, after a 401, the code can tell whether
            // another caller has already refreshed it.
            val sentToken = PreferenceManager.token
            val response = apiService.getCouponList(data)
            val status = response.status.value
            val body = response.bodyAsText()

            // If a 2xx body fails to decode, the exception reaches the outermost catch and the
            // caller gets the generic 503 no-internet error.
            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<CouponListResponse>(body))
            }
            // An error body that is not a BaseResponse decodes to null, so the server status is
            // kept and a 401 still leads to the refresh below.
            val baseData = try { json.decodeFromString<BaseResponse>(body) } catch (_: Exception) { null }

            // Each entry of errors must hold a JSON array of primitives; anything else throws and
            // ends in the outer catch.
            val errorLogList = baseData?.errors?.flatMap { entry ->
                entry.value.jsonArray.map {
                    // Example: errors {"email": ["a","b"], "pw": ["c"]} flattens to ["a","b","c"].
                    it.jsonPrimitive.content
                }
            } ?: emptyList()

            // When the flattened list is empty, the message is used instead; with no parsable
            // BaseResponse the log is the empty string. The example above joins to "a\nb\nc".
            val errorLog = errorLogList.ifEmpty { baseData?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")

            // A fresh Exception is passed, so the reported stack trace points at this call site
            // and not at the server response.
            CrashReport.sendException("Api Error : $errorLog", Exception())

            // This try exists so that a failure to decode the error body as CouponListResponse
            // still yields an Error, just without the response field.
            try {
                // Only 401 leads to a refresh and retry, and the retry happens at most once. Any
                // other status falls through to the Error built below.
                if (status == HttpStatusCode.Unauthorized.value) {
                    // MemberApiService is looked up in Koin at call time rather than injected
                    // through the constructor.
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    val oldToken = sentToken
                    // The mutex is shared through ApiResponseHandler, so concurrent 401s queue
                    // here. The first caller refreshes, and later ones see a changed token and go
                    // straight to the retry.
                    ApiResponseHandler.refreshMutex.withLock {
                        // Skip the refresh when another caller already replaced the token while this one waited
                        if (oldToken == PreferenceManager.token) {
                            // Refresh exceptions are reported and swallowed, so the retry still
                            // runs with the old token and may get another 401, which is then
                            // returned as an Error.
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                // A non-2xx refresh response leaves the stored token unchanged
                                // without any report.
                                if (refreshResponse.status.isSuccess()) {
                                    Utils.setTokenData(
                                        json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                    )
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // The retry has its own exception mapping, and its return leaves the function,
                    // so the Error built after the 401 branch is only for other statuses.
                    return try {
                        val retryResponse = apiService.getCouponList(data)
                        val retryStatus = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()

                        if (retryResponse.status.isSuccess()) {
                            return ApiResult.Success(json.decodeFromString<CouponListResponse>(retryBody))
                        }

                        // The retry error log is built the same way as the first one, so an
                        // unparsable body again gives an empty log.
                        val retryBaseData = try { json.decodeFromString<BaseResponse>(retryBody) } catch (_: Exception) { null }
                        val retryErrorLog = (retryBaseData?.errors?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()).ifEmpty { retryBaseData?.let { listOf(it.message) } ?: emptyList() }
                            .joinToString("\n")
                        CrashReport.sendException("Api Error : $retryErrorLog", Exception())

                        // The retry error body is also offered to callers decoded as
                        // CouponListResponse. If decoding fails, the next catch drops the response
                        // field.
                        try {
                            ApiResult.Error(
                                retryErrorLog,
                                retryStatus,
                                responseCode = retryBaseData?.code,
                                response = json.decodeFromString<CouponListResponse>(retryBody)
                            )
                        } catch (e: Exception) {
                            ApiResult.Error(retryErrorLog, retryStatus, retryBaseData?.code)
                        }
                    } catch (httpException: HttpRequestTimeoutException) {
                        // A timeout on the retry maps to 408 with the localized timeout text, the
                        // same as a timeout on the first request.
                        CrashReport.sendException("Api Exception : $httpException", httpException)
                        ApiResult.Error(
                            getString(Res.string.alert_api_timeout),
                            HttpStatusCode.RequestTimeout.value
                        )
                    } catch (e: CancellationException) {
                        // Cancellation is caught before the generic Exception catch so that it
                        // propagates and the coroutine's cancellation is not turned into an error
                        // result.
                        throw e
                    } catch (exception: Exception) {
                        // Any other retry failure, including a decode error, is reported as the
                        // 503 no-internet case.
                        CrashReport.sendException("Api Exception : $exception", exception)
                        ApiResult.Error(
                            getString(Res.string.alert_api_no_internet),
                            HttpStatusCode.ServiceUnavailable.value
                        )
                    }
                }

                // For a non-401 error the body is also decoded as CouponListResponse. If that
                // throws, the catch below returns the same log, status and code without it.
                ApiResult.Error(
                    errorLog,
                    status,
                    responseCode = baseData?.code,
                    response = json.decodeFromString<CouponListResponse>(body)
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The status and the server code are kept even when the body could not be decoded
                // as the response type.
                ApiResult.Error(
                    errorLog,
                    status,
                    responseCode = baseData?.code
                )
            }
        } catch (httpException: HttpRequestTimeoutException) {
            // A timeout on the first request, including while reading its body, maps to 408.
            CrashReport.sendException("Api Exception : $httpException", httpException)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                HttpStatusCode.RequestTimeout.value
            )
        } catch (e: CancellationException) {
            throw e
        } catch (exception: Exception) {
            // Errors from decoding or from flattening errors, such as a non-array entry, also end
            // here, so the 503 no-internet text may not match the real cause.
            CrashReport.sendException("Api Exception : $exception", exception)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

    /**
     * Follows the same steps as getCouponList, with the id passed to apiService.getCouponDetail
     * and CouponDetailResponse as the result type. A change to one method's error handling has to
     * be repeated in the other.
     */
    suspend fun getCouponDetail(id: String): ApiResult<CouponDetailResponse> {
        if (isInternetConnected().not()) return ApiResult.Error(
            getString(Res.string.alert_api_no_internet),
            HttpStatusCode.ServiceUnavailable.value
        )

        return try {
            // The token is read before the request, as in getCouponList, so the token check inside
            // the mutex compares against the token that was actually sent.
            val sentToken = PreferenceManager.token
            val response = apiService.getCouponDetail(id)
            val status = response.status.value
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                return ApiResult.Success(json.decodeFromString<CouponDetailResponse>(body))
            }
            // Decoding the error body as BaseResponse falls back to null, so an unparsable body
            // still keeps the server status and lets a 401 reach the refresh.
            val baseData = try { json.decodeFromString<BaseResponse>(body) } catch (_: Exception) { null }

            val errorLogList = baseData?.errors?.flatMap { entry ->
                entry.value.jsonArray.map {
                    it.jsonPrimitive.content
                }
            } ?: emptyList()

            val errorLog = errorLogList.ifEmpty { baseData?.let { listOf(it.message) } ?: emptyList() }.joinToString("\n")

            CrashReport.sendException("Api Error : $errorLog", Exception())

            try {
                if (status == HttpStatusCode.Unauthorized.value) {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    val oldToken = sentToken
                    // Only one caller at a time runs the refresh here. Callers that were waiting
                    // skip it once the stored token differs from the one they sent.
                    ApiResponseHandler.refreshMutex.withLock {
                        // Skip the refresh when another caller already replaced the token while this one waited
                        if (oldToken == PreferenceManager.token) {
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    Utils.setTokenData(
                                        json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText()).data
                                    )
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }

                    // A second 401 on this retry is returned as an Error and does not trigger
                    // another refresh.
                    return try {
                        val retryResponse = apiService.getCouponDetail(id)
                        val retryStatus = retryResponse.status.value
                        val retryBody = retryResponse.bodyAsText()

                        if (retryResponse.status.isSuccess()) {
                            return ApiResult.Success(json.decodeFromString<CouponDetailResponse>(retryBody))
                        }

                        val retryBaseData = try { json.decodeFromString<BaseResponse>(retryBody) } catch (_: Exception) { null }
                        val retryErrorLog = (retryBaseData?.errors?.flatMap { entry ->
                            entry.value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList()).ifEmpty { retryBaseData?.let { listOf(it.message) } ?: emptyList() }
                            .joinToString("\n")
                        CrashReport.sendException("Api Error : $retryErrorLog", Exception())

                        // The response field is filled only when the error body decodes as
                        // CouponDetailResponse; otherwise the Error carries just the log, status
                        // and code.
                        try {
                            ApiResult.Error(
                                retryErrorLog,
                                retryStatus,
                                responseCode = retryBaseData?.code,
                                response = json.decodeFromString<CouponDetailResponse>(retryBody)
                            )
                        } catch (e: Exception) {
                            ApiResult.Error(retryErrorLog, retryStatus, retryBaseData?.code)
                        }
                    } catch (httpException: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $httpException", httpException)
                        ApiResult.Error(
                            getString(Res.string.alert_api_timeout),
                            HttpStatusCode.RequestTimeout.value
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (exception: Exception) {
                        CrashReport.sendException("Api Exception : $exception", exception)
                        ApiResult.Error(
                            getString(Res.string.alert_api_no_internet),
                            HttpStatusCode.ServiceUnavailable.value
                        )
                    }
                }

                // Reached for non-401 failures only, since the 401 branch always returns from
                // inside its own try.
                ApiResult.Error(
                    errorLog,
                    status,
                    responseCode = baseData?.code,
                    response = json.decodeFromString<CouponDetailResponse>(body)
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResult.Error(
                    errorLog,
                    status,
                    responseCode = baseData?.code
                )
            }
        } catch (httpException: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $httpException", httpException)
            ApiResult.Error(
                getString(Res.string.alert_api_timeout),
                HttpStatusCode.RequestTimeout.value
            )
        } catch (e: CancellationException) {
            // Rethrown so that structured concurrency still sees the cancellation. The generic
            // catch below would otherwise turn it into a 503 result.
            throw e
        } catch (exception: Exception) {
            CrashReport.sendException("Api Exception : $exception", exception)
            ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }
    }
}
