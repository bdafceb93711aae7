package com.sytenix.portal

import com.sytenix.ArcGISEnvironment
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithData
import com.sytenix.UnitSystem
import com.sytenix.annotations.SyteNixApiExperimental
import com.sytenix.http.internal.portal.PortalUserAddItemWithFileRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithTextRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithUrlRequest
import com.sytenix.http.internal.portal.PortalUserContentRequest
import com.sytenix.http.internal.portal.PortalUserCreateFolderRequest
import com.sytenix.http.internal.portal.PortalUserDeleteFolderRequest
import com.sytenix.http.internal.portal.PortalUserDeleteItemRequest
import com.sytenix.http.internal.portal.PortalUserItemShareRequest
import com.sytenix.http.internal.portal.PortalUserItemUnshareRequest
import com.sytenix.http.internal.portal.PortalUserMoveItemRequest
import com.sytenix.http.internal.portal.PortalUserMoveItemsRequest
import com.sytenix.internal.checkIfEditingAllowed
import com.sytenix.internal.io.decodeFromStringWithLockingStringSerializer
import com.sytenix.internal.jni.CoreErrorType
import com.sytenix.io.JsonSerializable
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemStringSerializer
import com.sytenix.portal.internal.PortalItemAddUpdateResult
import com.sytenix.portal.internal.PortalItemMoveDeleteResult
import com.sytenix.portal.internal.PortalItemMoveDeleteResults
import com.sytenix.portal.internal.PortalItemShareResult
import com.sytenix.portal.internal.PortalItemUnshareResult
import com.sytenix.portal.internal.PortalUserCreateDeleteFolderResult
import com.sytenix.portal.internal.PortalUserDeleteItemResult
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Represents a user in the portal.
 *
 * @param portal the [Portal] instance
 * @param username the username
 * @param loadableData stores the result of portal user load operation
 */
class PortalUser internal constructor(
    val portal: Portal,
    val username: String,
    private val loadableData: LoadableImplWithData<PortalUserLoadableData>
) : Loadable by loadableData, JsonSerializable {

    /**
     * The loadable is keyed by the portal URL and username. Every property below reads its default
     * until load succeeds.
     */
    internal constructor(portal: Portal, username: String) : this(
        portal,
        username,
        LoadableImplWithData.createForPortalUser(portal.url, username)
    )

    /**
     * The portal access of the user's content.
     */
    val access: PortalAccess?
        get() = loadableData.getOrNull()?.access

    /**
     * The number of credits assigned to the user.
     */
    val assignedCredits: Double?
        get() = loadableData.getOrNull()?.assignedCredits

    /**
     * The number of credits available to the user.
     */
    val availableCredits: Double?
        get() = loadableData.getOrNull()?.availableCredits

    /**
     * A list of categories associated with the user.
     */
    val categories: List<String>
        get() = loadableData.getOrNull()?.categories ?: emptyList()

    /**
     * Represents the date when the user's content was created.
     */
    val creationDate: Instant?
        get() = loadableData.getOrNull()?.created

    /**
     * The description of the user's content.
     */
    val description: String
        get() = loadableData.getOrNull()?.description ?: ""

    /**
     * The email address of the user.
     */
    val email: String
        get() = loadableData.getOrNull()?.email ?: ""

    /**
     * The identifier for the favorites group.
     */
    val favoritesGroupId: String
        get() = loadableData.getOrNull()?.favGroupId ?: ""

    /**
     * The first name of the user.
     */
    val firstName: String
        get() = loadableData.getOrNull()?.firstName ?: ""

    /**
     * The full name of the user.
     */
    val fullName: String
        get() = loadableData.getOrNull()?.fullName ?: ""

    /**
     * A list of groups the user can view.
     */
    val groups: List<PortalGroup>
        get() = loadableData.getOrNull()?.groups?.map {
            // A new PortalGroup is created for each entry on every read, so repeated reads do not
            // return the same instances.
            it.toPortalGroup(portal)
        } ?: emptyList()

    /**
     * The last name of the user.
     */
    val lastName: String
        get() = loadableData.getOrNull()?.lastName ?: ""

    /**
     * Represents the date when the user's content was last modified.
     */
    val modificationDate: Instant?
        get() = loadableData.getOrNull()?.modified

    /**
     * The organization identifier.
     */
    val organizationId: String
        get() = loadableData.getOrNull()?.orgId ?: ""

    /**
     * The list of the user's privileges.
     */
    val privileges: List<PortalPrivilege>
        get() = loadableData.getOrNull()?.privileges ?: emptyList()

    /**
     * Represents the role of the portal user.
     */
    val role: PortalUserRole?
        get() = loadableData.getOrNull()?.role

    /**
     * The search tags for the user to browse available content containing these tags.
     */
    val tags: List<String>
        get() = loadableData.getOrNull()?.tags ?: emptyList()

    private var _thumbnail: LoadableImage? = null

    /**
     * The user's thumbnail.
     */
    val thumbnail: LoadableImage?
        get() = _thumbnail ?: loadableData.getOrNull()?.getThumbnailImage(portal).also {
            // Only a non-null image is cached, so reads before the user loads keep retrying. After
            // the first image is cached, later reloads of the user never replace it.
            _thumbnail = it
        }

    /**
     * The preferred units for viewing information.
     */
    val units: UnitSystem?
        get() = loadableData.getOrNull()?.units

    /**
     * The user defined name.
     */
    @SyteNixApiExperimental
    val userDefinedName: String?
        get() = loadableData.getOrNull()?.udn

    /**
     * The identifier that uniquely identifies the user.
     */
    val userId: String?
        get() = loadableData.getOrNull()?.id

    /**
     * Loads the user.
     */
    override suspend fun load(): Result<Unit> = loadableData.load()

    /**
     * Adds a [PortalItem] to the portal. Supports adding content from a URL, string or a file.
     * If the [PortalItem] is not created within a [PortalFolder], it will be added to the root folder.
     *
     * @param portalItem the portal item to be added to the portal
     * @param contentParameters contains the content parameters required to add the [PortalItem] to the portal
     * @param portalFolder optional [PortalFolder] to which the [PortalItem] will be added
     */
    @Suppress("ThrowableNotThrown")
    suspend fun addPortalItem(
        portalItem: PortalItem,
        contentParameters: PortalItemContentParameters,
        portalFolder: PortalFolder? = null
    ): Result<Unit> = runCatching {
        // Items are loaded only at the end of a successful add, once the server has assigned their
        // itemId and folderId, so an item that is already loaded is rejected before any request is
        // sent. runCatching catches Throwable, so this becomes a failed Result rather than
        // escaping.
        if (portalItem.loadStatus.value != LoadStatus.NotLoaded) {
            throw Throwable("The PortalItem to be added to the Portal must not be loaded.")
        }
        // determine if the call is permitted
        ArcGISEnvironment.license.checkIfEditingAllowed()

        // This when is used as an expression and has no else branch, so a new
        // PortalItemContentParameters subtype will not compile until it gets its own request here.
        val request = when (contentParameters) {
            is PortalItemJsonContentParameters -> {
                PortalUserAddItemWithTextRequest(
                    portal.url,
                    username,
                    portalItem,
                    contentParameters,
                    portalFolder?.folderId
                )
            }

            is PortalItemUrlContentParameters -> {
                PortalUserAddItemWithUrlRequest(
                    portal.url,
                    username,
                    portalItem,
                    contentParameters,
                    portalFolder?.folderId
                )
            }

            is PortalItemFileContentParameters -> {
                PortalUserAddItemWithFileRequest(
                    portal.url,
                    username,
                    portalItem,
                    contentParameters,
                    portalFolder?.folderId
                )
            }
        }
        // A failed request is rethrown inside runCatching and returned as a failed Result.
        // Cancellation is still rethrown by onFailure.
        val response = request.response(portal.getAuthenticationMode()).getOrThrow()
        val result = json.decodeFromString<PortalItemAddUpdateResult>(response)
        if (result.success) {
            // Writes the server-assigned IDs into the caller's item and loads it, so the same
            // PortalItem instance becomes the added item.
            reloadPortalItem(portalItem, result.itemId, result.folderId)
        } else {
            throw Portal.createServiceException("Failed to add the PortalItem ${result.itemId} to the Portal.")
        }
    }.onFailure {
        // cancellation is propagated instead of being returned as a failure
        if (it is CancellationException) throw it
    }

    /**
     * Adds the [portalItem] to the user's favorites.
     * Once successful, the [portal][PortalItem] will be added to the favorites folder of the user.
     * This means that the [portalItem] will be shared with [favoritesGroupId] and its access
     * property will be updated.
     *
     * This method will not retry in the event of an error.
     *
     * @param portalItem the portal item to be added to the user's favorites
     *
     * @see removeFromFavorites
     */
    suspend fun addToFavorites(portalItem: PortalItem): Result<Unit> = runCatching {
        // A portal load failure ends the call here before any share request is sent.
        portal.load().getOrThrow()
        val request = PortalUserItemShareRequest(
            portal.url,
            portalItem,
            false,
            true,
            listOf(favoritesGroupId) // share the portal item with the user's favorites group
        )
        // initiate the request
        val response = request.response(portal.getAuthenticationMode()).getOrThrow()
        // decode the response
        val result = json.decodeFromString<PortalItemShareResult>(response)
        // The share counts as failed only when the favorites group is listed in notSharedWith. Any
        // other group outcome is ignored.
        if (result.notSharedWith.contains(favoritesGroupId)) {
            throw Portal.createServiceException("Failed to add the portal item to favorites folder.")
        }
        // Runs only after the share is confirmed, so the item's access reflects the new sharing.
        portalItem.tryUpdateAccessProperty()
        // Makes the block yield Unit whatever tryUpdateAccessProperty returns.
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    override fun cancelLoad() {
        loadableData.cancelLoad()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadableData.retryLoad()
    }

    /**
     * Creates a folder for the [username] with the specified [title].
     *
     * @param title the title of the folder
     *
     * @see PortalUserCreateFolderRequest
     */
    suspend fun createFolder(title: String): Result<PortalFolder> = runCatching {
        // determine if the call is permitted
        ArcGISEnvironment.license.checkIfEditingAllowed()

        val request = PortalUserCreateFolderRequest(portal.url, username, title)
        val response = request.response(portal.getAuthenticationMode()).getOrThrow()
        // The same result type serves both create and delete. Only a successful result yields its
        // folder.
        val result = json.decodeFromString<PortalUserCreateDeleteFolderResult>(response)
        if (result.success) {
            result.folder
        } else {
            throw Portal.createServiceException("Failed to create folder $title for user $username.")
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Deletes a folder specified by [folder] for the corresponding username.
     *
     * @param folder the target [PortalFolder] to be deleted
     *
     * @see PortalUserDeleteFolderRequest
     */
    suspend fun deleteFolder(folder: PortalFolder): Result<Unit> = runCatching {
        // determine if the call is permitted
        ArcGISEnvironment.license.checkIfEditingAllowed()

        // Uses the folder's own username rather than this user's, so the request targets the
        // folder's owner.
        val request = PortalUserDeleteFolderRequest(portal.url, folder.username, folder.folderId)
        val response = request.response(portal.getAuthenticationMode()).getOrThrow()
        val result = json.decodeFromString<PortalUserCreateDeleteFolderResult>(response)
        if (!result.success) {
            throw Portal.createServiceException("Failed to delete folder ${folder.title} for user ${folder.username}.")
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Delete the specified [portalItem] and its data from the portal.
     *
     * @param portalItem the [PortalItem] to be deleted
     *
     * @see [PortalUserDeleteItemRequest]
     */
    suspend fun deletePortalItem(portalItem: PortalItem): Result<Unit> = runCatching {
        // determine if the call is permitted
        ArcGISEnvironment.license.checkIfEditingAllowed()

        // ensure the PortalItem is loaded before performing operations on it
        portalItem.load().getOrThrow()
        // Unwraps the private helper's Result so its failure becomes this call's failure.
        deleteItem(portalItem).getOrThrow()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Fetches content associated with the portal user.
     *
     * @return [Result] containing the [PortalUserContent] if successful
     */
    suspend fun fetchContent(): Result<PortalUserContent> = runCatching {
        // Reads skip the license check that edits require. Only the portal must load.
        portal.load().getOrThrow()
        val response = PortalUserContentRequest(portal.url, username).response(portal.getAuthenticationMode()).getOrThrow()
        // The locking serializer's resource binds every decoded PortalItem to this user's portal.
        json.decodeFromStringWithLockingStringSerializer(
            PortalUserContent.serializer(),
            response,
            PortalItemStringSerializer
        ) {
            resource = this@PortalUser.portal
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Fetches all items in the user's content in the given [folderId].
     *
     * @param folderId the ID of the folder to fetch items from
     * @return [Result] containing a list of [PortalItem]s
     */
    suspend fun fetchContentInFolder(folderId: String): Result<List<PortalItem>> = runCatching {
        portal.load().getOrThrow()
        val response = PortalUserContentRequest(portal.url, username, folderId)
            .response(portal.getAuthenticationMode())
            .getOrThrow()

        // decode with the locking serializer so that the portal items are given this user's portal
        json.decodeFromStringWithLockingStringSerializer(
            PortalUserContent.serializer(),
            response,
            PortalItemStringSerializer
        ) {
            resource = this@PortalUser.portal
        }.items
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Fetch the status of whether the [portalItem] is in the user's favorites.
     * This is determined by checking if it is present in the portal item's groups that have admin access.
     * If a portal item belongs to the portal user's favorites folder, it would have the favorites group id
     * in its groups with admin access.
     */
    suspend fun fetchFavoritesStatus(portalItem: PortalItem): Result<Boolean> = runCatching {
        // ensure the user is loaded
        this@PortalUser.load().getOrThrow()
        // The user was loaded above so that favoritesGroupId is the real ID and not the empty
        // default. An item counts as a favorite when that group is among its admin groups.
        val groupsWithAccess = portalItem.fetchGroups().getOrThrow()
        groupsWithAccess.admins.any { it.id == favoritesGroupId }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Moves the specified [portalItem] from its current folder to the [toFolder].
     * If [toFolder] is `null`, then the [portalItem] is moved to the root folder level.
     *
     * @param portalItem the portal item to move
     * @param toFolder the target folder
     *
     * @see PortalUserMoveItemRequest
     */
    suspend fun movePortalItem(portalItem: PortalItem, toFolder: PortalFolder? = null): Result<Unit> = runCatching {
        // determine if the call is permitted
        ArcGISEnvironment.license.checkIfEditingAllowed()

        // ensure the PortalItem is loaded before performing operations on it
        portalItem.load().getOrThrow()
        // Unwraps the private helper's Result so its failure becomes this call's failure.
        moveItem(portalItem, toFolder).getOrThrow()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Moves the specified [Iterable] of [portalItems] from its current folder to the [toFolder].
     * If [toFolder] is `null`, then the [PortalItem]s are moved to the root folder level.
     *
     * @param portalItems the collection of portal items to move
     * @param toFolder the target folder
     * @return [Result] containing the [List] of [PortalItemMoveError].
     * The result will be a failure if the entire batch fails.
     *
     * @see PortalUserMoveItemsRequest
     */
    suspend fun movePortalItems(portalItems: Iterable<PortalItem>, toFolder: PortalFolder? = null): Result<List<PortalItemMoveError>> = runCatching {
        // determine if the call is permitted
        ArcGISEnvironment.license.checkIfEditingAllowed()

        // join the item IDs into a comma-separated list
        val items = portalItems.joinToString(separator = ",") { it.itemId }
        // Item IDs are sent as one comma-separated string, for example "a1,b2,c3", and "/" selects
        // the root folder when no folder is given. An empty iterable sends an empty ID string.
        val request = PortalUserMoveItemsRequest(portal.url, username, items, toFolder?.folderId ?: "/")
        val response = request.response(portal.getAuthenticationMode()).getOrThrow()
        // Only the per-item results are used. A failure of the whole batch arrives as a failed
        // request above.
        val results = json.decodeFromString<PortalItemMoveDeleteResults>(response).results

        // Return a list of PortalItemMoveError for each failed item in the batch
        results.filterNot { it.success }.mapNotNull {
            // A failed entry with no error object is dropped, so the list can be shorter than the
            // number of failures. If every item moves, the list is empty and the Result still
            // succeeds.
            it.error?.run { PortalItemMoveError(code, message, it.itemId) }
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Removes the [portalItem] from the user's favorites.
     * Once successful, the [portal][PortalItem] is removed from the favorites folder of the user.
     * This means that the [portalItem] will be unshared from [favoritesGroupId] and its access
     * property will be updated.
     *
     * This method will not retry in the event of an error.
     *
     * @param portalItem the portal item to be removed from the user's favorites
     *
     * @see addToFavorites
     */
    suspend fun removeFromFavorites(portalItem: PortalItem): Result<Unit> = runCatching {
        portal.load().getOrThrow()
        val request = PortalUserItemUnshareRequest(
            portal.url,
            portalItem,
            listOf(favoritesGroupId)
        )
        // initiate the request
        val response = request.response(portal.getAuthenticationMode()).getOrThrow()
        // decode the response
        val result = json.decodeFromString<PortalItemUnshareResult>(response)
        // Mirrors addToFavorites: the unshare fails only when the favorites group is listed in
        // notUnsharedFrom.
        if (result.notUnsharedFrom.contains(favoritesGroupId)) {
            throw Portal.createServiceException("Failed to remove the portal item from favorites folder.")
        }
        portalItem.tryUpdateAccessProperty()
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Reloads the re-added [PortalItem] so all of its properties are populated.
     * Invoked after a successful add portal item operation.
     *
     * @param portalItem the re-added [PortalItem]
     * @param itemId the unique identifier of the [PortalItem] which was added to the portal
     * @param folderId the unique identifier of the [PortalFolder] where the [PortalItem] was added
     */
    private suspend fun reloadPortalItem(portalItem: PortalItem, itemId: String, folderId: String?) {
        // set the PortalItem's itemId and folderId
        portalItem.itemId = itemId
        // A null folderId leaves the item at the root level.
        portalItem.folderId = folderId

        // reload the PortalItem using all the new information
        portalItem.load().getOrThrow()
    }

    /**
     * Delete the [PortalItem] from the portal.
     */
    @Suppress("ThrowableNotThrown")
    private suspend fun deleteItem(portalItem: PortalItem): Result<Unit> = runCatching {
        // The request is built with this user's username, not read from the item.
        val request = PortalUserDeleteItemRequest(portal.url, username, portalItem)
        val response = request.response(portal.getAuthenticationMode()).getOrThrow()
        val result = json.decodeFromString<PortalUserDeleteItemResult>(response)

        if (!result.success) {
            throw Portal.createServiceException("Failed to delete portal item with ID ${portalItem.itemId} for user $username.")
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Moves the [portalItem] to the root folder or the specified [toFolder].
     */
    @Suppress("ThrowableNotThrown")
    private suspend fun moveItem(portalItem: PortalItem, toFolder: PortalFolder?): Result<Unit> = runCatching {
        // Without a target folder, the request is built with no folder ID and the item moves to
        // the root level.
        val request = if (toFolder != null) {
            PortalUserMoveItemRequest(portal.url, username, portalItem, toFolder.folderId)
        } else {
            PortalUserMoveItemRequest(portal.url, username, portalItem)
        }
        val response = request.response(portal.getAuthenticationMode()).getOrThrow()
        val result = json.decodeFromString<PortalItemMoveDeleteResult>(response)

        if (!result.success) {
            // When the server reports no error object, the code falls back to
            // CoreErrorType.UNKNOWN.value and the message is null.
            throw Portal.createServiceException(
                "Failed to move portal item with ID ${portalItem.itemId} to folder $toFolder.",
                result.error?.code ?: CoreErrorType.UNKNOWN.value,
                result.error?.message
            )
        }
    }.onFailure { if (it is CancellationException) throw it }

    override fun toJson(): String {
        // An unloaded user serializes to an empty string, not to empty JSON.
        return loadableData.getOrNull()?.toJson() ?: ""
    }

    companion object {
        /**
         * ignoreUnknownKeys lets server responses carry extra fields without failing decoding.
         * isLenient also accepts input that strict JSON parsing would reject, such as unquoted
         * strings.
         */
        internal val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        /**
         * Creates a representation of [PortalUser] object from a [encodedString].
         *
         * @return a new [PortalUser] object when deserialization succeeds, or `null` if it fails.
         */
        fun fromJsonOrNull(encodedString: String, portal: Portal): PortalUser? {
            // Invalid input returns null instead of throwing. The username is taken from the
            // decoded data, not supplied by the caller.
            val data = PortalUserLoadableData.fromJsonOrNull(encodedString) ?: return null
            // The user is built around already-decoded data instead of a loadable keyed by portal
            // URL and username.
            return PortalUser(portal, data.username, LoadableImplWithData(data))
        }
    }
}
