/*
 * Wraps three step-related API calls (fetching step records, fetching step statistics and
 * uploading steps) so that each returns an ApiResult. All three follow the same path: check
 * connectivity, read the current token, send the request, then decode the body as the typed
 * response on success or as BaseResponse on failure. A 401 sends the call through refreshAndRetry.
 * That method renews the token under the shared ApiClient.mutex and then repeats the same request
 * exactly once. Any other error status keeps the error body, decoded as the typed response when it
 * fits, so callers can still read its fields.
 */
package app.auth

import api.ApiClient
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import common.ContextLog
import common.getString
import connectivity.NetworkCheckProvider
import errors.RequestTimeoutException
import http.body
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import logging.ExceptionMessages
import org.koin.mp.KoinPlatformTools
import app.ui5.ErrorMessages
import app.api.ApiService
import service.TokenApiService
import app.location.AppPrefs
import app.location.AppServices
import status.ErrorChecker
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.StepRecordResponse
import tw.gov.dordador.imc.newtaipay.model.StepStatisticsResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.UploadStepRequest

/**
 * Wraps ApiService calls and returns an ApiResult instead of throwing, except on cancellation:
 * success bodies become ApiSuccess, and HTTP errors or exceptions become ErrorResult with an
 * HTTP-style code.
 */
class StepRemoteRepository(
    val remoteSource: ApiService
) : ApiClient() {

    /**
     * Returns ApiSuccess with a StepRecordResponse, or an ErrorResult. Codes are 503 for offline
     * or unexpected failures, 408 for timeouts, and the server's status otherwise; after a 401 the
     * result comes from a single retry.
     */
    suspend fun fetchStepRecords(startDate: String, endDate: String): ApiResult {
        // No request is sent while offline, so this 503 never reaches the server or the error
        // reporter.
        if (!NetworkCheckProvider.isConnected()) {
            return ErrorResult(getString(ErrorMessages.serviceUnavailable()), 503)
        }

        return try {
            // The token is captured before sending so refreshAndRetry can tell whether another
            // caller renewed it in the meantime.
            val sentToken = AppPrefs.getToken()
            val response = remoteSource.getSteps(startDate, endDate)
            val code = response.status().code()
            val text = response.body()
            if (ErrorChecker.isSuccess(response.status())) {
                ApiSuccess(json.decodeFromString(StepRecordResponse.serializer(), text))
            } else {
                // This decode sits outside the inner try. A body that is not a BaseResponse
                // therefore falls to the outer catch and becomes the generic 503 failure result,
                // not an ErrorResult carrying the server code.
                val err = json.decodeFromString(BaseResponse.serializer(), text)
                val msg = errorMessage(err)
                // Every non-success status is reported, including a 401 that the retry below may
                // then recover from.
                ContextLog.reportException("Api Error : $msg", Exception())
                try {
                    // Only 401 triggers a refresh. If the retry also gets 401, the result is an
                    // ErrorResult with code 401 and no second refresh.
                    if (code == 401) {
                        refreshAndRetry(sentToken) {
                            // The retry handles its own exceptions, so a retry timeout yields the
                            // requestTimeout message with 408 rather than the ExceptionMessages
                            // text used for the first request.
                            try {
                                val retried = remoteSource.getSteps(startDate, endDate)
                                val retriedCode = retried.status().code()
                                val retriedText = retried.body()
                                if (ErrorChecker.isSuccess(retried.status())) {
                                    ApiSuccess(json.decodeFromString(StepRecordResponse.serializer(), retriedText))
                                } else {
                                    val retriedErr = json.decodeFromString(BaseResponse.serializer(), retriedText)
                                    val retriedMsg = errorMessage(retriedErr)
                                    ContextLog.reportException("Api Error : $retriedMsg", Exception())
                                    try {
                                        // The error body is also decoded as StepRecordResponse so
                                        // callers can read its data fields. If that shape does not
                                        // fit, the catch below returns the same message and codes
                                        // without a body.
                                        ErrorResult(
                                            retriedMsg, retriedCode, retriedErr.code,
                                            json.decodeFromString(StepRecordResponse.serializer(), retriedText)
                                        )
                                    } catch (e: Exception) {
                                        ErrorResult(retriedMsg, retriedCode, retriedErr.code)
                                    }
                                }
                            } catch (e: RequestTimeoutException) {
                                ContextLog.reportException("Api Exception : $e", e)
                                ErrorResult(getString(ErrorMessages.requestTimeout()), 408)
                            } catch (e: Exception) {
                                // Cancellation is rethrown so the coroutine actually stops instead
                                // of turning into a 503 result.
                                if (e is CancellationException) throw e
                                ContextLog.reportException("Api Exception : $e", e)
                                ErrorResult(getString(ErrorMessages.serviceUnavailable()), 503)
                            }
                        }
                    } else {
                        // If the body does not fit StepRecordResponse, the decode throws and the
                        // catch below still returns the message and both codes. For example, a 400
                        // whose body only has message and errors becomes ErrorResult(msg, 400,
                        // err.code).
                        ErrorResult(msg, code, err.code, json.decodeFromString(StepRecordResponse.serializer(), text))
                    }
                } catch (e: Exception) {
                    // Besides body decoding, this also catches anything escaping refreshAndRetry
                    // outside its own handlers, such as a failure to resolve TokenApiService. That
                    // case yields ErrorResult(msg, 401, err.code).
                    if (e is CancellationException) throw e
                    ErrorResult(msg, code, err.code)
                }
            }
        } catch (e: RequestTimeoutException) {
            // Reached only for a timeout of the first request, since the retry catches its own
            // timeouts.
            ErrorResult(getString(ExceptionMessages.timeoutMessage("Api Exception : ", e, e)), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ErrorResult(getString(ExceptionMessages.failureMessage("Api Exception : ", e, e)), 503)
        }
    }

    /**
     * Same flow as fetchStepRecords, but successful and error bodies are decoded as
     * StepStatisticsResponse.
     */
    suspend fun fetchStepStatistics(startDate: String, endDate: String): ApiResult {
        if (!NetworkCheckProvider.isConnected()) {
            return ErrorResult(getString(ErrorMessages.serviceUnavailable()), 503)
        }

        return try {
            val sentToken = AppPrefs.getToken()
            val response = remoteSource.getStepStatistics(startDate, endDate)
            val code = response.status().code()
            val text = response.body()
            if (ErrorChecker.isSuccess(response.status())) {
                ApiSuccess(json.decodeFromString(StepStatisticsResponse.serializer(), text))
            } else {
                val err = json.decodeFromString(BaseResponse.serializer(), text)
                val msg = errorMessage(err)
                ContextLog.reportException("Api Error : $msg", Exception())
                try {
                    if (code == 401) {
                        refreshAndRetry(sentToken) {
                            try {
                                val retried = remoteSource.getStepStatistics(startDate, endDate)
                                val retriedCode = retried.status().code()
                                val retriedText = retried.body()
                                if (ErrorChecker.isSuccess(retried.status())) {
                                    ApiSuccess(json.decodeFromString(StepStatisticsResponse.serializer(), retriedText))
                                } else {
                                    val retriedErr = json.decodeFromString(BaseResponse.serializer(), retriedText)
                                    val retriedMsg = errorMessage(retriedErr)
                                    ContextLog.reportException("Api Error : $retriedMsg", Exception())
                                    try {
                                        ErrorResult(
                                            retriedMsg, retriedCode, retriedErr.code,
                                            json.decodeFromString(StepStatisticsResponse.serializer(), retriedText)
                                        )
                                    } catch (e: Exception) {
                                        ErrorResult(retriedMsg, retriedCode, retriedErr.code)
                                    }
                                }
                            } catch (e: RequestTimeoutException) {
                                ContextLog.reportException("Api Exception : $e", e)
                                ErrorResult(getString(ErrorMessages.requestTimeout()), 408)
                            } catch (e: Exception) {
                                if (e is CancellationException) throw e
                                ContextLog.reportException("Api Exception : $e", e)
                                ErrorResult(getString(ErrorMessages.serviceUnavailable()), 503)
                            }
                        }
                    } else ErrorResult(
                        msg, code, err.code,
                        json.decodeFromString(StepStatisticsResponse.serializer(), text)
                    )
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    ErrorResult(msg, code, err.code)
                }
            }
        } catch (e: RequestTimeoutException) {
            ErrorResult(getString(ExceptionMessages.timeoutMessage("Api Exception : ", e, e)), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ErrorResult(getString(ExceptionMessages.failureMessage("Api Exception : ", e, e)), 503)
        }
    }

    /**
     * Same flow again, but a successful body is only a BaseResponse. On a 401 the same request
     * object is sent a second time.
     */
    suspend fun uploadSteps(request: UploadStepRequest): ApiResult {
        if (!NetworkCheckProvider.isConnected()) {
            return ErrorResult(getString(ErrorMessages.serviceUnavailable()), 503)
        }

        return try {
            val sentToken = AppPrefs.getToken()
            val response = remoteSource.uploadStep(request)
            val code = response.status().code()
            val text = response.body()
            if (ErrorChecker.isSuccess(response.status())) {
                // Upload success carries no typed payload, so the body is kept as BaseResponse.
                ApiSuccess(json.decodeFromString(BaseResponse.serializer(), text))
            } else {
                val err = json.decodeFromString(BaseResponse.serializer(), text)
                val msg = errorMessage(err)
                ContextLog.reportException("Api Error : $msg", Exception())
                try {
                    if (code == 401) {
                        refreshAndRetry(sentToken) {
                            try {
                                val retried = remoteSource.uploadStep(request)
                                val retriedCode = retried.status().code()
                                val retriedText = retried.body()
                                if (ErrorChecker.isSuccess(retried.status())) {
                                    ApiSuccess(json.decodeFromString(BaseResponse.serializer(), retriedText))
                                } else {
                                    val retriedErr = json.decodeFromString(BaseResponse.serializer(), retriedText)
                                    val retriedMsg = errorMessage(retriedErr)
                                    ContextLog.reportException("Api Error : $retriedMsg", Exception())
                                    try {
                                        ErrorResult(
                                            retriedMsg, retriedCode, retriedErr.code,
                                            json.decodeFromString(BaseResponse.serializer(), retriedText)
                                        )
                                    } catch (e: Exception) {
                                        ErrorResult(retriedMsg, retriedCode, retriedErr.code)
                                    }
                                }
                            } catch (e: RequestTimeoutException) {
                                ContextLog.reportException("Api Exception : $e", e)
                                ErrorResult(getString(ErrorMessages.requestTimeout()), 408)
                            } catch (e: Exception) {
                                if (e is CancellationException) throw e
                                ContextLog.reportException("Api Exception : $e", e)
                                ErrorResult(getString(ErrorMessages.serviceUnavailable()), 503)
                            }
                        }
                    } else ErrorResult(
                        msg, code, err.code,
                        json.decodeFromString(BaseResponse.serializer(), text)
                    )
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    ErrorResult(msg, code, err.code)
                }
            }
        } catch (e: RequestTimeoutException) {
            ErrorResult(getString(ExceptionMessages.timeoutMessage("Api Exception : ", e, e)), 408)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ErrorResult(getString(ExceptionMessages.failureMessage("Api Exception : ", e, e)), 503)
        }
    }

    /**
     * Compares [tokenBefore], the token the request was sent with, so callers whose 401 came after
     * a refresh see a changed token and skip their own refresh. Only one token request is made per
     * wave of 401s.
     */
    private suspend fun refreshAndRetry(tokenBefore: String?, retry: suspend () -> ApiResult): ApiResult {
        // The token service is looked up from the global Koin context on every call, and outside
        // the lock.
        val tokenSource = KoinPlatformTools.defaultContext().get().get<TokenApiService>()
        // The lock makes concurrent 401 handlers refresh one at a time; later waiters then find a
        // changed token and skip the request.
        ApiClient.mutex.withLock {
            // Another request may already have renewed the token while waiting for the lock
            if (tokenBefore == AppPrefs.getToken()) {
                try {
                    // A failed or thrown token request is only reported. The retry still runs with
                    // the old token and will most likely end in a 401 ErrorResult.
                    val res = tokenSource.requestToken(TokenRequest())
                    if (ErrorChecker.isSuccess(res.status())) {
                        // The new login data is stored only on a success status; a non-success
                        // token response is neither saved nor reported.
                        AppServices.saveLoginData(json.decodeFromString(LoginResponse.serializer(), res.body()).data)
                    }
                } catch (e: Exception) {
                    ContextLog.reportException("Refresh Token Failed: $e", e)
                }
            }
        }
        // The retry runs after the lock is released, so retries from several callers can proceed
        // in parallel.
        return retry()
    }

    /**
     * Builds the user-facing text from the errors map, one line per message across all keys. For
     * example, errors {"date":["a","b"],"count":["c"]} gives "a\nb\nc". Each value must be a JSON
     * array of primitives, otherwise jsonArray throws and the caller falls to its generic 503
     * catch.
     */
    private fun errorMessage(error: BaseResponse): String {
        val list = error.errors?.entries?.flatMap { entry ->
            entry.value.jsonArray.map { it.jsonPrimitive.content }
        } ?: emptyList()
        // With no errors map, or only empty arrays, the single message field is used instead.
        return if (list.isEmpty()) {
            listOf(error.message).joinToString("\n")
        } else {
            list.joinToString("\n")
        }
    }
}
