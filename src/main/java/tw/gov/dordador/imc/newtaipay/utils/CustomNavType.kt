/*
 * Lets Navigation carry any kotlinx-serializable type as a route argument. In a Bundle the value
 * is stored as a JSON string. In a route string it is that JSON wrapped in URL-safe Base64.
 */
package tw.gov.dordador.imc.newtaipay.utils

import android.os.Bundle
import androidx.navigation.NavType
import androidx.savedstate.read
import androidx.savedstate.write
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class CustomNavType<T>(
    private val serializer: KSerializer<T>,
    isNullableAllowed: Boolean = true,
) : NavType<T>(isNullableAllowed) {

    /**
     * encodeDefaults writes out properties that equal their defaults, and ignoreUnknownKeys lets
     * payloads with extra fields still decode.
     */
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.write { putString(key, json.encodeToString(serializer, value)) }
    }

    override fun get(bundle: Bundle, key: String): T {
        return json.decodeFromString(serializer, bundle.read { getString(key) })
    }

    // 路由參數以 URL-safe Base64 包裝 JSON
    @OptIn(ExperimentalEncodingApi::class)
    override fun parseValue(value: String): T {
        return json.decodeFromString(
            serializer,
            Base64.UrlSafe.decode(value).decodeToString(),
        )
    }

    @OptIn(ExperimentalEncodingApi::class)
    override fun serializeAsValue(value: T): String {
        val json = json.encodeToString(serializer, value)
        // URL-safe Base64 uses '-' and '_' instead of '+' and '/', so the value fits in a route
        // without escaping; for example, the JSON {} becomes e30=.
        return Base64.UrlSafe.encode(json.encodeToByteArray())
    }
}
