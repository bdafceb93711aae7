/*
 * Pairs each native data source type with one public singleton, so callers get a closed Kotlin
 * hierarchy while each singleton keeps the native value it was built from, which internal code
 * reads to pass the type back to the core. The Factory works in the other direction, turning
 * native values that come up from the core into these singletons.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDataSourceType

/** Describes the type of location data source. */
public sealed class LocationDataSourceType private constructor(
    internal val coreLocationDataSourceType: CoreLocationDataSourceType
) {
    /**
     * The type of location data source could not be determined.
     */
    public object Unknown : LocationDataSourceType(CoreLocationDataSourceType.UNKNOWN)

    /** A [LocationDataSource][com.sytenix.location.LocationDataSource]. */
    public object LocationDataSource :
        LocationDataSourceType(CoreLocationDataSourceType.LOCATIONDATASOURCE)

    /** An [IndoorsLocationDataSource]. */
    public object IndoorsLocationDataSource :
        LocationDataSourceType(CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE)

    /** A [SimulatedLocationDataSource][com.sytenix.location.SimulatedLocationDataSource]. */
    public object SimulatedLocationDataSource :
        LocationDataSourceType(CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE)

    /** An [NmeaLocationDataSource]. */
    public object NmeaLocationDataSource :
        LocationDataSourceType(CoreLocationDataSourceType.NMEALOCATIONDATASOURCE)

    /** A [RouteTrackerLocationDataSource]. */
    public object RouteTrackerLocationDataSource :
        LocationDataSourceType(CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE)

    internal object Factory {

        /**
         * Returns a shared object instance, so results from repeated calls compare equal with ==
         * or ===. A native value outside the six listed ones throws IllegalArgumentException
         * rather than falling back to Unknown.
         */
        fun convertToPublic(coreLocationDataSourceType: CoreLocationDataSourceType): LocationDataSourceType {
            return when (coreLocationDataSourceType) {
                CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE -> IndoorsLocationDataSource
                CoreLocationDataSourceType.LOCATIONDATASOURCE -> LocationDataSource
                CoreLocationDataSourceType.NMEALOCATIONDATASOURCE -> NmeaLocationDataSource
                CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE -> RouteTrackerLocationDataSource
                CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE -> SimulatedLocationDataSource
                // Only an explicit native UNKNOWN maps here.
                CoreLocationDataSourceType.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CoreLocationDataSourceType enum value to public type.")
            }
        }
    }
}
