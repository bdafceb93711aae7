/*
 * Wraps Ktor HTTP calls into ApiResult values and builds query maps and multipart form parts for
 * requests. A subclass passes a request lambda to handleResponse, which checks connectivity, runs
 * the call, and decodes a 2xx body into the requested BaseResponse type. Otherwise it builds an
 * error message from the body, reports it through CrashReport, and on 401 hands off to
 * refreshTokenAndTryAgain. That method refreshes the token under a mutex shared by all instances,
 * then repeats the call once. The remaining helpers turn serializable objects into flat string
 * maps or bracket-keyed form fields, and wrap text and media files as form parts.
 */
package tw.gov.dordador.imc.newtaipay.network.response

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.FormPart
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.upload.UploadFile
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

abstract class ApiResponseHandler {

    /**
     * Decoding settings used by both request paths and the token refresh; prettyPrint only changes
     * encoded output, not decoding.
     */
    @PublishedApi
    internal val json = Json {
        prettyPrint = true
        ignoreUnknownKeys = true // ignore unknown keys
        explicitNulls = false // ignore null keys
        coerceInputValues = true // replace null values with default values
    }

    internal suspend inline fun <reified T : BaseResponse> handleResponse(
        crossinline apiCall: suspend () -> HttpResponse
    ): ApiResult<T> {
        if (!isInternetConnected()) {
            // 無網路連線
            return ApiResult.Error(
                getString(Res.string.alert_api_no_internet),
                HttpStatusCode.ServiceUnavailable.value
            )
        }

        try {
            // The token is captured before the request so a later 401 can tell whether another
            // coroutine has already replaced it.
            val sentToken = PreferenceManager.token
            val response = apiCall()
            val statusCode = response.status.value
            // The body is read before the status check because both the success and the error
            // branch decode the same text.
            val responseBodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                // handle the case where the API request gets through and you get a response
                // e.g. for 200 OK
                return ApiResult.Success(json.decodeFromString(responseBodyText))
            } else {
                // A non-JSON error body decodes to null, so the real status code is kept and a 401
                // still leads to the token refresh.
                val baseResponse: BaseResponse? = try {
                    json.decodeFromString<BaseResponse>(responseBodyText)
                } catch (_: Exception) {
                    null
                }

                // Each errors entry is read as a JSON array of primitives and flattened, e.g.
                // {"email":["bad","taken"]} gives ["bad","taken"]; a value that is not an array
                // throws here and is caught by the outer generic handler.
                val msgList = baseResponse?.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                // Field errors win over the top-level message: errors empty with message "X" gives
                // ["X"], while an undecodable body gives an empty list and so an empty message
                // string.
                val msg = if (msgList.isNotEmpty() || baseResponse == null) msgList else listOf(baseResponse.message)

                // A new Exception is created only to carry a stack trace for the report.
                CrashReport.sendException("Api Error : ${msg.joinToString("\n")}", Exception())

                return try {
                    // On statuses other than 401, the fourth argument decodes the whole body
                    // again; if that throws, the catch below returns the same error without it.
                    when (statusCode) {
                        // Unauthorized
                        HttpStatusCode.Unauthorized.value -> refreshTokenAndTryAgain<T>(apiCall, sentToken)
                        else -> ApiResult.Error(
                            msg.joinToString("\n"),
                            statusCode,
                            baseResponse?.code,
                            json.decodeFromString(responseBodyText)
                        )
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so a cancelled coroutine is not turned into an
                    // error result.
                    throw e
                } catch (_: Exception) {
                    ApiResult.Error(msg.joinToString("\n"), statusCode, baseResponse?.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            // Timeouts get their own message and status 408; this catch comes before the generic
            // one so it is not swallowed by it.
            return ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            // Any other failure, such as a network or decoding error, is reported as no connection
            // with status 503.
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }

    /**
     * Held in the companion so every handler instance serializes refreshes on the same lock.
     */
    companion object {
        @PublishedApi
        internal val refreshMutex = Mutex()
    }

    internal suspend inline fun <reified T : BaseResponse> refreshTokenAndTryAgain(
        crossinline apiCall: suspend () -> HttpResponse,
        currentToken: String?
    ): ApiResult<T> {
        // The service is looked up from Koin on each refresh rather than injected.
        val apiService = KoinPlatform.getKoin().get<MemberApiService>()

        // Compare the token that went out with the request to the current one. If another coroutine
        // refreshed since then, they differ and the refresh is skipped, so concurrent
        // 401s trigger a single refresh.
        refreshMutex.withLock {
            // Example: two requests sent with token A both get 401; the first to take the lock
            // refreshes to B, and the second sees A != B and skips straight to its retry.
            if (currentToken == PreferenceManager.token) {
                // 需要重新刷新 token
                try {
                    val refreshResponse = apiService.refreshToken(
                        TokenRequest()
                    )
                    // Only a successful refresh stores new token data; on failure the stored token
                    // stays unchanged and the retry below still runs.
                    if (refreshResponse.status.isSuccess()) {
                        val responseBodyText = refreshResponse.bodyAsText()
                        val tokenData: LoginResponse = json.decodeFromString(responseBodyText)
                        Utils.setTokenData(tokenData.data)
                    }
                } catch (exception: Exception) {
                    // Refresh errors are only reported, so the caller gets its result from the
                    // retry rather than from the refresh failure.
                    CrashReport.sendException("Refresh Token Failed: $exception", exception)
                }
            }
        }

        // The request is repeated exactly once; a second 401 becomes an ApiResult.Error here
        // instead of triggering another refresh.
        try {
            val response = apiCall()
            val statusCode = response.status.value
            val responseBodyText = response.bodyAsText()

            if (response.status.isSuccess()) {
                // Same decoding as the first attempt, using the token now held in
                // PreferenceManager.
                return ApiResult.Success(json.decodeFromString(responseBodyText))
            } else {
                // Error handling matches the first attempt, except that no status gets special
                // treatment.
                val baseResponse: BaseResponse? = try {
                    json.decodeFromString<BaseResponse>(responseBodyText)
                } catch (_: Exception) {
                    null
                }

                val msgList = baseResponse?.errors?.flatMap { entry ->
                    entry.value.jsonArray.map { it.jsonPrimitive.content }
                } ?: emptyList()

                val msg = if (msgList.isNotEmpty() || baseResponse == null) msgList else listOf(baseResponse.message)

                CrashReport.sendException("Api Error : ${msg.joinToString("\n")}", Exception())

                return try {
                    // The error code is passed on, as in the first attempt.
                    ApiResult.Error(
                        msg.joinToString("\n"),
                        statusCode,
                        baseResponse?.code,
                        json.decodeFromString(responseBodyText)
                    )
                } catch (_: Exception) {
                    ApiResult.Error(msg.joinToString("\n"), statusCode, baseResponse?.code)
                }
            }
        } catch (e: HttpRequestTimeoutException) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_timeout), HttpStatusCode.RequestTimeout.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReport.sendException("Api Exception : $e", e)
            return ApiResult.Error(getString(Res.string.alert_api_no_internet), HttpStatusCode.ServiceUnavailable.value)
        }
    }

    @PublishedApi
    internal inline fun <reified T> T.toQueryMap(): Map<String, String> {
        // Default values are included and nulls are dropped, so only non-null fields become query
        // parameters.
        val jsonConfig = Json {
            encodeDefaults = true // set false to ignore default values
            explicitNulls = false // set false to ignore null values
        }

        // Example: {"page":1,"ids":[3,4]} gives {"page":"1","ids":"3,4"}; a value that is not a
        // JSON object gives an empty map, and a nested object throws.
        return (jsonConfig.encodeToJsonElement(this) as? JsonObject)?.mapValues {
            when (val value = it.value) {
                is JsonPrimitive -> value.content
                is JsonArray -> value.joinToString(",") {
                    it.jsonPrimitive.content
                }

                else -> error("Unsupported value type for key: $value")
            }
        } ?: emptyMap()
    }

    @PublishedApi
    internal fun toRequestBodyOfText(keyStr: String, value: String): FormPart<String> {
        return FormPart(keyStr, value)
    }

    @PublishedApi
    internal fun toRequestBodyOfImage(keyStr: String, data: MediaFile): FormPart<ChannelProvider> {
        // The provider opens the media source only when Ktor asks for the channel while writing
        // the body.
        val channelProvider = ChannelProvider { data.openSource().channel }
        val headerBuilders = HeadersBuilder()
        headerBuilders.append(
            HttpHeaders.ContentType,
            getContentType(data.fileName).toString()
        )
        // Only the filename is set here; the form part's name comes from keyStr.
        headerBuilders.append(
            HttpHeaders.ContentDisposition,
            "filename=${data.fileName}"
        )
        val headers = headerBuilders.build()

        return FormPart(keyStr, channelProvider, headers)
    }

    /**
     * 判斷媒體檔案的mimetype
     */
    @PublishedApi
    internal fun getContentType(fileName: String): ContentType {
        // The MIME string from UploadFile is parsed by Ktor, so a malformed value throws here.
        val mimeType = UploadFile.getMimeType(fileName)
        return ContentType.parse(mimeType)
    }

    @PublishedApi
    internal inline fun <reified T> FormBuilder.appendSerialized(data: T, json: Json = Json {
        encodeDefaults = true
        explicitNulls = false
    }) {
        val jsonElement = json.encodeToJsonElement(data)
        // Only objects are flattened; a top-level primitive or array appends nothing.
        if (jsonElement is JsonObject) {
            flattenAndAppendJson(jsonElement, "")
        }
    }

    @PublishedApi
    internal fun FormBuilder.flattenAndAppendJson(element: JsonElement, prefix: String) {
        when (element) {
            is JsonObject -> element.forEach { (key, value) ->
                val newPrefix = if (prefix.isEmpty()) key else "$prefix[$key]"
                flattenAndAppendJson(value, newPrefix)
            }

            is JsonArray -> element.forEachIndexed { index, jsonElement ->
                flattenAndAppendJson(jsonElement, "$prefix[$index]")
            }

            is JsonPrimitive -> {
                // Empty strings are skipped, while non-string primitives such as 0 or false are
                // still sent.
                if (!element.isString || element.content.isNotEmpty()) {
                    // JsonNull is a JsonPrimitive that is not a string, so it passes the check
                    // above and has to be excluded here.
                    if (element !is JsonNull) {
                        append(prefix, element.content)
                    }
                }
            }
        }
    }
}
