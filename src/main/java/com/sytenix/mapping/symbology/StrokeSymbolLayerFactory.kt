/*
 * Turns a core stroke layer into its public form. The core object's type selects either the solid
 * stroke subclass or the generic StrokeSymbolLayerImpl wrapper.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSolidStrokeSymbolLayer
import com.sytenix.internal.jni.CoreStrokeSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.wrapping.WrappingFactory

internal open class StrokeSymbolLayerFactory : WrappingFactory<CoreStrokeSymbolLayer, StrokeSymbolLayer>(
    ::StrokeSymbolLayerImpl
) {

    override fun convertToPublic(coreObject: CoreStrokeSymbolLayer?): StrokeSymbolLayer? {
        // A null core object makes objectType null, so it reaches else and yields null, as unknown
        // layer types also do.
        return when (coreObject?.objectType) {
            CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER -> {
                SolidStrokeSymbolLayer.Factory.convertToPublic(
                    coreObject as CoreSolidStrokeSymbolLayer
                )!!
            }
            CoreSymbolLayerType.STROKESYMBOLLAYER -> super.convertToPublic(coreObject)
            else -> null
        }
    }
}
