package com.sytenix.data

import com.sytenix.internal.jni.CoreField
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A field, as the core keeps it.
 */
public class Field internal constructor(
    internal val coreField: CoreField
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreField, Field>(::Field)
}
