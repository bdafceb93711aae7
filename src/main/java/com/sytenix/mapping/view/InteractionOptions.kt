package com.sytenix.mapping.view

/**
 * Which touch interactions a view answers. All are on by default.
 */
public sealed class InteractionOptions {

    /** Whether the view answers touches at all. */
    public var isEnabled: Boolean = true

    /** Whether dragging pans the view. */
    public var isPanEnabled: Boolean = true

    /** Whether pinching, double taps and two-pointer taps zoom the view. */
    public var isZoomEnabled: Boolean = true

    /** Whether twisting two pointers rotates the view. */
    public var isRotateEnabled: Boolean = true

    /** Whether a fling keeps the view moving after the pointer lifts. */
    public var isFlingEnabled: Boolean = true

    /** The factor a double tap zooms in by, and a two-pointer tap zooms out by. */
    public var zoomFactor: Double = 2.0
}
