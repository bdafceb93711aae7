package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormAttachmentType

/**
 * The type of the attachment.
 */
public sealed class FormAttachmentType(internal val coreFormAttachmentType: CoreFormAttachmentType) {

  /**
   * The attachment is an audio file.
   */
  public object Audio : FormAttachmentType(CoreFormAttachmentType.AUDIO)

  /**
   * The attachment is a document file.
   */
  public object Document : FormAttachmentType(CoreFormAttachmentType.DOCUMENT)

  /**
   * The attachment is an image file.
   */
  public object Image : FormAttachmentType(CoreFormAttachmentType.IMAGE)

  /**
   * The attachment is of the "other" category. I.e. not matching any of the other category.
   */
  public object Other : FormAttachmentType(CoreFormAttachmentType.OTHER)

  /**
   * The attachment is a video file.
   */
  public object Video : FormAttachmentType(CoreFormAttachmentType.VIDEO)

  public object Factory {

    /**
     * Any core value other than these five throws IllegalArgumentException instead of mapping to
     * Other. FormAttachment.type therefore throws for such values.
     */
    public fun convertToPublic(coreFormAttachmentType: CoreFormAttachmentType): FormAttachmentType =
      when (coreFormAttachmentType) {
        CoreFormAttachmentType.OTHER -> Other
        CoreFormAttachmentType.IMAGE -> Image
        CoreFormAttachmentType.VIDEO -> Video
        CoreFormAttachmentType.DOCUMENT -> Document
        CoreFormAttachmentType.AUDIO -> Audio
        else -> throw IllegalArgumentException("Could not convert internal CoreFormAttachmentType enum value to public type.")
      }
  }
}
