/*
 * Wraps a core rerouting-parameters object and exposes its fields as Kotlin properties. The
 * feature table, route task and route parameters wrappers are kept in private backing fields once
 * they are set or first read, so later reads return the same wrapper. The strategy and
 * visitFirstStopOnStart properties read and write the core object directly on every access.
 */
package com.sytenix.navigation

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.internal.jni.CoreReroutingParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.networkanalysis.RouteParameters
import com.sytenix.tasks.networkanalysis.RouteTask

/**
 * Defines the parameters of the rerouting service.
 */
public class ReroutingParameters(internal val coreReroutingParameters: CoreReroutingParameters) {

    /**
     * A null value here makes the getter convert from the core object again, and it caches the
     * result only when that result is non-null.
     */
    private var _networkEdgeGeometries: ArcGISFeatureTable? = null
    /**
     * Filled by the secondary constructor or on first read; there is no setter, so once filled it
     * is never replaced.
     */
    private var _routeTask: RouteTask? = null
    private var _routeParameters: RouteParameters? = null

    /**
     * Returns the network edge geometries.
     */
    public var networkEdgeGeometries: ArcGISFeatureTable?
        get() = _networkEdgeGeometries
            ?: ArcGISFeatureTable.Factory.convertToPublic(
                coreReroutingParameters.networkEdgeGeometries
            )?.also { _networkEdgeGeometries = it }
        set(value) {
            // The cache is updated together with the core object, so a later read returns this
            // exact wrapper; null clears both.
            _networkEdgeGeometries = value
            coreReroutingParameters.networkEdgeGeometries = value?.coreArcGISFeatureTable
        }

    /**
     * Returns route parameters.
     */
    public val routeParameters: RouteParameters
        get() = _routeParameters
            ?: RouteParameters.Factory.convertToPublic(
                coreReroutingParameters.routeParameters
            )!!.also { _routeParameters = it }

    /**
     * Returns route task.
     */
    public val routeTask: RouteTask
        get() = _routeTask
            ?: RouteTask.Factory.convertToPublic(
                coreReroutingParameters.routeTask
            )!!.also { _routeTask = it }

    /**
     * Returns the strategy for rerouting.
     */
    public var strategy: ReroutingStrategy
        get() = ReroutingStrategy.Factory.convertToPublic(
            coreReroutingParameters.strategy
        )
        set(value) {
            // Nothing is cached here; each read converts the core value back to one of the
            // ReroutingStrategy objects.
            coreReroutingParameters.strategy = value.coreReroutingStrategy
        }

    /**
     * Returns whether the first stop is visited on start or not.
     */
    public var visitFirstStopOnStart: Boolean
        get() = coreReroutingParameters.visitFirstStopOnStart
        set(value) {
            coreReroutingParameters.visitFirstStopOnStart = value
        }

    /**
     * Creates an instance of [ReroutingParameters] with route task and route parameters.
     */
    public constructor(routeTask: RouteTask, routeParameters: RouteParameters) : this(
        CoreReroutingParameters(
            routeTask.coreRouteTask,
            routeParameters.coreRouteParameters
        )
    ) {
        // Seeding the caches lets the getters return the caller's own objects instead of
        // converting the core values.
        _routeTask = routeTask
        _routeParameters = routeParameters
    }

    /**
     * Factory object to create [ReroutingParameters] objects.
     */
    internal object Factory : WrappingFactory<
        CoreReroutingParameters,
        ReroutingParameters>(
        ::ReroutingParameters
    )
}
