package com.sytenix.data

import com.sytenix.internal.jni.CoreTableDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A table description, as the core keeps it.
 */
public class TableDescription internal constructor(
    internal val coreTableDescription: CoreTableDescription
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreTableDescription, TableDescription>(::TableDescription)
}
