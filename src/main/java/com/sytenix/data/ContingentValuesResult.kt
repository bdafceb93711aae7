package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentValuesResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A contingent values result, as the core keeps it.
 */
public class ContingentValuesResult internal constructor(
    internal val coreContingentValuesResult: CoreContingentValuesResult
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreContingentValuesResult, ContingentValuesResult>(::ContingentValuesResult)
}
