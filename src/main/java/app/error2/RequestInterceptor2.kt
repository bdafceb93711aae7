/*
 * Ktor request interceptor with two modes chosen by kind. Mode 0 defaults the Accept header and
 * converts raw body types into OutgoingContent, continuing with the converted body. Every other
 * mode signs the request. It builds a JSON object from a text body or from GET query parameters,
 * drops empty entries and normalises numbers. It then flattens the result, appends a seconds
 * timestamp and a service prefix, and hashes it with SHA-512 into request headers before
 * proceeding.
 */
package app.error2

import android.util.Log
import app.api.NetworkServices
import app.location.ApiConfigs
import app.location.Environment2
import app.location.JsonFlattener
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import body.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import app.coroutine2.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okio.ByteString.Companion.encodeUtf8
import java.io.InputStream

class RequestInterceptor2(private val kind: Int) {

    suspend operator fun invoke(context: PipelineContext<Any, HttpRequestBuilder>, body: Any) {
       when(kind) {
           0 -> {
               val builder = context.context
               // Accept is added only when absent, so a value the caller set is kept.
               if (builder.headers[HttpHeaders.Accept] == null) {
                   builder.headers.append(HttpHeaders.Accept, "*/*")
               }
               val contentType = builder.contentType()
               // Unrecognised body types map to null, which leaves the pipeline subject and
               // headers untouched.
               val transformed: OutgoingContent? = when (body) {
                   is String -> TextContent(body, contentType ?: ContentType.Text.Plain)
                   is ByteArray -> NumericElementLambda(contentType, body)
                   is ByteReadChannel -> ChannelContent(context, contentType, body)
                   is OutgoingContent -> body
                   is InputStream -> ChannelContent(builder, contentType, body)
                   else -> null
               }
               // With a typed result, the Content-Type header is removed so the type travels only
               // with the content object; otherwise this mode returns without calling proceedWith.
               if (transformed?.contentType != null) {
                   builder.headers.remove(HttpHeaders.ContentType)
                   TransformLogging.LOGGER.trace("Transformed with default transformers request body for ${builder.url} from ${body::class}")
                   context.proceedWith(transformed)
               }
           }
           else -> {
               val builder = context.context
               val client = ApiConfigs.environmentConfig.clientId
               // A text body that is not a JSON object falls back to an empty object, as do
               // non-GET requests with other body types.
               val content: JsonObject = when {
                   body is TextContent -> runCatching { NetworkServices.json.parseToJsonElement(body.text).jsonObject }.getOrElse { JsonObject(emptyMap()) }
                   builder.method == HttpMethod.Get -> {
                       val opcontent1 = builder.url.build().parameters
                       val json = NetworkServices.json
                       val params = LinkedHashMap<String, JsonElement>()
                       for (name in opcontent1.names()) {
                           // For a repeated query name, only its first value is read.
                           val value = opcontent1[name]
                           if (value != null && !value.isBlank()) {
                               // Query values holding a JSON object or array are kept as structured JSON
                               val isStructured = !value.isBlank() && runCatching {
                                   val parsed = json.parseToJsonElement(value)
                                   parsed is JsonObject || parsed is JsonArray
                               }.getOrDefault(false)
                               if (isStructured) {
                                   // For example, filter={"a":1} is stored as an object, while
                                   // page=2 stays the string "2".
                                   params[name] = json.parseToJsonElement(value)
                                   continue
                               }
                               params[name] = JsonPrimitive(value)
                           }
                       }
                       JsonObject(params)
                   }
                   else -> JsonObject(emptyMap())
               }
               val n16PayloadFormatter = NetworkServices.n16Service.value
               // Integer division gives whole seconds, e.g. 1700000000123 ms becomes 1700000000.
               val timeStamp = Clock.System.now().toEpochMilliseconds().div(1000)
               // Drop empty arrays and blank strings, normalise numeric literals before hashing
               val filtered = LinkedHashMap<String, JsonElement>()
               for ((key, element) in content) {
                   if (element is JsonArray && element.isEmpty()) continue
                   if (element is JsonPrimitive && element.isString && element.content.isBlank()) continue
                   if (element is JsonPrimitive && !element.isString && element.content.toDoubleOrNull() != null) {
                       val number = element.content.toDouble()
                       filtered[key] = if (number % 1 == 0.0) JsonPrimitive(number.toLong()) else JsonPrimitive(number)
                       continue
                   }
                   filtered[key] = element
               }
               val flattenedContent = StringBuilder()
               JsonFlattener.flatten(JsonObject(filtered), flattenedContent, "")
               // The flattened text, timestamp and prefix are joined with no separator.
               val hashIndicator = flattenedContent.toString() + "$timeStamp${n16PayloadFormatter.prefix}"
               if (Environment2.valueOf("PROD") != Environment2.PROD) {
                   Log.i("hashContent", hashIndicator)
               }
               // The UTF-8 bytes are hashed with SHA-512 and written as 128 lowercase hex
               // characters.
               val hashContent = hashIndicator.encodeUtf8().sha512().hex()
               // set replaces any existing value; the timestamp sent here is the same one that
               // went into the hash.
               builder.headers.set("timestamp", timeStamp.toString())
               builder.headers.set("x-hash", hashContent)
               builder.headers.set("x-clientid", client)
               // The body passes on unchanged; only the headers were added.
               context.proceed()
           }
       }
    }
}
