package com.sytenix.portal

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithData
import com.sytenix.http.internal.portal.PortalGroupUsersRequest
import com.sytenix.http.internal.portal.PortalItemsSearchRequest
import com.sytenix.internal.io.LoadableImageSerializer
import com.sytenix.internal.io.decodePortalItemsSearchResults
import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * A [PortalGroup] is a group that exists in a [Portal]. The PortalGroup contains metadata
 * about the group and its content.
 *
 * @property portal the owning portal
 * @property id the unique identifier of this group
 *
 * @see [Portal], [PortalGroupContentSearchParameters], [PortalGroupContentSearchResultSet]
 */
@ExposedCopyVisibility
public data class PortalGroup internal constructor(
    public val portal: Portal,
    public val id: String,
    private val loadableData: LoadableImplWithData<PortalGroupLoadableData>
) : Loadable, JsonSerializable {

    /**
     * Creates a [PortalGroup] from the specified [portal] and group [id].
     */
    public constructor(
        portal: Portal,
        groupId: String
    ) : this(
        portal = portal,
        id = groupId,
        loadableData = LoadableImplWithData.createForPortalGroup(
            baseUrl = portal.url,
            groupId = groupId
        )
    )

    /**
     * Cancels asynchronous operations that are being performed by this group object.
     */
    override fun cancelLoad() {
        loadableData.cancelLoad()
    }

    /**
     * The [PortalAccess] of this group.
     */
    public val access: PortalAccess?
        get() = loadableData.getOrNull()?.access

    /**
     * The date the group was created on.
     */
    public val creationDate: Instant?
        get() = loadableData.getOrNull()?.creationDate

    /**
     * The description of the group.
     */
    public val description: String
        get() = loadableData.getOrNull()?.description ?: ""

    /**
     * Gets and emits the current load status of the group.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableData.loadStatus

    /**
     * The date the group was last modified.
     */
    public val modificationDate: Instant?
        get() = loadableData.getOrNull()?.modificationDate

    /**
     * The username of the group's owner.
     */
    public val owner: String
        get() = loadableData.getOrNull()?.owner ?: ""

    /**
     * The phone number of the group.
     */
    public val phone: String
        get() = loadableData.getOrNull()?.phone ?: ""

    /**
     * The snippet describing this group.
     */
    public val snippet: String
        get() = loadableData.getOrNull()?.snippet ?: ""

    /**
     * The [PortalGroupSortField] of this group.
     */
    public val sortField: PortalGroupSortField?
        get() = loadableData.getOrNull()?.sortField

    /**
     * The [PortalQuerySortOrder] for this group.
     */
    public val sortOrder: PortalQuerySortOrder
        get() = loadableData.getOrNull()?.sortOrder ?: PortalQuerySortOrder.Ascending

    /**
     * Provides a list of tags describing this group.
     */
    public val tags: List<String>
        get() = loadableData.getOrNull()?.tags ?: emptyList()

    /**
     * The thumbnail for this group, created from the loaded group data on first access,
     * or `null` if the data is not available.
     */
    @Serializable(with = LoadableImageSerializer::class)
    public val thumbnail: LoadableImage?
        get() = _thumbnail ?: loadableData.getOrNull()?.getThumbnailImage(portal).also {
            // The created image is cached, so later reads return the same instance; while the
            // group data is unavailable this stays null and creation is tried again on the next
            // read.
            _thumbnail = it
        }

    /**
     * Declared outside the primary constructor, so the data class equals, hashCode and copy ignore
     * it, and a copy starts without a cached thumbnail.
     */
    private var _thumbnail: LoadableImage? = null

    /**
     * The name of the group.
     */
    public val title: String
        get() = loadableData.getOrNull()?.title ?: ""

    /**
     * Whether membership of this group is by invitation only.
     */
    public val isInvitationOnly: Boolean
        get() = loadableData.getOrNull()?.isInvitationOnly ?: false

    /**
     * Whether the group's members have view access only to the group content.
     */
    public val isViewOnly: Boolean
        get() = loadableData.getOrNull()?.isViewOnly ?: false

    /**
     * Loads this [PortalGroup].
     */
    override suspend fun load(): Result<Unit> {
        return loadableData.load()
    }

    /**
     * Retries the loading of this [PortalGroup].
     */
    override suspend fun retryLoad(): Result<Unit> {
        return loadableData.retryLoad()
    }

    /**
     * Serializes the loaded group data to a JSON string, or returns an empty string if
     * no data is available.
     */
    override fun toJson(): String {
        // Before data is available this yields an empty string rather than null.
        return loadableData.getOrNull()?.toJson() ?: ""
    }

    /**
     * Fetches users of the group specified in this object.
     */
    public suspend fun fetchGroupUsers(): Result<PortalGroupUsers> {
        // Failures become a failed Result, but CancellationException is rethrown so coroutine
        // cancellation still propagates instead of being reported as an ordinary error.
        return runCatching {
            val usersResponse = PortalGroupUsersRequest(
                portalUrl = portal.url,
                groupId = id
            ).response(portal.getAuthenticationMode()).getOrThrow()
            json.decodeFromString(PortalGroupUsers.serializer(), usersResponse)
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Queries the group's content based on the provided [PortalGroupContentSearchParameters]
     * and returns the search results.
     *
     * @param searchParams the [PortalGroupContentSearchParameters] responsible for fetching items from the group's content
     * @return the [PortalGroupContentSearchResultSet] containing the results of the search operation
     */
    public suspend fun findItems(
        searchParams: PortalGroupContentSearchParameters
    ): Result<PortalGroupContentSearchResultSet> {
        return runCatching {
            // The portal is loaded first so that portalInfo, and with it the organization ID used
            // in the search, is available; an already loaded portal is not loaded again.
            if (portal.loadStatus.value != LoadStatus.Loaded) portal.load().getOrThrow()
            // This return leaves findItems with the Result of fetchSearchItemResults as it is, so
            // runCatching here only wraps failures from loading the portal.
            return fetchSearchItemResults(searchParams)
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Fetches the search results given the [PortalGroupContentSearchParameters] and the [PortalGroup].
     */
    private suspend fun fetchSearchItemResults(searchParams: PortalGroupContentSearchParameters): Result<PortalGroupContentSearchResultSet> {
        return runCatching {
            // Public searches pass an empty organization ID, and so does a portal whose info has
            // no organization ID.
            val orgID = if (searchParams.searchPublic) "" else portal.portalInfo?.organizationId ?: ""
            val response = PortalItemsSearchRequest(
                portalUrl = portal.url,
                requestParameters = searchParams.getRequestParameters(orgID),
                groupId = id
            ).response(
                authenticationMode = portal.getAuthenticationMode()
            ).getOrThrow()
            // Decoded items are tied to this group's portal.
            val searchResults = json.decodePortalItemsSearchResults(response, portal)
            PortalGroupContentSearchResultSet(
                searchParameters = searchParams,
                nextSearchParameters = searchParams.nextRequestParameters(searchResults.nextStart),
                totalResults = searchResults.total,
                results = searchResults.results
            )
        }.onFailure { if (it is CancellationException) throw it }
    }

    public companion object {
        /**
         * Shared decoder for group responses: ignoreUnknownKeys lets extra server fields pass
         * without failing, and coerceInputValues replaces null or unknown enum values with the
         * property default where one exists.
         */
        internal val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }

        /**
         * Creates an instance of [PortalGroup] from the specified [jsonString] and from
         * the specified [portal].
         *
         * @return a [PortalGroup] object, or `null` if the JSON could not be parsed
         */
        public fun fromJsonOrNull(jsonString: String, portal: Portal): PortalGroup? {
            // Returns null when the JSON cannot be parsed; the group id is taken from the parsed
            // data rather than passed in.
            val portalGroupLoadableData = PortalGroupLoadableData.fromJsonOrNull(jsonString)
            return portalGroupLoadableData?.let {
                PortalGroup(
                    portal = portal,
                    id = portalGroupLoadableData.id,
                    loadableData = LoadableImplWithData(portalGroupLoadableData)
                )
            }
        }
    }
}
