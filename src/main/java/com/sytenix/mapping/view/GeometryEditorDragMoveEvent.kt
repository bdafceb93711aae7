package com.sytenix.mapping.view

/**
 * The event that is triggered while dragging.
 *
 * @param screenCoordinate the location of the event in screen coordinates
 *
 */
public data class GeometryEditorDragMoveEvent(val screenCoordinate: DoubleXY)
