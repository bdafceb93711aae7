/*
 * Holds four nullable, reassignable drawing objects together; each starts null until a caller
 * assigns it.
 */
package app.render

import drawing.CanvasDrawScope
import graphics.BitmapWrapper
import graphics.Canvas
import graphics.ViewNodeImpl

data class BorderCache(
    var imageBitmap: BitmapWrapper? = null,
    var canvas: Canvas? = null,
    var canvasDrawScope: CanvasDrawScope? = null,
    var borderPath: ViewNodeImpl? = null,
)
