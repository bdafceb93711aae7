/*
 * Maps the two core scale-mode enum values to singleton public objects, each of which keeps its
 * core value for converting back.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorScaleMode

/**
 * The possible ways of scaling the image.
 *
 * @see [GeometryEditorReticle.image]
 */
public sealed class GeometryEditorScaleMode(
    internal val coreGeometryEditorScaleMode: CoreGeometryEditorScaleMode
) {

    /**
     * Stretch the image.
     */
    public object Stretch : GeometryEditorScaleMode(CoreGeometryEditorScaleMode.STRETCH)

    /**
     * Uniform scaling of the image.
     */
    public object Uniform : GeometryEditorScaleMode(CoreGeometryEditorScaleMode.UNIFORM)

    internal object Factory {
        fun convertToPublic(coreGeometryEditorScaleMode: CoreGeometryEditorScaleMode): GeometryEditorScaleMode {
            // Any core value other than STRETCH or UNIFORM throws IllegalArgumentException rather
            // than falling back to a default, so a new core value needs its own branch here.
            return when (coreGeometryEditorScaleMode) {
                CoreGeometryEditorScaleMode.STRETCH -> Stretch
                CoreGeometryEditorScaleMode.UNIFORM -> Uniform
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreGeometryEditorScaleMode enum value to public type."
                )
            }
        }
    }
}
