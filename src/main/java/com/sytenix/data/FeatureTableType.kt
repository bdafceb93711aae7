/*
 * Names eight kinds of feature table as singletons of a sealed class, each holding its core value.
 * Factory.convertToPublic turns a core value back into its singleton with a when over all eight,
 * and throws IllegalArgumentException for any other value.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureTableType

/**
 * The kinds of feature table.
 */
public sealed class FeatureTableType(internal val coreFeatureTableType: CoreFeatureTableType) {
    /**
     * Some of these object names match table classes in this package, such as
     * FeatureCollectionTable. Inside this class the short name means the nested object, so the
     * table classes must be named in full here.
     */
    public object FeatureCollectionTable : FeatureTableType(CoreFeatureTableType.FEATURECOLLECTIONTABLE)
    public object FeatureTable : FeatureTableType(CoreFeatureTableType.FEATURETABLE)
    public object GeodatabaseFeatureTable : FeatureTableType(CoreFeatureTableType.GEODATABASEFEATURETABLE)
    public object GeoPackageFeatureTable : FeatureTableType(CoreFeatureTableType.GEOPACKAGEFEATURETABLE)
    public object OgcFeatureCollectionTable : FeatureTableType(CoreFeatureTableType.OGCFEATURECOLLECTIONTABLE)
    public object ServiceFeatureTable : FeatureTableType(CoreFeatureTableType.SERVICEFEATURETABLE)
    public object ShapefileFeatureTable : FeatureTableType(CoreFeatureTableType.SHAPEFILEFEATURETABLE)
    public object WfsFeatureTable : FeatureTableType(CoreFeatureTableType.WFSFEATURETABLE)

    /** @suppress */
    public object Factory {
        /** Converts [FeatureTableType] from [CoreFeatureTableType]. */
        public fun convertToPublic(coreFeatureTableType: CoreFeatureTableType): FeatureTableType {
            // For example, SERVICEFEATURETABLE returns the ServiceFeatureTable object above, not
            // the table class of that name.
            return when (coreFeatureTableType) {
                CoreFeatureTableType.FEATURECOLLECTIONTABLE -> FeatureCollectionTable
                CoreFeatureTableType.FEATURETABLE -> FeatureTable
                CoreFeatureTableType.GEODATABASEFEATURETABLE -> GeodatabaseFeatureTable
                CoreFeatureTableType.GEOPACKAGEFEATURETABLE -> GeoPackageFeatureTable
                CoreFeatureTableType.OGCFEATURECOLLECTIONTABLE -> OgcFeatureCollectionTable
                CoreFeatureTableType.SERVICEFEATURETABLE -> ServiceFeatureTable
                CoreFeatureTableType.SHAPEFILEFEATURETABLE -> ShapefileFeatureTable
                CoreFeatureTableType.WFSFEATURETABLE -> WfsFeatureTable
                else -> throw IllegalArgumentException("Could not convert internal CoreFeatureTableType enum value to public type.")
            }
        }
    }
}
