package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupAttachmentType

/**
 * The kind of a [PopupAttachment]'s content.
 */
public sealed class PopupAttachmentType(internal val corePopupAttachmentType: CorePopupAttachmentType) {

    /**
     * The attachment is a document.
     */
    public object Document : PopupAttachmentType(CorePopupAttachmentType.DOCUMENT)

    /**
     * The attachment is an image.
     */
    public object Image : PopupAttachmentType(CorePopupAttachmentType.IMAGE)

    /**
     * The attachment is of another kind.
     */
    public object Other : PopupAttachmentType(CorePopupAttachmentType.OTHER)

    /**
     * The attachment is a video.
     */
    public object Video : PopupAttachmentType(CorePopupAttachmentType.VIDEO)

    /**
     * Maps each core enum constant to its singleton.
     */
    internal object Factory {
        fun convertToPublic(corePopupAttachmentType: CorePopupAttachmentType): PopupAttachmentType {
            return when (corePopupAttachmentType) {
                CorePopupAttachmentType.DOCUMENT -> Document
                CorePopupAttachmentType.IMAGE -> Image
                CorePopupAttachmentType.OTHER -> Other
                CorePopupAttachmentType.VIDEO -> Video
            }
        }
    }
}
