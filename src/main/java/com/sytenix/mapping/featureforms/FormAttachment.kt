package com.sytenix.mapping.featureforms

import android.graphics.drawable.BitmapDrawable
import android.media.ThumbnailUtils
import android.os.Build
import android.util.Size

import com.sytenix.ArcGISEnvironment
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.Attachment
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreFormAttachment
import com.sytenix.internal.wrapping.WrapperCachingFactory

import java.io.File
import java.util.concurrent.CancellationException

/**
 * Container class that manages and loads a form attachment.
 */
public class FormAttachment internal constructor(
  internal val coreFormAttachment: CoreFormAttachment,
  addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreFormAttachment) {

  /**
   * When addToCache is set, this instance is registered with Factory's cache for its core
   * attachment. The Factory passes the constructor in below, so the flag lets that path skip or do
   * the registration.
   */
  init {
    if (addToCache) {
      Factory.cache(coreFormAttachment, this)
    }
  }

  /**
   * Returns a drawable of the full image of the attachment.
   */
  public suspend fun createFullImage(): Result<BitmapDrawable> {
    val result = runCatching {
      // A null conversion fails the `!!` with a NullPointerException, which runCatching turns into
      // a failed Result rather than a throw.
      val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreFormAttachment.createFullImageAsync())!!
      coreTaskWrapper.await { coreElement: CoreElement -> coreElement.valueAsImage.bitmapDrawable }
    }
    // Cancellation is rethrown instead of being returned as a failure.
    val exception = result.exceptionOrNull()
    if (exception is CancellationException) throw exception
    return result
  }

  /**
   * Creates a thumbnail drawable of the attachment.
   *
   * @param width the preferred width in pixels.
   * @param height the preferred height in pixels.
   */
  public suspend fun createThumbnail(width: Int, height: Int): Result<BitmapDrawable> {
    // From Android Q on, the thumbnail is made from the downloaded image file; only image attachments are supported.
    // Otherwise the core object creates the thumbnail.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val result = runCatching {
        // The require and checkNotNull failures throw inside runCatching, so callers receive them
        // as a failed Result.
        require(type is FormAttachmentType.Image) { "FormAttachment cannot create a thumbnail unless it is of type Image" }
        val filePath = checkNotNull(filePath) { "FormAttachment must be loaded to create a thumbnail" }
        // This File/Size overload of ThumbnailUtils exists only from API 29, hence the version
        // check. An IOException from it also becomes a failure.
        val bitmap = ThumbnailUtils.createImageThumbnail(File(filePath), Size(width, height), null)
        // Without an application context, the constructor without resources is used, so the
        // drawable gets no density from the app's resources.
        ArcGISEnvironment.applicationContext?.resources?.let { BitmapDrawable(it, bitmap) }
          ?: BitmapDrawable(bitmap)
      }
      val exception = result.exceptionOrNull()
      // runCatching also catches CancellationException. Rethrowing it lets coroutine cancellation
      // propagate instead of ending as a failed Result.
      if (exception is CancellationException) throw exception
      return result
    } else {
      return createThumbnailUsingCore(width, height)
    }
  }

  private suspend fun createThumbnailUsingCore(width: Int, height: Int): Result<BitmapDrawable> {
    val result = runCatching {
      val coreTaskWrapper =
        CoreTaskWrapper.Factory.convertToPublic(coreFormAttachment.createThumbnailAsync(width, height))!!
      coreTaskWrapper.await { coreElement: CoreElement -> coreElement.valueAsImage.bitmapDrawable }
    }
    val exception = result.exceptionOrNull()
    if (exception is CancellationException) throw exception
    return result
  }

  /**
   * The attachment.
   */
  private var _attachment: Attachment? = null
  /**
   * The first read converts and stores the wrapper, and later reads return that same instance. A
   * null conversion throws.
   */
  public val attachment: Attachment
    get() = _attachment ?: Attachment.Factory.convertToPublic(coreFormAttachment.attachment)!!
      .also { _attachment = it }

  /**
   * The content type.
   */
  public val contentType: String
    get() = coreFormAttachment.contentType

  /**
   * The file path for the attachment. Null if it has not been downloaded and saved to a file yet.
   */
  public val filePath: String?
    get() = coreFormAttachment.filePath

  /**
   * The name of the attachment.
   */
  public var name: String
    get() = coreFormAttachment.name
    set(value) {
      // Written straight to the core object with no local copy, so the getter always reads back
      // the core value.
      coreFormAttachment.name = value
    }

  /**
   * The size of the attachment in bytes.
   */
  public val size: Long
    get() = coreFormAttachment.size

  /**
   * The type of the attachment.
   */
  public val type: FormAttachmentType
    get() = FormAttachmentType.Factory.convertToPublic(coreFormAttachment.type)

  /**
   * Whether the attachment is only in-memory.
   */
  public val isLocal: Boolean
    get() = coreFormAttachment.isLocal

  public object Factory : WrapperCachingFactory<CoreFormAttachment, FormAttachment>(
    ::FormAttachment
  )
}
