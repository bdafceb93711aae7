/*
 * In-place geometry helpers for Compose MutableRect: copy, grow, intersect and union.
 */
package app.util

import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Rect

object RectUtils {

    fun MutableRect.set(other: Rect) {
        set(other.left, other.top, other.right, other.bottom)
    }

    /**
     * Expands this rect outward on every side by [delta].
     */
    fun MutableRect.inflate(delta: Float) {
        set(
            left - delta,
            top - delta,
            right + delta,
            bottom + delta
        )
    }

    /**
     * Intersects this rect with [other] in-place.
     */
    fun MutableRect.intersect(other: MutableRect) {
        // Rects that only touch edges count as disjoint here, so the result is the zero rect.
        if (right <= other.left || other.right <= left || bottom <= other.top || other.bottom <= top) {
            set(0f, 0f, 0f, 0f)
        } else {
            intersect(other.left, other.top, other.right, other.bottom)
        }
    }

    /**
     * Unions this rect with [other] in-place.
     */
    fun MutableRect.union(other: MutableRect) {
        // An empty other, with zero or negative width or height, leaves the receiver unchanged.
        if (other.left >= other.right || other.top >= other.bottom) return
        // A non-empty receiver grows to cover both. For example, (0,0,10,10) with (5,5,20,8)
        // becomes (0,0,20,10). An empty receiver instead takes other's bounds.
        if (left < right && top < bottom) {
            left = minOf(left, other.left)
            top = minOf(top, other.top)
            right = maxOf(right, other.right)
            bottom = maxOf(bottom, other.bottom)
            return
        }
        set(other.left, other.top, other.right, other.bottom)
    }
}
