/*
 * Turns a core unit into its public measurement unit. It chooses the concrete wrapper from the
 * unit's reported type and hands the cast object to that type's own factory. Null input or an
 * unlisted type gives null.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnit
import com.sytenix.internal.jni.CoreAreaUnit
import com.sytenix.internal.jni.CoreLinearUnit
import com.sytenix.internal.jni.CoreUnit
import com.sytenix.internal.jni.CoreUnitType
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class MeasurementUnitFactory : ArcGISFactory<CoreUnit, MeasurementUnit>() {

    override fun convertToPublic(coreObject: CoreUnit?): MeasurementUnit? {
        return coreObject?.let {

            // This `return` sits inside `let`, so it leaves convertToPublic directly with the
            // chosen wrapper.
            return when (it.objectType) {

                // The cast relies on objectType matching the runtime class, and `!!` throws if the
                // sub-factory returns null.
                CoreUnitType.ANGULARUNIT -> {
                    (it as CoreAngularUnit).let { angularUnit ->
                        AngularUnit.Factory.convertToPublic(angularUnit)!!
                    }
                }

                CoreUnitType.AREAUNIT -> {
                    (it as CoreAreaUnit).let { areaUnit ->
                        AreaUnit.Factory.convertToPublic(areaUnit)!!
                    }
                }

                CoreUnitType.LINEARUNIT -> {
                    (it as CoreLinearUnit).let { linearUnit ->
                        LinearUnit.Factory.convertToPublic(linearUnit)!!
                    }
                }

                else -> {
                    // Unlisted unit types map to null rather than throwing.
                    null
                }
            }
        }

    }
}
