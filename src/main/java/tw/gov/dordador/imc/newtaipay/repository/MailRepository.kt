/*
 * Wraps the mail endpoints of MemberApiService (terms, types, applying with a form or a UUID, the
 * list and a single mail) in suspend functions that return an ApiResult and do not throw for HTTP
 * or network failures. Each public method takes the same path: a connectivity check, then a
 * request sent after reading PreferenceManager.token, then decoding a 2xx body or reading a
 * non-2xx body as BaseResponse and reporting it to CrashReport. A 401 leads to one token refresh
 * under refreshMutex and then one retry. The refresh is skipped when the stored token no longer
 * equals the token that was sent. Timeouts become status 408 with the timeout text, other
 * exceptions become 503 with the no-internet text, and coroutine cancellation is rethrown.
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
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TermsResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import kotlinx.serialization.decodeFromString
import tw.gov.dordador.imc.newtaipay.model.MailTypeResponse
import io.ktor.client.request.forms.formData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import tw.gov.dordador.imc.newtaipay.model.ApplyMailRequest
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.MailListRequest
import tw.gov.dordador.imc.newtaipay.model.MailListResponse
import tw.gov.dordador.imc.newtaipay.model.MailResponse

/**
 * json, refreshMutex and the form helpers are used unqualified here. apiService sends every first
 * request and every retry, while the refresh call goes through a MemberApiService taken from Koin
 * when the 401 arrives.
 */
class MailRepository(private val apiService: MemberApiService) : ApiResponseHandler() {

    /**
     * 獲取服務條款
     */
    suspend fun getTerms(): ApiResult<TermsResponse> {
        // The check runs before any request, so with no connection the method returns 503 with the
        // no-internet text and nothing is sent to CrashReport.
        if (!isInternetConnected()) {
            return ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }

        return try {
            // The token is read before the request is sent. After a 401 it is compared, under the
            // mutex, with the stored token to tell whether another coroutine replaced it while
            // this request was in flight.
            val sentToken = PreferenceManager.token
            val response = apiService.getMailTerms()
            val code = response.status.value
            // The body is read once as text because the error path decodes the same string more
            // than once: as BaseResponse and, for a non-401 error, again as TermsResponse.
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                // A 2xx body that does not decode as TermsResponse throws here and ends in the
                // outer generic catch, so the caller gets the 503 no-internet error instead of a
                // parse error.
                ApiResult.Success(json.decodeFromString<TermsResponse>(responseBody))
            } else {
                // If the error body is not a BaseResponse, it decodes to null, so the real status
                // code is kept and a 401 still leads to the token refresh.
                val errorResponse = try {
                    json.decodeFromString<BaseResponse>(responseBody)
                } catch (e: Exception) {
                    null
                }
                // Every string from every array in the errors map is taken and joined with
                // newlines. For example, errors {"a":["x"],"b":["y","z"]} gives "x\ny\nz". The
                // BaseResponse message is used only when no strings came out. A value that is not
                // an array of primitives throws here, before the inner try, so the method returns
                // the 503 error.
                val errorMessage = (errorResponse?.errors?.flatMap { (_, jsonArray) ->
                    jsonArray.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()).ifEmpty { if (errorResponse == null) emptyList() else listOf(errorResponse.message) }.joinToString("\n")

                // Every non-2xx response is reported, including a 401 that is about to be retried,
                // so a 401 followed by a failed retry produces two reports.
                CrashReport.sendException("Api Error : $errorMessage", Exception())

                // This try covers the 401 handling and the extra decode for the error result. Any
                // exception other than cancellation falls back to an Error that keeps the first
                // response's message, status and code but has no body.
                try {
                    if (code == HttpStatusCode.Unauthorized.value) {
                        // The refresh client is resolved only when a 401 arrives, and this lookup
                        // runs outside the mutex. If Koin cannot supply it, the catch at the end
                        // of this block returns the original 401 error.
                        val refreshTokenService: MemberApiService = KoinPlatform.getKoin().get()
                        val authToken = sentToken
                        // withLock suspends other callers that use this mutex, so only one refresh
                        // request runs at a time. A caller that waited here skips the refresh when
                        // the stored token changed in the meantime.
                        refreshMutex.withLock {
                            // 已經被其他 Coroutine 刷新 Token，不需呼叫 API 更新
                            if (authToken == PreferenceManager.token) {
                                try {
                                    // TokenRequest is built with no arguments. Only a 2xx refresh
                                    // response is decoded; a non-2xx refresh response is dropped
                                    // without a report, and the retry below still runs.
                                    val tokenRequest = TokenRequest()
                                    val response = refreshTokenService.refreshToken(tokenRequest)
                                    if (response.status.isSuccess()) {
                                        val data = json.decodeFromString<LoginResponse>(response.bodyAsText()).data
                                        Utils.setTokenData(data)
                                    }
                                } catch (e: Exception) {
                                    // A failed refresh is only reported. The method goes on to the
                                    // retry and does not return the 401 from here.
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // 刷新 Token 後重新呼叫 API
                        try {
                            // There is exactly one retry, whether the refresh ran, was skipped or
                            // failed. It runs after the lock is released, so retries from several
                            // coroutines can overlap. A second 401 is returned as an error and
                            // does not trigger another refresh.
                            val retryResponse = apiService.getMailTerms()
                            val retryCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<TermsResponse>(retryBody))
                            } else {
                                val retryErrorResponse = try {
                                    json.decodeFromString<BaseResponse>(retryBody)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryErrorMessage = (retryErrorResponse?.errors?.flatMap { (_, jsonArray) ->
                                    jsonArray.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()).ifEmpty { if (retryErrorResponse == null) emptyList() else listOf(retryErrorResponse.message) }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())

                                try {
                                    // The retry's error body is also offered as a TermsResponse.
                                    // If it does not decode, the catch below returns the same
                                    // message, status and code without a response.
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryCode,
                                        responseCode = retryErrorResponse?.code,
                                        response = json.decodeFromString<TermsResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(
                                        msg = retryErrorMessage,
                                        code = retryCode,
                                        responseCode = retryErrorResponse?.code
                                    )
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_timeout),
                                code = HttpStatusCode.RequestTimeout.value
                            )
                        } catch (e: CancellationException) {
                            // CancellationException is an Exception, so it has to be caught and
                            // rethrown before the generic catch. If this order changed, a
                            // cancelled coroutine would be turned into a 503 result.
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(
                                msg = getString(Res.string.alert_api_no_internet),
                                code = HttpStatusCode.ServiceUnavailable.value
                            )
                        }
                    } else {
                        // For a non-401 error the body is decoded a second time, as TermsResponse,
                        // and attached. When it does not fit, the decode throws and the catch at
                        // the end of this block returns the error without the response.
                        ApiResult.Error(
                            msg = errorMessage,
                            code = code,
                            responseCode = errorResponse?.code,
                            response = json.decodeFromString<TermsResponse>(responseBody)
                        )
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ApiResult.Error(
                        msg = errorMessage,
                        code = code,
                        responseCode = errorResponse?.code
                    )
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            // Only a timeout on the first request reaches this catch. The retry has its own
            // timeout handling that returns the same 408 result.
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(
                msg = getString(Res.string.alert_api_timeout),
                code = HttpStatusCode.RequestTimeout.value
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // The exception itself goes only to CrashReport. Whatever the cause, the caller sees
            // the fixed no-internet text with status 503.
            ApiResult.Error(
                msg = getString(Res.string.alert_api_no_internet),
                code = HttpStatusCode.ServiceUnavailable.value
            )
        }
    }

	/**
	 * Follows the same flow as getTerms. The same code value, which may be null, is passed to
	 * getMailType on the first request and on the retry.
	 */
	suspend fun getType(code: String?): ApiResult<MailTypeResponse> {
		if (!isInternetConnected()) {
			val message = Res.string.alert_api_no_internet

			return ApiResult.Error(getString(message), HttpStatusCode.ServiceUnavailable.value)
		}

		return try {
			val sentToken = PreferenceManager.token
			val response = apiService.getMailType(code)
			val statusCode = response.status.value
			val responseBody = response.bodyAsText()
			if (response.status.isSuccess()) {
				ApiResult.Success(json.decodeFromString<MailTypeResponse>(responseBody))
			} else {
				val baseResponse = try {
					json.decodeFromString<BaseResponse>(responseBody)
				} catch (e: Exception) {
					null
				}
				val errors = baseResponse?.errors

				val allErrors = arrayListOf<String>()
				// Collects every string from every array value in errors. A value that is not an
				// array of primitives throws, and the method then returns the outer 503 error.
				errors?.entries?.forEach { (_, value) ->
					value.jsonArray.forEach { message ->
						allErrors.add(message.jsonPrimitive.content)
					}
				}

				// For example, a body with message "m" and errors {} gives "m", while errors
				// {"k":["a"]} gives "a" and leaves "m" out. A body that did not decode gives an
				// empty string.
				val output = (if (allErrors.isNotEmpty() || baseResponse == null) allErrors else listOf(baseResponse.message)).joinToString("\n")
				val exception = Exception()
				CrashReport.sendException("Api Error : $output", exception)

				try {
					// Only an exact 401 takes the refresh path. A 403 or any other status is
					// returned as an error from the else branch below.
					if (statusCode == HttpStatusCode.Unauthorized.value) {
						val koin = KoinPlatform.getKoin()
						val rootScope = koin
						// This lookup is inside the try, so a Koin failure is caught at the end of
						// this block and returns the first 401 error with its message.
						val freshApiService = rootScope.get<MemberApiService>()

						val originalToken = sentToken
						// Only refresh if no other caller has already replaced the token
						refreshMutex.withLock {
							if (originalToken == PreferenceManager.token) {
								try {
									val tokenResponse = freshApiService.refreshToken(TokenRequest())
									if (tokenResponse.status.isSuccess()) {
										val refreshBody = tokenResponse.bodyAsText()
										val loginResponse = json.decodeFromString<LoginResponse>(refreshBody)
										Utils.setTokenData(loginResponse.data)
									}
								} catch (e: Exception) {
									CrashReport.sendException("Refresh Token Failed: $e", e)
								}
							}
						}

						// The retry starts after the lock is released, using the constructor's
						// apiService and the same code argument.
						try {
							val retryResponse = apiService.getMailType(code)
							val retryStatusCode = retryResponse.status.value
							val retryBody = retryResponse.bodyAsText()
							if (retryResponse.status.isSuccess()) {
								ApiResult.Success(json.decodeFromString<MailTypeResponse>(retryBody))
							} else {
								val retryBaseResponse = try {
									json.decodeFromString<BaseResponse>(retryBody)
								} catch (e: Exception) {
									null
								}

								val retryErrors = arrayListOf<String>()
								retryBaseResponse?.errors?.entries?.forEach { (_, value) ->
									value.jsonArray.forEach { message ->
										retryErrors.add(message.jsonPrimitive.content)
									}
								}

								val retryOutput = (if (retryErrors.isNotEmpty() || retryBaseResponse == null) retryErrors else listOf(retryBaseResponse.message)).joinToString("\n")
								CrashReport.sendException("Api Error : $retryOutput", Exception())

								try {
									// The retry's error body is also offered as a
									// MailTypeResponse. A failed decode drops only the response
									// field.
									ApiResult.Error(retryOutput, retryStatusCode, retryBaseResponse?.code, json.decodeFromString<MailTypeResponse>(retryBody))
								} catch (e: Exception) {
									ApiResult.Error(retryOutput, retryStatusCode, retryBaseResponse?.code)
								}
							}
						} catch (e: HttpRequestTimeoutException) {
							CrashReport.sendException("Api Exception : $e", e)
							val message = Res.string.alert_api_timeout

							ApiResult.Error(getString(message), HttpStatusCode.RequestTimeout.value)
						} catch (e: CancellationException) {
							throw e
						} catch (e: Exception) {
							CrashReport.sendException("Api Exception : $e", e)
							val message = Res.string.alert_api_no_internet

							ApiResult.Error(getString(message), HttpStatusCode.ServiceUnavailable.value)
						}
					} else {
						// A MailTypeResponse that does not decode from the error body throws here,
						// and the catch below returns the same error without a response.
						ApiResult.Error(output, statusCode, baseResponse?.code, json.decodeFromString<MailTypeResponse>(responseBody))
					}
				} catch (e: CancellationException) {
					throw e
				} catch (e: Exception) {
					ApiResult.Error(output, statusCode, baseResponse?.code)
				}
			}
		} catch (e: HttpRequestTimeoutException) {
			CrashReport.sendException("Api Exception : $e", e)
			val message = Res.string.alert_api_timeout

			ApiResult.Error(getString(message), HttpStatusCode.RequestTimeout.value)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			CrashReport.sendException("Api Exception : $e", e)
			val message = Res.string.alert_api_no_internet

			ApiResult.Error(getString(message), HttpStatusCode.ServiceUnavailable.value)
		}
	}

    /**
     * Builds the multipart body. It adds one part per entry of data.files under the name files[],
     * made by toRequestBodyOfImage, and then the serialized properties of data. encodeDefaults =
     * true makes properties that still hold their default values appear in the form rather than
     * being left out. A new Json instance is created on each call.
     */
    private fun buildApplyMailForm(data: ApplyMailRequest) = formData {
        // Handle files
        data.files.forEach { file ->
            append(toRequestBodyOfImage("files[]", file))
        }

        // Handle other fields with flattened nested objects
        val jsonRequest = Json { encodeDefaults = true }.encodeToJsonElement(data)
        // Only a JSON object is flattened, starting from an empty prefix. Any other encoded
        // element adds nothing, and only the file parts are sent.
        if (jsonRequest is JsonObject) {
            flattenAndAppendJson(jsonRequest, "")
        }
    }

    suspend fun applyMail(
        data: ApplyMailRequest
    ): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }

        return try {
            // The form is built before the token is read. A failure while building it reaches the
            // generic catch and is returned as the 503 error.
            val buildedForm = buildApplyMailForm(data)
            // Read after the form is built and before the request, so the later comparison under
            // the mutex uses the token that this request carried.
            val sentToken = PreferenceManager.token
            val response = apiService.applyMail(buildedForm)

            val status = response.status.value
            // The body is read before the status check because both branches decode it as
            // BaseResponse. If a success body does not parse, the generic catch below returns the
            // no-internet error.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                ApiResult.Success(
                    json.decodeFromString<BaseResponse>(body)
                )
            } else {
                // Each value in the errors map must be a JSON array of primitives. For example,
                // {"name":["a","b"],"mail":["c"]} becomes "a\nb\nc". A null or empty map falls
                // back to message; a body that does not decode gives null and no messages.
                val errorBody = try {
                    json.decodeFromString<BaseResponse>(body)
                } catch (e: Exception) {
                    null
                }

                // Extract error messages from errors map
                val errorMessages = errorBody?.errors
                    ?.flatMap { entry ->
                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                    }
                    ?.ifEmpty { listOf(errorBody?.message) } // fallback if errors are empty
                    ?: if (errorBody == null) emptyList() else listOf(errorBody.message)

                CrashReport.sendException("Api Error : ${errorMessages.joinToString(separator = "\n")}", Exception())

                // Handle 401 with token refresh
                if (status == HttpStatusCode.Unauthorized.value) {
                    // In this method the 401 branch leaves through return statements. A non-401
                    // error skips the branch and falls through to the Error after it.
                    try {
                        val koin = KoinPlatform.getKoin()
                        val rootScope = koin
                        val memberApiService: MemberApiService = rootScope.get()
                        val currentToken = sentToken
                        refreshMutex.withLock {
                            // Only refresh if no other caller has replaced the token meanwhile
                            if (currentToken == PreferenceManager.token) {
                                try {
                                    val refreshTokenResponse = memberApiService.refreshToken(TokenRequest())
                                    if (refreshTokenResponse.status.isSuccess()) {
                                        val loginResponse = json.decodeFromString<LoginResponse>(refreshTokenResponse.bodyAsText())
                                        Utils.setTokenData(loginResponse.data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }

                        // Retry with new token
                        return try {
                            // The form is built again from data for the retry, instead of the
                            // first list of parts being reused.
                            val buildAddMailForm = buildApplyMailForm(data)
                            val retryResponse = apiService.applyMail(buildAddMailForm)
                            val retryStatus = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                            } else {
                                val err = try {
                                    json.decodeFromString<BaseResponse>(retryBody)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryMessages = err?.errors
                                    ?.flatMap { entry ->
                                        entry.value.jsonArray.map { it.jsonPrimitive.content }
                                    }
                                    ?.ifEmpty { listOf(err?.message) }
                                    ?: if (err == null) emptyList() else listOf(err.message)
                                CrashReport.sendException("Api Error : ${retryMessages.joinToString(separator = "\n")}", Exception())
                                // Here the decoded error BaseResponse itself is the response, so
                                // no second decode is needed. An undecodable body leaves both
                                // responseCode and response null.
                                ApiResult.Error(
                                    msg = retryMessages.joinToString(separator = "\n"),
                                    code = retryStatus,
                                    responseCode = err?.code,
                                    response = err)
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : ${e}", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // The refresh and the retry have their own catches, so this is reached
                        // mainly when the Koin lookup throws. It returns the first 401's messages
                        // and code without a response.
                        return ApiResult.Error(
                            msg = errorMessages.joinToString(separator = "\n"),
                            code = status,
                            responseCode = errorBody?.code)
                    }
                }

                // Non-401 errors end here, with the decoded error body as the response. For an
                // undecodable body the message is empty, and responseCode and response are null.
                ApiResult.Error(
                    msg = errorMessages.joinToString(separator = "\n"),
                    code = status,
                    responseCode = errorBody?.code,
                    response = errorBody)
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : ${e}", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * Sends the UUID mail request. On a 401 the token is refreshed once (if no other
     * caller refreshed it meanwhile) and the request is retried.
     */
    suspend fun applyMail(data: ApplyMailUUIDRequest): ApiResult<BaseResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
        return try {
            // The token is read before the request, and after a 401 it is compared with the stored
            // token inside the lock.
            val sentToken = PreferenceManager.token
            val response = apiService.applyMail(data)
            val statusCode = response.status.value
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResult.Success(json.decodeFromString<BaseResponse>(body))
            } else {
                // A non-JSON error body decodes to null, so the real status code is kept and a 401
                // still leads to the token refresh.
                val errorResponse = try {
                    json.decodeFromString<BaseResponse>(body)
                } catch (e: Exception) {
                    null
                }
                val errorMessages = errorResponse?.errors?.entries?.flatMap { entry ->
                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                } ?: emptyList()
                // For example, a body {"message":"m","errors":{"uuid":["bad"]}} gives "bad", and a
                // body that is not JSON gives an empty string.
                val message = errorMessages.ifEmpty { if (errorResponse == null) emptyList() else listOf(errorResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $message", Exception())
                try {
                    if (statusCode == HttpStatusCode.Unauthorized.value) {
                        val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val oldToken = sentToken
                        // The same lock is named here through ApiResponseHandler, which makes it a
                        // companion member shared by every instance. Refreshes started from any
                        // method that locks it are therefore serialized.
                        ApiResponseHandler.refreshMutex.withLock {
                            // Only refresh when no other request has replaced the token yet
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
                        // The return makes the retry's outcome the method's result. Without it,
                        // control would fall through to the non-401 Error below and the retry
                        // result would be lost.
                        return try {
                            val retryResponse = apiService.applyMail(data)
                            val retryStatusCode = retryResponse.status.value
                            val retryBody = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<BaseResponse>(retryBody))
                            } else {
                                val retryErrorResponse = try {
                                    json.decodeFromString<BaseResponse>(retryBody)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryErrorMessages = retryErrorResponse?.errors?.entries?.flatMap { entry ->
                                    entry.value.jsonArray.map { element -> element.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryMessage = retryErrorMessages.ifEmpty { if (retryErrorResponse == null) emptyList() else listOf(retryErrorResponse.message) }
                                    .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryMessage", Exception())
                                try {
                                    ApiResult.Error(
                                        retryMessage,
                                        retryStatusCode,
                                        retryErrorResponse?.code,
                                        json.decodeFromString<BaseResponse>(retryBody)
                                    )
                                } catch (e: Exception) {
                                    ApiResult.Error(retryMessage, retryStatusCode, retryErrorResponse?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    }
                    // For a non-401 error the body is decoded again as BaseResponse to fill the
                    // response field. If that fails, the catch below returns the same message,
                    // status and code without it.
                    ApiResult.Error(
                        message,
                        statusCode,
                        errorResponse?.code,
                        json.decodeFromString<BaseResponse>(body)
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ApiResult.Error(message, statusCode, errorResponse?.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    // Checks the connection, calls the API, reads the response, handles errors and an
    // expired token, and maps the outcome to an ApiResult.
    suspend fun getMailList(data: MailListRequest): ApiResult<MailListResponse> {
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }

        return try {
            val sentToken = PreferenceManager.token
            val response = apiService.getMailList(data)
            val code = response.status.value
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                // The explicit serializer() form decodes the same way as the reified
                // decodeFromString calls in the other methods.
                val dto = json.decodeFromString(MailListResponse.serializer(), bodyText)
                ApiResult.Success(dto)
            } else {
                // A non-JSON error body decodes to null, so the real status code is kept and a 401
                // still leads to the token refresh.
                val errorBody = try {
                    json.decodeFromString(BaseResponse.serializer(), bodyText)
                } catch (e: Exception) {
                    null
                }
                val messages = errorBody?.errors?.flatMap { (_, value) ->
                    value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()
                val errorMessage = messages.ifEmpty { if (errorBody == null) emptyList() else listOf(errorBody.message) }.joinToString("\n")

                CrashReport.sendException("Api Error : $errorMessage", Exception())
                // The status check here is outside any inner try. The try below covers only the
                // Koin lookup, the refresh and the retry, and the non-401 branch guards its own
                // decode.
                if (code == HttpStatusCode.Unauthorized.value) {
                    try {
                        val latestApiService = KoinPlatform.getKoin().get<MemberApiService>()
                        val latestToken = sentToken
                        refreshMutex.withLock {
                            // 只有 Token 沒被換過才換
                            if (latestToken == PreferenceManager.token) {
                                try {
                                    val refreshResponse = latestApiService.refreshToken(TokenRequest())
                                    if (refreshResponse.status.isSuccess()) {
                                        val data = json.decodeFromString(
                                            LoginResponse.serializer(),
                                            refreshResponse.bodyAsText()
                                        ).data
                                        Utils.setTokenData(data)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The retry passes the same MailListRequest object unchanged and goes
                        // through the constructor's apiService.
                        try {
                            val retryResponse = apiService.getMailList(data = data)
                            val retryCode = retryResponse.status.value
                            val retryBodyText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                val dto = json.decodeFromString(MailListResponse.serializer(), retryBodyText)
                                ApiResult.Success(dto)
                            } else {
                                val retryErrorBody = try {
                                    json.decodeFromString(BaseResponse.serializer(), retryBodyText)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryMessages = retryErrorBody?.errors?.flatMap { (_, value) ->
                                    value.jsonArray.map { it.jsonPrimitive.content }
                                } ?: emptyList()
                                val retryErrorMessage = retryMessages.ifEmpty { if (retryErrorBody == null) emptyList() else listOf(retryErrorBody.message) }.joinToString("\n")

                                CrashReport.sendException("Api Error : $retryErrorMessage", Exception())
                                try {
                                    // The retry's error body is also offered as a
                                    // MailListResponse. Only that decode is guarded, so the error
                                    // keeps its message, status and code either way.
                                    val dto = json.decodeFromString(MailListResponse.serializer(), retryBodyText)
                                    ApiResult.Error(retryErrorMessage, retryCode, retryErrorBody?.code, dto)
                                } catch (e: Exception) {
                                    ApiResult.Error(retryErrorMessage, retryCode, retryErrorBody?.code)
                                }
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, code, errorBody?.code)
                    }
                } else {
                    // A non-401 error body is tried as a MailListResponse, and a failed decode
                    // gives the error without a response.
                    try {
                        val dto = json.decodeFromString(MailListResponse.serializer(), bodyText)
                        ApiResult.Error(errorMessage, code, errorBody?.code, dto)
                    } catch (e: Exception) {
                        ApiResult.Error(errorMessage, code, errorBody?.code)
                    }
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }


    /**
     * The whole body is one try expression, so the connectivity check and its getString call are
     * also covered by the catches at the end. Unlike the other methods, the response text is read
     * separately in each branch.
     */
    suspend fun getMailDetail(id: Int): ApiResult<MailResponse> = try {
        // 檢查網路連接
        if (!isInternetConnected()) {
            val errorMessage = getString(Res.string.alert_api_no_internet)
            ApiResult.Error(errorMessage, HttpStatusCode.ServiceUnavailable.value)
        } else {
            val sentToken = PreferenceManager.token
            val response = apiService.getMailDetail(id)
            if (response.status.isSuccess()) {
                // A 2xx body that does not decode reaches the generic catch and becomes the 503
                // no-internet error.
                ApiResult.Success(json.decodeFromString<MailResponse>(response.bodyAsText()))
            } else {
                val responseText = response.bodyAsText()
                // An error body that is not a BaseResponse decodes to null, so the real status code
                // is kept and a 401 still leads to the token refresh.
                val baseResponse = try {
                    json.decodeFromString<BaseResponse>(responseText)
                } catch (e: Exception) {
                    null
                }
                val errors = baseResponse?.errors
                val detailedMessages = mutableListOf<String>()
                // Every string from every array in errors is appended in the order the map is
                // iterated. A null errors map leaves the list empty.
                errors?.forEach { (_, element) ->
                    element.jsonArray.forEach { detailedMessages.add(it.jsonPrimitive.content) }
                }
                // For example, a body with message "m" and no errors gives "m", errors
                // {"id":["x","y"]} gives "x\ny", and a body that is not JSON gives an empty
                // string.
                val finalMessage = detailedMessages.ifEmpty { if (baseResponse == null) emptyList() else listOf(baseResponse.message) }.joinToString("\n")
                CrashReport.sendException("Api Error : $finalMessage", Exception())
                try {
                    if (response.status.value == HttpStatusCode.Unauthorized.value) {
                        // Unauthorized: refresh the token once under the shared mutex, then retry the request
                        val service = KoinPlatform.getKoin().get<MemberApiService>()
                        val token = sentToken
                        refreshMutex.withLock {
                            // The refresh runs only when the token is still the one sent with the
                            // first request. Otherwise the block ends and the retry uses the
                            // stored token.
                            if (token == PreferenceManager.token) {
                                try {
                                    val refreshRs = service.refreshToken(TokenRequest())
                                    if (refreshRs.status.isSuccess()) {
                                        val tokenResult =
                                            json.decodeFromString<LoginResponse>(refreshRs.bodyAsText())
                                                .data
                                        Utils.setTokenData(tokenResult)
                                    }
                                } catch (e: Exception) {
                                    CrashReport.sendException("Refresh Token Failed: $e", e)
                                }
                            }
                        }
                        // The retry asks for the same id. Its status is read from retryResponse
                        // each time it is needed.
                        try {
                            val retryResponse = apiService.getMailDetail(id)
                            val retryResponseText = retryResponse.bodyAsText()
                            if (retryResponse.status.isSuccess()) {
                                ApiResult.Success(json.decodeFromString<MailResponse>(retryResponseText))
                            } else {
                                val retryBaseResponse = try {
                                    json.decodeFromString<BaseResponse>(retryResponseText)
                                } catch (e: Exception) {
                                    null
                                }
                                val retryErrors = retryBaseResponse?.errors
                                val retryDetailedMessages = mutableListOf<String>()
                                retryErrors?.forEach { (_, element) ->
                                    element.jsonArray.forEach { retryDetailedMessages.add(it.jsonPrimitive.content) }
                                }
                                val retryFinalMessage =
                                    retryDetailedMessages.ifEmpty { if (retryBaseResponse == null) emptyList() else listOf(retryBaseResponse.message) }
                                        .joinToString("\n")
                                CrashReport.sendException("Api Error : $retryFinalMessage", Exception())
                                // A failed decode gives null here instead of throwing, so the
                                // Error always carries the retry's message, status and code, and
                                // carries a response only when the body fits MailResponse.
                                val mail = try {
                                    json.decodeFromString<MailResponse>(retryResponseText)
                                } catch (e: Exception) {
                                    null
                                }
                                ApiResult.Error(retryFinalMessage, retryResponse.status.value, retryBaseResponse?.code, mail)
                            }
                        } catch (e: HttpRequestTimeoutException) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMessage = getString(Res.string.alert_api_timeout)
                            ApiResult.Error(errorMessage, HttpStatusCode.RequestTimeout.value)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReport.sendException("Api Exception : $e", e)
                            val errorMessage = getString(Res.string.alert_api_no_internet)
                            ApiResult.Error(errorMessage, HttpStatusCode.ServiceUnavailable.value)
                        }
                    } else {
                        // Same guarded decode as for the retry: an error body that does not fit
                        // MailResponse leaves response null.
                        val mail = try {
                            json.decodeFromString<MailResponse>(responseText)
                        } catch (e: Exception) {
                            null
                        }
                        ApiResult.Error(finalMessage, response.status.value, baseResponse?.code, mail)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // The mail decodes are guarded and the retry has a catch-all, so this is
                    // reached mainly when the Koin lookup throws. It returns the first response's
                    // message, status and code.
                    ApiResult.Error(finalMessage, response.status.value, baseResponse?.code)
                }
            }
        }
    } catch (e: io.ktor.client.plugins.HttpRequestTimeoutException) {
        CrashReport.sendException("Api Exception : $e", e)
        val errorMessage = getString(Res.string.alert_api_timeout)
        ApiResult.Error(errorMessage, HttpStatusCode.RequestTimeout.value)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CrashReport.sendException("Api Exception : $e", e)
        val errorMessage = getString(Res.string.alert_api_no_internet)
        ApiResult.Error(errorMessage, HttpStatusCode.ServiceUnavailable.value)
    }
}
