package com.sytenix.data

import com.sytenix.internal.jni.CoreRelatedQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A related query parameters, as the core keeps it.
 */
public class RelatedQueryParameters internal constructor(
    internal val coreRelatedQueryParameters: CoreRelatedQueryParameters
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreRelatedQueryParameters, RelatedQueryParameters>(::RelatedQueryParameters)
}
