package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationType

/**
 * This is passed to [LocationDataSource.locationChanged] to indicate the type of Location that
 * occurred.
 */
public sealed class LocationType private constructor(
    internal val coreLocationType: CoreLocationType
) {
    /**
     * The type of location could not be determined.
     */
    public object Unknown : LocationType(CoreLocationType.UNKNOWN)

    /** A [Location]. */
    public object Location: LocationType(CoreLocationType.LOCATION)

    /** A [NmeaLocation]. */
    public object NmeaLocation: LocationType(CoreLocationType.NMEALOCATION)

    /**
     * Translates core location type values into the singleton objects above.
     */
    internal object Factory {

        fun convertToPublic(coreLocationType: CoreLocationType): LocationType {
            return when (coreLocationType) {
                CoreLocationType.UNKNOWN -> Unknown
                // Written in full to make plain that these are the nested objects, not the
                // top-level Location and NmeaLocation classes that share their names.
                CoreLocationType.LOCATION -> com.sytenix.location.LocationType.Location
                CoreLocationType.NMEALOCATION -> com.sytenix.location.LocationType.NmeaLocation
                else -> throw IllegalArgumentException("Could not convert internal CoreLocationType enum value to public type.")
            }
        }
    }
}
