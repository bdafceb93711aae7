package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreAggregateField
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An aggregate field, as the core keeps it.
 */
public class AggregateField internal constructor(
    internal val coreAggregateField: CoreAggregateField
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreAggregateField, AggregateField>(::AggregateField)
}
