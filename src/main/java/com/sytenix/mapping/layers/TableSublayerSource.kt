package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTableSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A table source of a sublayer, as the core keeps it.
 */
public class TableSublayerSource internal constructor(
    internal val coreTableSublayerSource: CoreTableSublayerSource
) : SublayerSource(coreTableSublayerSource) {

    internal object Factory : WrappingFactory<CoreTableSublayerSource, TableSublayerSource>(::TableSublayerSource)
}
