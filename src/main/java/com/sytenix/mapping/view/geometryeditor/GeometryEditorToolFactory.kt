/*
 * Turns a core geometry editor tool into its public subclass by reading the core object's type and
 * passing the object, cast to the matching core class, to that subclass's own factory. A null
 * input gives null, and so does any type other than the four handled here.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreFreehandTool
import com.sytenix.internal.jni.CoreGeometryEditorTool
import com.sytenix.internal.jni.CoreGeometryEditorToolType
import com.sytenix.internal.jni.CoreReticleVertexTool
import com.sytenix.internal.jni.CoreShapeTool
import com.sytenix.internal.jni.CoreVertexTool
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating instances of [GeometryEditorTool] subclasses from their [CoreGeometryEditorTool] counterparts.
 */
public open class GeometryEditorToolFactory :
    ArcGISFactory<CoreGeometryEditorTool, GeometryEditorTool>() {

    override fun convertToPublic(coreObject: CoreGeometryEditorTool?): GeometryEditorTool? =
        if (coreObject != null) {
            // Each branch casts, so the core object's type tag must agree with its runtime class
            // or a ClassCastException follows; the !! treats a null from a subclass factory as an
            // error.
            when(coreObject.objectType) {
                CoreGeometryEditorToolType.FREEHANDTOOL -> {
                    FreehandTool.Factory.convertToPublic(coreObject as CoreFreehandTool)!!
                }
                CoreGeometryEditorToolType.RETICLEVERTEXTOOL -> {
                    ReticleVertexTool.Factory.convertToPublic(coreObject as CoreReticleVertexTool)!!
                }
                CoreGeometryEditorToolType.SHAPETOOL -> {
                    ShapeTool.Factory.convertToPublic(coreObject as CoreShapeTool)!!
                }
                CoreGeometryEditorToolType.VERTEXTOOL -> {
                    VertexTool.Factory.convertToPublic(coreObject as CoreVertexTool)!!
                }
                else -> {null}
            }
        } else {
            null
        }
}
