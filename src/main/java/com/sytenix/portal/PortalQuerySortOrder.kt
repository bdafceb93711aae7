/*
 * Sort order of a portal query as a sealed class whose two object cases carry their wire strings;
 * the companion maps those strings back to cases for decoding.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.Serializable

/** The sort order of a portal query.
 */
@Serializable(with = PortalQuerySortOrderSerializer::class)
public sealed class PortalQuerySortOrder(override val encoding: String) : StringEncodable {
    public companion object: SealedClassStringDecoder<PortalQuerySortOrder>() {
        /**
         * Rebuilt by reflection on every access, keyed by each object case's encoding, so a new
         * object subclass is picked up automatically.
         */
        override val decoder: Map<String, PortalQuerySortOrder>
            get() =
                PortalQuerySortOrder::class.sealedSubclasses.mapNotNull { it.objectInstance }
                    .map { it.encoding to it }.toMap()
    }

    /**
     * Its encoding is sent as the sortOrder request parameter.
     */
    public object Ascending: PortalQuerySortOrder("asc")
    public object Descending: PortalQuerySortOrder("desc")
}
