package com.sytenix.tasks.networkanalysis

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.ArcGISEnvironment
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.ResourceProvider
import com.sytenix.Resourceable
import com.sytenix.ResourceableImpl
import com.sytenix.checkApplicationContext
import com.sytenix.data.FeatureCollection
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreRouteTask
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.location.Location
import com.sytenix.mapping.PortalItem
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * Used to access the networks of a geodatabase or an online service to solve route analysis
 * problems.
 *
 * Routing tasks are used to access and work with network datasets in a geodatabase or
 * with network resources in an online service.
 *
 * Route tasks allow us to generate default parameters using the [createDefaultParameters]
 * function and you can pass these parameters to the [solveRoute] method to find the route between
 * the given stops and barriers.
 *
 * Some of the modifiable parameters you can customize in each [RouteParameters] to refine
 * routes include barriers, preferred directions of travel, and specifying start times.
 */
public class RouteTask(
    internal val coreRouteTask: CoreRouteTask,
) : ApiKeyResource by ApiKeyResourceImpl(coreRouteTask),
    Loadable by LoadableImplWithCore(coreRouteTask),
    Resourceable by ResourceableImpl(coreRouteTask) {

    /**
     * Caches the public wrapper so repeated reads of transportationNetworkDataset return the same
     * object. It stays null until the first read that yields a non-null dataset.
     */
    private var _transportationNetworkDataset: TransportationNetworkDataset? = null

    init {
        // Every secondary constructor and the Factory delegate to the primary constructor, so this
        // init block runs for every RouteTask. Each instance passes this check and receives the
        // resource provider before any public method can be called.
        ArcGISEnvironment.checkApplicationContext()

        coreRouteTask.setResourceProvider(ResourceProvider.coreResourceProvider)
    }

    /**
     * Constructor for RouteTask that accepts a path to a local mobile geodatabase (`.geodatabase` file) and
     * the transportation network name within the database.
     *
     * @param pathToDatabase path to the geodatabase
     * @param networkName transportation network name used by the route task
     */
    public constructor(pathToDatabase: String, networkName: String) : this(
        CoreRouteTask(
            pathToDatabase,
            networkName
        )
    )

    /**
     * Constructor for RouteTask that accepts a local mobile geodatabase (`.geodatabase` file) that has
     * its transportation network already loaded.
     *
     * @param dataset [TransportationNetworkDataset] used by the route task
     */
    public constructor(dataset: TransportationNetworkDataset) : this(
        CoreRouteTask(
            dataset.coreTransportationNetworkDataset
        )
    )

    /**
     * Constructor for RouteTask that accepts a URL to a route layer.
     *
     * @param url URL to a route layer
     */
    public constructor(url: String) : this(CoreRouteTask(url))

    /**
     * Returns a set of default parameters for this route task.
     *
     * @return a set of default parameters for this route task
     */
    public suspend fun createDefaultParameters(): Result<RouteParameters> = runCatching {
        // runCatching would also catch CancellationException, so onFailure rethrows it and
        // cancelling the calling coroutine still cancels it instead of being returned as a failed
        // Result. A null from either convertToPublic trips the !! inside runCatching, so the
        // caller gets a failed Result carrying a NullPointerException rather than a crash.
        CoreTaskWrapper.Factory.convertToPublic(coreRouteTask.createDefaultParametersAsync())!!
            .await { coreElement: CoreElement ->
                RouteParameters.Factory.convertToPublic(coreElement.valueAsRouteParameters)!!
            }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Returns a set of default parameters for this route task using the locations from a [PortalItem].
     *
     * @return a set of default parameters for this route task using the locations from a [PortalItem]
     */
    public suspend fun createParameters(portalItem: PortalItem): Result<RouteParameters> =
        runCatching {
            // The portal item's locations seed the parameters. Cancellation and null handling
            // match createDefaultParameters.
            CoreTaskWrapper.Factory.convertToPublic(coreRouteTask.createParametersWithPortalItemAsync(portalItem.corePortalItem))!!
                .await { coreElement: CoreElement ->
                    RouteParameters.Factory.convertToPublic(coreElement.valueAsRouteParameters)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Returns a set of default parameters for this route task using the locations from a [FeatureCollection].
     */
    public suspend fun createParameters(collection: FeatureCollection): Result<RouteParameters> =
        runCatching {
            // This works like the PortalItem overload but takes locations from the feature
            // collection's core object.
            CoreTaskWrapper.Factory.convertToPublic(coreRouteTask.createParametersAsync(collection.coreFeatureCollection))!!
                .await { coreElement: CoreElement ->
                    RouteParameters.Factory.convertToPublic(coreElement.valueAsRouteParameters)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Solves for a route using the specified parameters and returns a result object that includes
     * an array of routes, as well as an array of messages generated in the process of solving.
     *
     * @param routeParameters the [RouteParameters]
     * @return the object that includes an array of the computed routes and an array of messages
     * generated in the process of solving, such as alerts to return if you have used barriers
     * that are outside the search perimeter, to inform you a route could not be calculated to a specific stop, etc
     */
    public suspend fun solveRoute(routeParameters: RouteParameters): Result<RouteResult> =
        runCatching {
            // The core object behind routeParameters is passed directly, so the solve sees the
            // values set on it at call time.
            CoreTaskWrapper.Factory.convertToPublic(coreRouteTask.solveRouteAsync(routeParameters.coreRouteParameters))!!
                .await { coreElement: CoreElement ->
                    RouteResult.Factory.convertToPublic(coreElement.valueAsRouteResult)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Calculates the [RouteResult] for the specified index within the stops of the given [RouteParameters].
     *
     * @param [routeResult] The routes to be refreshed
     * @param [routeIndex] The index of the stop in the given index that will be used to determine the current route result
     * @param [travelMode] The current [TravelMode] that should be used for this operation.
     * @param [remainingDestinationCount] The number of destinations that remain to be traveled.
     * @param [locationOnRoute] Last known location of the driver on the route.
     * @param [dateTime] Date and Time of the refresh operation.
     *
     * @return a set of routes that describe the path the driver has traveled.
     */
    internal suspend fun refreshRoute(
        routeResult: RouteResult,
        routeIndex: Int,
        travelMode: TravelMode,
        remainingDestinationCount: Int,
        locationOnRoute: Location,
        dateTime: Instant
    ): Result<RouteResult?> = runCatching {
        // This follows the same pattern as solveRoute: a failed refresh or a null core result
        // becomes a failed Result. A successful Result therefore never holds null, even though the
        // return type allows it. dateTime is converted to the core date type before the call.
        CoreTaskWrapper.Factory.convertToPublic(
            coreRouteTask.refreshRouteAsync(
                routeResult.coreRouteResult,
                routeIndex,
                travelMode.coreTravelMode,
                remainingDestinationCount,
                locationOnRoute.coreLocation,
                dateTime.coreDateTime
            )
        )!!.await { coreElement: CoreElement ->
            RouteResult.Factory.convertToPublic(coreElement.valueAsRouteResult)!!
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Gets the route task information, such as the task URL, which is its ID.
     *
     * @see [RouteTaskInfo]
     */
    public val routeTaskInfo: RouteTaskInfo
        get() = coreRouteTask.routeTaskInfo.let { coreRouteTaskInfo ->
            RouteTaskInfo.Factory.convertToPublic(coreRouteTaskInfo)!!
        }

    /**
     * A [TransportationNetworkDataset] based on the geodatabase provided when initializing the
     * RouteTask.
     *
     * @see [TransportationNetworkDataset.load]
     */
    public val transportationNetworkDataset: TransportationNetworkDataset?
        get() = _transportationNetworkDataset
            ?: TransportationNetworkDataset.Factory.convertToPublic(
                coreRouteTask.transportationNetworkDataset
            ).also {
                // This is reached only while the cache is empty. If the core task has no dataset,
                // null is stored and the next read asks the core again, so a dataset that appears
                // later is still picked up.
                _transportationNetworkDataset = it
            }

    /**
     * The URL where this RouteTask is accessed, if applicable.
     *
     * Returns `null` if initialized from a local resource.
     */
    public val url: String?
        get() = coreRouteTask.url

    /**
     * These builders call static core functions and need no RouteTask instance, so no task has to
     * be constructed or loaded to rebuild a RouteResult.
     */
    public companion object {
        /**
         * Creates a [RouteResult] populated according to all the data on the [FeatureCollection].
         *
         * @return the [RouteResult]
         */
        public suspend fun createRouteResult(collection: FeatureCollection): Result<RouteResult> =
            runCatching {
                // Cancellation is rethrown and a null core result becomes a failed Result, as in
                // the instance methods.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreRouteTask.createRouteResultWithFeatureCollectionAsync(collection.coreFeatureCollection)
                )!!.await { coreElement: CoreElement ->
                    RouteResult.Factory.convertToPublic(coreElement.valueAsRouteResult)!!
                }
            }.onFailure { if (it is CancellationException) throw it }

        /**
         * Creates a [RouteResult] populated according to all the data on the [PortalItem].
         *
         * @return the [RouteResult]
         */
        public suspend fun createRouteResult(portalItem: PortalItem): Result<RouteResult> = runCatching {
            // This is the same as the FeatureCollection overload, but the data comes from the
            // portal item's core object.
            CoreTaskWrapper.Factory.convertToPublic(CoreRouteTask.createRouteResultAsync(portalItem.corePortalItem))!!
                .await { coreElement: CoreElement ->
                    RouteResult.Factory.convertToPublic(coreElement.valueAsRouteResult)!!
                }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Wraps an existing CoreRouteTask through the primary constructor, so init runs and the
     * resource provider is set on that core task as well.
     */
    internal object Factory :
        WrappingFactory<CoreRouteTask, RouteTask>(::RouteTask)
}
