package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingParameterDirection

/**
 * An enumeration of geoprocessing parameter directions.
 */
public sealed class GeoprocessingParameterDirection(
    internal val coreGeoprocessingParameterDirection: CoreGeoprocessingParameterDirection,
) {

    /**
     * The input direction.
     */
    public object Input : GeoprocessingParameterDirection(CoreGeoprocessingParameterDirection.INPUT)

    /**
     * The output direction.
     */
    public object Output : GeoprocessingParameterDirection(CoreGeoprocessingParameterDirection.OUTPUT)

    /**
     * This static object can be used to convert a [CoreGeoprocessingParameterDirection] to a
     * [GeoprocessingParameterDirection]. It should not be used by the user.
     */
    internal object Factory {

        /**
         * Given a [CoreGeoprocessingParameterDirection], return a [GeoprocessingParameterDirection].
         */
        internal fun convertToPublic(
            coreGeoprocessingParameterDirection: CoreGeoprocessingParameterDirection,
        ): GeoprocessingParameterDirection {
            // INPUT and OUTPUT map to the shared singletons, so results can be compared by
            // identity. Any other core value throws IllegalArgumentException rather than
            // defaulting to either direction.
            return when (coreGeoprocessingParameterDirection) {
                CoreGeoprocessingParameterDirection.INPUT -> Input
                CoreGeoprocessingParameterDirection.OUTPUT -> Output
                else -> throw IllegalArgumentException("Could not convert internal CoreGeoprocessingParameterDirection enum value to public type.")
            }
        }

    }

}
