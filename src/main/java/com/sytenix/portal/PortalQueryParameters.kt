package com.sytenix.portal

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.SpatialReference
import com.sytenix.httpcore.Request
import java.util.Locale

/**
 * Represents search parameters for queries to the portal. Query parameters are really a query string,
 * but encapsulating the fields into a separate class for convenience. [limit] and the starting index
 * fields can be used to iterate over the result set a set of results at a time.
 *
 * Note that not all search parameters can be used with all queries. These parameters can be constructed
 * using the factory methods in the companion object.
 */
public class PortalQueryParameters(
    query: String = "",
    public var boundingBox: Envelope? = null,
    public var limit: Int = 10
) {

    /**
     * Created on first access; nextRequestParameters fills the copy's list through addAll.
     */
    public val categories: MutableList<String> by lazy { mutableListOf() }
    public var searchPublic: Boolean = true
    public var sortField: String = ""
    public var sortOrder: PortalQuerySortOrder = PortalQuerySortOrder.Ascending
    public var startIndex: Int = 1
    private var _query: String = query

    public val query: String
        get() = _query

    /**
     * Adds the [owner] value to the query string. The result is returned only for those items owned by the
     * specified [owner].
     */
    private fun addGroupOwner(owner: String) {
        if (owner.isEmpty()) return
        // Joins with AND only when something precedes it, so the query never starts with an
        // operator. Owner "x" followed by title "t" gives owner:"x" AND title:"t".
        val separator: String = if (_query.isEmpty()) "owner:\"" else " AND owner:\""
        _query = _query + separator + owner + "\""
    }

    /**
     * Adds a query string to the query string. for example, "myname".
     * @param search A string of text to search on.
     */
    private fun addSearchString(search: String) {
        if (search.isEmpty()) return
        // The search text is parenthesised only when it is appended after other terms. As the
        // first term it is used exactly as given.
        val separator: String = if (_query.isEmpty()) search else " AND ($search)"
        _query = _query + separator
    }

    /**
     * Adds the title of the item to the query string.
     * @param title The title to add.
     */
    private fun addTitle(title: String) {
        if (title.isEmpty()) return
        val separator: String = if (_query.isEmpty()) "title:\"" else " AND title:\""
        _query = _query + separator + title + "\""
    }

    /**
     * Returns a bounding box as a comma-separated string, in the order:
     * x-min, y-min, x-max, y-max.
     */
    private val bboxString: String
        get() {
            // Only reached when boundingBox is non-null, because getRequestParameters checks it
            // first. A box whose spatial reference is null or not WGS84 is projected, so the bbox
            // values are given in WGS84.
            val envelope: Envelope = if (boundingBox?.spatialReference != SpatialReference.wgs84()) {
                // project to WGS84 if the bounding box uses another spatial reference
                GeometryEngine.projectOrNull(boundingBox!!, SpatialReference.wgs84()) as Envelope
            } else {
                boundingBox!!
            }
            return "${envelope.xMin},${envelope.yMin},${envelope.xMax},${envelope.yMax}"
        }

    private fun getPortalItemTypeString(portalItemType: PortalItemType): String {
        return if (portalItemType is PortalItemType.Unknown) {
            ""
        } else {
            var searchValue = "+type:\"${portalItemType.encoding}\""
            // exclude the other item types whose encoding differs only in letter case
            val lowerCase = portalItemType.encoding.lowercase(Locale.ROOT)
            // Scans every subclass of PortalItemType by reflection and skips those without an
            // object instance. With encodings "Abc" and "abc", the result for "Abc" is +type:"Abc"
            // -type:"abc".
            val sameEncodingTypes = PortalItemType::class.sealedSubclasses
                .filter {
                    val instance = it.objectInstance
                    instance != null &&
                        portalItemType != instance &&
                        instance.encoding.equals(lowerCase, ignoreCase = true)
                }
            sameEncodingTypes.forEach {
                searchValue += " -type:\"${it.objectInstance!!.encoding}\""
            }
            searchValue
        }
    }

    private fun getPortalItemTypesString(portalItemTypes: Iterable<PortalItemType>): String {
        // Unknown entries are dropped before joining. For encodings "a" and "b" the result is
        // ((+type:"a") OR (+type:"b")).
        return portalItemTypes.filter { it !is PortalItemType.Unknown }
            .joinToString(") OR (", prefix = "((", postfix = "))") { getPortalItemTypeString(it) }
    }

    /**
     * Sets up portal search parameters to find items with [owner] and matching [title].
     */
    private fun setQueryForGroups(owner: String, title: String) {
        addGroupOwner(owner)
        addTitle(title)
    }

    /**
     * Sets up portal search parameters to find items with [owner] set, for specific
     * [itemTypes], and with specific [groupId]. You can also pass in a specific
     * [searchQuery] to search on.
     */
    private fun setQueryForItemsOfTypes(
        itemTypes: Iterable<PortalItemType>,
        owner: String,
        groupId: String,
        searchQuery: String
    ) {
        // A single type is not wrapped in parentheses. A lone Unknown type yields an empty string,
        // which leaves the query empty. count() walks the Iterable a second time.
        if (itemTypes.any()) {
            // if more than one type, wrap it in parens
            _query = if (itemTypes.count() == 1) {
                getPortalItemTypeString(itemTypes.first())
            } else {
                getPortalItemTypesString(itemTypes)
            }
        }
        // The type clause replaces the query first. Owner, group and search terms are then
        // appended with AND, and each is skipped when empty.
        addGroupOwner(owner)
        addGroupId(groupId)
        addSearchString(searchQuery)
    }

    /**
     * Sets up portal search parameters to find items with the specific [itemId].
     */
    private fun setQueryForItemsWithId(itemId: String) {
        // An empty id leaves the query empty, so the request falls back to the date-range query.
        if (itemId.isNotEmpty()) {
            _query = "id:\"$itemId\""
        }
    }

    /**
     * Adds the [groupId] to the query string.
     */
    internal fun addGroupId(groupId: String) {
        if (groupId.isEmpty()) return
        val separator: String = if (_query.isEmpty()) "group:\"" else " AND group:\""
        _query = _query + separator + groupId + "\""
    }

    internal fun getRequestParameters(
        findItems: Boolean = true,
        organizationId: String = ""
    ): List<Request.Parameter> {
        val params: MutableList<Request.Parameter>
        // Items use the uploaded field and groups the created field. The range runs from ten zeros
        // to the current epoch milliseconds prefixed with six zeros.
        val query =
            if (_query.isNotEmpty()) {
                _query
            } else {
                // an empty query searches on a date range only
                if (findItems) {
                    "uploaded: [${"0".repeat(10)} TO 000000${System.currentTimeMillis()}]"
                } else {
                    "created: [${"0".repeat(10)} TO 000000${System.currentTimeMillis()}]"
                }
            }
        if (organizationId.isNotEmpty()) {
            // The org filter is appended to the whole query with AND, without parentheses.
            params = mutableListOf(Request.Parameter("q", "$query AND orgid:$organizationId"))
        } else {
            params = mutableListOf(Request.Parameter("q", query))
        }

        // Each category is sent as its own repeated "categories" parameter, not as one joined
        // value.
        for (item in categories) {
            params.add(Request.Parameter("categories", item))
        }
        params.add(Request.Parameter("sortOrder", sortOrder.encoding))

        // limit and startIndex are sent as they are, with no range check here.
        params.add(Request.Parameter("num", "$limit"))

        params.add(Request.Parameter("start", "$startIndex"))

        if (boundingBox != null) {
            params.add(Request.Parameter("bbox", bboxString))
        }

        if (sortField.isNotEmpty()) {
            params.add(Request.Parameter("sortField", sortField))
        }

        return params
    }

    /**
     * A negative record means there are no further results and yields null. Zero is accepted.
     */
    internal fun nextRequestParameters(nextStartingRecord: Int): PortalQueryParameters? {
        if (nextStartingRecord < 0) return null

        // copy the current parameters with the new starting record
        val nextRecord = PortalQueryParameters().apply {
            _query = this@PortalQueryParameters._query
            limit = this@PortalQueryParameters.limit
            sortField = this@PortalQueryParameters.sortField
            sortOrder = this@PortalQueryParameters.sortOrder
            startIndex = nextStartingRecord
            searchPublic = this@PortalQueryParameters.searchPublic
            // The copy shares the same Envelope instance. Categories are added to the copy's own
            // list, so later changes to one list don't affect the other.
            boundingBox = this@PortalQueryParameters.boundingBox
            categories.addAll(this@PortalQueryParameters.categories)
        }
        return nextRecord
    }

    public companion object {
        /**
         * Factory method to construct a [PortalQueryParameters] to find either items or groups.
         *
         * @param types Specific item types. If empty, all default searchable item types are
         * searched. Passing in [PortalItemType.Unknown] will search for any item, including ones not
         * yet completely uploaded or that have some type of error.
         * @param owner Specify the owner's name or id to fine items or groups.
         * @param groupId Specify the group's id to find items in the group.
         * @param searchQuery Search query string.
         */
        public fun items(
            types: Iterable<PortalItemType> = listOf(),
            owner: String = "",
            groupId: String = "",
            searchQuery: String = ""
        ): PortalQueryParameters {
            // Every factory starts from the default constructor, so the query is empty, limit is
            // 10 and startIndex is 1 before the setup runs.
            return PortalQueryParameters().apply {
                setQueryForItemsOfTypes(types, owner, groupId, searchQuery)
            }
        }

        /**
         * Factory method to construct a [PortalQueryParameters] to find an item with a specific item id.
         *
         * @param itemId Get a specific item based on its item id.
         */
        public fun item(itemId: String): PortalQueryParameters {
            return PortalQueryParameters().apply { setQueryForItemsWithId(itemId) }
        }

        /**
         * Factory method to construct a [PortalQueryParameters] to find groups.
         *
         * @param owner Specify the owner's name or id to fine items or groups.
         * @param title Specify a title to filter on. When a title is specified, only items having a
         * title similar to the search pattern are returned.
         */
        public fun groups(owner: String = "", title: String = ""): PortalQueryParameters {
            return PortalQueryParameters().apply { setQueryForGroups(owner, title) }
        }
    }

}
