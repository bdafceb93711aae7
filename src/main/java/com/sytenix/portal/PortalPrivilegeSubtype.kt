/*
 * Enumerates privilege subtypes, the optional fourth colon-separated piece of an encoded
 * privilege, as singletons keyed by lowercase wire strings, with Unknown keeping any other text.
 * The companion's table is rebuilt by reflection over the sealed subclasses on every access, and
 * unknownCase supplies the fallback.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PortalPrivilegeSubtypeSerializer::class)
public sealed class PortalPrivilegeSubtype(
    override val encoding: String,
) : UnknownStringEncodable {
    public object ClosestFacility : PortalPrivilegeSubtype("closestfacility")
    public object LocationAllocation : PortalPrivilegeSubtype("locationallocation")
    /**
     * None is an ordinary known value with its own string. It is distinct from a missing subtype,
     * which the string serializer leaves null.
     */
    public object None : PortalPrivilegeSubtype("none")
    public object OptimizedRouting : PortalPrivilegeSubtype("optimizedrouting")
    public object OriginDestinationCostMatrix : PortalPrivilegeSubtype("origindestinationcostmatrix")
    public object Routing : PortalPrivilegeSubtype("routing")
    public object ServiceArea : PortalPrivilegeSubtype("servicearea")
    public object Stored : PortalPrivilegeSubtype("stored")
    public object Temporary : PortalPrivilegeSubtype("temporary")
    public object VehicleRouting : PortalPrivilegeSubtype("vehiclerouting")

    /**
     * Unknown is a class rather than an object, so it has no objectInstance and the reflective
     * table skips it.
     */
    public class Unknown(public val unknownState: String) : PortalPrivilegeSubtype(unknownState)

    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeSubtype>() {
        // Maps the encoding of every object subclass to its instance.
        override val decoder: Map<String, PortalPrivilegeSubtype>
            get() = PortalPrivilegeSubtype::class.sealedSubclasses
                .mapNotNull { subclass -> subclass.objectInstance?.let { it.encoding to it } }
                .toMap()

        override fun unknownCase(unknownEncoding: String): PortalPrivilegeSubtype = Unknown(unknownEncoding)

    }
}
