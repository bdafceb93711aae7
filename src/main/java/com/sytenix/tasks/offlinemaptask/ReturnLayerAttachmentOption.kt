package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreReturnLayerAttachmentOption

/**
 * Specifies which layers should have attachments downloaded in the offline map.
 */
public sealed class ReturnLayerAttachmentOption(
    internal val coreReturnLayerAttachmentOption: CoreReturnLayerAttachmentOption
) {
    /** Do not download attachments in the offline map. */
    public object None : ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.NONE)

    /** Download attachments from all the layers available in the offline map. */
    public object AllLayers : ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.ALLLAYERS)

    /** Download attachments only from read only layers available in the offline map. */
    public object ReadOnlyLayers : ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.READONLYLAYERS)

    /** Download attachments only from editable layers available in the offline map. */
    public object EditableLayers : ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.EDITABLELAYERS)

    /**
     * Returns the singleton for a core attachment option, so results can be compared by identity
     * or matched with `is`.
     */
    internal object Factory {
        /**
         * Returns the associated public [ReturnLayerAttachmentOption] for the provided [coreReturnLayerAttachmentOption].
         */
        fun convertToPublic(coreReturnLayerAttachmentOption: CoreReturnLayerAttachmentOption) =
            when (coreReturnLayerAttachmentOption) {
                // Every core value must have a branch. A value added to the core enum without one
                // makes this throw IllegalArgumentException rather than fall back to None.
                CoreReturnLayerAttachmentOption.NONE -> None
                CoreReturnLayerAttachmentOption.ALLLAYERS -> AllLayers
                CoreReturnLayerAttachmentOption.READONLYLAYERS -> ReadOnlyLayers
                CoreReturnLayerAttachmentOption.EDITABLELAYERS -> EditableLayers
                else -> throw IllegalArgumentException("Could not convert internal CoreReturnLayerAttachmentOption enum value to public type.")
            }
    }
}
