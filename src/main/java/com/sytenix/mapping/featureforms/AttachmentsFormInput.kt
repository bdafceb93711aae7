package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreAttachmentsFormInput

/**
 * The attachments form input.
 */
public sealed class AttachmentsFormInput(
    internal val coreAttachmentsFormInput: CoreAttachmentsFormInput
) {

    /**
     * The type of attachments form input.
     */
    internal val objectType: AttachmentsFormInputType
        get() = AttachmentsFormInputType.Factory.convertToPublic(coreAttachmentsFormInput.objectType)

    /**
     * Maps a core input to its wrapper. Only the default type is supported; other types yield
     * null.
     */
    public object Factory: AttachmentsFormInputFactory()
}
