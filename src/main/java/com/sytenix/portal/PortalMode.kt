package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Mode in which the portal configuration is set up.
 */
@Serializable(with = PortalModeSerializer::class)
public sealed class PortalMode(override val encoding: String) :
    StringEncodable {
    /**
     * Indicates the ArcGIS Online portal mode.
     */
    public object MultiTenant : PortalMode("multitenant")

    /**
     * Indicates the ArcGIS Enterprise portal mode.
     */
    public object SingleTenant : PortalMode("singletenant")

    /**
     * Decoding maps each object's encoding to that object by reflection. Only the two object cases
     * take part, and their encodings must stay distinct.
     */
    public companion object :
        SealedClassStringDecoder<PortalMode>() {

        // maps the encoding of every object subclass to its instance
        override val decoder: Map<String, PortalMode>
            get() = PortalMode::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { mode -> mode.encoding to mode }
            }.toMap()

    }
}
