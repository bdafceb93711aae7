package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSpaceEffect

/**
 * Options available for how space will be drawn.
 */
public sealed class SpaceEffect(internal val coreSpaceEffect: CoreSpaceEffect) {

    /**
     * Star field appears in space.
     */
    public object Stars : SpaceEffect(CoreSpaceEffect.STARS)

    /**
     * Space takes on the sky color at the horizon.
     */
    public object Transparent : SpaceEffect(CoreSpaceEffect.TRANSPARENT)

    public object Factory {
        /**
         * Returns the shared singleton for each core value; any core value without a branch throws
         * IllegalArgumentException instead of returning null.
         */
        public fun convertToPublic(coreSpaceEffect: CoreSpaceEffect): SpaceEffect = when (coreSpaceEffect) {
            CoreSpaceEffect.TRANSPARENT -> Transparent
            CoreSpaceEffect.STARS -> Stars
            else -> throw IllegalArgumentException(
                "Could not convert internal CoreSpaceEffect enum value to public type."
            )
        }
    }
}
