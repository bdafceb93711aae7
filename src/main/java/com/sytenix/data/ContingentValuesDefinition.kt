package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentValuesDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A contingent values definition, as the core keeps it.
 */
public class ContingentValuesDefinition internal constructor(
    internal val coreContingentValuesDefinition: CoreContingentValuesDefinition
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreContingentValuesDefinition, ContingentValuesDefinition>(::ContingentValuesDefinition)
}
