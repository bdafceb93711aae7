/*
 * Turns a core grid into its public subclass by reading the core object's grid type and handing it
 * to that subclass's own factory. A null input or an unmatched type yields null.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGrid
import com.sytenix.internal.jni.CoreGridType
import com.sytenix.internal.jni.CoreLatitudeLongitudeGrid
import com.sytenix.internal.jni.CoreMGRSGrid
import com.sytenix.internal.jni.CoreUSNGGrid
import com.sytenix.internal.jni.CoreUTMGrid
import com.sytenix.internal.wrapping.ArcGISFactory

public open class GridFactory : ArcGISFactory<CoreGrid, Grid>() {

    override fun convertToPublic(coreObject: CoreGrid?): Grid? {
        // The inner return leaves convertToPublic straight from the let lambda. A null coreObject
        // skips let, so null is returned.
        return (coreObject?.let { grid ->
            return when (grid.getObjectType()) {
                CoreGridType.LATITUDELONGITUDEGRID -> {
                    // The cast relies on the type tag matching the core object's class, or it
                    // throws ClassCastException. The !! throws if the subclass factory returns
                    // null.
                    LatitudeLongitudeGrid.Factory.convertToPublic(coreObject as CoreLatitudeLongitudeGrid)!!
                }

                CoreGridType.MGRSGRID -> {
                    MgrsGrid.Factory.convertToPublic(coreObject as CoreMGRSGrid)!!
                }

                CoreGridType.USNGGRID -> {
                    UsngGrid.Factory.convertToPublic(coreObject as CoreUSNGGrid)!!
                }

                CoreGridType.UTMGRID -> {
                    UtmGrid.Factory.convertToPublic(coreObject as CoreUTMGrid)!!
                }

                else -> null
            }
        })
    }
}
