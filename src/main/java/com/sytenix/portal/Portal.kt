package com.sytenix.portal

import com.sytenix.ArcGISEnvironment
import com.sytenix.LicenseInfo
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.exceptions.ServiceException
import com.sytenix.http.internal.portal.PortalGroupsSearchRequest
import com.sytenix.http.internal.portal.PortalInfoRequest
import com.sytenix.http.internal.portal.PortalItemsSearchRequest
import com.sytenix.httpcore.Url
import com.sytenix.httpcore.isNetworkSecured
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.androidextensions.determineCultureWithNewIso
import com.sytenix.internal.io.decodePortalItemsSearchResults
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePortal
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.internal.PortalGroupSearchResults
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * An entry point for ArcGIS Online and ArcGIS Enterprise. Use [Portal] to find items and groups
 * and to fetch basemaps, styles, symbol sets, featured content and license information.
 * A [Portal] is accessed anonymously or with an authenticated [Connection].
 */
public class Portal internal constructor(corePortal: CorePortal, addToCache: Boolean, private val portalLoader: PortalLoader = PortalLoader(corePortal)) :
    Loadable {

    /** PortalInfo defines specific information for a Portal. */
    private var _portalInfo: PortalInfo? = null

    /** The locale used to convert numbers and dates to a string representation to send to the Portal. */
    private var _local: Locale? = null

    /** Type of connection (anonymous) [Connection.Anonymous] for the ArcGIS Online and ArcGIS Enterprise Portal. */
    private var _connection: Connection = Connection.Anonymous

    /** Keep a reference of the authentication mode for this Portal. */
    private var _authenticationMode: ArcGISAuthenticationMode? = null

    /** Url to the Portal endpoint. */
    private var _url: String? = null

    /** Core portal wrapper. */
    internal val corePortal: CorePortal = corePortal

    /**
     * Url of the portal's service endpoint.
     */
    public val url: String
        get() = _url ?: corePortal.url.also { _url = it }

    /**
     * The connection type the client has when it accesses a Portal.
     */
    public val connection: Connection
        get() = _connection


    /**
     * The locale used to convert numbers and dates to a string representation to send
     * to the Portal.
     */
    public var locale: Locale?
        get() = _local
        set(value) {
            // The getter returns a Locale rebuilt from the normalized culture string, not the
            // instance assigned. Null clears it.
            _local = value?.let { Locale.forLanguageTag(it.determineCultureWithNewIso()) }
        }

    /**
     * Information regarding the Portal.
     */
    public val portalInfo: PortalInfo? get() = _portalInfo

    /**
     * The user of the [portalInfo], if any.
     */
    public val user: PortalUser?
        get() = portalInfo?.user

    /**
     * The Portal's ArcGIS version.
     */
    public val version: PortalVersion?
        get() = portalInfo?.version

    /**
     * Returns basemaps made from the web scenes of the portal's 3D basemap gallery group.
     * Returns an empty list if the portal info has no 3D basemap gallery group query.
     * NOTE: To get 2D basemaps see [fetchBasemaps].
     */
    public suspend fun fetch3DBasemaps(): Result<List<Basemap>> {
        // runCatching also catches CancellationException. Rethrowing it lets coroutine
        // cancellation propagate instead of becoming a failed Result. Every public fetch and find
        // method here follows the same pattern.
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()
            // An absent gallery query is a success with an empty list, not a failure.
            val query = portalInfo?.basemap3DGalleryGroupQuery ?: return@runCatching emptyList<Basemap>()
            mapItemsFromQueries(
                PortalQueryParameters(query),
                PortalQueryParameters.items(listOf(PortalItemType.WebScene)),
                { item -> Basemap(item) }
            )
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns basemaps made from the web maps of the portal's basemap gallery group.
     * Returns an empty list if the portal info has no basemap gallery group query.
     * Note: For 3D basemaps, use [fetch3DBasemaps].
     */
    public suspend fun fetchBasemaps(): Result<List<Basemap>> {
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()
            // An absent gallery query is a success with an empty list, not a failure.
            val query = portalInfo?.basemapGalleryGroupQuery ?: return@runCatching emptyList<Basemap>()
            mapItemsFromQueries(
                PortalQueryParameters(query),
                PortalQueryParameters.items(listOf(PortalItemType.WebMap)),
                { item -> Basemap(item) }
            )
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns basemaps made from the web maps of the portal's developer basemap gallery group.
     * Returns an empty list if the portal info has no developer basemap gallery group query.
     */
    public suspend fun fetchDeveloperBasemaps(): Result<List<Basemap>> {
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()
            // An absent gallery query is a success with an empty list, not a failure.
            val query = portalInfo?.developerBasemapGalleryGroupQuery ?: return@runCatching emptyList<Basemap>()
            mapItemsFromQueries(
                PortalQueryParameters(query),
                PortalQueryParameters.items(listOf(PortalItemType.WebMap)),
                { item -> Basemap(item) }
            )
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns a list of featured groups for the organization. See [PortalInfo.featuredGroupsQueries].
     */
    public suspend fun fetchFeaturedGroups(): Result<List<PortalGroup>> {
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()
            // This depends on a successful load having set portalInfo. Otherwise the !! below
            // throws, and the runCatching turns that into a failed Result.
            val result = mutableListOf<PortalGroup>()
            // get portal groups for each of the featured group queries that were defined in the portalInfo
            portalInfo!!.featuredGroupsQueries.forEach { featuredGroupsQuery ->
                val queryResultSet = findGroupsWithQueryParameters(PortalQueryParameters(featuredGroupsQuery)).getOrThrow()
                // Results are appended in query order, and groups returned by more than one query
                // appear more than once.
                result.addAll(queryResultSet.results)
            }
            result
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns a list of featured items for the organization. See [PortalInfo.featuredGroupsQueries].
     */
    public suspend fun fetchFeaturedItems(): Result<List<PortalItem>> {
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()
            val result = mutableListOf<PortalItem>()
            portalInfo!!.featuredGroupsQueries.forEach { featuredGroupsQuery ->
                val resultSet = itemsFromQueries(PortalQueryParameters(featuredGroupsQuery), PortalQueryParameters())
                // Items from several queries are concatenated without removing duplicates.
                result.addAll(resultSet)
            }
            result
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns a list of featured content for the organization. See [PortalInfo.homePageFeaturedContentGroupQuery].
     */
    public suspend fun fetchHomePageFeaturedContent(): Result<List<PortalItem>> {
        // A missing home page query gives an empty success, not a failure.
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()

            // get the portal items for the specific query defined in the portal info
            val query = portalInfo!!.homePageFeaturedContentGroupQuery ?: return@runCatching emptyList<PortalItem>()
            itemsFromQueries(PortalQueryParameters(query), PortalQueryParameters())
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns the license information fetched by the core portal.
     */
    public suspend fun fetchLicenseInfo(): Result<LicenseInfo> {
        return runCatching {
            load().getOrThrow()
            // The portal is loaded before asking the core portal for license info.
            CoreTaskWrapper.Factory.convertToPublic(corePortal.fetchLicenseInfoAsync())!!.await { coreElement: CoreElement ->
                LicenseInfo.Factory.convertToPublic(coreElement.valueAsLicenseInfo)!!
            }
        }.onFailure { if (it is CancellationException) throw it }

    }

    /**
     * Fetches the [PortalInfo] for this portal.
     *
     * @see PortalInfoRequest
     */
    internal suspend fun fetchPortalInfo(
        authenticationMode: ArcGISAuthenticationMode
    ): Result<PortalInfo> {
        // A request failure or an unparsable body both end as a failed Result. The parse failure
        // surfaces as SerializationException.
        return runCatching {
            // get the portal info from response
            val response = PortalInfoRequest(url, connection).response(authenticationMode).getOrThrow()
            // parse a PortalInfo from the response and throw a SerializationException if it fails
            PortalInfo.fromJsonOrNull(response, this)
                ?: throw SerializationException("failed to deserialize PortalInfo")
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Gets the items of the portal's styles group.
     * If there is no styles group query, returns an empty list. Note: Use `findItems` with
     * a properly crafted query to access a subset of the style items from the group.
     */
    public suspend fun fetchStyles(): Result<List<PortalItem>> {
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()
            // With no styles group query, the result is an empty success and no group search is
            // made.
            val query = this.portalInfo?.stylesGroupQuery ?: return@runCatching emptyList()
            itemsFromQueries(PortalQueryParameters(query), PortalQueryParameters())
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Gets the items of the portal's symbol sets group.
     * Returns an empty list if there is no symbol sets group query.
     */
    public suspend fun fetchSymbolSets(): Result<List<PortalItem>> {
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()
            // With no symbol sets group query, the result is an empty success and no group search
            // is made.
            val query = this.portalInfo?.symbolSetsGroupQuery ?: return@runCatching emptyList()
            itemsFromQueries(PortalQueryParameters(query), PortalQueryParameters())
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns basemaps made from the web maps of the portal's vector basemap gallery group.
     * Returns an empty list if the portal info has no vector basemap gallery group query.
     *
     *  Note: To get 3D basemaps, use fetch3DBasemaps.
     */
    public suspend fun fetchVectorBasemaps(): Result<List<Basemap>> {
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()

            // An absent gallery query is a success with an empty list, not a failure.
            val query = portalInfo?.vectorBasemapGalleryGroupQuery ?: return@runCatching emptyList<Basemap>()
            mapItemsFromQueries(
                PortalQueryParameters(query),
                PortalQueryParameters.items(listOf(PortalItemType.WebMap)),
                { item -> Basemap(item) }
            )
        }.onFailure { if (it is CancellationException) throw it }
    }

    init {
        // The default locale is captured at construction. Later changes to Locale.getDefault() do
        // not affect this portal.
        _local = Locale.forLanguageTag(Locale.getDefault().determineCultureWithNewIso())
        if (addToCache) {
            // Only when addToCache is true is this wrapper registered with Factory for corePortal.
            // The public constructor always passes true.
            Factory.cache(corePortal, this)
        }
        // Pass reference of Portal to the PortalLoader
        portalLoader.portal = this
        // Fetches the portal info in the environment's scope when the core portal requests it.
        corePortal.setPortalInfoRequestCallback {
            // This runs in the environment's scope, not the caller's, so it outlives any one
            // suspend call. The result reaches the core portal only through setPortalInfoOrError.
            ArcGISEnvironment.scope.launch {
                fetchPortalInfo(getAuthenticationMode())
                    .onSuccess { setPortalInfoOrError(it, null) }
                    .onFailure { setPortalInfoOrError(null, it) }
            }
        }
    }

    /**
     * Creates a [Portal] for the given url, used anonymously or with an authenticated connection.
     */
    public constructor(
        url: String,
        connection: Connection = Connection.Anonymous
    ) : this(
        corePortal = CorePortal(url),
        addToCache = true
    ) {
        // Setting _url here means the url getter never needs to read it back from corePortal.
        _url = url
        _connection = connection
    }

    /**
     * Finds groups using the specified queryParameters.
     *
     * @param queryParameters portal query parameters for the groups
     * @return A [PortalQueryResultSet] containing group search results.
     */
    public suspend fun findGroups(queryParameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalGroup>> {
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()
            // load runs first so findGroupsWithQueryParameters can read the organization id from
            // portalInfo.
            findGroupsWithQueryParameters(queryParameters).getOrThrow()
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns the found items matching the specified query parameters.
     *
     * @param queryParameters A [com.sytenix.portal.PortalQueryParameters] to specify search criteria.
     * @return The result is found items matching the specified queryParameters if the query
     * was successful else the result is an exception containing the error message
     */
    public suspend fun findItems(queryParameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalItem>> {
        return runCatching {
            // load the portal, return exception in result if it fails
            load().getOrThrow()

            // create a portal items search request with the query parameters
            val portalItemsSearchRequest =
                PortalItemsSearchRequest(
                    url,
                    queryParameters.getRequestParameters()
                )

            // get the response of the portal items search request with the given authentication mode
            val authenticationMode = getAuthenticationMode()
            // The mode is cached after the first call, so every page of a search uses the same
            // mode.
            val response = portalItemsSearchRequest.response(
                authenticationMode = authenticationMode
            ).getOrThrow()

            // decode PortalQueryResultSet from the json response
            val itemsResultSet = json.decodePortalItemsSearchResults(response, this)

            // findAllItems keeps requesting pages until nextQueryParameters is null.
            PortalQueryResultSet(
                queryParameters = queryParameters,
                nextQueryParameters = queryParameters.nextRequestParameters(nextStartingRecord = itemsResultSet.nextStart),
                totalResults = itemsResultSet.total,
                results = itemsResultSet.results
            )
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Retries the load operation.
     */
    override suspend fun retryLoad(): Result<Unit> = portalLoader.retryLoad()

    /**
     * Cancels the load operation.
     */
    override fun cancelLoad() { portalLoader.cancelLoad() }

    /**
     * Loads a [Portal].
     *
     * @return A [Result] that represents the success or failure of the load operation.
     */
    override suspend fun load(): Result<Unit> = portalLoader.load()

    /**
     * Load state is owned by portalLoader, and load, retryLoad and cancelLoad all delegate to it.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = portalLoader.loadStatus

    /**
     * Sets the portal info, or the error of fetching it, on this portal and its core portal.
     * Without an error, a portal info that is already set is kept.
     */
    internal fun setPortalInfoOrError(portalInfo: PortalInfo?, userDefinedError: Throwable?) {
        // Only an error overwrites portal info that is already set. A later success call is
        // ignored, so the first portal info stays. An error call stores whatever portalInfo is
        // passed, including null.
        if (userDefinedError == null && _portalInfo != null) {
            return
        }
        _portalInfo = portalInfo
        corePortal.setPortalInfoOrError(portalInfo?.corePortalInfo, userDefinedError)
    }

    /**
     * Finds groups with the query parameters, limited to the portal's organization unless
     * the query searches public groups.
     */
    private suspend fun findGroupsWithQueryParameters(queryParameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalGroup>> {
        return runCatching {
            // Public group searches, and portals whose info has no organization id, pass an empty
            // organization id. Otherwise the search is limited to the portal's organization.
            val organizationId = if (queryParameters.searchPublic) "" else portalInfo?.organizationId ?: ""
            val portalGroupsSearchRequest = PortalGroupsSearchRequest(
                url,
                queryParameters.getRequestParameters(false, organizationId)
            )
            val response = portalGroupsSearchRequest.response(getAuthenticationMode()).getOrThrow()
            // Response fields unknown to PortalGroupSearchResults are skipped because of
            // ignoreUnknownKeys.
            json.decodeFromString(PortalGroupSearchResults.serializer(), response)
                .toPortalQueryResultSet(queryParameters, this)
        }.onFailure { if (it is CancellationException) throw it }
    }

    /** Gets all portal items of the first group found with the group query parameters. */
    private suspend fun itemsFromQueries(
        groupQueryParameters: PortalQueryParameters,
        queryParameters: PortalQueryParameters
    ): List<PortalItem> {
        // load the portal, return exception in result if it fails
        load().getOrThrow()

        // get the groups from the query parameters
        val groupQueryResult =
            findGroups(groupQueryParameters).getOrThrow()
        val groups = groupQueryResult.results
        // With no matching group, no item search is made. Otherwise only the first group's id is
        // added to the item query.
        if (groups.isEmpty()) {
            return emptyList()
        }
        // add group ID to query parameters
        queryParameters.addGroupId(groups.first().id)

        // find all portal items matching the group query parameters; the items found
        // before a failed page are still returned
        val list = mutableListOf<PortalItem>()
        // The returned Result is not used, so a failed page still yields the items gathered before
        // it.
        findAllItems(queryParameters, list)
        return list
    }

    /**
     * Retrieves the items of the first group found with the group query parameters and applies a mapping function to each item.
     *
     * @param groupQueryParameters The query parameters used to search for the group.
     * @param queryParameters The query parameters used to list items belonging to the group.
     * @param transform A function that takes a PortalItem and returns a mapped result of type T.
     *
     * @return A list of items of type T, where each item is the result of applying the provided transform function to a PortalItem.
     */
    private suspend fun <T> mapItemsFromQueries(
        groupQueryParameters: PortalQueryParameters,
        queryParameters: PortalQueryParameters,
        transform: (PortalItem) -> T
    ): List<T> {
        // The transform runs only after every page has been fetched, and it keeps item order.
        val portalItems = itemsFromQueries(groupQueryParameters, queryParameters)
        return portalItems.map(transform)
    }

    /**
     * Performs [findItems] page by page until all matching [PortalItem]s are found for the
     * specified queryParameters, with [limit] items per page.
     * */
    internal suspend fun findAllItems(
        queryParameters: PortalQueryParameters,
        foundItems: MutableList<PortalItem>,
        limit: Int = 100
    ): Result<Unit> {
        // This mutates the caller's queryParameters by setting its limit. With limit 100 and 250
        // matches, three requests are made.
        return runCatching {
            // Try using the incoming query params
            var tempParams: PortalQueryParameters? = queryParameters
            // Max number of results each query will contain
            tempParams!!.limit = limit
            // Paging ends only when nextQueryParameters is null. Each page's items are added
            // before the next request, so on a failure foundItems keeps every earlier page and the
            // Result holds the exception.
            do {
                // Fetch results with the given query params
                val queryResultSet =
                    findItems(tempParams!!).getOrThrow()

                // Add results to the output
                foundItems.addAll(queryResultSet.results)

                // Get the next set of query parameters to use to get the next page
                tempParams = queryResultSet.nextQueryParameters
                // The limit is set again on each next page so every request uses the same page
                // size, whatever nextQueryParameters carries.
                tempParams?.limit = limit
            } while (tempParams != null)
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Get authentication mode. For anonymous connections it is
     * [ArcGISAuthenticationMode.ConditionallyAllowed]. For authenticated connections it depends
     * on whether the portal url is on a secured network.
     */
    internal suspend fun getAuthenticationMode(): ArcGISAuthenticationMode {
        // Return the authentication mode if it is set
        if (_authenticationMode != null) {
            return _authenticationMode!!
        }

        // The mode is worked out once and cached in _authenticationMode. A later change of network
        // is not reflected, and connection has no setter.
        return when (connection) {
            is Connection.Authenticated -> {
                // If the authentication mode is not set, set it to either
                // allowed (on a secured network) or required (otherwise)
                _authenticationMode = if (Url(url).isNetworkSecured()) {
                    ArcGISAuthenticationMode.Allowed
                } else {
                    ArcGISAuthenticationMode.Required
                }
                _authenticationMode!!
            }
            is Connection.Anonymous -> {
                _authenticationMode =
                    ArcGISAuthenticationMode.ConditionallyAllowed
                _authenticationMode!!
            }
        }
    }

    /**
     * Members for Connection. A connection is either anonymous or authenticated.
     */
    public sealed class Connection {
        /**
         * Anonymous connection.
         */
        public object Anonymous : Connection()

        /**
         * Authenticated connection.
         */
        public object Authenticated : Connection()
    }

    /**
     * Methods in the companion object can be accessed with "Portal.function()".
     */
    public companion object {
        /**
         * Json parser configuration for the [Portal] class.
         */
        private val json: Json =
            Json {
                // Without this, any response field missing from the serializable classes would
                // fail decoding with a SerializationException.
                ignoreUnknownKeys = true
            }

        /**
         * Returns a [Portal] for ArcGIS Online, using the provided connection.
         */
        public fun arcGISOnline(connection: Connection): Portal {
            // Every call builds a new Portal, which is added to the cache by the public
            // constructor.
            return Portal("https://www.arcgis.com", connection)
        }

        /**
         * Creates a new [ServiceException] with the given [message], followed by [additionalMsg] if it is given.
         */
        internal fun createServiceException(message: String, code: Int? = null, additionalMsg: String? = null): ServiceException {
            // For example, message "Request failed" with additionalMsg "timeout" gives "Request
            // failed: timeout". The code may be null.
            return ServiceException(code, if (additionalMsg != null) "$message: $additionalMsg" else message)
        }
    }

    /** A type safe factory for use with [WrapperCachingFactory]. */
    internal object Factory : WrapperCachingFactory<CorePortal, Portal>(
        ::Portal
    )
}
