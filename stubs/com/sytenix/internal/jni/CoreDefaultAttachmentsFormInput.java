package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core default attachments form input (the core library is not available). */
public class CoreDefaultAttachmentsFormInput extends CoreAttachmentsFormInput {
    CoreDefaultAttachmentsFormInput() {
        super(CoreAttachmentsFormInputType.DEFAULTATTACHMENTSFORMINPUT);
    }
}
