package com.sytenix.data

import com.sytenix.internal.jni.CoreLocalFeatureEditsResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A local feature edits result, as the core keeps it.
 */
public class LocalFeatureEditsResult internal constructor(
    internal val coreLocalFeatureEditsResult: CoreLocalFeatureEditsResult
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreLocalFeatureEditsResult, LocalFeatureEditsResult>(::LocalFeatureEditsResult)
}
