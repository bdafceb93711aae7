package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * A zoom of the view by a gesture (a pinch or a double-tap drag).
 */
public data class InteractiveZoomingChangeEvent(
    val status: InteractiveZoomingStatus,
    internal val motionEvent: MotionEvent
) {
    public sealed class InteractiveZoomingStatus {
        public data object Start : InteractiveZoomingStatus()

        public data object Zooming : InteractiveZoomingStatus()

        public data object End : InteractiveZoomingStatus()
    }
}
