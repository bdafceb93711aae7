package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTableQuerySublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A table query source of a sublayer, as the core keeps it.
 */
public class TableQuerySublayerSource internal constructor(
    internal val coreTableQuerySublayerSource: CoreTableQuerySublayerSource
) : SublayerSource(coreTableQuerySublayerSource) {

    internal object Factory : WrappingFactory<CoreTableQuerySublayerSource, TableQuerySublayerSource>(::TableQuerySublayerSource)
}
