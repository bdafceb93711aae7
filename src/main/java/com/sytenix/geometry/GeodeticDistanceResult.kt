package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodeticDistanceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of a geodetic distance computation.
 */
public class GeodeticDistanceResult(internal val coreGeodeticDistanceResult: CoreGeodeticDistanceResult) {

    /**
     * The azimuth at the start of the path.
     */
    public fun getAzimuth1(): Double = coreGeodeticDistanceResult.azimuth1
 
    /**
     * The azimuth at the end of the path (at the end point).
     */
    public fun getAzimuth2(): Double = coreGeodeticDistanceResult.azimuth2

    /**
     * Filled on the first call and reused after that, so later calls return the same AngularUnit
     * instance.
     */
    private var _azimuthUnit: AngularUnit? = null
    /**
     * The unit for azimuth1 and azimuth2.
     */
    public fun getAzimuthUnit(): AngularUnit {
        // !! throws NullPointerException whenever the core azimuth unit converts to null.
        return _azimuthUnit ?: AngularUnit.Factory.convertToPublic(coreGeodeticDistanceResult.azimuthUnit)!!.also { _azimuthUnit = it }
    }

    /**
     * The geodetic distance.
     */
    public fun getDistance(): Double = coreGeodeticDistanceResult.distance

    /**
     * Uses the same lazy caching as the azimuth unit.
     */
    private var _distanceUnit: LinearUnit? = null
    /**
     * The unit for distance.
     */
    public fun getDistanceUnit(): LinearUnit {
        return _distanceUnit ?: LinearUnit.Factory.convertToPublic(coreGeodeticDistanceResult.distanceUnit)!!.also {_distanceUnit = it }
    }

    /**
     * Wraps an existing core result. Both unit caches start empty.
     */
    internal object Factory : WrappingFactory<CoreGeodeticDistanceResult, GeodeticDistanceResult>(::GeodeticDistanceResult)
    

}
