package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssetGroup
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility asset group, as the core keeps it.
 */
public class UtilityAssetGroup internal constructor(
    internal val coreUtilityAssetGroup: CoreUtilityAssetGroup
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityAssetGroup, UtilityAssetGroup>(::UtilityAssetGroup)
}
