package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityContainerSplitPolicy

/**
 *  The utility container split policy describes the behavior of the network topology tracing engine
 *  when encountering a containment association (structural attachment or container taps) from the
 *  container (parent) to the content.
 */
public sealed class UtilityContainerSplitPolicy(internal val coreUtilityContainerSplitPolicy: CoreUtilityContainerSplitPolicy) {
    /**
     * The container does not perform splits on associated content.
     */
    public data object None : UtilityContainerSplitPolicy(CoreUtilityContainerSplitPolicy.NONE)

    /**
     * The container propagates the split to the content and makes the UtilityTraceResult of the content
     * partitioned by the split into separate paths where any network element can be in at most one.
     */
    public data object SplitContent : UtilityContainerSplitPolicy(CoreUtilityContainerSplitPolicy.SPLITCONTENT)

    /**
     * The container does not propagate the split to the content, and therefore the content does not
     * induce any partitioning of the UtilityTraceResult and any network element traced through the
     * container attachment can be in several paths.
     */
    public data object DoNotSplitContent : UtilityContainerSplitPolicy(CoreUtilityContainerSplitPolicy.DONOTSPLITCONTENT)

    /**
     * Maps each core split policy to its matching singleton. Because these are data objects,
     * callers can compare the results with == or use them in an exhaustive when.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityContainerSplitPolicy: CoreUtilityContainerSplitPolicy): UtilityContainerSplitPolicy {
            return when (coreUtilityContainerSplitPolicy) {
                CoreUtilityContainerSplitPolicy.NONE -> None
                CoreUtilityContainerSplitPolicy.SPLITCONTENT -> SplitContent
                // Any core value without a case here reaches the else branch, which throws
                // IllegalArgumentException. A new core policy therefore needs its own branch.
                CoreUtilityContainerSplitPolicy.DONOTSPLITCONTENT -> DoNotSplitContent
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityContainerSplitPolicy enum value to public type.")
            }
        }
    }
}
