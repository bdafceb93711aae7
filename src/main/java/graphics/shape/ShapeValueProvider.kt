/*
 * Supplies one shape-derived value on demand, chosen by kind: a configured stroke paint, the dash
 * lengths, the dash offset, or a zeroed float buffer sized from the shape's length hint.
 */
package graphics.shape

import graphics.paint.GraphicsUtils

class ShapeValueProvider(
    @JvmField val shape: SetFeePayment,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Stroke paint configured from the shape's miter limit, line cap and line join.
                val paint = GraphicsUtils.newPaint()
                paint.applyStroke()
                paint.nativePaint.strokeMiter = shape.miterLimit
                val lineCap = shape.lineCap
                // Types 1 to 3 map to paint codes 0 to 2, so type 2 gives 1; any other type throws
                // instead of falling back.
                val cap = when (lineCap.type.toInt()) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> throw IllegalStateException("Unknown line cap: $lineCap")
                }
                paint.setStrokeCap(cap)
                val lineJoin = shape.lineJoin
                val join = when (lineJoin.type.toInt()) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> throw IllegalStateException("Unknown line join: $lineJoin")
                }
                paint.setStrokeJoin(join)
                return paint
            }
            1 -> {
                // Dash lengths without the offset entry; an odd count is repeated once.
                val shapeDashes = shape.dashes
                if (shapeDashes != null) {
                    var list = shapeDashes
                        .filter { it.tag != "o" }
                        .map { it.value }
                    // For example, lengths [4, 2, 6] become [4, 2, 6, 4, 2, 6], which gives an
                    // even count.
                    if (list.size % 2 == 1) {
                        list = list + list
                    }
                    return list
                }
                return null
            }
            2 -> {
                // Value of the first offset entry, if any.
                return shape.dashes?.firstOrNull { it.tag == "o" }?.value
            }
            else -> {
                // A null hint gives an empty array; a list of zero or one items gives 2 slots;
                // otherwise there is one slot per item.
                val list = shape.lengthHint.value as List<*>?
                val size = if (list != null) {
                    if (list.size < 2) 2 else list.size
                } else {
                    0
                }
                return FloatArray(size)
            }
        }
    }
}
