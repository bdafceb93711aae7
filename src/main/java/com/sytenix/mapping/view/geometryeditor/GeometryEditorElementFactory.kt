/*
 * Turns a core geometry editor element into its public wrapper. The core object's reported element
 * type picks one of four subclass factories, and the object is downcast to the matching core class
 * before it is handed over.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorElement
import com.sytenix.internal.jni.CoreGeometryEditorElementType
import com.sytenix.internal.jni.CoreGeometryEditorGeometry
import com.sytenix.internal.jni.CoreGeometryEditorMidVertex
import com.sytenix.internal.jni.CoreGeometryEditorPart
import com.sytenix.internal.jni.CoreGeometryEditorVertex
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class GeometryEditorElementFactory: ArcGISFactory<CoreGeometryEditorElement, GeometryEditorElement>() {
    override fun convertToPublic(coreObject: CoreGeometryEditorElement?): GeometryEditorElement? {
        // A null input gives a null objectType and falls to the else branch, as does any unlisted
        // type, so both return null.
        return when (coreObject?.objectType) {
            CoreGeometryEditorElementType.GEOMETRYEDITORPART -> {
                // The cast relies on objectType matching the runtime class, and the !! asserts
                // that the delegated factory returns a value for a non-null input.
                GeometryEditorPart.Factory.convertToPublic(coreObject as CoreGeometryEditorPart)!!
            }

            CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY -> {
                GeometryEditorGeometry.Factory.convertToPublic(coreObject as CoreGeometryEditorGeometry)!!
            }

            CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX -> {
                GeometryEditorMidVertex.Factory.convertToPublic(coreObject as CoreGeometryEditorMidVertex)!!
            }

            CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX -> {
                GeometryEditorVertex.Factory.convertToPublic(coreObject as CoreGeometryEditorVertex)!!
            }
            else -> null
        }
    }
}
