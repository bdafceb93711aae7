package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelGeometryStrategy

/**
 * Defines how to label a geometry based on the visible extent of the map.
 */
public sealed class LabelGeometryStrategy(coreLabelGeometryStrategy: CoreLabelGeometryStrategy) {
    /**
     * Selects a geometry-specific strategy for labeling, based on scale level and any clipping.
     */
    public object Automatic : LabelGeometryStrategy(CoreLabelGeometryStrategy.AUTOMATIC)

    /**
     * Labels all geometry regardless of intersection with the map view.
     */
    public object UseGeometry : LabelGeometryStrategy(CoreLabelGeometryStrategy.USEGEOMETRY)

    /**
     * Labels only the part of the geometry that intersects the map view.
     */
    public object UseClippedGeometry : LabelGeometryStrategy(CoreLabelGeometryStrategy.USECLIPPEDGEOMETRY)

    /**
     * The underlying core type.
     */
    internal val coreLabelGeometryStrategy: CoreLabelGeometryStrategy = coreLabelGeometryStrategy

    /**
     * Converts a core value to its public singleton. The inverse is coreLabelGeometryStrategy, so
     * converting a public value to core and back returns the same object.
     */
    internal object Factory {
        /**
         * Converts an [CoreLabelGeometryStrategy] to the public [LabelGeometryStrategy].
         */
        fun convertToPublic(coreLabelGeometryStrategy: CoreLabelGeometryStrategy): LabelGeometryStrategy {
            // Three core values are mapped. Any other value throws IllegalArgumentException
            // instead of defaulting to Automatic, so each new core value needs its own object and
            // branch here.
            return when (coreLabelGeometryStrategy) {
                CoreLabelGeometryStrategy.AUTOMATIC -> Automatic
                CoreLabelGeometryStrategy.USEGEOMETRY -> UseGeometry
                CoreLabelGeometryStrategy.USECLIPPEDGEOMETRY -> UseClippedGeometry
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelGeometryStrategy enum value to public type.")
            }
        }
    }
}
