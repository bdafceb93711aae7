package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * Represent the field used to sort groups on a portal.
 */
@Serializable(with = PortalGroupSortFieldSerializer::class)
public sealed class PortalGroupSortField private constructor(
    override val encoding: String,
) : UnknownStringEncodable {
    /** Sort by title. */
    public object Title : PortalGroupSortField("title")

    /** Sort by owner. */
    public object Owner : PortalGroupSortField("owner")

    /** Sort by when it was created. */
    public object Created : PortalGroupSortField("created")

    /** Sort by when it was last modified. */
    public object Modified : PortalGroupSortField("modified")

    /** Sort by user rating. */
    public object AverageRating : PortalGroupSortField("avgRating")

    /** Sort by number of views. */
    public object ViewCount : PortalGroupSortField("numViews")

    /** An unknown or unsupported field. */
    public class Unknown(unknownState: String) : PortalGroupSortField(unknownState)

    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalGroupSortField>() {
        /**
         * Rebuilt by reflection on every access rather than cached; maps each singleton's encoding
         * to that singleton.
         */
        override val decoder: Map<String, PortalGroupSortField>
            get() = PortalGroupSortField::class.sealedSubclasses.mapNotNull {
                // Unknown is a class, not an object, so it has no instance and is left out.
                val type = it.objectInstance ?: return@mapNotNull null
                type.encoding to type
            }.toMap()

        /**
         * Keeps the raw string as the encoding, so an unrecognized value encodes back to the same
         * text.
         */
        override fun unknownCase(unknownEncoding: String): PortalGroupSortField = Unknown(unknownEncoding)
    }
}
