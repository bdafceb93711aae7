/*
 * Draws a layer into the canvas of a draw scope and records it as a dependency of the layer that
 * scope is drawing. On software canvases it offsets, transforms and can clip the canvas, and it
 * uses a save or a saveLayer carrying alpha, blend mode and color filter. Hardware canvases hand
 * drawing to impl.o. Each save, clip and elevation step opened here is closed at the end in
 * reverse order.
 */
package app.util

import android.graphics.Canvas

/**
 * Draws [layer] into the canvas of [drawScope] and registers it as a dependency of the layer being drawn.
 */
fun drawLayer(drawScope: m3.d_2, layer: n3.b_2) {
    val canvas = drawScope.p0().s()
    val parentLayer = drawScope.p0().Y as n3.b_2?
    val impl = layer.a
    // When layer.s is set, nothing is drawn and no dependency is recorded.
    if (layer.s) return

    layer.a()
    if (!impl.p()) {
        try {
            layer.a.J(layer.b, layer.c, layer, layer.e)
        } catch (e: Throwable) {
            // Recording failures are ignored
        }
    }

    // The result is kept so that canvas.e() is called after drawing only if canvas.t() was called
    // here.
    val hasElevation = impl.L() > 0.0f
    if (hasElevation) {
        canvas.t()
    }

    val nativeCanvas: Canvas = k3.c_2.a(canvas)
    val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
    if (!hardwareAccelerated) {
        // Offset and size are packed as two 32-bit ints in a long
        val topLeft = layer.t
        // Example: topLeft (10L shl 32) or 20 gives left 10 and top 20, and size (100L shl 32) or
        // 50 then gives right 110 and bottom 70.
        val left = (topLeft shr 32).toInt().toFloat()
        val top = (topLeft and 0xffffffffL).toInt().toFloat()
        val size = layer.u
        val right = (size shr 32).toInt() + left
        val bottom = (size and 0xffffffffL).toInt() + top
        val alpha = impl.a()
        val colorFilter = impl.l()
        val blendMode = impl.O()

        // A plain save is used only when alpha is at least 1, blendMode is 3, there is no color
        // filter and impl.k() is not 1. Any other case needs an offscreen layer.
        if (!(alpha < 1.0f) && blendMode == 3 && colorFilter == null && impl.k() != 1) {
            nativeCanvas.save()
        } else {
            // The paint is created once and cached in layer.p for later draws.
            val paint = layer.p ?: k3.p0_2.j().also { layer.p = it }
            paint.d(alpha)
            paint.f(blendMode)
            paint.h(colorFilter)
            nativeCanvas.saveLayer(left, top, right, bottom, paint.a)
        }

        // The saveLayer bounds use the parent's coordinates, so the translation has to come after
        // the save.
        nativeCanvas.translate(left, top)
        nativeCanvas.concat(impl.I())
    }

    val shouldClip = !hardwareAccelerated && layer.w
    if (shouldClip) {
        canvas.c()
        val shape = layer.d()
        when (shape) {
            is k3.i0_2 -> k3.t_2.l(canvas, shape.e)
            is k3.j0_2 -> {
                // The cached path is rewound rather than reallocated on each draw.
                val path = layer.m?.also { it.a.rewind() } ?: k3.m_2.a().also { layer.m = it }
                k3.l0_2.c(path, shape.e)
                canvas.s(path)
            }
            is k3.h0_2 -> canvas.s(shape.e)
            else -> throw b6.h_2()
        }
    }

    if (parentLayer != null) {
        val tracker = parentLayer.r
        if (!tracker.a) {
            k3.e0_2.a("Only add dependencies during a tracking")
        }
        // The first dependency goes into tracker.b. A second one moves both into a new set in
        // tracker.d and clears tracker.b, and any later ones are added to that set.
        val dependencies = tracker.d as a1.s0_2?
        if (dependencies != null) {
            dependencies.a(layer)
        } else if (tracker.b != null) {
            val newSet = a1.s0_2()
            newSet.a(tracker.b as n3.b_2)
            newSet.a(layer)
            tracker.d = newSet
            tracker.b = null
        } else {
            tracker.b = layer
        }

        // Only count the layer once if it was already a dependency before this tracking pass
        val oldDependencies = tracker.e as a1.s0_2?
        val shouldIncrement = if (oldDependencies != null) {
            // Example: if the layer was the single entry in tracker.c, that field is cleared and
            // layer.q stays the same.
            !oldDependencies.l(layer)
        } else if (tracker.c != layer) {
            true
        } else {
            tracker.c = null
            false
        }

        if (shouldIncrement) {
            layer.q++
        }
    }

    if (k3.c_2.a(canvas).isHardwareAccelerated) {
        impl.o(canvas)
    } else {
        // The cached scope's density, layout direction, canvas, size and layer are swapped for
        // this layer's values. The finally block restores them even if layer.c throws.
        val cache = layer.o ?: m3.b_2().also { layer.o = it }
        val access = cache.X
        val density = access.u()
        val layoutDirection = access.B()
        val previousCanvas = access.s()
        val previousSize = access.D()
        val previousLayer = access.Y

        access.P(layer.b)
        access.Q(layer.c)
        access.O(canvas)
        access.R(gb.f_2.d(layer.u))
        access.Y = layer

        canvas.c()
        try {
            layer.c(cache)
        } finally {
            canvas.r()
            access.P(density)
            access.Q(layoutDirection)
            access.O(previousCanvas)
            access.R(previousSize)
            access.Y = previousLayer
        }
    }

    // Closes the clip, the elevation and the save in reverse order of opening.
    if (shouldClip) {
        canvas.r()
    }
    if (hasElevation) {
        canvas.e()
    }
    if (!hardwareAccelerated) {
        nativeCanvas.restore()
    }
}
