package com.sytenix.tasks.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkValidationJob
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An utility network validation job, as the core keeps it.
 */
public class UtilityNetworkValidationJob internal constructor(
    internal val coreUtilityNetworkValidationJob: CoreUtilityNetworkValidationJob
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreUtilityNetworkValidationJob, UtilityNetworkValidationJob>(::UtilityNetworkValidationJob)
}
