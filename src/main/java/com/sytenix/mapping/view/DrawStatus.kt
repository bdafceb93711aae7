/*
 * Pairs the two core draw statuses with public singletons and turns core values back into them.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDrawStatus

/**
 * Whether the view is still drawing.
 */
public sealed class DrawStatus(internal val coreDrawStatus: CoreDrawStatus) {
    public object InProgress : DrawStatus(CoreDrawStatus.INPROGRESS)
    public object Completed : DrawStatus(CoreDrawStatus.COMPLETED)

    /** @suppress */
    public object Factory {
        /** Converts [DrawStatus] from [CoreDrawStatus]. */
        public fun convertToPublic(coreDrawStatus: CoreDrawStatus): DrawStatus {
            // Any core value besides these two falls to else and throws IllegalArgumentException,
            // so this never returns null.
            return when (coreDrawStatus) {
                CoreDrawStatus.INPROGRESS -> InProgress
                CoreDrawStatus.COMPLETED -> Completed
                else -> throw IllegalArgumentException("Could not convert internal CoreDrawStatus enum value to public type.")
            }
        }
    }
}
