package com.sytenix.navigation

import com.sytenix.geometry.Polyline
import com.sytenix.internal.jni.CoreTrackingProgress
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents progress along a part of the route, capturing remaining route traversal distance, time, and geometry.
 */
public class TrackingProgress internal constructor(internal val coreTrackingProgress: CoreTrackingProgress) {

    /**
     * A distance and corresponding string for display that indicates the distance remaining along a section of the route being tracked.
     */
    private var _remainingDistance: TrackingDistance? = null
    /**
     * Wrapped on the first read and reused afterwards. The !! throws NullPointerException if the
     * conversion returns null.
     */
    public val remainingDistance: TrackingDistance
        get() =
            _remainingDistance ?: TrackingDistance.Factory.convertToPublic(coreTrackingProgress.remainingDistance)!!.also {
                _remainingDistance = it
            }

    /**
     * The geometry for the remaining part of a portion of the route.
     */
    private var _remainingGeometry: Polyline? = null
    /**
     * Same lazy pattern as remainingDistance: converted once, then the cached Polyline is returned
     * on every later read.
     */
    public val remainingGeometry: Polyline
        get() =
            _remainingGeometry ?: Polyline.Factory.convertToPublic(coreTrackingProgress.remainingGeometry)!!.also {
                _remainingGeometry = it
            }

    /**
     * The remaining estimated time until arrival at the end of a section of the route being tracked.
     */
    public val remainingTime: Double
        get() = coreTrackingProgress.remainingTime

    /**
     * The portion of the geometry of this section of the route that has already been traversed.
     */
    private var _traversedGeometry: Polyline? = null
    /**
     * Cached separately from remainingGeometry, so reading one never converts the other.
     */
    public val traversedGeometry: Polyline
        get() =
            _traversedGeometry ?: Polyline.Factory.convertToPublic(coreTrackingProgress.traversedGeometry)!!.also {
                _traversedGeometry = it
            }

    /**
     * Plain wrapping factory with no cache, so each conversion yields a fresh TrackingProgress.
     */
    internal object Factory : WrappingFactory<CoreTrackingProgress, TrackingProgress>(::TrackingProgress)
}
