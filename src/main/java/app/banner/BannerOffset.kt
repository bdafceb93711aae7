/*
 * Returns a horizontal-only offset of (page + index) × pageSpacing pixels minus half of itemSize
 * in pixels; for example, page 1, index 2, spacing 100 and 40dp at density 2 give 260.
 */
package app.banner

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * Horizontal offset block for the offset modifier.
 */
internal class BannerOffset(
    val page: Int,
    val index: Int,
    val pageSpacing: Float,
    val itemSize: Dp
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val x = ((page + index) * pageSpacing).toInt() - (with(density) { itemSize.toPx() } / 2).toInt()
        return IntOffset(x, 0)
    }
}
