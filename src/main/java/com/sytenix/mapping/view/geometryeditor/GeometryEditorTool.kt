/*
 * Wraps a core geometry editor tool, mapping its type to a public object and keeping a public
 * style wrapper whose setter writes through to the core tool.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorTool

public sealed class GeometryEditorTool(internal val coreGeometryEditorTool: CoreGeometryEditorTool) {
    internal val objectType: GeometryEditorToolType
        get() = GeometryEditorToolType.Factory.convertToPublic(coreGeometryEditorTool.objectType)

    private var _style: GeometryEditorStyle? = null
    public var style: GeometryEditorStyle
        get() {
            // The first read wraps the core style and caches it, so later reads skip the core; the
            // core must return a non-null style here.
            return _style ?: GeometryEditorStyle.Factory.convertToPublic(coreGeometryEditorTool.style)!!.also { _style = it }
        }
        set(value) {
            _style = value
            coreGeometryEditorTool.style = value.coreGeometryEditorStyle
        }

    internal object Factory : GeometryEditorToolFactory()
}
