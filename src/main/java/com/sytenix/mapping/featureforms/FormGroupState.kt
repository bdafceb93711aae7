/*
 * Maps the two core group states onto two singleton public objects, each holding its core value
 * for conversion back.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormGroupState

/**
 * Describes the visibility state of a group.
 */
public sealed class FormGroupState(internal val coreFormGroupState: CoreFormGroupState) {
    /**
     * The group is expanded.
     */
    public object Expanded : FormGroupState(CoreFormGroupState.EXPANDED)

    /**
     * The group is collapsed.
     */
    public object Collapsed : FormGroupState(CoreFormGroupState.COLLAPSED)

    internal object Factory{
        /**
         * Expanded and Collapsed map to their objects, and any other core value throws
         * IllegalArgumentException rather than returning a default.
         */
        fun convertToPublic(coreFormGroupState: CoreFormGroupState): FormGroupState {
            return when(coreFormGroupState) {
                CoreFormGroupState.EXPANDED -> Expanded
                CoreFormGroupState.COLLAPSED -> Collapsed
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreFormGroupState enum value to public type."
                )
            }
        }
    }
}
