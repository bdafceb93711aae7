package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Part
import com.sytenix.internal.jni.CoreGeometryEditorPart
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [GeometryEditorElement] that represents a geometry part.
 */
public class GeometryEditorPart internal constructor (
    private val coreGeometryEditorPart: CoreGeometryEditorPart
) : GeometryEditorElement(coreGeometryEditorPart) {

    /** The part geometry. */
    public val part: Part
        get() = _part ?: Part.Factory.convertToPublic(coreGeometryEditorPart.part)!!.also {
            // The part is converted on first read and cached. Later reads return this same
            // instance.
            _part = it
        }
    /** Backing property of the part geometry. */
    private var _part: Part? = null

    /** The index of the part within the geometry. */
    public val partIndex: Int
        get() = coreGeometryEditorPart.partIndex.toInt()

    /**
     * Wraps an existing core part. `partIndex` is not cached and is re-read on each access.
     */
    internal object Factory : WrappingFactory<CoreGeometryEditorPart, GeometryEditorPart>(::GeometryEditorPart)
}
