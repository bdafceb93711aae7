package com.sytenix.portal

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreLoadableImage
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A loadable object that represents an image.
 *
 * A `LoadableImage` can be created from a uri or from a [android.graphics.drawable.BitmapDrawable]
 * with [createWithImage]. Its image can be accessed via the [image] property.
 */
public class LoadableImage internal constructor(
  internal val coreLoadableImage: CoreLoadableImage
) : Loadable by LoadableImplWithCore(coreLoadableImage) {

  /**
   * Filled on first read of image, or preset by createWithImage so that drawable is returned as
   * given.
   */
  private var _image: BitmapDrawable? = null

  /**
   * Set only by the uri constructor; otherwise read from the core object on first access.
   */
  private var _uri: String? = null

  /**
   * Creates a loadable image from the given uri.
   */
  public constructor(uri: String) : this(CoreLoadableImage(uri)) {
    _uri = uri
  }

  /**
   * A bitmap drawable that represents the image, or `null` if the core image is not available.
   */
  public val image: BitmapDrawable?
    get() {
      // A null core image is not cached, so later reads try the conversion again.
      if (_image == null) {
        // get the native core image, convert it to a Java BitmapDrawable object, and cache it
        _image = coreLoadableImage.image?.let { it.bitmapDrawable }
      }
      return _image
    }

  /**
   * The uri of the image, read from the core object and cached on first access.
   */
  public val uri: String
    get() {
      if (_uri == null) {
        _uri = coreLoadableImage.uri
      }
      return _uri!!
    }

  public companion object {
    /**
     * Creates a [LoadableImage] with a [BitmapDrawable] object.
     *
     * @param image a [BitmapDrawable] to create the `LoadableImage` from
     */
    public fun createWithImage(image: BitmapDrawable) : LoadableImage {
      val loadableImage = LoadableImage(CoreLoadableImage(image.coreImage))
      // Keeps the caller's drawable, so image returns this same instance instead of converting the
      // core image back.
      loadableImage._image = image
      return loadableImage
    }
  }

  internal object Factory : WrappingFactory<CoreLoadableImage, LoadableImage> (
    ::LoadableImage
  )
}
