/*
 * Mirrors the core attachments-input type enum as a sealed class whose one shown case is the
 * default attachments input, and the internal factory maps a core value to that singleton object.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreAttachmentsFormInputType

/**
 * The form input attachments type.
 */
public sealed class AttachmentsFormInputType(internal val coreAttachmentsFormInputType: CoreAttachmentsFormInputType) {

    /**
     * The type for a form input attachments type.
     */
    public object DefaultAttachmentsFormInput :
        AttachmentsFormInputType(CoreAttachmentsFormInputType.DEFAULTATTACHMENTSFORMINPUT)

    internal object Factory {
        fun convertToPublic(coreAttachmentsFormInputType: CoreAttachmentsFormInputType): AttachmentsFormInputType {
            return when (coreAttachmentsFormInputType) {
                // Any other core value throws IllegalArgumentException instead of returning null,
                // unlike the null fallback in the input factory.
                CoreAttachmentsFormInputType.DEFAULTATTACHMENTSFORMINPUT -> DefaultAttachmentsFormInput
                else -> throw IllegalArgumentException("Could not convert internal CoreAttachmentsFormInputType enum value to public type.")
            }
        }
    }
}
