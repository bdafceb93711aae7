/*
 * Drawing helpers and serializer lookups that read sizes and offsets packed as two 32-bit halves
 * of a Long, high half first. createScaledLayer builds a layer only when both scaled dimensions
 * are positive. drawScaledContent nests save and restore scopes so that clipping, translation and
 * scaling are undone even when block throws. drawScrim chooses the brush or the color fill. Each
 * findPolymorphicSerializer tries its own lookup first and falls back to ij.b1_2.m.
 */
package app.ui5

import kotlin.math.max

// Records the node's content into a new graphics layer of the scaled size; null when that size is empty
fun c4.m0_2.createScaledLayer(
    node: te.g_2,
    scale: Float,
    size: Long,
    offset: Long
): n3.b_2? {
    // The halves are read as ints, so 0x0000006400000032 means 100 by 50, and a zero or negative
    // half returns null.
    val scaledSize = gb.f_2.b(j3.f_2.f(size, scale))
    if ((scaledSize shr 32).toInt() > 0 && (scaledSize and 0xffffffffL).toInt() > 0) {
        val layer = (c4.p_2.i(node, d4.y1_2.g) as k3.b0_2).b()
        e(layer, scaledSize, te.b_2(node, scale, offset))
        return layer
    }
    return null
}

/**
 * With a 200x100 area and 100x100 content, the scale is max(2, 1) = 2, so the content covers the
 * area and the excess spills past the bottom.
 */
fun m3.d_2.drawScaledContent(
    offset: Long,
    contentSize: Long,
    clip: Boolean,
    block: m3.d_2.() -> Unit,
) {
    // Scale so the content covers the whole draw area
    val scale = max(
        Float.fromBits((h() shr 32).toInt()) / Float.fromBits((contentSize shr 32).toInt()),
        Float.fromBits((h() and 0xffffffffL).toInt()) / Float.fromBits((contentSize and 0xffffffffL).toInt()),
    )
    val width = Float.fromBits((h() shr 32).toInt())
    val height = Float.fromBits((h() and 0xffffffffL).toInt())
    // The outer state saved here is restored by e0.c_2.u in the final finally, which undoes the
    // optional g call on every exit path.
    val outerContext = p0()
    val outerSize = outerContext.D()
    outerContext.s().c()
    try {
        val transform = outerContext.X as k0.k_2
        if (clip) {
            transform.g(0f, 0f, width, height, 1)
        }
        // No translation when either offset component is not finite or the offset is zero
        if ((((0x7f8000007f800000L xor (offset and 0x7f8000007f800000L)) - 0x100000001L) and
                (Long.MIN_VALUE or 0x80000000L)) != 0L ||
            j3.c_2.c(offset, 0L)
        ) {
            val context = p0()
            val size = context.D()
            context.s().c()
            try {
                (context.X as k0.k_2).A(scale, scale, 0L)
                block()
            } finally {
                context.s().r()
                context.R(size)
            }
        } else {
            // The high half holds x and the low half holds y, both as raw float bits.
            val x = Float.fromBits((offset shr 32).toInt())
            val y = Float.fromBits((offset and 0xffffffffL).toInt())
            (p0().X as k0.k_2).D(x, y)
            // The outer finally translates back by the negated offset, even when block throws.
            try {
                val context = p0()
                val size = context.D()
                context.s().c()
                try {
                    (context.X as k0.k_2).A(scale, scale, 0L)
                    block()
                } finally {
                    context.s().r()
                    context.R(size)
                }
            } finally {
                (p0().X as k0.k_2).D(-x, -y)
            }
        }
    } finally {
        e0.c_2.u(outerContext, outerSize)
    }
}

// Fills with the tint's brush when it has one, otherwise with its color
fun m3.d_2.drawScrim(
    tint: te.o_2,
    node: c4.k_2,
    offset: Long,
    size: Long,
) {
    val brush = tint.c
    if (brush != null) {
        m3.d_2.o0(this, brush, offset, h(), 0f, null, null, tint.b, 56)
        return
    }
    m3.d_2.l0(this, tint.a, 0L, size, 0f, tint.b, 58)
}

/**
 * When a returns null, the class name and the base class c() go to ij.b1_2.m.
 */
fun ij.b_2.findPolymorphicSerializer(decoder: hj.a_2, className: String?): ej.a_2 {
    return a(decoder, className) ?: ij.b1_2.m(className, c())
}

/**
 * KClass.simpleName is null for anonymous classes, so toString() stands in as the name.
 */
fun ij.b_2.findPolymorphicSerializer(encoder: hj.d_2, value: Any): ej.a_2 {
    return b(encoder, value) ?: run {
        val subClass = value::class
        val baseClass = c()
        val simpleName = subClass.simpleName
        ij.b1_2.m(simpleName ?: subClass.toString(), baseClass)
    }
}
