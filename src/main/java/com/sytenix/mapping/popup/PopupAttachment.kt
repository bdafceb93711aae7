package com.sytenix.mapping.popup

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.Attachment
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePopupAttachment
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException

/**
 * An attachment included in the results of evaluating expressions (see [Popup.evaluateExpressions]).
 *
 * For image attachments, functions [createFullImage] and [createThumbnail]
 * can be used to access the underlying resource.
 */
public class PopupAttachment internal constructor(
    corePopupAttachment: CorePopupAttachment,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(corePopupAttachment) {

    /**
     * The attachment corresponding to this popup attachment.
     */
    public val attachment: Attachment?
        get() {
            // A null attachment is not cached, so every read converts again.
            return _attachment ?: Attachment.Factory.convertToPublic(corePopupAttachment.attachment).also { _attachment = it }
        }
    private var _attachment: Attachment? = null

    /**
     * The content type for this [Attachment].
     */
    public val contentType: String
        get() = corePopupAttachment.contentType

    /**
     * The file path of the attachment, or an empty string if there is none.
     */
    public val filePath: String
        get() = (corePopupAttachment.filePath ?: "")

    /**
     * The display name for the attachment.
     */
    public val name: String
        get() = corePopupAttachment.name

    /**
     * The size of the attachment.
     */
    public val size: Long
        get() = corePopupAttachment.size

    /**
     * The type of popup attachment.
     */
    public val type: PopupAttachmentType
        get() = PopupAttachmentType.Factory.convertToPublic(corePopupAttachment.type)

    /**
     * The core object wrapped by this attachment.
     */
    internal val corePopupAttachment: CorePopupAttachment = corePopupAttachment

    /**
     * Runs after corePopupAttachment is assigned, so the cached instance already holds its core
     * object. Caching lets Factory return this same wrapper for that core object. With addToCache
     * false, nothing is registered.
     */
    init {
        if (addToCache) {
            Factory.cache(corePopupAttachment, this)
        }
    }

    public object Factory : WrapperCachingFactory<CorePopupAttachment, PopupAttachment>(::PopupAttachment)

    /**
     * Creates and returns a [BitmapDrawable] containing the full image from this
     * popup attachment.
     */
    public suspend fun createFullImage(): Result<BitmapDrawable> {
        /**
         * Cancellation is rethrown so the coroutine is cancelled rather than given a failed
         * Result. Image and other errors become Result.failure.
         */
        return runCatching<BitmapDrawable> {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(corePopupAttachment.createFullImageAsync())!!
            taskWrapper.await { coreElement: CoreElement ->
                coreElement.valueAsImage.bitmapDrawable
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Creates and returns a thumbnail sized [BitmapDrawable].
     */
    public suspend fun createThumbnail(width: Int, height: Int): Result<BitmapDrawable> {
        return runCatching<BitmapDrawable> {
            // Width and height go straight to the core task. Cancellation is handled as in
            // createFullImage.
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(corePopupAttachment.createThumbnailAsync(width, height))!!
            taskWrapper.await { coreElement: CoreElement ->
                coreElement.valueAsImage.bitmapDrawable
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns true if this attachment is local.
     */
    public fun isLocal(): Boolean {
        return corePopupAttachment.getIsLocal()
    }
}

/**
 * The [CoreElement] created from a [PopupAttachment].
 */
internal val PopupAttachment.coreElementForPopupAttachment: CoreElement
    get() = CoreElement.fromPopupAttachment(corePopupAttachment)
