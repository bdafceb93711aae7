package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreSuggestResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A suggest result, as the core keeps it.
 */
public class SuggestResult internal constructor(
    internal val coreSuggestResult: CoreSuggestResult
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreSuggestResult, SuggestResult>(::SuggestResult)
}
