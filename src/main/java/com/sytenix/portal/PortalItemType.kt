package com.sytenix.portal

import com.sytenix.internal.jni.CorePortalItemType

/**
 * The kind of a portal item, with the type string the portal uses for it.
 */
public sealed class PortalItemType(
    internal val corePortalItemType: CorePortalItemType,
    public val encoding: String
) {
    public object WebMap : PortalItemType(CorePortalItemType.WEBMAP, "Web Map")

    public object WebScene : PortalItemType(CorePortalItemType.WEBSCENE, "Web Scene")

    public object FeatureCollection : PortalItemType(CorePortalItemType.FEATURECOLLECTION, "Feature Collection")

    /** Any type not listed here; searches with it are not narrowed by type. */
    public object Unknown : PortalItemType(CorePortalItemType.UNKNOWN, "")

    internal object Factory {
        fun convertToPublic(corePortalItemType: CorePortalItemType): PortalItemType = when (corePortalItemType) {
            CorePortalItemType.WEBMAP -> WebMap
            CorePortalItemType.WEBSCENE -> WebScene
            CorePortalItemType.FEATURECOLLECTION -> FeatureCollection
            else -> Unknown
        }
    }
}
