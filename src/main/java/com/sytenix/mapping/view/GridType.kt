/*
 * Gives each of four core grid kinds a public singleton holding its core value, and maps core
 * values back to those singletons, throwing for any other value.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGridType

/**
 * The kinds of grid.
 */
public sealed class GridType(internal val coreGridType: CoreGridType) {
    public object LatitudeLongitudeGrid : GridType(CoreGridType.LATITUDELONGITUDEGRID)
    public object MgrsGrid : GridType(CoreGridType.MGRSGRID)
    public object UsngGrid : GridType(CoreGridType.USNGGRID)
    public object UtmGrid : GridType(CoreGridType.UTMGRID)

    /** @suppress */
    public object Factory {
        /** Converts [GridType] from [CoreGridType]. */
        public fun convertToPublic(coreGridType: CoreGridType): GridType {
            // Inside this class the names resolve to the nested objects, not to the grid classes
            // of the same names in this package: CoreGridType.MGRSGRID yields GridType.MgrsGrid.
            return when (coreGridType) {
                CoreGridType.LATITUDELONGITUDEGRID -> LatitudeLongitudeGrid
                CoreGridType.MGRSGRID -> MgrsGrid
                CoreGridType.USNGGRID -> UsngGrid
                CoreGridType.UTMGRID -> UtmGrid
                else -> throw IllegalArgumentException("Could not convert internal CoreGridType enum value to public type.")
            }
        }
    }
}
