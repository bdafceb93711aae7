package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Color
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureMarkerSymbolLayer
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

import kotlinx.coroutines.flow.StateFlow

/**
 * A class that extends MarkerSymbolLayer to create a Picture Marker Symbol.
 */
public class PictureMarkerSymbolLayer internal constructor(
    internal val corePictureMarkerSymbolLayer: CorePictureMarkerSymbolLayer,
) : MarkerSymbolLayer(corePictureMarkerSymbolLayer), Loadable {

    /**
     * Creates a [PictureMarkerSymbolLayer] from a given [uri].
     *
     * @param uri the URI to a picture resource.
     */
    public constructor(uri: String) : this(CorePictureMarkerSymbolLayer(uri))

    /**
     * Creates a clone of this PictureMarkerSymbolLayer.
     */
    override fun clone(): PictureMarkerSymbolLayer =
        Factory.convertToPublic(corePictureMarkerSymbolLayer.clone() as CorePictureMarkerSymbolLayer)!!

    /**
     * Try to cancel the current loading operation.
     *
     * @see [load]
     */
    override fun cancelLoad() {
        // Cancelling and loading both go through the same delegate built on this layer's core
        // object, so they act on one shared load state.
        loadableDelegate.cancelLoad()
    }

    /**
     * Try to load this object. Once loaded, an object will remain loaded unless canceled with
     * [cancelLoad] or it must be reloaded due to a failure.
     */
    override suspend fun load() = loadableDelegate.load()

    /**
     * The [BitmapDrawable] used by this layer, either the one given to [createWithImage] or the one
     * converted from the core image, or null if there is no image.
     */
    public val image: BitmapDrawable?
        get() {
            // Returns the cached drawable, so repeated reads give the same instance. A layer made
            // by createWithImage already holds the caller's drawable and never converts.
            _image?.let { return it }
            // The cache is filled only here, on a read. If the core image is null, the cache stays
            // null and the next read asks the core again.
            _image =
                corePictureMarkerSymbolLayer.image?.bitmapDrawable
            return _image
        }

    /**
     * The URI of the picture resource of this layer.
     */
    public val uri: String
        get() = corePictureMarkerSymbolLayer.uri

    /**
     * Gets or sets the picture's tint Color.
     */
    public var tintColor: Color
        get() = Color.Factory.convertToPublic(corePictureMarkerSymbolLayer.tintColor)!!
        set(value) {
            // Nothing is cached for the tint. Each read of the getter builds a new Color from the
            // core value.
            corePictureMarkerSymbolLayer.tintColor = value.coreColor
        }

    /**
     * Tries to re-load a failed loadable object. Once loaded, an object will remain loaded unless canceled with
     * [cancelLoad] or it must be reloaded due to a failure.
     */
    override suspend fun retryLoad() = loadableDelegate.retryLoad()

    /**
     * This flow comes from the delegate, so it shows the status set by load, retryLoad and
     * cancelLoad.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus

    /**
     * image backing field
     */
    private var _image: BitmapDrawable? = null

    /**
     * delegate object used for loading and retrying
     */
    private val loadableDelegate = LoadableImplWithCore(corePictureMarkerSymbolLayer)

    /**
     * The drawable is stored in the cache after the core layer is built from it. Reading image
     * then returns that same drawable, not a converted copy.
     */
    public companion object {

        /**
         * Creates a PictureMarkerSymbolLayer from a [BitmapDrawable].
         */
        public fun createWithImage(image: BitmapDrawable): PictureMarkerSymbolLayer =
            PictureMarkerSymbolLayer(CorePictureMarkerSymbolLayer(image.coreImage))
                .also { it._image = image }
    }

    /**
     * Wraps an existing core layer. clone relies on it and asserts that the result is non-null.
     */
    internal object Factory : WrappingFactory<CorePictureMarkerSymbolLayer, PictureMarkerSymbolLayer>(::PictureMarkerSymbolLayer)
}
