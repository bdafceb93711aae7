/*
 * Sends three upload requests through ApiService2 and turns each outcome into an ApiResult:
 * ApiSuccess with the decoded body on a 2xx status, and otherwise an ApiResponse carrying the
 * joined error messages, the HTTP code and the body's own code. Each method follows the same path
 * and differs only in the call it makes and the response type it decodes. On a 401, the method
 * takes the shared ApiClient.tokenMutex and refreshes the token only if it still matches the one
 * the request was sent with. It saves the new login data through SessionManager and then repeats
 * the request exactly once. No network, x0_2 and other exceptions become 503 or 408 results, while
 * cancellation is rethrown.
 */
package app.auth

import api.ApiClient
import api.ApiResponse
import api.call.ApiResult
import api.call.ApiSuccess
import connectivity.isNetworkAvailable
import app.error2.x0_2
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.api.ApiService2
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext
import resources.Res
import resources.request_timeout
import resources.service_unavailable
import session.SessionManager
import session.currentToken
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadResponse
import tw.gov.dordador.imc.newtaipay.model.InitUploadRequest
import tw.gov.dordador.imc.newtaipay.model.InitUploadResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.UploadConfigResponse
import util.logCrash
import util.messagesOf

/**
 * Repository for the upload API calls.
 */
class UploadRepository(
  val service: ApiService2
) : ApiClient() {

  /**
   * Returns ApiSuccess with the decoded config on a 2xx status, otherwise an ApiResponse with the
   * error text, HTTP code and body code. With no network it returns 503 without sending anything.
   * Exceptions from the request become 408 for x0_2 and 503 for anything else but cancellation,
   * which is rethrown.
   */
  suspend fun fetchUploadConfig(): ApiResult {
    if (!isNetworkAvailable()) {
      return ApiResponse(getString(Res.string.service_unavailable), 503)
    }
    return try {
      // Read before the request goes out. If it were read after the response, it could already
      // hold a token that another caller saved during this call, and the 401 branch would then
      // refresh a second time.
      val sentToken = currentToken()
      val response = service.client.get("ntpc/uploads/config")
      val code = response.status.value
      // The body is read once as text and reused by whichever decoder runs next, the success type
      // or BaseResponse.
      val responseBody = response.bodyAsText()
      if (response.status.isSuccess()) {
        // A return inside the try leaves the whole function, so none of the error handling below
        // runs on a 2xx status.
        return ApiSuccess(parser.decodeFromString(UploadConfigResponse.serializer(), responseBody))
      }
      // A non-2xx body that does not decode as BaseResponse throws here, and the outer catch turns
      // that into a 503 with the service_unavailable text.
      val baseResponse = parser.decodeFromString(BaseResponse.serializer(), responseBody)

      // Flattens every field's array of messages in map order, so {"file":["too
      // big"],"name":["missing","bad"]} yields three strings. A value that is not a JSON array
      // makes jsonArray throw, which also ends in the outer 503 branch.
      val messages = baseResponse.errors?.entries?.flatMap { entry ->
        entry.value.jsonArray.map { it.jsonPrimitive.content }
      } ?: emptyList()

      // Only when there are no field errors does the top-level message get used. Lines are joined
      // with newlines, so ["too big","missing"] becomes "too big\nmissing".
      val finalMessageList = messages.ifEmpty { messagesOf(baseResponse.message) }
      val finalMessage = finalMessageList.joinToString("\n")

      // The new Exception is passed only so the log entry has a stack; nothing is thrown.
      logCrash("Api Error : $finalMessage", Exception())

      // Only a 401 leads to a refresh and retry; every other non-2xx code takes the else branch
      // and is returned without a retry.
      if (code == HttpStatusCode.Unauthorized.value) {
        try {
          // Refresh the token unless another caller already did, then retry once.
          val tokenService = GlobalContext.get().get<ApiService2>()
          // The token the first request was sent with. If another caller refreshed since, the
          // token differs and the refresh is skipped. Reading it inside the lock would
          // refresh once per waiting caller.
          val tokenBefore = sentToken
          // Because every caller sharing ApiClient.tokenMutex waits here, only the first caller
          // holding the old token performs the refresh. The lock is released before the retry, so
          // the retries themselves are not serialized.
          ApiClient.tokenMutex.withLock {
            if (tokenBefore == currentToken()) {
              try {
                // A failed or non-2xx refresh does not stop the retry below. The retry then runs
                // with whatever token is current and returns its own result.
                val refreshResponse = tokenService.refreshToken(TokenRequest())
                if (refreshResponse.status.isSuccess()) {
                  // Only a 2xx refresh saves anything; a non-2xx refresh status is neither saved
                  // nor logged.
                  SessionManager.saveLoginData(
                    parser.decodeFromString(LoginResponse.serializer(), refreshResponse.bodyAsText()).data
                  )
                }
              } catch (e: Exception) {
                logCrash("Refresh Token Failed: $e", e)
              }
            }
          }
          // This is the single retry, and its result is always returned. The fallthrough to the
          // last line of the outer try happens on a 401 only when the Koin lookup or the lock
          // itself throws.
          return try {
            val retryResponse = service.client.get("ntpc/uploads/config")
            val retryCode = retryResponse.status.value
            val retryBody = retryResponse.bodyAsText()
            if (retryResponse.status.isSuccess()) {
              return ApiSuccess(parser.decodeFromString(UploadConfigResponse.serializer(), retryBody))
            }
            val retryBaseResponse = parser.decodeFromString(BaseResponse.serializer(), retryBody)

            val retryMessages = retryBaseResponse.errors?.entries?.flatMap { entry ->
              entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()

            val retryMessage = retryMessages.ifEmpty { messagesOf(retryBaseResponse.message) }.joinToString("\n")

            logCrash("Api Error : $retryMessage", Exception())

            // The error body is also tried as the success type so callers can get partial data. If
            // that decode fails, the ApiResponse is returned without data.
            try {
              ApiResponse(
                errorMessage = retryMessage,
                code = retryCode,
                responseCode = retryBaseResponse.code,
                data = parser.decodeFromString(UploadConfigResponse.serializer(), retryBody)
              )
            } catch (e: Exception) {
              ApiResponse(retryMessage, retryCode, retryBaseResponse.code)
            }
          } catch (e: x0_2) {
            logCrash("Api Exception : $e", e)
            ApiResponse(getString(Res.string.request_timeout), 408)
          } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ApiResponse(getString(Res.string.service_unavailable), 503)
          }
        } catch (e: Exception) {
          // Any other exception before the retry is swallowed, and the original 401 message and
          // codes are returned by the line after the if/else.
          if (e is CancellationException) throw e
          // Falls back to the error without data below.
        }
      } else {
        // For non-401 errors, the body is also decoded as the success type where possible. If it
        // is not, the catch falls through to the data-less result.
        try {
          return ApiResponse(
            errorMessage = finalMessage,
            code = code,
            responseCode = baseResponse.code,
            data = parser.decodeFromString(UploadConfigResponse.serializer(), responseBody)
          )
        } catch (e: Exception) {
          // Falls back to the error without data below.
        }
      }
      // Reached when the non-401 data decode failed, or when the 401 setup threw before the retry.
      ApiResponse(finalMessage, code, baseResponse.code)
    } catch (e: x0_2) {
      logCrash("Api Exception : $e", e)
      ApiResponse(getString(Res.string.request_timeout), 408)
    } catch (e: Exception) {
      // Cancellation is rethrown so coroutine cancellation propagates instead of being reported as
      // an unavailable service.
      if (e is CancellationException) throw e
      logCrash("Api Exception : $e", e)
      ApiResponse(getString(Res.string.service_unavailable), 503)
    }
  }

  /**
   * Sends the request through service.initUpload and decodes InitUploadResponse, following the
   * same status mapping, 401 refresh and single retry as fetchUploadConfig.
   */
  suspend fun initUpload(request: InitUploadRequest): ApiResult {
    if (!isNetworkAvailable()) {
      return ApiResponse(getString(Res.string.service_unavailable), 503)
    }
    return try {
      // Captured before the call for the same reason as in fetchUploadConfig: the comparison under
      // the lock must see the token this request was sent with.
      val sentToken = currentToken()
      val response = service.initUpload(request)
      val code = response.status.value
      val responseBody = response.bodyAsText()
      if (response.status.isSuccess()) {
        return ApiSuccess(parser.decodeFromString(InitUploadResponse.serializer(), responseBody))
      }
      val baseResponse = parser.decodeFromString(BaseResponse.serializer(), responseBody)

      val messages = baseResponse.errors?.entries?.flatMap { entry ->
        entry.value.jsonArray.map { it.jsonPrimitive.content }
      } ?: emptyList()

      val finalMessageList = messages.ifEmpty { messagesOf(baseResponse.message) }
      val finalMessage = finalMessageList.joinToString("\n")

      logCrash("Api Error : $finalMessage", Exception())

      if (code == HttpStatusCode.Unauthorized.value) {
        try {
          // Refresh the token unless another caller already did, then retry once.
          val tokenService = GlobalContext.get().get<ApiService2>()
          val tokenBefore = sentToken
          // Same single-refresh rule: the refresh runs only if no other caller has changed the
          // token since this request was sent.
          ApiClient.tokenMutex.withLock {
            if (tokenBefore == currentToken()) {
              try {
                val refreshResponse = tokenService.refreshToken(TokenRequest())
                if (refreshResponse.status.isSuccess()) {
                  SessionManager.saveLoginData(
                    parser.decodeFromString(LoginResponse.serializer(), refreshResponse.bodyAsText()).data
                  )
                }
              } catch (e: Exception) {
                logCrash("Refresh Token Failed: $e", e)
              }
            }
          }
          return try {
            // The same request object is sent again unchanged, so anything it holds is submitted
            // twice to the server.
            val retryResponse = service.initUpload(request)
            val retryCode = retryResponse.status.value
            val retryBody = retryResponse.bodyAsText()
            if (retryResponse.status.isSuccess()) {
              return ApiSuccess(parser.decodeFromString(InitUploadResponse.serializer(), retryBody))
            }
            val retryBaseResponse = parser.decodeFromString(BaseResponse.serializer(), retryBody)

            val retryMessages = retryBaseResponse.errors?.entries?.flatMap { entry ->
              entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()

            val retryMessage = retryMessages.ifEmpty { messagesOf(retryBaseResponse.message) }.joinToString("\n")

            logCrash("Api Error : $retryMessage", Exception())

            try {
              ApiResponse(
                errorMessage = retryMessage,
                code = retryCode,
                responseCode = retryBaseResponse.code,
                data = parser.decodeFromString(InitUploadResponse.serializer(), retryBody)
              )
            } catch (e: Exception) {
              ApiResponse(retryMessage, retryCode, retryBaseResponse.code)
            }
          } catch (e: x0_2) {
            logCrash("Api Exception : $e", e)
            ApiResponse(getString(Res.string.request_timeout), 408)
          } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ApiResponse(getString(Res.string.service_unavailable), 503)
          }
        } catch (e: Exception) {
          // Exceptions from the Koin lookup or lock land here and fall through to the data-less
          // ApiResponse built from the first 401 response.
          if (e is CancellationException) throw e
          // Falls back to the error without data below.
        }
      } else {
        try {
          return ApiResponse(
            errorMessage = finalMessage,
            code = code,
            responseCode = baseResponse.code,
            data = parser.decodeFromString(InitUploadResponse.serializer(), responseBody)
          )
        } catch (e: Exception) {
          // Falls back to the error without data below.
        }
      }
      // Reached only after a failed 401 setup or a failed data decode in the else branch; the
      // first response's message and codes are kept.
      ApiResponse(finalMessage, code, baseResponse.code)
    } catch (e: x0_2) {
      logCrash("Api Exception : $e", e)
      ApiResponse(getString(Res.string.request_timeout), 408)
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      logCrash("Api Exception : $e", e)
      ApiResponse(getString(Res.string.service_unavailable), 503)
    }
  }

  /**
   * Sends uploadId and the request through service.completeUpload and decodes
   * CompleteUploadResponse. Otherwise it follows the same mapping, refresh and single retry as the
   * other two methods.
   */
  suspend fun completeUpload(uploadId: String, request: CompleteUploadRequest): ApiResult {
    if (!isNetworkAvailable()) {
      return ApiResponse(getString(Res.string.service_unavailable), 503)
    }
    return try {
      // Read before the call, so that under the lock a token saved by a concurrent caller is told
      // apart from the one this request used.
      val sentToken = currentToken()
      val response = service.completeUpload(uploadId, request)
      val code = response.status.value
      val responseBody = response.bodyAsText()
      if (response.status.isSuccess()) {
        return ApiSuccess(parser.decodeFromString(CompleteUploadResponse.serializer(), responseBody))
      }
      val baseResponse = parser.decodeFromString(BaseResponse.serializer(), responseBody)

      val messages = baseResponse.errors?.entries?.flatMap { entry ->
        entry.value.jsonArray.map { it.jsonPrimitive.content }
      } ?: emptyList()

      val finalMessageList = messages.ifEmpty { messagesOf(baseResponse.message) }
      val finalMessage = finalMessageList.joinToString("\n")

      logCrash("Api Error : $finalMessage", Exception())

      if (code == HttpStatusCode.Unauthorized.value) {
        try {
          // Refresh the token unless another caller already did, then retry once.
          val tokenService = GlobalContext.get().get<ApiService2>()
          val tokenBefore = sentToken
          // Every caller holding the same stale token queues here, and only the first one sends
          // the refresh request.
          ApiClient.tokenMutex.withLock {
            if (tokenBefore == currentToken()) {
              try {
                val refreshResponse = tokenService.refreshToken(TokenRequest())
                if (refreshResponse.status.isSuccess()) {
                  SessionManager.saveLoginData(
                    parser.decodeFromString(LoginResponse.serializer(), refreshResponse.bodyAsText()).data
                  )
                }
              } catch (e: Exception) {
                logCrash("Refresh Token Failed: $e", e)
              }
            }
          }
          return try {
            // The retry repeats the completion call with the same uploadId and request after the
            // token step, whether or not the refresh succeeded.
            val retryResponse = service.completeUpload(uploadId, request)
            val retryCode = retryResponse.status.value
            val retryBody = retryResponse.bodyAsText()
            if (retryResponse.status.isSuccess()) {
              return ApiSuccess(parser.decodeFromString(CompleteUploadResponse.serializer(), retryBody))
            }
            val retryBaseResponse = parser.decodeFromString(BaseResponse.serializer(), retryBody)

            val retryMessages = retryBaseResponse.errors?.entries?.flatMap { entry ->
              entry.value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()

            val retryMessage = retryMessages.ifEmpty { messagesOf(retryBaseResponse.message) }.joinToString("\n")

            logCrash("Api Error : $retryMessage", Exception())

            try {
              ApiResponse(
                errorMessage = retryMessage,
                code = retryCode,
                responseCode = retryBaseResponse.code,
                data = parser.decodeFromString(CompleteUploadResponse.serializer(), retryBody)
              )
            } catch (e: Exception) {
              ApiResponse(retryMessage, retryCode, retryBaseResponse.code)
            }
          } catch (e: x0_2) {
            logCrash("Api Exception : $e", e)
            ApiResponse(getString(Res.string.request_timeout), 408)
          } catch (e: Exception) {
            if (e is CancellationException) throw e
            logCrash("Api Exception : $e", e)
            ApiResponse(getString(Res.string.service_unavailable), 503)
          }
        } catch (e: Exception) {
          // A CancellationException raised while waiting on the lock or during the retry setup is
          // rethrown here rather than swallowed.
          if (e is CancellationException) throw e
          // Falls back to the error without data below.
        }
      } else {
        try {
          return ApiResponse(
            errorMessage = finalMessage,
            code = code,
            responseCode = baseResponse.code,
            data = parser.decodeFromString(CompleteUploadResponse.serializer(), responseBody)
          )
        } catch (e: Exception) {
          // Falls back to the error without data below.
        }
      }
      // Returns the first response's joined message, HTTP code and body code without data.
      ApiResponse(finalMessage, code, baseResponse.code)
    } catch (e: x0_2) {
      logCrash("Api Exception : $e", e)
      ApiResponse(getString(Res.string.request_timeout), 408)
    } catch (e: Exception) {
      // Cancellation must not be turned into a 503, so it is rethrown before logging; any other
      // exception is logged and reported as 503.
      if (e is CancellationException) throw e
      logCrash("Api Exception : $e", e)
      ApiResponse(getString(Res.string.service_unavailable), 503)
    }
  }
}
