package com.sytenix.portal

import com.sytenix.internal.jni.CorePortalInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * What a portal tells about itself (portals/self): its version, its user when signed in, and the
 * queries of the groups it features.
 */
public class PortalInfo internal constructor(
    internal val corePortalInfo: CorePortalInfo,
    /** The portal this information is about. */
    public val portal: Portal,
    /** The signed-in user, or null for an anonymous connection. */
    public val user: PortalUser?
) {

    /** The portal's version. */
    public val version: PortalVersion?
        get() = PortalVersion.Factory.convertToPublic(corePortalInfo.version)

    /** The id of the portal's organization, or null if it has none. */
    public val organizationId: String?
        get() = corePortalInfo.organizationId

    /** The query of the group holding the 3D basemaps. */
    public val basemap3DGalleryGroupQuery: String?
        get() = corePortalInfo.basemap3DGalleryGroupQuery

    /** The query of the group holding the basemaps. */
    public val basemapGalleryGroupQuery: String?
        get() = corePortalInfo.basemapGalleryGroupQuery

    /** The query of the group holding the basemaps for developers. */
    public val developerBasemapGalleryGroupQuery: String?
        get() = corePortalInfo.developerBasemapGalleryGroupQuery

    /** The queries of the groups featured on the portal's home page. */
    public val featuredGroupsQueries: List<String>
        get() = corePortalInfo.featuredGroupsQueries

    /** The query of the group whose content the home page features. */
    public val homePageFeaturedContentGroupQuery: String?
        get() = corePortalInfo.homePageFeaturedContentGroupQuery

    /** The query of the group holding the styles. */
    public val stylesGroupQuery: String?
        get() = corePortalInfo.stylesGroupQuery

    /** The query of the group holding the symbol sets. */
    public val symbolSetsGroupQuery: String?
        get() = corePortalInfo.symbolSetsGroupQuery

    /** The query of the group holding the vector basemaps. */
    public val vectorBasemapGalleryGroupQuery: String?
        get() = corePortalInfo.vectorBasemapGalleryGroupQuery

    internal companion object {
        /**
         * Reads the portal information from the JSON of portals/self, or returns null if it is not
         * a JSON object. The "user" member, when there is one, becomes [user].
         */
        internal fun fromJsonOrNull(json: String, portal: Portal): PortalInfo? {
            val root = runCatching { Json.parseToJsonElement(json).jsonObject }.getOrNull() ?: return null
            val user = (root["user"] as? JsonObject)?.let { PortalUser.fromJsonOrNull(it.toString(), portal) }
            val corePortalInfo = runCatching { CorePortalInfo.fromJSON(json) }.getOrNull() ?: return null
            return PortalInfo(corePortalInfo, portal, user)
        }
    }
}
