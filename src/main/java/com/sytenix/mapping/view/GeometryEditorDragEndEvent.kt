package com.sytenix.mapping.view

/**
 * The event that is triggered when the dragging interaction ends.
 *
 * @param screenCoordinate the location of the event in screen coordinates
 *
 */
public data class GeometryEditorDragEndEvent(val screenCoordinate: DoubleXY)
