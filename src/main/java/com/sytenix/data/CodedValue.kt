package com.sytenix.data

import com.sytenix.internal.jni.CoreCodedValue
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A coded value, as the core keeps it.
 */
public class CodedValue internal constructor(
    internal val coreCodedValue: CoreCodedValue
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreCodedValue, CodedValue>(::CodedValue)
}
