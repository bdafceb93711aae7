/*
 * Performs a credential login against the authorize endpoint and turns every outcome into an
 * ApiResult. A success body decodes to LoginResponse inside ApiSuccess. A failure body decodes to
 * BaseResponse, and its per-field errors, or its mapped message when there are none, become the
 * error text. On a 401 it refreshes the token under the shared ScopeHolder.mutex, but only if the
 * stored token still equals the one the request was sent with, and then retries the authorize call
 * once. Exceptions from the requests map to 408 for ApiException and 503 otherwise, while
 * CancellationException is rethrown so coroutine cancellation still propagates.
 */
package app.auth

import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import api.call.ScopeHolder
import app.api.ApiService2
import app.bridge.CommonUtils
import app.di2.SharedHolder
import app.error2.ApiException
import app.location.AppPrefs
import app.location.AppServices
import app.location.hashPassword
import app.resources.AccountAndAlertStrings
import app.ui5.ErrorMessages
import app.ui5.StringResolver
import app.ui5.logCrash
import app.util.ResponseReader
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginRequest
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.LoginType
import tw.gov.dordador.imc.newtaipay.model.TokenRequest

/**
 * Decodes bodies with the scope inherited from ScopeHolder and locks on ScopeHolder.mutex, which
 * is reached through the class rather than this instance, so every caller of that lock is
 * serialized with these refreshes.
 */
class LoginRepository(val api: ApiService2) : ScopeHolder() {
    /**
     * 帳密登入入口。
     *
     * @param identifier 登入帳號。
     * @param password   原始密碼字串，送出前經 [hashPassword] 處理。
     *
     * 成功時回 [ApiSuccess]（內容為 LoginResponse）；失敗時回 [ErrorResult]。
     * 收到 401 時會嘗試刷新 token 並重新登入一次。
     */
    suspend fun login(identifier: String, password: String): ApiResult {
        // 離線：直接回 503，不發送 API。
        if (!CommonUtils.isOnline()) {
            return ErrorResult(
                string = StringResolver.get(AccountAndAlertStrings.requestNoNetWork),
                code = 503
            )
        }
        // 進入 Api 呼叫的 try，攔截所有例外並轉為錯誤訊息。
        try {
            // This must be read before authorize is called; reading it after the request could
            // already pick up a token refreshed meanwhile, and the comparison inside the lock
            // would then see no change.
            val sentToken = AppPrefs.getToken()
            val response = api.authorize(
                LoginRequest(LoginType.CREDENTIAL, identifier, hashPassword(password))
            )
            val code = response.status.value
            // The body is read once as a string and reused for the success decode, the
            // BaseResponse decode and the data attached to the error result.
            val rawBody = ResponseReader.readAsString(response)
            // 成功解析 LoginResponse；否則解析 BaseResponse 取錯誤。
            if (response.status.isSuccess()) {
                return ApiSuccess(scope.decodeFromString(LoginResponse.serializer(), rawBody))
            }
            // 失敗路徑：把 errors 中各欄位的訊息攤平；沒有任何錯誤項目時改用 message。
            val baseResponse = scope.decodeFromString(BaseResponse.serializer(), rawBody)
            // Example: errors {"email":["bad"],"pwd":["short","weak"]} flatten in entry order to
            // "bad\nshort\nweak"; when errors is null or every array is empty, the text comes from
            // ErrorMessages.get of message instead.
            val logErrors = (baseResponse.errors?.entries?.flatMap { (_, value) ->
                value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList())
                .ifEmpty { ErrorMessages.get(baseResponse.message) }
                .joinToString("\n")
            // The new Exception only supplies a stack trace for the crash log; nothing throws it.
            logCrash("Api Error : $logErrors", Exception())
            try {
                // statusCode 為 401 → 在 Mutex 中比對 token 是否被並發刷新，必要時主動 refresh，再重新登入一次。
                if (code == 401) {
                    // If this throws, the catch around the 401 handling returns the first
                    // attempt's error without data and no retry happens.
                    val koin = SharedHolder.koin
                        ?: throw IllegalStateException("KoinApplication has not been started")
                    val tokenApi = koin.get<ApiService2>()
                    // The token the first request was sent with, so the check inside the mutex can
                    // tell whether it changed since.
                    val token = sentToken // 記錄送出請求時的 token，用於並發判斷。
                    // 在鎖保護區內再次比對 token；若已被其他協程刷新就不重刷。
                    ScopeHolder.mutex.withLock {
                        // Compare with the token the request was sent with. If another coroutine
                        // already refreshed it since, skip the refresh so
                        // concurrent 401s trigger only one token request.
                        if (token == AppPrefs.getToken()) {
                            try {
                                // A non-success refresh response is ignored without logging, and
                                // the retry below still runs with whatever token is stored.
                                val tokenResponse = tokenApi.requestToken(TokenRequest())
                                if (tokenResponse.status.isSuccess()) {
                                    // 成功：解析 LoginResponse.data 寫入本機。
                                    val loginResponse = scope.decodeFromString(
                                        LoginResponse.serializer(),
                                        ResponseReader.readAsString(tokenResponse)
                                    )
                                    AppServices.saveLoginData(loginResponse.data)
                                }
                            } catch (e: Exception) {
                                // A failed refresh is only logged; control leaves the lock and
                                // continues to the retry.
                                logCrash("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // 重新登入一次，不再刷新 token。
                    try {
                        // The retry runs whether this coroutine refreshed, another one did, or the
                        // refresh failed; a second 401 is not retried again and comes back as an
                        // ErrorResult.
                        val retryResponse = api.authorize(
                            LoginRequest(LoginType.CREDENTIAL, identifier, hashPassword(password))
                        )
                        val retryCode = retryResponse.status.value
                        val retryBody = ResponseReader.readAsString(retryResponse)
                        if (retryResponse.status.isSuccess()) {
                            return ApiSuccess(scope.decodeFromString(LoginResponse.serializer(), retryBody))
                        }
                        val retryBaseResponse = scope.decodeFromString(BaseResponse.serializer(), retryBody)
                        val retryErrors = (retryBaseResponse.errors?.entries?.flatMap { (_, value) ->
                            value.jsonArray.map { it.jsonPrimitive.content }
                        } ?: emptyList())
                            .ifEmpty { ErrorMessages.get(retryBaseResponse.message) }
                            .joinToString("\n")
                        logCrash("Api Error : $retryErrors", Exception())
                        try {
                            // The failure body is also decoded as LoginResponse so callers get any
                            // data it carries; if that decode throws, the catch returns the same
                            // result without data.
                            return ErrorResult(
                                string = retryErrors,
                                code = retryCode,
                                baseCode = retryBaseResponse.code,
                                data = scope.decodeFromString(LoginResponse.serializer(), retryBody)
                            )
                        } catch (e: Exception) {
                            return ErrorResult(
                                string = retryErrors,
                                code = retryCode,
                                baseCode = retryBaseResponse.code
                            )
                        }
                    } catch (e: ApiException) {
                        // These catches repeat the outer mapping so a failed retry yields 408 or
                        // 503 instead of the first attempt's error from the catch further down.
                        logCrash("Api Exception : $e", e)
                        return ErrorResult(
                            string = StringResolver.get(AccountAndAlertStrings.requestTimeout),
                            code = 408
                        )
                    } catch (e: Exception) {
                        // Cancellation is rethrown so a cancelled caller is not given a 503
                        // result.
                        if (e is CancellationException) throw e
                        logCrash("Api Exception : $e", e)
                        return ErrorResult(
                            string = StringResolver.get(AccountAndAlertStrings.requestNoNetWork),
                            code = 503
                        )
                    }
                }
                // 失敗路徑回 ErrorResult，並帶解析後的 LoginResponse 與原錯誤訊息。
                return ErrorResult(
                    string = logErrors,
                    code = code,
                    baseCode = baseResponse.code,
                    data = scope.decodeFromString(LoginResponse.serializer(), rawBody)
                )
            } catch (e: Exception) {
                // Reached when the LoginResponse decode for data fails or the 401 handling throws
                // outside the retry's own catches; the first attempt's text, status and base code
                // are returned without data.
                if (e is CancellationException) throw e
                return ErrorResult(
                    string = logErrors,
                    code = code,
                    baseCode = baseResponse.code
                )
            }
        } catch (e: ApiException) {
            // ApiException maps to 408. Any other exception but cancellation, including decode
            // failures, maps to 503.
            logCrash("Api Exception : $e", e)
            return ErrorResult(
                string = StringResolver.get(AccountAndAlertStrings.requestTimeout),
                code = 408
            )
        } catch (e: Exception) {
            // A failed BaseResponse decode also lands here, so a malformed error body is reported
            // as a network failure with 503.
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            return ErrorResult(
                string = StringResolver.get(AccountAndAlertStrings.requestNoNetWork),
                code = 503
            )
        }
    }
}
