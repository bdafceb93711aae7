/*
 * Wraps a core fill symbol layer in its public class, chosen by the core object's type tag. Plain
 * fill layers go through the inherited wrapping path, which builds a FillSymbolLayerImpl. The four
 * subtypes are cast and handed to their own class factories. A null input or an unlisted type
 * gives null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.jni.CoreMaterialFillSymbolLayer
import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.wrapping.WrappingFactory

public open class FillSymbolLayerFactory : WrappingFactory<CoreFillSymbolLayer, FillSymbolLayer>(::FillSymbolLayerImpl) {
    override fun convertToPublic(coreObject: CoreFillSymbolLayer?): FillSymbolLayer? {
        return coreObject?.let {
            when (it.objectType) {
                // FILLSYMBOLLAYER has no public subclass of its own, so the base factory wraps it
                // through the FillSymbolLayerImpl constructor reference.
                CoreSymbolLayerType.FILLSYMBOLLAYER -> super.convertToPublic(it)
                // Each cast assumes the type tag matches the core object's class. The !! turns a
                // null from the subtype factory into a NullPointerException.
                CoreSymbolLayerType.HATCHFILLSYMBOLLAYER -> HatchFillSymbolLayer.Factory.convertToPublic(it as CoreHatchFillSymbolLayer)!!
                CoreSymbolLayerType.MATERIALFILLSYMBOLLAYER -> MaterialFillSymbolLayer.Factory.convertToPublic(it as CoreMaterialFillSymbolLayer)!!
                CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER -> PictureFillSymbolLayer.Factory.convertToPublic(it as CorePictureFillSymbolLayer)!!
                CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER -> SolidFillSymbolLayer.Factory.convertToPublic(it as CoreSolidFillSymbolLayer)!!
                else -> null
            }
        }
    }
}
