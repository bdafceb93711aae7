/*
 * Maps a core renderer to its public wrapper by reading the core object's type and passing it to
 * the factory of the matching renderer subclass. Renderer.Factory extends this class, so
 * Renderer.fromJsonOrNull and every other Renderer.Factory conversion dispatch here. A null core
 * object gives null, and so does any type outside the six listed.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreClassBreaksRenderer
import com.sytenix.internal.jni.CoreDictionaryRenderer
import com.sytenix.internal.jni.CoreHeatmapRenderer
import com.sytenix.internal.jni.CoreRenderer
import com.sytenix.internal.jni.CoreRendererType
import com.sytenix.internal.jni.CoreSimpleRenderer
import com.sytenix.internal.jni.CoreUniqueValueRenderer
import com.sytenix.internal.jni.CoreUnsupportedRenderer
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class RendererFactory : ArcGISFactory<CoreRenderer, Renderer>() {
    override fun convertToPublic(coreObject: CoreRenderer?): Renderer? =
        coreObject?.run {
            when (objectType) {
                // Each branch casts to the core subclass that objectType names, and the !! turns a
                // null from a subclass factory into a NullPointerException instead of a null
                // result.
                CoreRendererType.CLASSBREAKSRENDERER -> ClassBreaksRenderer.Factory.convertToPublic(this as CoreClassBreaksRenderer)!!
                CoreRendererType.DICTIONARYRENDERER -> DictionaryRenderer.Factory.convertToPublic(this as CoreDictionaryRenderer)!!
                CoreRendererType.HEATMAPRENDERER -> HeatmapRenderer.Factory.convertToPublic(this as CoreHeatmapRenderer)!!
                CoreRendererType.SIMPLERENDERER -> SimpleRenderer.Factory.convertToPublic(this as CoreSimpleRenderer)!!
                CoreRendererType.UNIQUEVALUERENDERER -> UniqueValueRenderer.Factory.convertToPublic(this as CoreUniqueValueRenderer)!!
                CoreRendererType.UNSUPPORTEDRENDERER -> UnsupportedRenderer.Factory.convertToPublic(this as CoreUnsupportedRenderer)!!
                else -> null
            }
        }
}
