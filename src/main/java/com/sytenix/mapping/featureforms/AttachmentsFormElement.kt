package com.sytenix.mapping.featureforms

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAttachmentsFormElement
import com.sytenix.internal.jni.CoreIsEditableChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * An element that embeds a collection of attachment elements within a form.
 */
public class AttachmentsFormElement internal constructor(
    internal val coreAttachmentsFormElement: CoreAttachmentsFormElement,
    addToCache: Boolean
) : FormElement(coreAttachmentsFormElement) {

    /**
     * The keyword of the form element.
     */
    public val keyword: String
        get() = coreAttachmentsFormElement.keyword

    /**
     * The collection of attachments.
     */
    public val attachments: List<FormAttachment>
        get() = coreAttachmentsFormElement.attachments.convertToPublic()

    /**
     * The attachments input.
     */
    internal val input: AttachmentsFormInput
        get() = _input
            ?: AttachmentsFormInput.Factory.convertToPublic(coreAttachmentsFormElement.input)!!
                .also { _input = it }

    /**
     * Filled on the first read of input and returned on later reads. The !! throws when the
     * factory yields null, which it does for any input type other than the default.
     */
    private var _input: AttachmentsFormInput? = null

    /**
     * Starts from the core value read at construction. Later changes arrive only through the
     * callback registered in init.
     */
    private val _isEditable = MutableStateFlow(coreAttachmentsFormElement.isEditable)
    /**
     * Whether the form element is editable.
     */
    public val isEditable: StateFlow<Boolean> = _isEditable.asStateFlow()

    /**
     * A callback listener that gets called when this form element changes from non-editable to editable or
     * vice versa.
     */
    private val isEditableChangedCallbackListener =
        CoreIsEditableChangedCallbackListener { isEditable: Boolean ->
            _isEditable.value = isEditable
        }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below isEditableChangedCallbackListener, or the listener would still be null when it is
     * registered.
     */
    init {
        if (addToCache) {
            // The wrapper is registered under its core object only when the caller asks for it.
            Factory.cache(
                coreAttachmentsFormElement, this
            )
        }
        coreAttachmentsFormElement.setIsEditableChangedCallback(isEditableChangedCallbackListener)
    }

    /**
     * Adds a new form attachment.
     *
     * @param name the attachment name.
     * @param contentType the content type of the attachment binary data.
     * @param data the binary data of the attachment.
     */
    public fun addAttachment(name: String, contentType: String, data: ByteArray): FormAttachment {
        // Empty data is rejected with IllegalArgumentException before the core is called.
        require(data.isNotEmpty()) { "Data byte array must not be empty." }
        return FormAttachment.Factory.convertToPublic(coreAttachmentsFormElement.addAttachment(name, contentType, data))!!
    }

    /**
     * Returns a newly added form attachment or null otherwise. This will return null if no data is
     * specified.
     *
     * @param name the attachment name.
     * @param contentType the content type of the attachment binary data.
     * @param data the binary data of the attachment.
     * @return a newly added form attachment, otherwise null.
     */
    public fun addAttachmentOrNull(name: String, contentType: String, data: ByteArray): FormAttachment? {
        // Any exception, including empty data or a null conversion, becomes a null result instead
        // of being thrown.
        return runCatching {
            require(data.isNotEmpty())
            FormAttachment.Factory.convertToPublic(coreAttachmentsFormElement.addAttachment(name, contentType, data))!!
        }.getOrNull()
    }

    /**
     * Deletes an attachment.
     */
    public fun deleteAttachment(attachment: FormAttachment) {
        coreAttachmentsFormElement.deleteAttachment(attachment.coreFormAttachment)
    }

    /**
     * Fetches the existing attachments.
     */
    public suspend fun fetchAttachments(): Result<Unit> = runCatching {
        // Suspends until the core task completes. A task failure is captured by runCatching as a
        // failed Result.
        CoreTaskWrapper.Factory.convertToPublic(coreAttachmentsFormElement.fetchAttachmentsAsync())!!.await()
        Unit
    }.also { result ->
        // Cancellation is propagated instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        // Coroutine cancellation uses this same exception class, and runCatching would otherwise
        // swallow it.
        if (exception is CancellationException) throw exception
    }

    /**
     * Builds wrappers through the internal constructor. Instances are added to the cache in init.
     */
    public object Factory: WrapperCachingFactory<CoreAttachmentsFormElement, AttachmentsFormElement>(::AttachmentsFormElement)
}
