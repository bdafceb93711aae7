package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureTemplate
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A feature template, as the core keeps it.
 */
public class FeatureTemplate internal constructor(
    internal val coreFeatureTemplate: CoreFeatureTemplate
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreFeatureTemplate, FeatureTemplate>(::FeatureTemplate)
}
