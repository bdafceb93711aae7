/*
 * Maps a core attachments form input to its public wrapper by switching on the core object's type
 * tag. A null input, or any type other than the default attachments input, yields null.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreAttachmentsFormInput
import com.sytenix.internal.jni.CoreAttachmentsFormInputType
import com.sytenix.internal.jni.CoreDefaultAttachmentsFormInput
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A factory that creates an attachments form input given the core counterpart.
 */
public open class AttachmentsFormInputFactory: ArcGISFactory<CoreAttachmentsFormInput, AttachmentsFormInput>() {
    override fun convertToPublic(coreObject: CoreAttachmentsFormInput?): AttachmentsFormInput? {
        return when {
            coreObject != null -> {
                when (coreObject.objectType) {
                    CoreAttachmentsFormInputType.DEFAULTATTACHMENTSFORMINPUT -> {
                        // The cast assumes the type tag matches the runtime class, and !! turns a
                        // null from the subtype factory into an exception.
                        DefaultAttachmentsFormInput.Factory.convertToPublic(coreObject as CoreDefaultAttachmentsFormInput)!!
                    }
                    else -> null
                }
            }
            else -> null
        }
    }
}
