/*
 * Turns a CoreFeatureTable into its public FeatureTable wrapper by switching on the core object's
 * type tag. Each specialized tag casts the object to its core class and passes it to that public
 * class's own factory. Only the plain FEATURETABLE tag goes to the base factory, which is built
 * with FeatureTableImpl.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureCollectionTable
import com.sytenix.internal.jni.CoreFeatureTable
import com.sytenix.internal.jni.CoreFeatureTableType
import com.sytenix.internal.jni.CoreGeoPackageFeatureTable
import com.sytenix.internal.jni.CoreGeodatabaseFeatureTable
import com.sytenix.internal.jni.CoreOGCFeatureCollectionTable
import com.sytenix.internal.jni.CoreServiceFeatureTable
import com.sytenix.internal.jni.CoreShapefileFeatureTable
import com.sytenix.internal.jni.CoreWFSFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

internal open class FeatureTableFactory : WrapperCachingFactory<CoreFeatureTable, FeatureTable>(::FeatureTableImpl) {

    /**
     * A null core object yields null without running the switch, and a tag that is not listed also
     * yields null.
     */
    override fun convertToPublic(coreObject: CoreFeatureTable?) = coreObject?.run {
        when (coreObject.objectType) {
            // The cast depends on the tag matching the runtime class, and !! turns a null from the
            // subtype factory into a NullPointerException.
            CoreFeatureTableType.FEATURECOLLECTIONTABLE -> FeatureCollectionTable.Factory.convertToPublic(coreObject as CoreFeatureCollectionTable)!!
            CoreFeatureTableType.FEATURETABLE -> super.convertToPublic(coreObject)
            CoreFeatureTableType.GEODATABASEFEATURETABLE -> GeodatabaseFeatureTable.Factory.convertToPublic(coreObject as CoreGeodatabaseFeatureTable)!!
            CoreFeatureTableType.GEOPACKAGEFEATURETABLE -> GeoPackageFeatureTable.Factory.convertToPublic(coreObject as CoreGeoPackageFeatureTable)!!
            CoreFeatureTableType.OGCFEATURECOLLECTIONTABLE -> OgcFeatureCollectionTable.Factory.convertToPublic(coreObject as CoreOGCFeatureCollectionTable)!!
            CoreFeatureTableType.SERVICEFEATURETABLE -> ServiceFeatureTable.Factory.convertToPublic(coreObject as CoreServiceFeatureTable)!!
            CoreFeatureTableType.SHAPEFILEFEATURETABLE -> ShapefileFeatureTable.Factory.convertToPublic(coreObject as CoreShapefileFeatureTable)!!
            CoreFeatureTableType.WFSFEATURETABLE -> WfsFeatureTable.Factory.convertToPublic(coreObject as CoreWFSFeatureTable)!!
            else -> null
        }
    }
}
