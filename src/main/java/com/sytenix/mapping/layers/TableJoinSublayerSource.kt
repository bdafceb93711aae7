package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTableJoinSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A table join source of a sublayer, as the core keeps it.
 */
public class TableJoinSublayerSource internal constructor(
    internal val coreTableJoinSublayerSource: CoreTableJoinSublayerSource
) : SublayerSource(coreTableJoinSublayerSource) {

    internal object Factory : WrappingFactory<CoreTableJoinSublayerSource, TableJoinSublayerSource>(::TableJoinSublayerSource)
}
