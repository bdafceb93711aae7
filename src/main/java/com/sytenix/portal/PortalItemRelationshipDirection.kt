package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Indicates relationship direction for an item query.
 */
@Serializable(with = PortalItemRelationshipDirectionSerializer::class)
public sealed class PortalItemRelationshipDirection(
    override val encoding: String
) : StringEncodable {
    /**
     * The original member of the relationship.
     */
    public object Forward : PortalItemRelationshipDirection("forward")

    /**
     * The members of the relationship.
     */
    public object Reverse : PortalItemRelationshipDirection("reverse")

    /**
     * Decoding uses the same reflection over object subclasses as the other sealed string types.
     * Forward and Reverse must keep distinct encodings, or one would shadow the other in the map.
     */
    public companion object :
        SealedClassStringDecoder<PortalItemRelationshipDirection>() {

        // maps the encoding of every object subclass to its instance
        override val decoder: Map<String, PortalItemRelationshipDirection>
            get() = PortalItemRelationshipDirection::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { direction -> direction.encoding to direction }
            }.toMap()

    }
}
