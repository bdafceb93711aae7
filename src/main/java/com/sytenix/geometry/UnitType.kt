/*
 * Maps the three core unit kinds to internal singletons; the when in Factory has no else branch,
 * which compiles only because these branches cover every CoreUnitType value.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUnitType

/** The internal kind of a measurement unit. */
internal sealed class UnitType(internal val coreUnitType: CoreUnitType) {
    object AngularUnit : UnitType(CoreUnitType.ANGULARUNIT)
    object AreaUnit : UnitType(CoreUnitType.AREAUNIT)
    object LinearUnit : UnitType(CoreUnitType.LINEARUNIT)

    object Factory {
        fun convertToPublic(coreUnitType: CoreUnitType): UnitType = when (coreUnitType) {
            CoreUnitType.ANGULARUNIT -> AngularUnit
            CoreUnitType.AREAUNIT -> AreaUnit
            CoreUnitType.LINEARUNIT -> LinearUnit
        }
    }
}
