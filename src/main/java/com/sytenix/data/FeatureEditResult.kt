package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureEditResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A feature edit result, as the core keeps it.
 */
public class FeatureEditResult internal constructor(
    internal val coreFeatureEditResult: CoreFeatureEditResult
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreFeatureEditResult, FeatureEditResult>(::FeatureEditResult)
}
