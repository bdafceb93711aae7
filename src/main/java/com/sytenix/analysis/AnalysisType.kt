package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysisType

/**
 * An enum of the analysis overlay types. Each type corresponds to a subclass of [Analysis].
 */
public sealed class AnalysisType(
    internal val coreAnalysisType: CoreAnalysisType
) {
    /** Unknown analysis overlay type. */
    public object Unknown : AnalysisType(
        coreAnalysisType = CoreAnalysisType.UNKNOWN
    )

    /** SceneView Location Viewshed. */
    public object LocationViewshed : AnalysisType(
        coreAnalysisType = CoreAnalysisType.LOCATIONVIEWSHED
    )

    /** SceneView Location line of sight. */
    public object LocationLineOfSight : AnalysisType(
        coreAnalysisType = CoreAnalysisType.LOCATIONLINEOFSIGHT
    )

    /** SceneView GeoElement Viewshed. */
    public object GeoElementViewshed : AnalysisType(
        coreAnalysisType = CoreAnalysisType.GEOELEMENTVIEWSHED
    )

    /** SceneView GeoElement line of sight. */
    public object GeoElementLineOfSight : AnalysisType(
        coreAnalysisType = CoreAnalysisType.GEOELEMENTLINEOFSIGHT
    )

    /** MapView DistanceMeasurement overlay. */
    public object LocationDistanceMeasurement : AnalysisType(
        coreAnalysisType = CoreAnalysisType.LOCATIONDISTANCEMEASUREMENT
    )

    /**
     * Used by Analysis.objectType. Only CoreAnalysisType.UNKNOWN maps to Unknown. Any core value
     * without a branch reaches the else and throws IllegalArgumentException, so objectType throws
     * rather than falling back to Unknown.
     */
    internal object Factory {
        /**
         * Converts an [AnalysisType] from the core format to the corresponding public type
         * equivalent [AnalysisType].
         *
         * @param coreAnalysisType the [CoreAnalysisType] value to be converted
         * @return the converted [AnalysisType] value
         */
        fun convertToPublic(coreAnalysisType: CoreAnalysisType): AnalysisType =
            when (coreAnalysisType) {
                // Add a branch here for every new AnalysisType subclass, or conversion of its core
                // value throws.
                CoreAnalysisType.UNKNOWN -> Unknown
                CoreAnalysisType.LOCATIONVIEWSHED -> LocationViewshed
                CoreAnalysisType.LOCATIONLINEOFSIGHT -> LocationLineOfSight
                CoreAnalysisType.GEOELEMENTVIEWSHED -> GeoElementViewshed
                CoreAnalysisType.GEOELEMENTLINEOFSIGHT -> GeoElementLineOfSight
                CoreAnalysisType.LOCATIONDISTANCEMEASUREMENT -> LocationDistanceMeasurement
                else -> throw IllegalArgumentException("Could not convert internal CoreAnalysisType enum value to public type.")
            }
    }
}
