package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreNMEALocation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A location on the Earth's surface where information about the GNSS device's accuracy is reported in NMEA error
 * messages.
 */
public class NmeaLocation internal constructor(internal val coreNmeaLocation: CoreNMEALocation) :
    Location(coreNmeaLocation) {

    /**
     * Holds the converted position after the first read of receivedPosition. Lateinit is used
     * because there is no null or sentinel to test against.
     */
    private lateinit var _receivedPosition: Point

    /**
     * The received position is the original position reported in the associated GGS sentence (GPS fix). This is the
     * position before any re-projection to spatialReference is done.
     */
    public val receivedPosition: Point
        get() {
            // Once set, every read returns the same Point instance without converting again.
            if (::_receivedPosition.isInitialized) return _receivedPosition
            // The non-null assertion throws NullPointerException if the conversion yields null. In
            // that case nothing is cached, so the next read tries again.
            return Point.Factory.convertToPublic(coreNmeaLocation.receivedPosition)!!.also { _receivedPosition = it }
        }

    /**
     * Fix type.
     */
    public val fixType: NmeaFixType
        get() =  NmeaFixType.Factory.convertToPublic(coreNmeaLocation.fixType)

    /**
     * Horizontal dilution of precision.
     */
    public val hdop: Double
        get() = coreNmeaLocation.hdop


    /**
     * Position dilution of precision.
     */
    public val pdop: Double
        get() = coreNmeaLocation.pdop

    /**
     * Vertical dilution of precision.
     */
    public val vdop: Double
        get() =coreNmeaLocation.vdop

    /**
     * Time since the last DGPS update.
     */
    public val dgpsAge: Double
        get() =coreNmeaLocation.dgpsAge

    /**
     * DGPS reference station ID.
     */
    public val referenceStationId: Int
        get() =coreNmeaLocation.referenceStationId

    /**
     * Geoidal separation (Height of geoid above WGS84 ellipsoid). Height of the Ellipsoidal Reference or Datum
     * (e.g. WGS84) relative to the Mean Sea Level reference (i.e. the geoid).
     */
    public val geoidalSeparation: Double
        get() = coreNmeaLocation.geoidalSeparation

    /**
     * Height above Geoid of GPS position.
     */
    public val heightAboveGeoid: Double
        get() = coreNmeaLocation.heightAboveGeoid

    /**
     * List of the satellites in use by the GNSS device.
     */
    public val satellites: List<NmeaSatelliteInfo>
        get() = coreNmeaLocation.satellites.convertToPublic()

    /**
     * Magnetic variation.
     */
    public val magneticVariation: Double?
        get() = if (coreNmeaLocation.magneticVariation.isNaN()) null else coreNmeaLocation.magneticVariation

    /**
     * The metric describing the type of accuracy estimate a single error value represents.
     */
    public val accuracyType: NmeaAccuracyType
        get() = NmeaAccuracyType.Factory.convertToPublic(coreNmeaLocation.accuracyType)

    /**
     * The latitude error, in meters.
     */
    public val latitudeError: Double?
        get() = if (coreNmeaLocation.latitudeError.isNaN()) null else coreNmeaLocation.latitudeError

    /**
     * The longitude error, in meters.
     */
    public val longitudeError: Double?
        get() = if (coreNmeaLocation.longitudeError.isNaN()) null else coreNmeaLocation.longitudeError

    /**
     * Builds a new wrapper through the internal constructor. Apart from receivedPosition, the
     * getters above read through to the core object on every access.
     */
    internal object Factory: WrappingFactory<CoreNMEALocation, NmeaLocation>(::NmeaLocation)
}
