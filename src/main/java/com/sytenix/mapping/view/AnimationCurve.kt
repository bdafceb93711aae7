package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreAnimationCurve

/**
 * The easing of an animated change of the view's viewpoint.
 */
public sealed class AnimationCurve(internal val coreAnimationCurve: CoreAnimationCurve) {

    /** Starts fast and slows down toward the end, along a sine curve. */
    public object EaseOutSine : AnimationCurve(CoreAnimationCurve.EASEOUTSINE)

    /** @suppress */
    public object Factory {
        /** Converts [AnimationCurve] from [CoreAnimationCurve]. */
        public fun convertToPublic(coreAnimationCurve: CoreAnimationCurve): AnimationCurve {
            return when (coreAnimationCurve) {
                CoreAnimationCurve.EASEOUTSINE -> EaseOutSine
                else -> throw IllegalArgumentException("Could not convert internal CoreAnimationCurve enum value to public type.")
            }
        }
    }
}
