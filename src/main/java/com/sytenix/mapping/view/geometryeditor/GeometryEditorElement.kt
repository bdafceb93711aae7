package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreGeometryEditorElement

/**
 * Base class for all geometry editor elements.
 */
public sealed class GeometryEditorElement(
    internal val coreGeometryEditorElement: CoreGeometryEditorElement) {

    /**
     * Whether the element can be deleted.
     */
    public val canDelete: Boolean
        get() = coreGeometryEditorElement.canDelete

    /**
     * Whether the element can be moved.
     */
    public val canMove: Boolean
        get() = coreGeometryEditorElement.canMove

    /**
     * Whether the element can be rotated.
     */
    public val canRotate: Boolean
        get() = coreGeometryEditorElement.canRotate

    /**
     * Whether the element can be scaled.
     */
    public val canScale: Boolean
        get() = coreGeometryEditorElement.canScale

    /**
     * Filled on first read. Later reads return the same Envelope without asking the core again.
     */
    private var _extent: Envelope? = null

    /** The extent of the element. */
    public val extent: Envelope
        get() = _extent ?: Envelope.Factory.convertToPublic(coreGeometryEditorElement.extent)!!.also {
            // The !! above throws if the core extent cannot be converted, so extent never returns
            // null.
            _extent = it
        }

    /** The object's runtime type. */
    internal val objectType: GeometryEditorElementType
        get() = GeometryEditorElementType.Factory.convertToPublic(coreGeometryEditorElement.objectType)

    internal object Factory : GeometryEditorElementFactory()
}
