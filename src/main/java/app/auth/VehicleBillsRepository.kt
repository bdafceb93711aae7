package app.auth

import api.call.ApiClient
import api.call.ApiResponse
import api.call.ApiResult
import api.call.BookApiResponse
import app.api.ApiService2
import app.bridge.CommonUtils
import app.error2.ApiException
import app.location.AppPrefs
import app.location.AppServices
import app.logging.logCrash
import app.resources.AccountAndAlertStrings
import app.ui5.StringResolver
import app.util.ResponseReader
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import session.Suspension
import tw.gov.dordador.imc.newtaipay.model.AddCarRequest
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.VehicleListResponse
import tw.gov.dordador.imc.newtaipay.model.VehicleType

/**
 * Wraps vehicle bill calls. Each public method reports failures as an ApiResponse with a status:
 * the server's status for an error body, 408 for ApiException, and 503 for an invalid token or any
 * other exception but cancellation, which is rethrown.
 */
class VehicleBillsRepository(
    val apiService: ApiService2
) : ApiClient() {

    /**
     * Sends an AddCarRequest built from plate and type, and wraps a 2xx body decoded as
     * BaseResponse in BookApiResponse. On any other status it decodes the body as BaseResponse for
     * code and text. On 401 it refreshes the session and resends the same request exactly once.
     * The retry's own result is returned even when that result is another 401.
     */
    suspend fun addCar(
        plate: String,
        type: VehicleType
    ): ApiResult {
        // This check runs outside the try, so an exception thrown by it propagates to the caller
        // unmapped. A false result returns 503 before any request is sent.
        val token = Suspension.isTokenValid()

        if (!token) {
            val message = StringResolver.resolve(AccountAndAlertStrings.serviceUnavailableMessage)
            return ApiResponse(
                status = 503,
                text = message
            )
        }

        try {
            // The token is read before sending so that refreshSession can compare it with the
            // stored token inside the lock and skip a refresh that another caller already made.
            val sentToken = AppPrefs.token
            val response = apiService.addCar(
                request = AddCarRequest(
                    plate = plate,
                    type = type
                )
            )

            val status = response.status.value
            // The body is read once into a string, and both the success and error branches decode
            // from that same text.
            val bodyText = ResponseReader.readBody(response)

            if (response.status.isSuccess()) {
                val data = jsonParser.decodeFromString<BaseResponse>(bodyText)
                return BookApiResponse(data)
            }

            // Non-2xx bodies must also decode as BaseResponse. If decoding throws, the outer
            // handlers below turn the failure into a 408 or 503 instead of the server's status.
            val errorBody = jsonParser.decodeFromString<BaseResponse>(bodyText)
            // errorMessageOf also logs the error text, so every non-2xx response is logged here
            // even when it is returned normally.
            val text = errorMessageOf(errorBody)
            val code = errorBody.code

            // Only 401 leads to a refresh and retry; any other error status falls through to the
            // response that carries the decoded body as raw.
            if (status == 401) {
                // This outer try covers failures that escape refreshSession, such as Koin not
                // being started. In that case the original 401 is returned with its code and text
                // but without raw.
                try {
                    // The request is sent once more whatever the refresh gave
                    refreshSession(sentToken)

                    try {
                        val retryResponse = apiService.addCar(
                            request = AddCarRequest(
                                plate = plate,
                                type = type
                            )
                        )

                        val retryBodyText = ResponseReader.readBody(retryResponse)

                        if (retryResponse.status.isSuccess()) {
                            val retryData =
                                jsonParser.decodeFromString<BaseResponse>(retryBodyText)
                            return BookApiResponse(retryData)
                        }

                        val retryErrorBody =
                            jsonParser.decodeFromString<BaseResponse>(retryBodyText)

                        // The retry's status, code and text replace the first response's values.
                        return ApiResponse(
                            status = retryResponse.status.value,
                            code = retryErrorBody.code,
                            text = errorMessageOf(retryErrorBody),
                            raw = retryErrorBody
                        )
                    } catch (e: ApiException) {
                        // On the retry, ApiException is reported as a 408 timeout and anything
                        // else but cancellation as a 503, both with fixed resource messages
                        // instead of the server's text.
                        logCrash("Api Exception : $e", e)
                        val message = StringResolver.resolve(AccountAndAlertStrings.timeoutMessage)

                        return ApiResponse(
                            status = 408,
                            text = message
                        )
                    } catch (e: Exception) {
                        // catch (Exception) also matches CancellationException, so it is rethrown
                        // here; otherwise cancelling the coroutine would come back as an ordinary
                        // 503 result.
                        if (e is CancellationException) throw e
                        logCrash("Api Exception : $e", e)
                        val message = StringResolver.resolve(AccountAndAlertStrings.serviceUnavailableMessage)

                        return ApiResponse(
                            status = 503,
                            text = message
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // Only the first response's values are available at this point, so the caller
                    // sees the 401 it started with.
                    return ApiResponse(
                        status = status,
                        code = code,
                        text = text
                    )
                }
            }

            // Example: a 422 reply whose body has errors {"plate": ["Taken"]} returns status 422,
            // the body's code, the text "Taken" and the decoded body as raw.
            return ApiResponse(
                status = status,
                code = code,
                text = text,
                raw = errorBody
            )
        } catch (e: ApiException) {
            // Outside the retry, ApiException maps to 408 and any other exception but cancellation
            // to 503, with the text built from the logged failure.
            val text = StringResolver.resolve(
                CommonUtils.logFailure("Api Exception : ", e, e)
            )

            // The text is resolved from whatever CommonUtils.logFailure returns for this
            // exception.
            return ApiResponse(
                status = 408,
                text = text
            )
        } catch (e: Exception) {
            // Cancellation must escape this broad catch so the caller's coroutine stops instead of
            // receiving a 503.
            if (e is CancellationException) throw e
            val text = StringResolver.resolve(
                CommonUtils.logFailureResult("Api Exception : ", e, e)
            )

            return ApiResponse(
                status = 503,
                text = text
            )
        }
    }

    /**
     * Follows the same path as addCar, with the same single refresh and retry on 401. The only
     * difference is that it calls apiService.deleteCar with the given car id. Success and error
     * bodies are both decoded as BaseResponse.
     */
    suspend fun deleteCar(
        carId: String
    ): ApiResult {
        val token = Suspension.isTokenValid()

        if (!token) {
            val message = StringResolver.resolve(AccountAndAlertStrings.serviceUnavailableMessage)
            return ApiResponse(
                status = 503,
                text = message
            )
        }

        try {
            // The token is captured before sending, for the same comparison inside refreshSession.
            val sentToken = AppPrefs.token
            val response = apiService.deleteCar(
                car = carId
            )

            val status = response.status.value
            val bodyText = ResponseReader.readBody(response)

            if (response.status.isSuccess()) {
                val data = jsonParser.decodeFromString<BaseResponse>(bodyText)
                return BookApiResponse(data)
            }

            val errorBody = jsonParser.decodeFromString<BaseResponse>(bodyText)
            val text = errorMessageOf(errorBody)
            val code = errorBody.code

            // As in addCar, only a 401 triggers the one refresh and resend.
            if (status == 401) {
                try {
                    // The request is sent once more whatever the refresh gave
                    refreshSession(sentToken)

                    try {
                        val retryResponse = apiService.deleteCar(
                            car = carId
                        )

                        val retryBodyText = ResponseReader.readBody(retryResponse)

                        if (retryResponse.status.isSuccess()) {
                            val retryData =
                                jsonParser.decodeFromString<BaseResponse>(retryBodyText)
                            return BookApiResponse(retryData)
                        }

                        val retryErrorBody =
                            jsonParser.decodeFromString<BaseResponse>(retryBodyText)

                        return ApiResponse(
                            status = retryResponse.status.value,
                            code = retryErrorBody.code,
                            text = errorMessageOf(retryErrorBody),
                            raw = retryErrorBody
                        )
                    } catch (e: ApiException) {
                        logCrash("Api Exception : $e", e)
                        val message = StringResolver.resolve(AccountAndAlertStrings.timeoutMessage)

                        return ApiResponse(
                            status = 408,
                            text = message
                        )
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        logCrash("Api Exception : $e", e)
                        val message = StringResolver.resolve(AccountAndAlertStrings.serviceUnavailableMessage)

                        return ApiResponse(
                            status = 503,
                            text = message
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // If the refresh step throws, the first 401's values are returned without raw.
                    return ApiResponse(
                        status = status,
                        code = code,
                        text = text
                    )
                }
            }

            // Any non-401 error is returned with the decoded BaseResponse as raw.
            return ApiResponse(
                status = status,
                code = code,
                text = text,
                raw = errorBody
            )
        } catch (e: ApiException) {
            val text = StringResolver.resolve(
                CommonUtils.logFailure("Api Exception : ", e, e)
            )

            return ApiResponse(
                status = 408,
                text = text
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val text = StringResolver.resolve(
                CommonUtils.logFailureResult("Api Exception : ", e, e)
            )

            return ApiResponse(
                status = 503,
                text = text
            )
        }
    }

    /**
     * Differs from addCar and deleteCar in three ways. It builds its GET request itself through
     * sendVehicleListRequest, and it decodes a 2xx body as VehicleListResponse. On an error it
     * still takes code and text from a BaseResponse decode, but it attaches a VehicleListResponse
     * decode of the same body as raw only when that second decode succeeds.
     */
    suspend fun getVehicleList(): ApiResult {
        val token = Suspension.isTokenValid()

        if (!token) {
            val message = StringResolver.resolve(AccountAndAlertStrings.serviceUnavailableMessage)
            return ApiResponse(
                status = 503,
                text = message
            )
        }

        try {
            val sentToken = AppPrefs.token
            // No request object is passed, so the first send and the retry are identical.
            val response = sendVehicleListRequest()

            val status = response.status.value
            val bodyText = ResponseReader.readBody(response)

            if (response.status.isSuccess()) {
                val data = jsonParser.decodeFromString<VehicleListResponse>(bodyText)
                return BookApiResponse(data)
            }

            // Error bodies are decoded twice: here as BaseResponse for code and text, and again
            // below as VehicleListResponse for raw.
            val errorBody = jsonParser.decodeFromString<BaseResponse>(bodyText)
            val text = errorMessageOf(errorBody)
            val code = errorBody.code

            if (status == 401) {
                try {
                    // The request is sent once more whatever the refresh gave
                    refreshSession(sentToken)

                    try {
                        val retryResponse = sendVehicleListRequest()

                        val retryBodyText = ResponseReader.readBody(retryResponse)

                        if (retryResponse.status.isSuccess()) {
                            val retryData =
                                jsonParser.decodeFromString<VehicleListResponse>(retryBodyText)
                            return BookApiResponse(retryData)
                        }

                        val retryErrorBody =
                            jsonParser.decodeFromString<BaseResponse>(retryBodyText)
                        // The text is computed before the raw decode, so a failing decode still
                        // returns the server's text, and errorMessageOf logs it only once.
                        val retryText = errorMessageOf(retryErrorBody)

                        // Without a vehicle list in the body the response goes out without it
                        return try {
                            ApiResponse(
                                status = retryResponse.status.value,
                                code = retryErrorBody.code,
                                text = retryText,
                                raw = jsonParser.decodeFromString<VehicleListResponse>(retryBodyText)
                            )
                        } catch (e: Exception) {
                            // Status, code and text are kept; only raw is dropped.
                            ApiResponse(
                                status = retryResponse.status.value,
                                code = retryErrorBody.code,
                                text = retryText
                            )
                        }
                    } catch (e: ApiException) {
                        logCrash("Api Exception : $e", e)
                        val message = StringResolver.resolve(AccountAndAlertStrings.timeoutMessage)

                        return ApiResponse(
                            status = 408,
                            text = message
                        )
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        logCrash("Api Exception : $e", e)
                        val message = StringResolver.resolve(AccountAndAlertStrings.serviceUnavailableMessage)

                        return ApiResponse(
                            status = 503,
                            text = message
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    return ApiResponse(
                        status = status,
                        code = code,
                        text = text
                    )
                }
            }

            // Without a vehicle list in the body the response goes out without it
            return try {
                // An error body that cannot be read as a VehicleListResponse does not turn the
                // result into a 503; the raw decode failure is caught just below.
                ApiResponse(
                    status = status,
                    code = code,
                    text = text,
                    raw = jsonParser.decodeFromString<VehicleListResponse>(bodyText)
                )
            } catch (e: Exception) {
                ApiResponse(
                    status = status,
                    code = code,
                    text = text
                )
            }
        } catch (e: ApiException) {
            val text = StringResolver.resolve(
                CommonUtils.logFailure("Api Exception : ", e, e)
            )

            return ApiResponse(
                status = 408,
                text = text
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val text = StringResolver.resolve(
                CommonUtils.logFailureResult("Api Exception : ", e, e)
            )

            return ApiResponse(
                status = 503,
                text = text
            )
        }
    }

    /**
     * Only the path and the GET method are set on the builder. The request is executed with
     * apiService.client, and the raw HttpResponse is returned without checking its status.
     */
    private suspend fun sendVehicleListRequest(): HttpResponse {
        val requestBuilder = HttpRequestBuilder()
        // The path is given without a scheme or host.
        requestBuilder.url("ntpc/bills/cars")
        requestBuilder.method = HttpMethod.Get

        return HttpStatement(
            requestBuilder,
            apiService.client
        ).execute()
    }

    /**
     * Flattens every JSON array in errors, in map order, into one line per element. It falls back
     * to message when errors is null or every array is empty. Example: errors {"plate": ["Too
     * long", "Taken"]} gives "Too long\nTaken". A value that is not an array, or an element that
     * is not a primitive, throws IllegalArgumentException from kotlinx.serialization, which the
     * callers' broad catches map to 503.
     */
    private fun errorMessageOf(
        errorBody: BaseResponse
    ): String {
        val apiErrors = errorBody.errors?.flatMap { (_, value) ->
            value.jsonArray.map {
                it.jsonPrimitive.content
            }
        }.orEmpty()

        val parsedErrors =
            if (apiErrors.isEmpty()) {
                listOf(errorBody.message)
            } else {
                apiErrors
            }

        val text = parsedErrors.joinToString("\n")

        // A new Exception is passed only so that the error text is logged together with a stack
        // trace.
        logCrash("Api Error : $text", Exception())

        return text
    }

    /**
     * Always returns normally whether or not a new token was obtained, and the callers resend
     * their request in either case. The ApiService2 used for the token request is fetched from
     * Koin's global context rather than taken from apiService. If Koin is not started, the
     * IllegalStateException thrown here reaches the caller's outer 401 catch.
     */
    private suspend fun refreshSession(oldToken: String?) {
        val koin = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")

        val refreshRepository = koin
            .get<ApiService2>()

        // oldToken is the one the request was sent with, so a changed token inside the lock shows
        // that another caller already refreshed it, and this one skips a second token request.

        refreshMutex.withLock {
            // The token is read under refreshMutex, so only one caller at a time compares tokens
            // and requests a new one.
            val currentToken = AppPrefs.token

            // Another caller may have refreshed the token while this one waited for the lock
            if (oldToken == currentToken) {
                // Failures of the token request or of the LoginResponse decode are logged and
                // swallowed here, so they never reach the caller's catch blocks.
                try {
                    val response =
                        refreshRepository.requestToken(TokenRequest())

                    // A non-2xx token response is ignored without logging, and the stored login
                    // data stays as it was.
                    if (response.status.isSuccess()) {
                        val text = ResponseReader.readBody(response)

                        val loginResponse =
                            jsonParser.decodeFromString<LoginResponse>(text)

                        // The new login data is saved while the lock is still held. A caller that
                        // waited for the lock therefore reads the updated token and skips its own
                        // refresh.
                        AppServices.saveLoginData(loginResponse.data)
                    }
                } catch (e: Exception) {
                    logCrash("Refresh Token Failed: $e", e)
                }
            }
        }
    }
}
