package app.location

class ScaledPainter(val painter: p3.b_2, val scale: Float) : p3.b_2() {
    // Keeps the wrapped width and uses width * scale as the height.
    override fun i(): Long {
        val width = Float.fromBits(painter.i().ushr(32).toInt())
        // The height also comes from the upper 32 bits, e.g. width 200f with scale 0.5f gives 200f
        // x 100f.
        val height = Float.fromBits(painter.i().ushr(32).toInt()) * scale
        // Width goes in the high 32 bits and height in the low 32. The mask stops sign extension
        // of the height bits from overwriting the width.
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }

    override fun j(scope: m3.d_2) {
        p3.b_2.h(painter, scope, scope.h())
    }
}
