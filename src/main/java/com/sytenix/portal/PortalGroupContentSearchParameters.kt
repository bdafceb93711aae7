package com.sytenix.portal

import com.sytenix.geometry.Envelope
import com.sytenix.httpcore.Request

/**
 * Represents search parameters for fetching the contents of a [PortalGroup]. It wraps
 * [PortalQueryParameters] for search capabilities.
 */
public class PortalGroupContentSearchParameters private constructor() {

    /**
     * Optional parameter to limit the search to items with access set to "public".
     * Defaults to `true`.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public var searchPublic: Boolean = true

    /**
     * Categories to further refine the search. If the list is empty, filtering
     * will not be applied.
     */
    public val categories: MutableList<String> by lazy { mutableListOf() }

    /**
     * Provide a search query for querying the items available in the group. Use Lucene-like
     * syntax to pose complex queries, see [Search reference](https://developers.arcgis.com/rest/users-groups-and-items/search-reference.htm)
     * for details.
     *
     * The default query is an empty String "" to return all the contents of the group.
     */
    public var query: String = ""
        /**
         * Only code in this class can set query, so it never changes after the factory builds it.
         */
        private set

    /**
     * Optional spatial extent to query against.
     * If `null`, querying with a bounding box will not be added to the [query].
     */
    public var boundingBox: Envelope? = null

    /**
     * The sort field to dictate the order in which the results are returned.
     * An empty String signifies no sorting.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public var sortField: String = ""

    /**
     * Specifies whether the sort should be ascending or not.
     *
     * The default sort order is [PortalQuerySortOrder.Ascending].
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public var sortOrder: PortalQuerySortOrder = PortalQuerySortOrder.Ascending

    /**
     * The maximum number of items to return in the search result set. This has a default
     * value of 10 items and a maximum of 100 items can be returned in one search.
     */
    public var limit: Int = 10
      set(value) {
        // Values above 100 are clamped, so 250 becomes 100; zero or negative values are stored
        // unchanged.
        field = if(value > 100) 100 else value
      }

    /**
     * The start index of the items to return in the search results. The default value is 1, which
     * indicates the first item in the items list.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public var startIndex: Int = 1

    /**
     * Gets a list of [Request.Parameter]s from this search parameters.
     */
    internal fun getRequestParameters(organizationId: String = ""): List<Request.Parameter> {
        // a PortalQueryParameters instance is created here to build the request parameters
        val searchParameters = PortalQueryParameters(query).also { envelope ->
            envelope.limit = limit
            envelope.startIndex = startIndex
            envelope.boundingBox = boundingBox
            // Copies the elements, so later edits to this list do not reach the built request.
            envelope.categories.addAll(categories)
            envelope.sortField = sortField
            envelope.sortOrder = sortOrder
            envelope.searchPublic = searchPublic
        }

        // All encoding of the request is left to PortalQueryParameters; organizationId is passed
        // through unchanged.
        return searchParameters.getRequestParameters(organizationId = organizationId)

    }

    /**
     * Returns the next request parameters to continue with when searching for group contents.
     * This can be used to perform the search operation in a paging manner.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun nextRequestParameters(nextStart: Int): PortalGroupContentSearchParameters? {
        // A negative start means there is no further page, so this returns null.
        if (nextStart < 0) return null
        // Every setting except startIndex is copied; the limit setter runs again but cannot change
        // a value that is already at most 100.
        return PortalGroupContentSearchParameters().also {
            it.query = query
            it.limit = limit
            it.sortField = sortField
            it.sortOrder = sortOrder
            it.startIndex = nextStart
            it.searchPublic = searchPublic
            it.boundingBox = boundingBox
            // Categories go into a new list, so pages never share one mutable list.
            it.categories.addAll(categories)
        }
    }

    /**
     * The constructor is private, so these factories and nextRequestParameters are the only ways
     * to get an instance, and the query is fixed once created.
     */
    public companion object {
        /**
         * Creates a new instance of [PortalGroupContentSearchParameters] to search for an
         * item by its [itemId].
         */
        public fun item(itemId: String): PortalGroupContentSearchParameters {
            // Only the query string is taken; all other settings keep this class's defaults.
            return PortalGroupContentSearchParameters().apply {
                query = PortalQueryParameters.item(itemId).query
            }
        }

        /**
         * Creates a new instance of [PortalGroupContentSearchParameters] to search for items
         * by [searchQuery], restricted by [types], and/or [owner].
         *
         * @param types a list of item types to be included in the query.
         * @param owner the name of an account that owns the items.
         * @param searchQuery search word or phrase.
         */
        public fun items(types: Iterable<PortalItemType> = emptyList(), owner: String = "", searchQuery: String = ""): PortalGroupContentSearchParameters {
            return PortalGroupContentSearchParameters().apply {
                query = PortalQueryParameters.items(
                    types = types,
                    owner = owner,
                    searchQuery = searchQuery
                ).query
            }
        }

        /**
         * Creates a new instance of [PortalGroupContentSearchParameters] with a
         * full prepared [query].
         */
        public fun query(query: String): PortalGroupContentSearchParameters {
            // The query is used verbatim, with no checking or escaping.
            return PortalGroupContentSearchParameters().apply {
                this.query = query
            }
        }
    }
}
