package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.io.JsonSerializable
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data of a group from portal.
 */
@Serializable
public data class PortalGroupLoadableData(

    public val id: String,

    /**
     * The access to the group.
     */
    public val access: PortalAccess? = null,

    /**
     * The group creation date.
     */
    @Serializable(with = InstantMillisecondsSerializer::class)
    @SerialName("created")
    public val creationDate: Instant? = null,

    /**
     * The group description.
     */
    public val description: String? = null,

    /**
     * A value indicating whether the group is invitation only.
     */
    public val isInvitationOnly: Boolean = false,

    /**
     * A value indicating whether the group is view only.
     */
    public val isViewOnly: Boolean = false,

    /**
     * The group modification date.
     */
    @Serializable(with = InstantMillisecondsSerializer::class)
    @SerialName("modified")
    public val modificationDate: Instant? = null,

    /**
     * The group owner.
     */
    public val owner: String? = null,

    /**
     * The group phone.
     */
    public val phone: String? = null,
    /**
     * The group snippet.
     */
    public val snippet: String? = null,
    /**
     * The group sort field.
     */
    @Serializable(with = PortalGroupSortFieldSerializer::class)
    public val sortField: PortalGroupSortField? = null,
    /**
     * The group sort order.
     */
    @Serializable(with = PortalQuerySortOrderSerializer::class)
    public val sortOrder: PortalQuerySortOrder? = null,
    /**
     * The group tags.
     */
    public val tags: List<String> = emptyList(),
    /**
     * The group thumbnail.
     */
    @SerialName("thumbnail")
    public val thumbnailUri: String? = null,
    /**
     * The group title.
     */
    public val title: String? = null,
) : JsonSerializable {

    /**
     * Encodes with the shared PortalGroup.json instance that fromJsonOrNull also decodes with, so
     * both directions use the same settings. Keys follow the SerialName overrides ("created",
     * "modified", "thumbnail"), and the two dates are written as epoch milliseconds.
     */
    override fun toJson(): String = PortalGroup.json.encodeToString(serializer(), this)

    /**
     * Decoding only needs "id", the one field with no default. Any other key may be absent and
     * falls back to null, false or an empty tag list.
     */
    internal companion object {
        /**
         * Creates a [PortalGroupLoadableData] from the [jsonString].
         */
        fun fromJsonOrNull(jsonString: String): PortalGroupLoadableData? =
            try {
                PortalGroup.json.decodeFromString(serializer(), jsonString)
            } catch (e: Exception) {
                null
            }
    }
}
