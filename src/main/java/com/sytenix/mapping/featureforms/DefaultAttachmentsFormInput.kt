/*
 * Wraps a core default attachments form input as a public AttachmentsFormInput, handing the same
 * core object to the parent class; Factory builds these wrappers from core objects.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreDefaultAttachmentsFormInput
import com.sytenix.internal.wrapping.WrappingFactory

public class DefaultAttachmentsFormInput internal constructor(
    internal val coreDefaultAttachmentsFormInput: CoreDefaultAttachmentsFormInput,
) : AttachmentsFormInput(coreDefaultAttachmentsFormInput) {

   internal object Factory : WrappingFactory<CoreDefaultAttachmentsFormInput, DefaultAttachmentsFormInput>(::DefaultAttachmentsFormInput)
}
