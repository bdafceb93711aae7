package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * A pan event on the MapView or SceneView.
 *
 * @param motion the motion [DoubleXY] of the gesture.
 * @param status the [PanStatus] which indicates flag of the pan event.
 * @param screenCoordinate the screen position [DoubleXY] where the event occurs.
 */
public data class PanChangeEvent(
    val motion: DoubleXY,
    val status: PanStatus,
    val screenCoordinate: DoubleXY,
    internal val motionEvent: MotionEvent
) {
    /**
     * The pan gesture status for the PanChangeEvent.
     */
    public sealed class PanStatus {
        /**
         * Enum value indicating the pan is started.
         */
        public data object Start : PanStatus()

        /**
         * Indicates the pan is in progress.
         */
        public data object Panning : PanStatus()

        /**
         * Indicates pan ended.
         */
        public data object End : PanStatus()
    }
}
