/*
 * Describes a request for the items related to one item, choosing the relationship parameter's
 * name by how many relationships are given and sending the direction alongside.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request
import com.sytenix.portal.PortalItemRelationship
import com.sytenix.portal.PortalItemRelationshipDirection

/**
 * Fetches PortalItems related to the PortalItem with [itemId] by [relationships] in a given [direction].
 */
internal class RelatedPortalItemsRequest(
    baseUrl: String,
    itemId: String,
    private val relationships: Iterable<PortalItemRelationship>,
    private val direction: PortalItemRelationshipDirection,
) : PortalRequest(
    baseUrl = baseUrl,
) {
    override val route: String = "content/items/$itemId/relatedItems"

    override val parameters: MutableList<Request.Parameter> =
            super.parameters.apply {
                // More than one relationship uses the plural key, so two give relationshipTypes
                // with their encodings joined by a comma; a single relationship, or an empty
                // iterable, uses relationshipType.
                val relationshipType = if (relationships.count() > 1) {
                    "relationshipTypes"
                } else {
                    "relationshipType"
                }
                add(Request.Parameter(relationshipType, relationships.joinToString(",") { it.encoding }))
                add(Request.Parameter("direction", direction.encoding))
            }
}
