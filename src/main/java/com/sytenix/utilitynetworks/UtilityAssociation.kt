package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility association, as the core keeps it.
 */
public class UtilityAssociation internal constructor(
    internal val coreUtilityAssociation: CoreUtilityAssociation
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityAssociation, UtilityAssociation>(::UtilityAssociation)
}
