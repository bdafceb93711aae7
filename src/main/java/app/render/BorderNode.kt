/*
 * Draws a node's background as a solid color plus an optional image. When the brush is
 * BitmapLoader.Empty, both are drawn as a plain rectangle; otherwise both are clipped to an
 * outline. The outline comes from a deferred action run on the node, which leaves its result in
 * pendingOutline. It is cached against the draw size, layout direction and brush, so later frames
 * with the same key skip that work. onReset clears the cache and asks for a redraw.
 */
package app.render

import app.points.DeferredAction
import drawing.DrawUtils
import drawing.FillStyle
import geometry.SizeUtils
import graphics.BitmapLoader
import graphics.Color2
import graphics.GenericOutline
import graphics.ImageBitmap
import graphics.RectOutline
import graphics.RoundRectOutline
import androidx.compose.ui.graphics.Shape
import modifier.Node
import node.DrawModifierNode
import node.DrawNode
import node.DrawScope
import node.NodeUtils
import node.RemeasurementNode
import semantics.Scope
import androidx.compose.ui.unit.LayoutDirection

class BorderNode : Node(), RemeasurementNode, DrawNode, DrawModifierNode {

    var brush: Shape? = null
    var color: Long = 0L
    var imageBitmap: ImageBitmap? = null
    var alpha: Float = 0f

    /**
     * Together with lastLayoutDirection and lastBrush, this is the key that decides whether draw
     * can reuse cachedOutline.
     */
    var lastSize: Long = 0L
    var lastLayoutDirection: LayoutDirection? = null
    var cachedOutline: BitmapLoader? = null
    var lastBrush: Shape? = null
    /**
     * Filled by the deferred action that draw runs; draw reads it once and clears it, and the !!
     * after that throws if it is still null.
     */
    var pendingOutline: BitmapLoader? = null

    override fun onRemeasured(measureScope: Scope) {}

    override fun shouldAutoInvalidate() = false

    override fun draw(drawScope: DrawScope) {
        // This is a reference comparison, so only that exact object takes the unclipped path,
        // which needs no outline.
        if (brush === BitmapLoader.Empty) {
            if (!Color2.isEqual(color, Color2.unspecified)) {
                DrawUtils.drawRect(drawScope, color, 0L, 0L, 0.0f, 0, 126)
            }
            imageBitmap?.let { DrawUtils.drawImage(drawScope, it, 0L, 0L, alpha, null, null, 0, 118) }
        } else {
            val size = drawScope.drawContext.size()
            val outline = if (SizeUtils.isSame(size, lastSize)
                && drawScope.layoutDirection == lastLayoutDirection
                && lastBrush == brush
            ) {
                cachedOutline!!
            } else {
                // Recomputes the outline when any part of the key changed; the action receives
                // this node and drawScope and leaves its result in pendingOutline.
                NodeUtils.runOnNode(this, DeferredAction(23, this, drawScope))
                val result = pendingOutline
                pendingOutline = null
                result
            }
            cachedOutline = outline
            lastSize = size
            lastLayoutDirection = drawScope.layoutDirection
            lastBrush = brush

            val requiredOutline = outline!!
            if (!Color2.isEqual(color, Color2.unspecified)) {
                BitmapLoader.drawOutline(drawScope, requiredOutline, color, 60)
            }
            imageBitmap?.let {
                val image = it
                val currentAlpha = alpha
                val style = FillStyle.Fill
                when (requiredOutline) {
                    is RectOutline -> {
                        val rect = requiredOutline.rect
                        // two floats packed into one long: first in the high half, second in the low half
                        val topLeft = (rect.left.toRawBits().toLong() shl 32) or
                            (rect.top.toRawBits().toLong() and 0xffffffffL)
                        drawScope.drawImage(image, topLeft, BitmapLoader.sizeOf(rect), currentAlpha, style, null, 3)
                    }
                    is RoundRectOutline -> {
                        val generic = requiredOutline.path
                        if (generic == null) {
                            val rr = requiredOutline.roundRect
                            // Only the x half of the top-left corner radius is read and used for
                            // both axes, so a corner of (8, 4) is drawn as (8, 8).
                            val radius = Float.fromBits((rr.topLeftCornerRadius shr 32).toInt())
                            val topLeft = (rr.left.toRawBits().toLong() shl 32) or
                                (rr.top.toRawBits().toLong() and 0xffffffffL)
                            val width = rr.width()
                            val height = rr.height()
                            drawScope.drawRoundRectImage(
                                image,
                                topLeft,
                                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                                currentAlpha,
                                style
                            )
                        } else {
                            drawScope.drawViewNode(generic, image, currentAlpha, style, 3)
                        }
                    }
                    is GenericOutline -> drawScope.drawViewNode(requiredOutline.path, image, currentAlpha, style, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Runs on both branches, after all drawing for this node.
        drawScope.finish()
    }

    override fun onReset() {
        // both halves hold the NaN float bits that mark an unspecified size
        lastSize = 9205357640488583168L
        lastLayoutDirection = null
        cachedOutline = null
        lastBrush = null
        // Requests a redraw so the node draws again with the cleared cache.
        NodeUtils.invalidateDraw(this)
    }
}
