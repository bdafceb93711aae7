package com.sytenix.mapping.view.geometryeditor

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreGeometryEditorReticle
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The reticle for the geometry editor.
 */
public class GeometryEditorReticle internal constructor(
    private val coreGeometryEditorReticle: CoreGeometryEditorReticle
) {
    /**
     * Starts from a new core reticle with no size set. `height` and `width` map a core value of 0
     * to null, so a size of 0 reads back as null.
     */
    public constructor() : this(CoreGeometryEditorReticle())

    /**
     * Sets the reticle image. Note that the image width and height will not change.
     * To set the image height or width, see [setImage] with a width and height.
     */
    public fun setImage(image: BitmapDrawable): Unit {
        coreGeometryEditorReticle.setImage(image.coreImage)
        _image = null
    }

    /**
     * Sets the reticle image with a specific [width] and [height] within the map view coordinates system.
     */
    public fun setImage(image: BitmapDrawable, width: Float, height: Float): Unit {
        coreGeometryEditorReticle.setImageWithSize(image.coreImage, width, height)
        _image = null
    }

    /**
     * The height of the reticle image within the map view coordinates system, or
     * `null` when no height is set.
     */
    public val height: Float?
        get() = if (coreGeometryEditorReticle.height == 0F) null else coreGeometryEditorReticle.height

    /**
     * The reticle image.
     */
    public val image: BitmapDrawable
        get() = _image ?: coreGeometryEditorReticle.image.bitmapDrawable!!.also {
            // The core image is converted to a BitmapDrawable on first read and cached. Later
            // reads return the same drawable until a new image is set.
            _image = it
        }
    /** Backing property for the image. */
    private var _image: BitmapDrawable? = null

    /**
     * Wraps an existing core reticle instead of creating a new one, unlike the public constructor.
     */
    internal object Factory :
            WrappingFactory<CoreGeometryEditorReticle, GeometryEditorReticle>(::GeometryEditorReticle)

    /**
     * The width of the reticle image within the map view coordinates system, or
     * `null` when no width is set.
     */
    public val width: Float?
        get() = if (coreGeometryEditorReticle.width == 0F) null else coreGeometryEditorReticle.width
}
