/*
 * Lets Navigation pass serializable values as route arguments by encoding them with the shared
 * JSON format. Route strings carry URL-safe Base64 of the JSON, so serializeAsValue and parseValue
 * must stay inverses, while the bundle path stores plain JSON through put and get.
 */
package app.location

import android.os.Bundle
import androidx.navigation.NavType
import app.api.NetworkServices
import app.ui5.BundleUtils
import app.ui5.CursorMover
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.KSerializer

/** Bridges serializable types to Navigation Compose as Base64-encoded JSON string args. */
@OptIn(ExperimentalEncodingApi::class)
class SerializableNavType<T>(val serializer: KSerializer<T>) : NavType<T>(isNullableAllowed = true) {

    private val format = NetworkServices.json

    /**
     * Expects plain JSON as written by put, not the Base64 form used in routes.
     */
    override fun get(bundle: Bundle, key: String): T? {
        val serialString = CursorMover.readString(key, bundle)
        return format.decodeFromString(serializer, serialString)
    }

    override fun parseValue(value: String): T {
        val nonNullValue = Base64.UrlSafe.decode(value).decodeToString()
        return format.decodeFromString(serializer, nonNullValue)
    }

    override fun put(bundle: Bundle, key: String, value: T) {
        val serialString = format.encodeToString(serializer, value)
        BundleUtils.putString(key, serialString, bundle)
    }

    override fun serializeAsValue(value: T): String =
        Base64.UrlSafe.encode(format.encodeToString(serializer, value).encodeToByteArray())
}
