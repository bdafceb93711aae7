package com.sytenix.data

import com.sytenix.internal.jni.CoreAttachment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An attachment, as the core keeps it.
 */
public class Attachment internal constructor(
    internal val coreAttachment: CoreAttachment
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreAttachment, Attachment>(::Attachment)
}
