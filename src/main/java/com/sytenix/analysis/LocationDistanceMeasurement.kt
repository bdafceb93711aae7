package com.sytenix.analysis

import com.sytenix.UnitSystem
import com.sytenix.geometry.Distance
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreDistance
import com.sytenix.internal.jni.CoreLocationDistanceMeasurement
import com.sytenix.internal.jni.CoreMeasurementChangedCallbackListener
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A location distance measurement analysis. Given two points in a 3D scene view, a measurement between the two
 * locations can be displayed.
 */
public class LocationDistanceMeasurement internal constructor(
    internal val coreLocationDistanceMeasurement: CoreLocationDistanceMeasurement,
    addToCache: Boolean
) : Analysis(coreLocationDistanceMeasurement) {

    /**
     * Wrappers made by the public constructor are always cached. The caller's points are kept so
     * the getters return those same instances instead of converting the core points.
     */
    public constructor(startLocation: Point, endLocation: Point) : this(
        CoreLocationDistanceMeasurement(startLocation.corePoint, endLocation.corePoint),
        true
    ) {
        // A secondary constructor body runs after all property initializers, so the null
        // initializers below do not overwrite these values.
        _startLocation = startLocation
        _endLocation = endLocation
    }

    internal object Factory :
        WrapperCachingFactory<CoreLocationDistanceMeasurement, LocationDistanceMeasurement>({ core, addToCache ->
            LocationDistanceMeasurement(core, addToCache)
        })

    /**
     * Holds the last value read from the core object. Every read queries the core object again, so
     * the value follows changes to the measurement.
     */
    private var _directDistance: Distance? = null

    /**
     * The direct distance between the two locations.
     */
    public val directDistance: Distance?
        get() = Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.directDistance).also {
            _directDistance = it
        }

    private var _endLocation: Point? = null

    /**
     * The end of the measurement line.
     */
    public var endLocation: Point
        get() = _endLocation ?: Point.Factory.convertToPublic(coreLocationDistanceMeasurement.endLocation as CorePoint)!!.also {
            _endLocation = it
        }
        set(value) {
            // The cache is updated before the core object, so the getter returns the caller's
            // instance.
            _endLocation = value
            coreLocationDistanceMeasurement.endLocation = value.corePoint
        }

    private var _horizontalDistance: Distance? = null

    /**
     * The horizontal distance between the two locations.
     */
    public val horizontalDistance: Distance?
        get() = Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.horizontalDistance).also {
            _horizontalDistance = it
        }

    /**
     * replay = 1 gives a new collector the latest change. With an unbounded extra buffer, tryEmit
     * never suspends or fails, so the core callback is never blocked.
     */
    private val _measurementChanged: MutableSharedFlow<LocationDistanceMeasurementChanged> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emits when the measurement has changed.
     */
    public val measurementChanged: SharedFlow<LocationDistanceMeasurementChanged> = _measurementChanged.asSharedFlow()

    /**
     * All three distances must convert to non-null values, otherwise the callback throws.
     */
    private val measurementChangedCallbackListener = CoreMeasurementChangedCallbackListener { directDistance: CoreDistance, horizontalDistance: CoreDistance, verticalDistance: CoreDistance ->
        this._measurementChanged.tryEmit(LocationDistanceMeasurementChanged(
            directDistance = Distance.Factory.convertToPublic(directDistance)!!,
            horizontalDistance = Distance.Factory.convertToPublic(horizontalDistance)!!,
            verticalDistance = Distance.Factory.convertToPublic(verticalDistance)!!
        ))
    }

    private var _startLocation: Point? = null

    /**
     * The start of the measurement line.
     */
    public var startLocation: Point
        get() = _startLocation ?: Point.Factory.convertToPublic(coreLocationDistanceMeasurement.startLocation as CorePoint)!!.also {
            _startLocation = it
        }
        set(value) {
            _startLocation = value
            coreLocationDistanceMeasurement.startLocation = value.corePoint
        }

    /**
     * The display unit system for the measurement value.
     */
    public var unitSystem: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreLocationDistanceMeasurement.unitSystem)
        set(value) {
            // unitSystem is not cached. Every read converts the core value again.
            coreLocationDistanceMeasurement.unitSystem = value.coreUnitSystem
        }

    private var _verticalDistance: Distance? = null

    /**
     * The vertical distance between the start location and end location.
     */
    public val verticalDistance: Distance?
        get() = Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.verticalDistance).also {
            _verticalDistance = it
        }

    /**
     * This block comes last, so the flow and the listener are initialized before the callback is
     * registered.
     */
    init {
        if (addToCache) Factory.cache(coreLocationDistanceMeasurement, this)
        coreLocationDistanceMeasurement.setMeasurementChangedCallback(measurementChangedCallbackListener)
    }
}
