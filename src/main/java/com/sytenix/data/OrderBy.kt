package com.sytenix.data

import com.sytenix.internal.jni.CoreOrderBy
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An order by, as the core keeps it.
 */
public class OrderBy internal constructor(
    internal val coreOrderBy: CoreOrderBy
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreOrderBy, OrderBy>(::OrderBy)
}
