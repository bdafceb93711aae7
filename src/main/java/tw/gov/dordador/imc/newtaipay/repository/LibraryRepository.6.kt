package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.BookIdsRequest
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class LibraryRepository(private val apiService: ApiService) : ApiResponseHandler() {

    // Calls the API, maps HTTP errors to ApiResult and, on 401, refreshes the token
    // under the shared refresh mutex and retries the call once.
    suspend fun removeBookFromBookmark(bookmarkId: String, bookId: String): ApiResult<BaseResponse> {
        // Without connectivity no request is sent, and the result uses 503 as its code.
        if (!isInternetConnected()) {
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
        try {
            // The single id is sent as a one-element list.
            val response = apiService.removeBookFromBookmark(bookmarkId, BookIdsRequest(listOf(bookId)))
            val statusCode = response.status.value
            // The body is read once as text and reused for every decode below.
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val result = json.decodeFromString<BaseResponse>(responseText)
                return ApiResult.Success(result)
            }
            val errResult = json.decodeFromString<BaseResponse>(responseText)
            // Each entry of errors holds a JSON array of strings, and all of them are flattened,
            // so {"a":["x","y"],"b":["z"]} gives "x\ny\nz". With no errors, the top-level message
            // is used instead.
            val errorList = errResult.errors?.entries?.flatMap { (_, value) ->
                value.jsonArray.map { it.jsonPrimitive.content }
            } ?: emptyList()
            val errorMsg = (if (errorList.isEmpty()) listOf(errResult.message) else errorList).joinToString("\n")
            CrashReport.sendException("Api Error : $errorMsg", Exception())
            if (statusCode == 401) {
                // Any exception thrown in this block is swallowed, and the method falls through to
                // the original 401 error built at the end.
                try {
                    val memberApiService = KoinPlatform.getKoin().get<MemberApiService>()
                    // Read before taking the lock, so a refresh finished by another caller during
                    // the wait shows up as a changed token and is not repeated.
                    val oldToken = PreferenceManager.getToken()
                    ApiResponseHandler.refreshMutex.withLock {
                        // Another caller may already have refreshed the token while we waited.
                        if (oldToken == PreferenceManager.getToken()) {
                            try {
                                val refreshResponse = memberApiService.refreshToken(TokenRequest())
                                if (refreshResponse.status.isSuccess()) {
                                    val loginResponse = json.decodeFromString<LoginResponse>(refreshResponse.bodyAsText())
                                    Utils.setTokenData(loginResponse.data)
                                }
                            } catch (e: Exception) {
                                CrashReport.sendException("Refresh Token Failed: $e", e)
                            }
                        }
                    }
                    // The call is retried once whatever the refresh outcome. A failed refresh is
                    // only reported, and the retry then returns its own result.
                    return try {
                        val retryResponse = apiService.removeBookFromBookmark(bookmarkId, BookIdsRequest(listOf(bookId)))
                        val retryStatusCode = retryResponse.status.value
                        val retryText = retryResponse.bodyAsText()
                        if (retryResponse.status.isSuccess()) {
                            ApiResult.Success(json.decodeFromString<BaseResponse>(retryText))
                        } else {
                            val retryErrResult = json.decodeFromString<BaseResponse>(retryText)
                            val retryErrorList = retryErrResult.errors?.entries?.flatMap { (_, value) ->
                                value.jsonArray.map { it.jsonPrimitive.content }
                            } ?: emptyList()
                            val retryErrorMsg = (if (retryErrorList.isEmpty()) listOf(retryErrResult.message) else retryErrorList).joinToString("\n")
                            CrashReport.sendException("Api Error : $retryErrorMsg", Exception())
                            try {
                                ApiResult.Error(retryErrorMsg, retryStatusCode, null, json.decodeFromString<BaseResponse>(retryText))
                            } catch (e: Exception) {
                                ApiResult.Error(retryErrorMsg, retryStatusCode)
                            }
                        }
                    } catch (e: HttpRequestTimeoutException) {
                        CrashReport.sendException("Api Exception : $e", e)
                        // The error code here is the exception's hash code, not an HTTP status.
                        ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
                    } catch (e: Exception) {
                        CrashReport.sendException("Api Exception : $e", e)
                        ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
                    }
                } catch (e: Exception) {
                }
            } else {
                try {
                    return ApiResult.Error(errorMsg, statusCode, errResult.code, json.decodeFromString<BaseResponse>(responseText))
                } catch (e: Exception) {
                }
            }
            // Reached when attaching the decoded body failed or the 401 handling threw. The error
            // then carries only the message, status and code.
            return ApiResult.Error(errorMsg, statusCode, errResult.code)
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), e.hashCode())
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
        }
    }
}
