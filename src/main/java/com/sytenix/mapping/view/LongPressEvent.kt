package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * Represents the context of a detected long-press on the MapView or SceneView.
 */
public data class LongPressEvent internal constructor(
    /**
     * The location of the long-press in screen coordinates.
     */
    public val screenCoordinate: DoubleXY,
    /**
     * The location of the long-press in map coordinates, or `null` if it is not known.
     */
    public val mapPoint: Point?,
    internal val motionEvent: MotionEvent
)
