/*
 * Turns a core feature table into its public wrapper by checking the core object's table type and
 * handing it to the matching subtype factory.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreArcGISFeatureTable
import com.sytenix.internal.jni.CoreFeatureTableType
import com.sytenix.internal.jni.CoreGeodatabaseFeatureTable
import com.sytenix.internal.jni.CoreServiceFeatureTable
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a [CoreArcGISFeatureTable] to its public [ArcGISFeatureTable] wrapper.
 */
public open class ArcGISFeatureTableFactory :
    ArcGISFactory<CoreArcGISFeatureTable, ArcGISFeatureTable>() {
    /**
     * Returns null for a null input or for any table type besides the two handled here; for those
     * two, the subtype factory's result is asserted non-null, so a null there throws.
     */
    override fun convertToPublic(coreObject: CoreArcGISFeatureTable?): ArcGISFeatureTable? {
        if (coreObject == null) return null
        // Each branch's cast relies on objectType matching the core object's class; a mismatch
        // would throw ClassCastException.
        return when (coreObject.objectType) {
            CoreFeatureTableType.GEODATABASEFEATURETABLE -> {
                // cast to a CoreGeodatabaseFeatureTable, then call Factory.convertToPublic.
                GeodatabaseFeatureTable.Factory.convertToPublic(coreObject as CoreGeodatabaseFeatureTable)!!
            }

            CoreFeatureTableType.SERVICEFEATURETABLE -> {
                // cast to a CoreServiceFeatureTable, then call Factory.convertToPublic.
                ServiceFeatureTable.Factory.convertToPublic(coreObject as CoreServiceFeatureTable)!!
            }

            else -> null
        }
    }
}
