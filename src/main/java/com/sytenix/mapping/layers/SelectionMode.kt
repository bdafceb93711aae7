package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSelectionMode

/**
 * The mode of combining incoming IDs with the existing selected features.
 */
public sealed class SelectionMode(internal val coreSelectionMode: CoreSelectionMode) {

    /**
     * Keep the existing selection and add the selected IDs from incoming.
     */
    public object Add : SelectionMode(CoreSelectionMode.ADD)

    /**
     * Clear the existing selection and add the selected IDs from incoming.
     */
    public object New : SelectionMode(CoreSelectionMode.NEW)

    /**
     * Keep the existing selection and remove the selected IDs from incoming.
     */
    public object Subtract : SelectionMode(CoreSelectionMode.SUBTRACT)

    internal object Factory {
        /**
         * Inverse of coreSelectionMode: each core value maps to its singleton object. Values other
         * than ADD, NEW and SUBTRACT throw IllegalArgumentException instead of falling back to a
         * default, so a new mode needs its own branch.
         */
        fun convertToPublic(coreSelectionMode: CoreSelectionMode): SelectionMode =
            when (coreSelectionMode) {
                CoreSelectionMode.ADD -> Add
                CoreSelectionMode.NEW -> New
                CoreSelectionMode.SUBTRACT -> Subtract
                else ->
                    throw IllegalArgumentException(
                        "Could not convert internal CoreSelectionMode enum value to public type."
                    )
            }
    }
}
