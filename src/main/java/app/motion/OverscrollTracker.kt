/*
 * OverscrollTracker adds movement into offset, a Long that packs two floats, and returns only the
 * part beyond threshold once the magnitude reaches it. offset keeps the full running total across
 * calls. target has two roles: it is the optional axis used by applyOverscroll and componentOf,
 * and it is the MixedDispatcher used by v.
 */
package app.motion

import app.dispatch3.MixedDispatcher
import app.files.DataSource
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

class OverscrollTracker(
    var offset: Long,
    val target: Any?,
) : yb.d_2 {
    /**
     * When an exception arrives, the current offset is written to the dispatcher's secondary
     * AtomicLong, so target must be a MixedDispatcher here.
     */
    override fun v(e: Exception) {
        ((target as MixedDispatcher).secondary as AtomicLong).set(offset)
    }

    fun applyOverscroll(
        change: w3.r_2,
        threshold: Float,
    ): Long {
        // The change is added before the threshold check, so movement below threshold still
        // accumulates.
        offset = j3.c_2.i(offset, j3.c_2.h(change.c, change.g))
        val axis = target as j1.v1_2?
        val magnitude = if (axis == null) j3.c_2.d(offset) else abs(componentOf(offset))
        // A packed pair of NaNs means the accumulated movement has not passed the threshold yet
        if (!(magnitude >= threshold)) {
            return 9205357640488583168L
        }

        return if (axis == null) {
            val dir = j3.c_2.b(offset, j3.c_2.d(offset))
            j3.c_2.h(offset, j3.c_2.j(dir, threshold))
        } else {
            // Moves the axis component toward zero by threshold, so 30 becomes 20 and -30 becomes
            // -20 with threshold 10.
            val capped = componentOf(offset) - Math.signum(componentOf(offset)) * threshold
            val packed = offset
            // The other axis's float passes through unchanged: it comes from the lower bits for
            // Horizontal and from the upper bits otherwise.
            val sibling = Float.fromBits(
                (if (axis === j1.v1_2.Horizontal) packed and 0xFFFFFFFFL else packed shr 32).toInt(),
            )
            // Horizontal keeps its own component in the upper 32 bits, which matches how
            // componentOf reads it.
            if (axis === j1.v1_2.Horizontal) {
                val capBits = capped.toRawBits().toLong()
                val sibBits = sibling.toRawBits().toLong()
                (capBits shl 32) or (sibBits and 0xFFFFFFFFL)
            } else {
                val sibBits = sibling.toRawBits().toLong()
                val capBits = capped.toRawBits().toLong()
                (sibBits shl 32) or (capBits and 0xFFFFFFFFL)
            }
        }
    }

    /**
     * Reads the upper 32 bits as a float for Horizontal and the lower 32 bits for any other axis
     * or a null target.
     */
    fun componentOf(packed: Long): Float =
        Float.fromBits(
            (if ((target as j1.v1_2?) === j1.v1_2.Horizontal) packed shr 32 else packed and 0xFFFFFFFFL).toInt(),
        )

    constructor(source: DataSource) : this(262144L, source)
}
