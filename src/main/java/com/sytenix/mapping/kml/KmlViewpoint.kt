package com.sytenix.mapping.kml

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreKMLViewpoint
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.Viewpoint

/**
 * A KML element that captures information used to define a viewpoint.
 */
public class KmlViewpoint internal constructor(internal val coreKmlViewpoint: CoreKMLViewpoint) {
    public companion object {
        /**
         * Returns a KMLViewpoint from a full [Viewpoint].
         */
        public fun createWithViewpoint(viewpoint: Viewpoint): KmlViewpoint? {
            // Checked before calling the core. The IllegalArgumentException thrown here is not
            // caught by the IllegalStateException handler below, so it reaches the caller.
            require(viewpoint.targetGeometry.spatialReference != null ) { "Viewpoint must have a non-null spatial reference." }
            // An IllegalStateException from creating the core viewpoint or wrapping it becomes a
            // null return rather than an exception.
            return try {
                Factory.convertToPublic(CoreKMLViewpoint.createWithViewpoint(viewpoint.coreViewpoint))!!
            } catch (e: IllegalStateException) {
                null
            }
        }

        /**
         * Returns a KMLViewpoint from LookAt parameters.
         *
         * @param lookAtLocation The position to which the camera is pointing.
         * @param heading The heading in degrees.
         * @param pitch The pitch in degrees.
         * @param range The altitude of the camera in meters.
         * @param altitudeMode Specifies how the lookAtLocation [Point] altitude should be interpreted
         *                     (i.e. clamped to ground, absolute, relative to ground)
         */
        public fun createWithLookAtViewpoint(
            lookAtLocation: Point,
            heading: Double,
            pitch: Double,
            range: Double,
            altitudeMode: KmlAltitudeMode
        ): KmlViewpoint? {
            // As in createWithViewpoint, a point without a spatial reference is rejected here with
            // IllegalArgumentException. It never reaches the core call.
            require(lookAtLocation.spatialReference != null ) { "Look at location must have a non-null spatial reference." }
            // Only IllegalStateException is turned into null. Other exceptions still reach the
            // caller.
            return try {
                Factory.convertToPublic(
                    CoreKMLViewpoint.createLookAtViewpoint(
                        lookAtLocation.corePoint,
                        heading,
                        pitch,
                        range,
                        altitudeMode.coreKmlAltitudeMode
                    )
                )!!
            } catch (e: IllegalStateException) {
                null
            }
        }

        /**
         * Returns a KMLViewpoint from specified viewpoint parameters.
         *
         * @param cameraLocation the position where the camera is pointing to [cameraLocation]. The
         * altitude is the distance in meters from the earth surface.
         * @param heading the heading in degrees
         * @param pitch the pitch in degrees
         * @param roll the roll in degrees
         * @param altitudeMode the altitude mode.
         */
        public fun createWithCameraViewpoint(
            cameraLocation: Point,
            heading: Double,
            pitch: Double,
            roll: Double,
            altitudeMode: KmlAltitudeMode
        ): KmlViewpoint? {
            // The camera location must have a spatial reference. Otherwise
            // IllegalArgumentException is thrown before any core call.
            require(cameraLocation.spatialReference != null) { "Camera location must have a non-null spatial reference." }
            return try {
                Factory.convertToPublic(
                    CoreKMLViewpoint.createCameraViewpoint(
                        cameraLocation.corePoint,
                        heading,
                        pitch,
                        roll,
                        altitudeMode.coreKmlAltitudeMode
                    )
                )!!
            } catch (e: IllegalStateException) {
                null
            }
        }
    }

    public object Factory : WrappingFactory<CoreKMLViewpoint, KmlViewpoint>(::KmlViewpoint)

    /**
     * Caches the wrapped location after the first read, so repeated reads return the same Point
     * instance. The getter asserts that the core location is non-null.
     */
    private var _location: Point? = null

    /**
     * The camera or lookAt coordinate in three dimensions.
     */
    public val location: Point
        get() = _location ?: Point.Factory.convertToPublic(coreKmlViewpoint.location)!!.also {
            _location = it
        }

    /**
     * Rotation about the x-axis (horizontal).
     */
    public val heading: Double
        get() = coreKmlViewpoint.heading

    /**
     * Rotation about the y-axis (vertical)
     */
    public val pitch: Double
        get() = coreKmlViewpoint.pitch

    /**
     * The direct distance of the camera from the ground in meters.
     */
    public val range: Double
        get() = coreKmlViewpoint.range

    /**
     * Rotation about the z-axis (axis formed by looking at the scene from the viewpoint position)
     */
    public val roll: Double
        get() = coreKmlViewpoint.roll

    /**
     * Identifies the altitude mode of the KmlViewpoint or KmlCamera by specifying how its altitude should be
     * interpreted (i.e. clamped to ground, absolute, relative to ground).
     */
    public val altitudeMode: KmlAltitudeMode
        get() = KmlAltitudeMode.Factory.convertToPublic(coreKmlViewpoint.altitudeMode)

    /**
     * Identifies the type of the viewpoint specifying how it is described (e.g. Camera or LookAt)
     */
    public val type: KmlViewpointType
        get() = KmlViewpointType.Factory.convertToPublic(coreKmlViewpoint.type)
}
