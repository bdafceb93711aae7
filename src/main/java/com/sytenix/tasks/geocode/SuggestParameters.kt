package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreSuggestParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A suggest parameters, as the core keeps it.
 */
public class SuggestParameters internal constructor(
    internal val coreSuggestParameters: CoreSuggestParameters
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreSuggestParameters, SuggestParameters>(::SuggestParameters)
}
