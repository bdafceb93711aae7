package com.sytenix.mapping

import com.sytenix.ArcGISEnvironment
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.http.internal.portal.PortalItemAddCommentRequest
import com.sytenix.http.internal.portal.PortalItemAddRatingRequest
import com.sytenix.http.internal.portal.PortalItemCommentsRequest
import com.sytenix.http.internal.portal.PortalItemGroupsRequest
import com.sytenix.http.internal.portal.PortalItemInfoRequest
import com.sytenix.http.internal.portal.PortalItemShareRequest
import com.sytenix.http.internal.portal.PortalItemUnshareRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithFileRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithTextRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithUrlRequest
import com.sytenix.http.internal.portal.PortalUserItemRequest
import com.sytenix.http.internal.portal.PortalUserUpdateItemRequest
import com.sytenix.http.internal.portal.RelatedPortalItemsRequest
import com.sytenix.internal.checkIfEditingAllowed
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.io.decodeFromStringWithLockingStringSerializer
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalAccess
import com.sytenix.portal.PortalGroup
import com.sytenix.portal.PortalItemComment
import com.sytenix.portal.PortalItemComments
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemFileContentParameters
import com.sytenix.portal.PortalItemGroups
import com.sytenix.portal.PortalItemJsonContentParameters
import com.sytenix.portal.PortalItemRelationship
import com.sytenix.portal.PortalItemRelationshipDirection
import com.sytenix.portal.PortalItemType
import com.sytenix.portal.PortalItemUrlContentParameters
import com.sytenix.portal.PortalUser
import com.sytenix.portal.internal.PortalItemAddCommentResult
import com.sytenix.portal.internal.PortalItemAddUpdateResult
import com.sytenix.portal.internal.PortalItemShareResult
import com.sytenix.portal.internal.PortalItemUnshareResult
import com.sytenix.portal.internal.PortalSuccessResponse
import com.sytenix.portal.internal.PortalUserItemSharingResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.util.Collections
import java.util.concurrent.CancellationException

@Serializable(with = PortalItemSerializer::class)
public class PortalItem internal constructor(
    internal val corePortalItem: CorePortalItem,
    addToCache: Boolean
) : Item(corePortalItem), JsonSerializable, Loadable {

    private val jsonSerializableImpl = JsonSerializableImpl(corePortalItem)
    private val loadableImpl = LoadableImplWithCore(corePortalItem)

    /**
     * Unknown keys are ignored so fields the portal adds to its responses do not make decoding
     * fail. Every request in this class decodes with this instance, except the add/update results,
     * which use PortalUser.json.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    init {
        // Registers this wrapper for its core object.
        if (addToCache) {
            // Only the public and JSON constructors pass true. Wrappers built by Factory pass
            // false, so this block does not register them a second time.
            Factory.cache(corePortalItem, this)
        }
    }

    public constructor(portal: Portal, type: PortalItemType) : this(
        CorePortalItem(portal.corePortal, type.corePortalItemType),
        true
    ) {
        _portal = portal
    }

    public constructor(portal: Portal, itemId: String) : this(
        CorePortalItem(portal.corePortal, itemId),
        true
    ) {
        _portal = portal
    }

    private constructor(json: String, portal: Portal) : this(
        CorePortalItem(json, portal.corePortal),
        true
    ) {
        _portal = portal
    }

    public constructor(url: String) : this(CorePortalItem(url), true) {
        _url = url
    }

    private lateinit var _portal: Portal

    /**
     * The portal where this item is hosted.
     */
    public val portal: Portal
        get() {
            if (this::_portal.isInitialized) {
                return _portal
            }
            // Runs only when no constructor supplied a portal, as with the URL constructor. The
            // core portal is wrapped once and kept. The !! throws a NullPointerException if the
            // core item has no portal.
            return Portal.Factory.convertToPublic(corePortalItem.portal)!!.also { _portal = it }
        }

    private lateinit var _url: String

    public val url: String
        get() {
            // Read from the core once and then kept. Later changes to the core URL are not seen
            // here. The URL constructor fills this in advance.
            if (!this::_url.isInitialized) {
                _url = corePortalItem.url
            }
            return _url
        }

    private lateinit var _serviceUrl: String

    /**
     * Gets the service URL.
     */
    public val serviceUrl: String
        get() {
            // Cached on first read in the same way as url, so a later change to the core service
            // URL is not reflected.
            if (!this::_serviceUrl.isInitialized) {
                _serviceUrl = corePortalItem.serviceURL
            }
            return _serviceUrl
        }

    /**
     * The ID of the folder this item is to be created in or has been created in.
     */
    public var folderId: String?
        get() = corePortalItem.folderId
        set(value) { corePortalItem.folderId = value }

    /**
     * The setter is private so addComment can refresh the count while callers see it as read-only.
     * Writes go straight to the core item.
     */
    private var _commentCount: Int
        get() = corePortalItem.commentCount
        set(value) { corePortalItem.commentCount = value }

    /**
     * Gets the number of comments on the portal item.
     */
    public val commentCount: Int get() = _commentCount

    /**
     * Indicates whether comments are allowed on the portal item.
     */
    public val commentsEnabled: Boolean get() = corePortalItem.commentsEnabled

    /**
     * The culture of the portal item as a BCP 47 language tag identifying a locale (for example, "fr" for national French).
     */
    public val culture: String get() = corePortalItem.culture

    /**
     * The portal user or group that owns the portal item.
     */
    public var owner: String
        get() = corePortalItem.owner
        set(value) { corePortalItem.owner = value }

    private var _averageRating: Float
        get() = corePortalItem.averageRating
        set(value) { corePortalItem.averageRating = value }

    /**
     * Gets the average rating for the portal item.
     */
    public val averageRating: Float get() = _averageRating

    private var _ratingCount: Int
        get() = corePortalItem.ratingCount
        set(value) { corePortalItem.ratingCount = value }

    /**
     * Gets the number of ratings on the portal item.
     */
    public val ratingCount: Int get() = _ratingCount

    private var _portalAccess: PortalAccess
        get() = PortalAccess.Factory.convertToPublic(corePortalItem.access)
        set(value) { corePortalItem.access = value.corePortalAccess }

    /**
     * The access level of the portal item.
     */
    public val access: PortalAccess get() = _portalAccess

    /**
     * The type of the portal item.
     */
    public var type: PortalItemType
        get() = PortalItemType.Factory.convertToPublic(corePortalItem.type)
        set(value) { corePortalItem.type = value.corePortalItemType }

    /**
     * The type name of the portal item.
     */
    public val typeName: String get() = corePortalItem.typeName

    /**
     * The size, in bytes, of the portal item.
     */
    public val size: Long get() = corePortalItem.size

    /**
     * The number of times the portal item has been viewed.
     */
    public val viewCount: Int get() = corePortalItem.viewCount

    /**
     * The file name part of the thumbnail URI.
     */
    internal val thumbnailFileName: String
        get() = corePortalItem.thumbnail.uri.substringAfterLast("/")

    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>

    public val unknownJson: Map<String, Any>
        get() {
            if (!this::_unknownJson.isInitialized) {
                // Wraps the core dictionary once. Later reads return the same wrapper.
                _unknownJson = MutableDictionaryImpl(corePortalItem.unknownJSON)
            }
            return _unknownJson
        }

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>

    public val unsupportedJson: Map<String, Any>
        get() {
            if (!this::_unsupportedJson.isInitialized) {
                _unsupportedJson = MutableDictionaryImpl(corePortalItem.unsupportedJSON)
            }
            return _unsupportedJson
        }

    /**
     * Fetches portal items related to this portal item by the given relationship.
     *
     * @throws CancellationException if the request is canceled.
     */
    public suspend fun fetchRelatedItems(
        relationship: PortalItemRelationship,
        direction: PortalItemRelationshipDirection
    ): Result<List<PortalItem>> = fetchRelatedItems(Collections.singleton(relationship), direction)

    /**
     * Fetches portal items related to this portal item.
     *
     * @throws CancellationException if the request is canceled.
     */
    public suspend fun fetchRelatedItems(
        relationships: Iterable<PortalItemRelationship>,
        direction: PortalItemRelationshipDirection
    ): Result<List<PortalItem>> = runCatching {
        val response = RelatedPortalItemsRequest(portal.url, itemId, relationships, direction)
            .response(portal.getAuthenticationMode()).getOrThrow()
        json.decodeFromStringWithLockingStringSerializer(
            RelatedItemsData.serializer(),
            response,
            PortalItemStringSerializer
        ) {
            // _portal is lateinit but already set here, because reading portal.url above runs the
            // portal getter, which assigns it. Reading _portal before any access to portal would
            // throw UninitializedPropertyAccessException.
            resource = _portal
        }.relatedItems
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Updates the `access` property of this item from the item's sharing information on the portal.
     * A failed request is thrown.
     */
    private suspend fun updateAccessProperty(): Result<String> =
        PortalUserItemRequest(portal.url, this).response(portal.getAuthenticationMode()).onSuccess {
            val sharing = json.decodeFromString(PortalUserItemSharingResult.serializer(), it).sharing
            // A response with no sharing block sets access to an unknown case rather than leaving
            // the previous value.
            _portalAccess = sharing?.access ?: PortalAccess.unknownCase("Unknown")
        }.onFailure { throw it }

    /**
     * Returns whether the `access` property of this item was updated successfully.
     *
     * @throws CancellationException if the request is canceled.
     */
    internal suspend fun tryUpdateAccessProperty(): Boolean {
        // Any failure other than cancellation gives false. Cancellation still propagates.
        return runCatching { updateAccessProperty() }
            .onFailure { if (it is CancellationException) throw it }
            .isSuccess
    }

    /**
     * Adds a comment to the item.
     *
     * @throws CancellationException if the request is canceled.
     */
    public suspend fun addComment(comment: String): Result<Unit> = runCatching {
        load().getOrThrow()
        val response = PortalItemAddCommentRequest(portal.url, itemId, comment)
            .response(portal.getAuthenticationMode()).getOrThrow()
        val result = json.decodeFromString(PortalItemAddCommentResult.serializer(), response)
        // If the portal reports failure, the request throws and the comment count is not
        // refreshed.
        if (!result.success) {
            throw Portal.createServiceException("Failed to add comment for the portal item with name '$name': $comment")
        }

        // Obtain the updated portal item info.
        val updatedItem = fetchPortalItemInfo().getOrThrow()

        // Update the latest number of comments for the item.
        _commentCount = updatedItem.commentCount
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Adds the specified `rating` for the item. The rating is clamped to the range 1 to 5.
     *
     * @throws CancellationException if the request is canceled.
     */
    public suspend fun addRating(rating: Float): Result<Unit> = runCatching {
        // The rating is clamped before sending. For example, 0 becomes 1, 7.5 becomes 5, and 3.2
        // is unchanged.
        val normalizedRating = rating.coerceIn(1f, 5f)
        load().getOrThrow()
        val response = PortalItemAddRatingRequest(portal.url, itemId, normalizedRating)
            .response(portal.getAuthenticationMode()).getOrThrow()
        val result = json.decodeFromString(PortalSuccessResponse.serializer(), response)
        if (!result.success) {
            throw Portal.createServiceException("Failed to add the rating $rating for the portal item with name '$name'")
        }

        // Obtain the updated portal item info.
        val updatedItem = fetchPortalItemInfo().getOrThrow()

        // Update the latest rating/rating count for the item.
        _averageRating = updatedItem.averageRating
        // Both values come from a fresh fetch of the item info, not from the rating just sent, so
        // they include other users' ratings.
        _ratingCount = updatedItem.ratingCount
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Attempts to cancel the currently running [load] operation.
     *
     * @see load
     */
    public override fun cancelLoad(): Unit = loadableImpl.cancelLoad()

    /**
     * Returns comments (including replies) for the item.
     *
     * @throws CancellationException if the request is canceled.
     */
    public suspend fun fetchComments(): Result<List<PortalItemComment>> = runCatching {
        val response = PortalItemCommentsRequest(portal.url, itemId)
            .response(portal.getAuthenticationMode()).getOrThrow()
        json.decodeFromString(PortalItemComments.serializer(), response).comments
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Returns the groups to which this item was shared.
     *
     * @throws CancellationException if the request is canceled.
     */
    public suspend fun fetchGroups(): Result<PortalItemGroups> = runCatching {
        val response = PortalItemGroupsRequest(portal.url, itemId)
            .response(portal.getAuthenticationMode()).getOrThrow()
        json.decodeFromString(PortalItemGroups.serializer(), response).apply {
            // Like setResource in fetchRelatedItems, this relies on portal.url having been read
            // above so that _portal is initialized.
            portal = this@PortalItem._portal
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Fetches the latest portal item info from the portal.
     *
     * @throws CancellationException if the request is canceled.
     */
    internal suspend fun fetchPortalItemInfo(): Result<CorePortalItem> = runCatching {
        val response = PortalItemInfoRequest(portal.url, itemId)
            .response(portal.getAuthenticationMode()).getOrThrow()
        // The fresh core item is built from the response and is not wrapped or cached. Callers
        // only copy fields out of it.
        CorePortalItem(response, portal.corePortal)
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * The load status of the PortalItem.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Loads the PortalItem.
     */
    public override suspend fun load(): Result<Unit> = loadableImpl.load()

    /**
     * Retries the load operation.
     */
    public override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    /**
     * Part of the [JsonSerializable]
     * interface. Serializes the PortalItem to JSON.
     *
     * @return The PortalItem object as a JSON string.
     */
    public override fun toJson(): String = jsonSerializableImpl.toJson()

    /**
     * Shares this portal item with everyone and/or the organization.
     *
     * @throws CancellationException if the request is canceled.
     */
    public suspend fun shareWith(everyone: Boolean, organization: Boolean = false): Result<Unit> =
        runCatching<Unit> {
            load().getOrThrow()
            ArcGISEnvironment.license.checkIfEditingAllowed()
            val response = PortalItemShareRequest(portal.url, this, everyone, organization)
                .response(portal.getAuthenticationMode()).getOrThrow()
            // The result is decoded only so that a malformed response throws. Its contents are not
            // used.
            json.decodeFromString(PortalItemShareResult.serializer(), response)

            // Update the access property of the item.
            updateAccessProperty()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Shares this portal item with the specified groups and returns the groups it was not shared with.
     *
     * @throws CancellationException if the request is canceled.
     */
    public suspend fun shareWithGroups(groups: Iterable<PortalGroup>): Result<List<PortalGroup>> {
        return runCatching {
            // This return leaves the whole function, since runCatching is inline. An empty group
            // list succeeds with an empty result and makes no load or request.
            if (groups.toList().isEmpty()) {
                return Result.success(emptyList())
            }

            load().getOrThrow()
            ArcGISEnvironment.license.checkIfEditingAllowed()
            val response = PortalItemShareRequest(
                portal.url,
                this,
                groups = groups.map { it.id }
            ).response(portal.getAuthenticationMode()).getOrThrow()
            val result = json.decodeFromString(PortalItemShareResult.serializer(), response)

            // A null notSharedWith reports every group as not shared. For example, with groups A
            // and B, ["B"] gives [B], and null gives [A, B].
            val notSharedWithIds = result.notSharedWith
            // Create a list of groups that were not shared
            groups.filter { currentGroup ->
                notSharedWithIds?.any { id ->
                    id == currentGroup.id
                } ?: true
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Unshares this portal item from all groups, and shares with the owner of the item.
     *
     * @throws CancellationException if the request is canceled.
     */
    public suspend fun unshare(): Result<Unit> = runCatching {
        load().getOrThrow()

        // First share the portal item with the owner.
        shareWith(false).getOrThrow()

        // Get the groups that this portal item is shared to.
        val response = PortalUserItemRequest(portal.url, this)
            .response(portal.getAuthenticationMode()).getOrThrow()
        val portalUserItem = json.decodeFromString(PortalUserItemSharingResult.serializer(), response).sharing

        // With no sharing block in the response, access is left unchanged and no unshare request
        // is made.
        if (portalUserItem != null) {
            // Update access
            _portalAccess = portalUserItem.access

            // Unshare item from all groups.
            if (portalUserItem.groups.isNotEmpty()) {
                val unshareResponse = PortalItemUnshareRequest(
                    portal.url,
                    this,
                    portalUserItem.groups
                ).response(portal.getAuthenticationMode()).getOrThrow()
                // Decoded only so that an unexpected response fails the call.
                json.decodeFromString(PortalItemUnshareResult.serializer(), unshareResponse)
            }
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Unshares this portal item from the specified groups and returns the groups it was not unshared from.
     *
     * @throws CancellationException if the request is canceled.
     */
    public suspend fun unshareGroups(groups: Iterable<PortalGroup>): Result<List<PortalGroup>> =
        runCatching {
            groups.toList().isEmpty()
            load().getOrThrow()
            // The license check runs after loading and before any request, so an unlicensed call
            // makes no network request.
            ArcGISEnvironment.license.checkIfEditingAllowed()
            val response = PortalItemUnshareRequest(
                portal.url,
                this,
                groups.map { it.id }
            ).response(portal.getAuthenticationMode()).getOrThrow()
            val result = json.decodeFromString(PortalItemUnshareResult.serializer(), response)

            // A null notUnsharedFrom reports every requested group as still shared. For example,
            // with groups A and B, a null value gives [A, B].
            val notUnsharedFromGroupIds = result.notUnsharedFrom

            // Create a list of groups that were not unshared
            groups.filter { currentGroup ->
                notUnsharedFromGroupIds?.any { id ->
                    id == currentGroup.id
                } ?: true
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Updates the content (data) for this portal item.
     *
     * @throws CancellationException if the request is canceled.
     * @see PortalItemFileContentParameters
     * @see PortalItemJsonContentParameters
     * @see PortalItemUrlContentParameters
     */
    public suspend fun updateContent(contentParameters: PortalItemContentParameters): Result<Unit> =
        runCatching {
            load().getOrThrow()
            ArcGISEnvironment.license.checkIfEditingAllowed()
            // Used as an expression, so this when must cover every PortalItemContentParameters
            // subtype. A new subtype needs a branch here or compilation fails.
            val request = when (contentParameters) {
                is PortalItemFileContentParameters -> {
                    PortalUserAddItemWithFileRequest(
                        portal.url,
                        owner,
                        this,
                        contentParameters,
                        folderId,
                        true
                    )
                }

                is PortalItemJsonContentParameters -> {
                    PortalUserAddItemWithTextRequest(
                        portal.url,
                        owner,
                        this,
                        contentParameters,
                        folderId,
                        true
                    )
                }

                is PortalItemUrlContentParameters -> {
                    PortalUserAddItemWithUrlRequest(
                        portal.url,
                        owner,
                        this,
                        contentParameters,
                        folderId,
                        true
                    )
                }
            }
            val response = request.response(portal.getAuthenticationMode()).getOrThrow()
            // Decodes with PortalUser.json rather than this item's json instance.
            val portalItemResponse =
                PortalUser.json.decodeFromString(PortalItemAddUpdateResult.serializer(), response)
            // A response with success false becomes a service exception that includes the item id
            // returned by the portal.
            if (!portalItemResponse.success) {
                throw Portal.createServiceException("Failed to update the PortalItem with id ${portalItemResponse.itemId}.}")
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Updates the properties for this portal item on the portal.
     */
    public override suspend fun updateItemProperties(): Result<Unit> = runCatching {
        load().getOrThrow()
        ArcGISEnvironment.license.checkIfEditingAllowed()
        val response = PortalUserUpdateItemRequest(
            portal.url,
            owner,
            this
        ).response(portal.getAuthenticationMode()).getOrThrow()
        // Decodes with PortalUser.json, as updateContent does.
        val portalItemResponse =
            PortalUser.json.decodeFromString(PortalItemAddUpdateResult.serializer(), response)
        if (!portalItemResponse.success) {
            throw Portal.createServiceException("Failed to update the PortalItem with id ${portalItemResponse.itemId}.")
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates a [PortalItem] from JSON and provides its serializer.
     */
    public companion object {

        /**
         * Parses a json string representation of a PortalItem and returns a new object.
         * @param json the json string to parse
         * @return the PortalItem if successfully decoded; or null if an exception is thrown
         */
        public fun fromJsonOrNull(json: String, portal: Portal): PortalItem? {
            // Any exception from parsing or from building the core item yields null rather than
            // propagating.
            return runCatching { PortalItem(json, portal) }.getOrNull()
        }
    }

    /**
     * Creates and caches [PortalItem] wrappers for [CorePortalItem] instances.
     */
    public object Factory : WrapperCachingFactory<CorePortalItem, PortalItem>({ core, _ -> PortalItem(core, false) })
}
