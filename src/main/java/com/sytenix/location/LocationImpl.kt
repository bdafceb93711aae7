package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.platformextensions.coreDateTime
import java.time.Instant

/**
 * Concrete Location, built either around an existing core object or from individual values.
 */
internal class LocationImpl : Location {
    /**
     * Wraps a given core location. The value-based constructor below builds a CoreLocation and
     * delegates here. It then sets _timestamp from the caller's Instant so the base class holds
     * that exact value. additionalSourceProperties becomes a core dictionary with string keys and
     * variant values.
     */
    constructor(coreLocation: CoreLocation) : super (
        coreLocation
    )

    /**
     * Creates an instance of a [Location] giving latitude, longitude, altitude, horizontal accuracy,
     * vertical accuracy, speed, course, and timestamp.
     *
     * @param position the latitude and longitude
     * @param horizontalAccuracy the accuracy in the horizontal direction of the location position, in meters
     * @param verticalAccuracy the accuracy in the vertical direction of the location position, in meters
     * @param speed the speed of the device region, in meters per second
     * @param course Refers to the direction of travel of the hosting device; measured in degrees with True North = 0.0 or Double.NaN when the course is unknown
     * @param lastKnown returns true if this location was reported previously by the hosting device; this is commonly set to false for [Location] objects
     * @param timestamp the time when the location was captured
     * @param additionalSourceProperties location provider specific properties; not guaranteed to be populated by all providers and may be empty
     */
    constructor(
        position: Point,
        horizontalAccuracy: Double,
        verticalAccuracy: Double,
        speed: Double,
        course: Double,
        lastKnown: Boolean,
        timestamp: Instant,
        additionalSourceProperties: Map<String, Any>
    ) : this (
        CoreLocation(
            timestamp.coreDateTime,
            position.corePoint,
            horizontalAccuracy,
            verticalAccuracy,
            speed,
            course,
            lastKnown,
            additionalSourceProperties.createCoreDictionary(
                CoreElementType.STRING,
                CoreElementType.VARIANT
            )
        )
    ) {
        // update the underlying timestamp property in the base class
        _timestamp = timestamp
    }
}
