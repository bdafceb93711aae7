package com.sytenix.mapping

import com.sytenix.internal.jni.CoreGeoModelType

/**
 * Types of GeoModel.
 */
public sealed class GeoModelType(
    internal val coreGeoModelType: CoreGeoModelType
) {

    /**
     * Types of GeoModel represented by an [ArcGISMap] object.
     */
    public object Map : GeoModelType(CoreGeoModelType.MAP)

    /**
     * Types of GeoModel represented by an [ArcGISScene] object.
     */
    public object Scene : GeoModelType(CoreGeoModelType.SCENE)

    /**
     * Factory to convert a [CoreGeoModelType] to a [GeoModelType].
     */
    public object Factory {
        /**
         * Unlike GeoModelFactory, an unrecognized type throws IllegalArgumentException rather than
         * returning null. GeoModel.objectType calls this, so it throws too.
         */
        public fun convertToPublic(coreGeoModelType: CoreGeoModelType): GeoModelType = when (coreGeoModelType) {
            CoreGeoModelType.MAP -> Map
            CoreGeoModelType.SCENE -> Scene
            else -> throw IllegalArgumentException("Could not convert internal CoreGeoModelType enum value to public type.")
        }
    }
}
