/*
 * Wraps two coupon endpoints of ApiService so that callers always get an ApiResult instead of an
 * exception. A success body becomes a BookApiResponse. An error body becomes an ApiResponse
 * carrying the joined error text, the HTTP status and the server code. Thrown errors become fixed
 * 408 or 503 responses. On a 401, each fetch remembers the token it sent, calls refreshToken, and
 * repeats the same request exactly once. refreshToken holds the inherited dispatcher lock and
 * skips the token call when AppPrefs already holds a token different from the one that failed.
 */
package app.auth

import app.error2.ApiException
import eb.Suspension
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.resources.ErrorStrings
import app.ui5.getString
import app.ui5.logCrash
import app.api.ApiService
import app.api.ApiService2
import app.util.readJson
import api.call.ApiClient
import api.call.ApiResponse
import api.call.ApiResult
import api.call.BookApiResponse
import org.koin.core.context.GlobalContext
import app.location.AppPrefs
import app.location.AppServices
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.CouponDetailResponse
import tw.gov.dordador.imc.newtaipay.model.CouponListResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest
import u3.isSuccess

class CouponRepository(
    private val service: ApiService,
) : ApiClient() {

    /** 取得票券詳細資訊；遇到 401 時更新 token 後重試一次 */
    suspend fun fetchCouponDetail(voucherId: String): ApiResult =
        if (!Suspension.isReady()) {
            // When Suspension is not ready, no request is sent and the caller gets 503 with the
            // service-unavailable string.
            ApiResponse(getString(ErrorStrings.serviceUnavailable), 503)
        } else try {
            // The token is read before sending so refreshToken can tell whether another coroutine
            // replaced it. Reading it after the call could pick up an already refreshed token and
            // trigger a second refresh.
            val sentToken = AppPrefs.getToken()
            val response = service.getCoupon(voucherId)
            val status = response.status.code
            // The body is read once here, and both the success and the error branch decode this
            // same string.
            val json = response.readJson()
            if (response.status.isSuccess()) {
                BookApiResponse(jsonParser().decodeFromString(CouponDetailResponse.serializer(), json))
            } else {
                // This decode sits outside the inner try, so an error body that is not a
                // BaseResponse falls through to the outer catch and is reported as 503.
                val base = jsonParser().decodeFromString(BaseResponse.serializer(), json)
                val msg = base.joinErrors()
                // The new Exception only supplies a stack trace to the log; nothing is thrown.
                logCrash("Api Error : $msg", Exception())
                try {
                    if (status == 401) {
                        // refreshToken logs and swallows its own request failures, so the retry
                        // below still runs, using whatever token is current by then.
                        refreshToken(sentToken)
                        // 以新 token 重試一次
                        try {
                            // There is no second 401 check, so a repeated 401 ends as an ordinary
                            // ApiResponse and retries stay bounded to one.
                            val retried = service.getCoupon(voucherId)
                            val retriedStatus = retried.status.code
                            val retriedJson = retried.readJson()
                            if (retried.status.isSuccess()) {
                                BookApiResponse(jsonParser().decodeFromString(CouponDetailResponse.serializer(), retriedJson))
                            } else {
                                val retriedBase = jsonParser().decodeFromString(BaseResponse.serializer(), retriedJson)
                                val retriedMsg = retriedBase.joinErrors()
                                logCrash("Api Error : $retriedMsg", Exception())
                                try {
                                    // The error body is also decoded as a CouponDetailResponse so
                                    // the caller can see any payload. If the required fields are
                                    // missing, the decode throws and the response is rebuilt below
                                    // without a body.
                                    ApiResponse(
                                        retriedMsg, retriedStatus, retriedBase.code,
                                        jsonParser().decodeFromString(CouponDetailResponse.serializer(), retriedJson)
                                    )
                                } catch (e: Exception) {
                                    ApiResponse(msgTxt = retriedMsg, code = retriedStatus, errorCode = retriedBase.code)
                                }
                            }
                        } catch (e: ApiException) {
                            // Retry failures are caught here rather than by the catch below it.
                            // Otherwise they would be reported with the first attempt's message
                            // and status 401 instead of 408 or 503.
                            logCrash("Api Exception : $e", e)
                            ApiResponse(getString(ErrorStrings.requestTimeout), 408)
                        } catch (e: Exception) {
                            // Cancellation is rethrown so that coroutine cancellation propagates
                            // instead of turning into a 503 result.
                            if (e is CancellationException) throw e
                            logCrash("Api Exception : $e", e)
                            ApiResponse(getString(ErrorStrings.serviceUnavailable), 503)
                        }
                    } else {
                        // Non-401 errors get the same best-effort body decode as a failed retry.
                        ApiResponse(
                            msg, status, base.code,
                            jsonParser().decodeFromString(CouponDetailResponse.serializer(), json)
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // Reached when the body decode fails, or when refreshToken throws outside its
                    // own try (for example if Koin is not started). The original message and
                    // status are kept.
                    ApiResponse(msgTxt = msg, code = status, errorCode = base.code)
                }
            }
        } catch (e: ApiException) {
            // ApiException from the request or from reading the body is reported as a timeout.
            logCrash("Api Exception : $e", e)
            ApiResponse(getString(ErrorStrings.requestTimeout), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ApiResponse(getString(ErrorStrings.serviceUnavailable), 503)
        }

    /** 取得票券列表；遇到 401 時更新 token 後重試一次 */
    suspend fun fetchVoucherList(request: VoucherListRequest): ApiResult =
        if (!Suspension.isReady()) {
            // This function follows the same flow as fetchCouponDetail, but with the list endpoint
            // and CouponListResponse.
            ApiResponse(getString(ErrorStrings.serviceUnavailable), 503)
        } else try {
            // The token is captured before the request for the same replaced-token check in
            // refreshToken.
            val sentToken = AppPrefs.getToken()
            val response = service.getCoupons(request)
            val status = response.status.code
            val json = response.readJson()
            if (response.status.isSuccess()) {
                BookApiResponse(jsonParser().decodeFromString(CouponListResponse.serializer(), json))
            } else {
                val base = jsonParser().decodeFromString(BaseResponse.serializer(), json)
                val msg = base.joinErrors()
                logCrash("Api Error : $msg", Exception())
                try {
                    if (status == 401) {
                        // The same VoucherListRequest object is sent again after the refresh.
                        refreshToken(sentToken)
                        // 以新 token 重試一次
                        try {
                            val retried = service.getCoupons(request)
                            val retriedStatus = retried.status.code
                            val retriedJson = retried.readJson()
                            if (retried.status.isSuccess()) {
                                BookApiResponse(jsonParser().decodeFromString(CouponListResponse.serializer(), retriedJson))
                            } else {
                                val retriedBase = jsonParser().decodeFromString(BaseResponse.serializer(), retriedJson)
                                val retriedMsg = retriedBase.joinErrors()
                                logCrash("Api Error : $retriedMsg", Exception())
                                try {
                                    ApiResponse(
                                        retriedMsg, retriedStatus, retriedBase.code,
                                        jsonParser().decodeFromString(CouponListResponse.serializer(), retriedJson)
                                    )
                                } catch (e: Exception) {
                                    ApiResponse(msgTxt = retriedMsg, code = retriedStatus, errorCode = retriedBase.code)
                                }
                            }
                        } catch (e: ApiException) {
                            logCrash("Api Exception : $e", e)
                            ApiResponse(getString(ErrorStrings.requestTimeout), 408)
                        } catch (e: Exception) {
                            if (e is CancellationException) throw e
                            logCrash("Api Exception : $e", e)
                            ApiResponse(getString(ErrorStrings.serviceUnavailable), 503)
                        }
                    } else {
                        // The error body is decoded as a list response when possible; a failed
                        // decode falls back to the catch below.
                        ApiResponse(
                            msg, status, base.code,
                            jsonParser().decodeFromString(CouponListResponse.serializer(), json)
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    ApiResponse(msgTxt = msg, code = status, errorCode = base.code)
                }
            }
        } catch (e: ApiException) {
            logCrash("Api Exception : $e", e)
            ApiResponse(getString(ErrorStrings.requestTimeout), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ApiResponse(getString(ErrorStrings.serviceUnavailable), 503)
        }

    /**
     * 呼叫 requestToken，將新的登入資料交給 AppServices 保存。
     * 以 ApiClient.dispatcher 作為共用的 Mutex；token 若已被其他 coroutine 更新，就不再重複呼叫。
     */
    private suspend fun refreshToken(failedToken: String?) {
        // ApiService2 is resolved from Koin's global context on each refresh. If that lookup
        // throws, the exception escapes before the lock is taken.
        val api2 = GlobalContext.get().get<ApiService2>()
        // failedToken is the one the failed request was sent with, so a caller can tell whether
        // another coroutine already replaced it.
        val mutex = dispatcher
        // The lock is held across the network call. Other coroutines wanting a refresh wait until
        // the new login data is saved, then see the changed token and skip.
        mutex.lock()
        try {
            // Example: requests A and B both sent with token T get 401. A locks and stores T2. B
            // then locks, sees T2 differs from T, skips, and retries with T2. Two null tokens
            // compare equal, so the refresh proceeds.
            if (failedToken == AppPrefs.getToken()) {
                try {
                    val tokenResponse = api2.requestToken(TokenRequest())
                    // An unsuccessful token response is ignored, so the caller's retry runs with
                    // the old token.
                    if (tokenResponse.status.isSuccess()) {
                        val loginJson = tokenResponse.readJson()
                        val loginData = jsonParser().decodeFromString(LoginResponse.serializer(), loginJson).data
                        AppServices.saveLoginData(loginData)
                    }
                } catch (e: Exception) {
                    // Failures are only logged, so the caller always continues to its single
                    // retry.
                    logCrash("Refresh Token Failed: $e", e)
                }
            }
        } finally {
            // The lock is released even when saving or decoding throws, so later refreshes cannot
            // block forever.
            mutex.unlock()
        }
    }

    /** 將 errors map 的所有欄位錯誤訊息 join 起來，fallback 到 message */
    private fun BaseResponse.joinErrors(): String =
        (errors?.entries?.flatMap { (_, value) ->
            value.jsonArray.map { item -> item.jsonPrimitive.content }
        } ?: emptyList()).ifEmpty { listOf(message) }.joinToString("\n")
}
