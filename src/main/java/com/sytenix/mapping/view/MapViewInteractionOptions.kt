package com.sytenix.mapping.view

/**
 * The touch interactions a [MapView] answers.
 */
public class MapViewInteractionOptions : InteractionOptions() {

    /** Whether a long press shows the magnifier. */
    public var isMagnifierEnabled: Boolean = true

    /** Whether dragging the magnifier to the view's edge pans the map. */
    public var allowMagnifierToPan: Boolean = true

    /** Rotations within this many degrees of north snap to north; 0 snaps only north itself. */
    public var snapToNorthThreshold: Double = 0.0
}
