package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssetType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility asset type, as the core keeps it.
 */
public class UtilityAssetType internal constructor(
    internal val coreUtilityAssetType: CoreUtilityAssetType
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityAssetType, UtilityAssetType>(::UtilityAssetType)
}
