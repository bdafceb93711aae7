package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingExecutionType

/**
 * An enumeration of geoprocessing execution types.
 */
public sealed class GeoprocessingExecutionType(
    internal val coreGeoprocessingExecutionType: CoreGeoprocessingExecutionType,
) {

    /**
     * Runs the geoprocessing service asynchronously.
     */
    public object AsynchronousSubmit : GeoprocessingExecutionType(CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT)

    /**
     * Runs the geoprocessing service synchronously.
     */
    public object SynchronousExecute : GeoprocessingExecutionType(CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE)

    /**
     * This static object can be used to convert a [CoreGeoprocessingExecutionType] to a [GeoprocessingExecutionType].
     * It should not be used by the user.
     */
    internal object Factory {

        /**
         * Given a [CoreGeoprocessingExecutionType], return a [GeoprocessingExecutionType].
         */
        internal fun convertToPublic(
            coreGeoprocessingExecutionType: CoreGeoprocessingExecutionType,
        ): GeoprocessingExecutionType {
            // Both supported core values map to singleton objects; anything else throws
            // IllegalArgumentException.
            return when (coreGeoprocessingExecutionType) {
                CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT -> AsynchronousSubmit
                CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE -> SynchronousExecute
                // UNKNOWN has no public counterpart, so it is rejected explicitly with its own
                // message; other unmatched values reach the generic else branch.
                CoreGeoprocessingExecutionType.UNKNOWN -> throw IllegalArgumentException("Could not convert internal GeoprocessingExecutionType value to public type.")
                else -> throw IllegalArgumentException("Could not convert internal CoreGeoprocessingExecutionType enum value to public type.")
            }
        }

    }

}
