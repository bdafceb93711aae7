package com.sytenix.data

import com.sytenix.internal.jni.CoreContingencyConstraintViolation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A contingency constraint violation, as the core keeps it.
 */
public class ContingencyConstraintViolation internal constructor(
    internal val coreContingencyConstraintViolation: CoreContingencyConstraintViolation
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreContingencyConstraintViolation, ContingencyConstraintViolation>(::ContingencyConstraintViolation)
}
