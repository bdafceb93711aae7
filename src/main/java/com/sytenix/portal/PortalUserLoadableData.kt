/*
 * Holds a portal user's properties as a serializable record for reading and writing JSON, where
 * only username is required and every other field defaults to null. The created and modified
 * timestamps go through InstantMillisecondsSerializer, and the JSON key "thumbnail" maps to
 * thumbnailUri. Encoding and decoding both use the shared PortalUser.json instance, so they follow
 * the same format settings.
 */
package com.sytenix.portal

import com.sytenix.UnitSystem
import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.io.JsonSerializable
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the serializable properties of a portal user, used when loading a user from JSON.
 */
@Serializable
public data class PortalUserLoadableData(
    val username: String,
    val udn: String? = null,
    val id: String? = null,
    val access: PortalAccess? = null,
    @Serializable(InstantMillisecondsSerializer::class)
    val created: Instant? = null,
    val email: String? = null,
    val favGroupId: String? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val availableCredits: Double? = null,
    val assignedCredits: Double? = null,
    val groups: List<PortalGroupLoadableData>? = null,
    @Serializable(InstantMillisecondsSerializer::class)
    val modified: Instant? = null,
    val orgId: String? = null,
    val privileges: List<PortalPrivilege>? = null,
    val role: PortalUserRole? = null,
    val tags: List<String>? = null,
    @SerialName("thumbnail")
    val thumbnailUri: String? = null,
    val units: UnitSystem? = null,
    val description: String? = null,
    val categories: List<String>? = null
) : JsonSerializable {

    /**
     * Encodes this data to a JSON string.
     */
    override fun toJson(): String {
        // Going through PortalUser.json rather than a default Json keeps this output in the same
        // format that fromJsonOrNull reads back.
        return PortalUser.json.encodeToString(serializer(), this)
    }

    public companion object {

        /**
         * Decodes the [encodedString] JSON string to an instance of [PortalUserLoadableData].
         */
        public fun fromJsonOrNull(encodedString: String): PortalUserLoadableData? = try {
            // Decoding reads with the same shared configuration that toJson writes with.
            PortalUser.json.decodeFromString(
                serializer(),
                encodedString
            )
        } catch (e: Exception) {
            // Any failure, such as malformed text, a missing username or a wrongly typed field,
            // becomes null, so callers cannot tell these causes apart.
            null
        }
    }
}
