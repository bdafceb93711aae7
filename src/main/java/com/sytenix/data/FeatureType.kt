package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A feature type, as the core keeps it.
 */
public class FeatureType internal constructor(
    internal val coreFeatureType: CoreFeatureType
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreFeatureType, FeatureType>(::FeatureType)
}
