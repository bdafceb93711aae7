package com.sytenix.httpcore.authentication

import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

/**
 * A representation of a credential to authenticate a request to a network resource.
 */
@Serializable
public sealed class NetworkCredential : JsonSerializable {

    /**
     * Not serialized, so a credential rebuilt by fromJsonOrNull always starts as NotValidated.
     */
    @Transient
    internal val validationStatus =
        MutableStateFlow<ValidationStatus>(ValidationStatus.NotValidated)

    /**
     * Converts the `NetworkCredential` to a JSON serialized string.
     */
    override fun toJson(): String {
        // The sealed base serializer records which subclass this is, so fromJsonOrNull can rebuild
        // the same type.
        return Json.encodeToString(Companion.serializer(), this)
    }

    internal sealed class ValidationStatus {
        object NotValidated : ValidationStatus()
        object Valid : ValidationStatus()
        object Invalid : ValidationStatus()
    }

    public companion object Companion {

        /**
         * Converts the JSON serialized String back into a `NetworkCredential` instance,
         * or returns null if it cannot be decoded.
         */
        public fun fromJsonOrNull(json: String): NetworkCredential? {
            // Malformed JSON or an unknown type yields null instead of throwing.
            return runCatching {
                Json.decodeFromString(NetworkCredential.serializer(), json)
            }.getOrNull()
        }
    }
}
