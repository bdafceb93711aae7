/*
 * Wraps three core attachment sync direction values as singleton objects, each holding its core
 * value for passing back to the core, while Factory maps a core value returned from the core onto
 * the matching singleton.
 */
package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreAttachmentSyncDirection

/**
 *  Represents attachment synchronization options.
 */
public sealed class AttachmentSyncDirection(
    internal val coreAttachmentSyncDirection: CoreAttachmentSyncDirection
) {
    /**
     * Attachments are synchronized in both directions.
     */
    public object Bidirectional : AttachmentSyncDirection(CoreAttachmentSyncDirection.BIDIRECTIONAL)

    /**
     * Attachments are not synchronized.
     */
    public object None : AttachmentSyncDirection(CoreAttachmentSyncDirection.NONE)

    /**
     * Attachments are synchronized by upload.
     */
    public object Upload : AttachmentSyncDirection(CoreAttachmentSyncDirection.UPLOAD)

    public object Factory {
        /**
         * Any value outside NONE, UPLOAD and BIDIRECTIONAL reaches the else branch and throws
         * IllegalArgumentException instead of falling back to a default, so a new core value needs
         * its own branch here.
         */
        public fun convertToPublic(coreAttachmentSyncDirection: CoreAttachmentSyncDirection): AttachmentSyncDirection =
            when (coreAttachmentSyncDirection) {
                CoreAttachmentSyncDirection.NONE -> None
                CoreAttachmentSyncDirection.UPLOAD -> Upload
                CoreAttachmentSyncDirection.BIDIRECTIONAL -> Bidirectional
                else -> throw IllegalArgumentException("Could not convert internal CoreAttachmentSyncDirection enum value to public type.")
            }
    }
}
