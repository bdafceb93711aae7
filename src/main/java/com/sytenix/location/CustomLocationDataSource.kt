package com.sytenix.location

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.jni.CoreLocationDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A base class for creating a [LocationDataSource]. Data from any external location data source,
 * such as a custom sensor or GNSS receiver, can be provided to a Map or Scene view
 * through a [LocationProvider] and an instance of [CustomLocationDataSource].
 *
 * Let's say you want to use a third-party location data source with the ArcGIS Maps SDK.
 * Start by creating a class implementing [LocationProvider].
 * A simple implementation could look like this:
 *
 * ```Kotlin
 * class GnssLocationProvider : LocationProvider {
 *
 *     override val locations: Flow<Location> = flow {
 *         // Set up the GNSS receiver to receive position updates and emit them to the flow.
 *         setUpPositionUpdates()
 *     }
 *
 *     override val headings: Flow<Double> = // If your position source provides heading changes, use this to forward them.
 *
 *     private fun setUpPositionUpdates() { ... }
 * }
 * ```
 *
 * You can then display it on a map or scene like so:
 *
 * ```Kotlin
 * // Create a CustomLocationDataSource instance with your LocationProvider subclass.
 * val myGnssLocationDataSource = CustomLocationDataSource(::GnssLocationProvider)
 *
 * // Assign it to a LocationDisplay that has an AutoPanMode of Recenter for following
 * // the location of your GNSS receiver as it provides updates.
 * mapView.locationDisplay.apply {
 *   dataSource = myGnssLocationDataSource
 *   autoPanMode = LocationDisplayAutoPanMode.Recenter
 * }
 *
 * // Finally, start the CustomLocationDataSource to get position updates from your LocationProvider.
 * myGnssLocationDataSource.start()
 * ```
 *
 * @constructor Initializes a [CustomLocationDataSource] using a given [createLocationProvider] function.
 */
public class CustomLocationDataSource(
    private val createLocationProvider: suspend () -> LocationProvider
) : LocationDataSource(CoreLocationDataSource()) {

    /**
     * An interface for delivering location and heading updates to a [CustomLocationDataSource].
     */
    public interface LocationProvider {
        /**
         * A flow of [Location]s. The provider should emit the location of the device as
         * soon as it is available.
         */
        public val locations: Flow<Location>

        /**
         * A flow of [Double]s representing compass headings in degrees.
         */
        public val headings: Flow<Double>
    }

    /**
     * The current [LocationProvider] while the [CustomLocationDataSource] is
     * started, or null otherwise.
     *
     * Each start creates a new [LocationProvider] with the createLocationProvider function,
     * and stopping releases it.
     */
    public var currentProvider: LocationProvider? = null
        /**
         * Only onStart and onStop change the provider, so callers can read it but not replace it.
         */
        private set

    /**
     * The collection jobs are kept so that onStop can cancel them.
     */
    private var locationCollection: Job? = null
    private var headingCollection: Job? = null

    override suspend fun onStart(): Result<Unit> {
        // Each start builds a fresh provider. The provider is captured before either collection
        // launches and both coroutines collect from that captured instance. If
        // createLocationProvider throws, the exception leaves onStart and no collection is
        // launched.
        val provider = createLocationProvider()
        currentProvider = provider

        // The collections run in ArcGISEnvironment.scope rather than the caller's scope, so they
        // outlive onStart. They run in separate jobs so that a heading flow that never emits does
        // not hold back locations, and the reverse.
        locationCollection = ArcGISEnvironment.scope.launch {
            provider.locations.collect {
                // pass update from the location provider into the custom data source
                updateLocation(it)
            }
        }

        headingCollection = ArcGISEnvironment.scope.launch {
            provider.headings.collect {
                // pass update from the location provider into the custom data source
                updateHeading(it)
            }
        }
        // Success is reported as soon as both collections are launched, without waiting for a
        // first location.
        return Result.success(Unit)
    }

    /**
     * The jobs are only cancelled, not joined. Clearing currentProvider makes the next start call
     * createLocationProvider again.
     */
    override suspend fun onStop() {
        locationCollection?.cancel()
        headingCollection?.cancel()
        currentProvider = null
    }
}
