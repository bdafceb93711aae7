package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceRuleType

/**
 * Determines when a fence triggers: on enter, on exit, or on either.
 */
public sealed class FenceRuleType(
    internal val coreFenceRuleType: CoreFenceRuleType
) {

    /**
     * Trigger on entering the fence.
     */
    public object Enter : FenceRuleType(CoreFenceRuleType.ENTER)

    /**
     * Trigger on exiting the fence.
     */
    public object Exit : FenceRuleType(CoreFenceRuleType.EXIT)


    /**
     * Trigger on either entering or exiting the fence.
     */
    public object EnterOrExit : FenceRuleType(CoreFenceRuleType.ENTEROREXIT)

    internal object Factory {
        internal fun convertToPublic(coreFenceRuleType: CoreFenceRuleType): FenceRuleType {
            // An unmapped core rule type throws IllegalArgumentException instead of falling back
            // to a default, so each new rule type needs both a public object and a branch here.
            return when (coreFenceRuleType) {
                CoreFenceRuleType.ENTER -> Enter
                CoreFenceRuleType.EXIT -> Exit
                CoreFenceRuleType.ENTEROREXIT -> EnterOrExit
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreFenceRuleType enum value to public type."
                )
            }
        }
    }
}
