package com.sytenix.analysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreLocationLineOfSight
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A line-of-sight analysis based on geographic locations. A line-of-sight analysis shows target visibility between an observer and a target on a scene.
 *
 * The observer and target are created using the provided points.
 */
public class LocationLineOfSight internal constructor(
    internal val coreLocationLineOfSight: CoreLocationLineOfSight,
    addToCache: Boolean
) : LineOfSight(coreLocationLineOfSight) {

    /**
     * Wrappers made by the public constructor are always cached. The caller's points are kept so
     * the getters return those same instances.
     */
    public constructor(observerLocation: Point, targetLocation: Point) : this(
        CoreLocationLineOfSight(observerLocation.corePoint, targetLocation.corePoint),
        true
    ) {
        // This runs after every initializer, including LineOfSight's callback registration, so
        // these assignments are not reset to null.
        _observerLocation = observerLocation
        _targetLocation = targetLocation
    }

    internal object Factory :
        WrapperCachingFactory<CoreLocationLineOfSight, LocationLineOfSight>({ core, addToCache -> LocationLineOfSight(core, addToCache) })

    /**
     * Filled lazily from the core point on the first read when the wrapper was built from a core
     * object.
     */
    private var _observerLocation: Point? = null

    /**
     * The location of the observer from which the line-of-sight originates.
     */
    public var observerLocation: Point
        get() = _observerLocation ?: Point.Factory.convertToPublic(coreLocationLineOfSight.observerLocation)!!.also {
            _observerLocation = it
        }
        set(value) {
            // The cache is set before the core object, so the getter returns the caller's instance
            // rather than a converted copy.
            _observerLocation = value
            coreLocationLineOfSight.observerLocation = value.corePoint
        }

    private var _targetLocation: Point? = null

    /**
     * The location of the target to which the line-of-sight terminates.
     */
    public var targetLocation: Point
        get() = _targetLocation ?: Point.Factory.convertToPublic(coreLocationLineOfSight.targetLocation)!!.also {
            _targetLocation = it
        }
        set(value) {
            _targetLocation = value
            coreLocationLineOfSight.targetLocation = value.corePoint
        }

    /**
     * The wrapper is cached against its core object only when addToCache is true.
     */
    init {
        if (addToCache) Factory.cache(coreLocationLineOfSight, this)
    }

}
