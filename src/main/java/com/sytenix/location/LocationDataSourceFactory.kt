/*
 * Turns a native location data source into its public Kotlin wrapper by reading the native object
 * type and handing off to the factory of the matching subclass. LocationDataSource.Factory extends
 * this class, so conversions made through that object use this dispatch.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreIndoorsLocationDataSource
import com.sytenix.internal.jni.CoreLocationDataSource
import com.sytenix.internal.jni.CoreLocationDataSourceType
import com.sytenix.internal.jni.CoreNMEALocationDataSource
import com.sytenix.internal.jni.CoreRouteTrackerLocationDataSource
import com.sytenix.internal.jni.CoreSimulatedLocationDataSource
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class LocationDataSourceFactory :
    ArcGISFactory<CoreLocationDataSource, LocationDataSource>() {

    override fun convertToPublic(coreObject: CoreLocationDataSource?): LocationDataSource? {
        coreObject?.let {
            // Each known type casts the native object to its concrete native class and delegates
            // to that subclass's factory; the `!!` throws if that factory yields null.
            return when (coreObject.objectType) {
                CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE -> {
                    IndoorsLocationDataSource.Factory
                        .convertToPublic(coreObject as CoreIndoorsLocationDataSource)!!
                }

                CoreLocationDataSourceType.NMEALOCATIONDATASOURCE -> {
                    NmeaLocationDataSource.Factory
                        .convertToPublic(coreObject as CoreNMEALocationDataSource)!!
                }

                CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE -> {
                    RouteTrackerLocationDataSource.Factory
                        .convertToPublic(coreObject as CoreRouteTrackerLocationDataSource)!!
                }

                CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE -> {
                    SimulatedLocationDataSource.Factory
                        .convertToPublic(coreObject as CoreSimulatedLocationDataSource)!!
                }

                else -> null
            }
        }
        // Reached only for a null input, because every branch of the when above returns, and an
        // unrecognized type returns null there.
        return null
    }
}
