/*
 * Draws one page of the banner pager from the pager's scroll state. The page's distance from the
 * current page and the scroll fraction give how centred it is. That value drives both the
 * scale-and-shift graphics layer and a darkening tint. The image is clipped to the shape, padded,
 * and reports its item when clicked.
 */
package app.banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import common.ModifierUtil
import common.RemoteImage
import common.floorModPage
import kotlin.math.abs
import ui.clickableWithWhiteRipple

/**
 * Content of a single page of the banner pager.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
internal fun PagerScope.BannerPage(
    page: Int,
    items: ArrayList<BannerData>,
    pagerState: PagerState,
    shape: Shape,
    onClick: (BannerData) -> Unit,
    pageCount: Int
  ) {
    val item = items[floorModPage(pageCount, page)]

    val pageDistance = page - pagerState.currentPage

    val pageOffsetFraction = pagerState.currentPageOffsetFraction

    // Adds twice the scroll fraction to the whole-page distance; for example, distance 1 and
    // fraction 0.25 give 1.5.
    val currentPageOffset = pageOffsetFraction * 2.0f + pageDistance
    // This is 1 when the fraction is 0 or ±1 and 0 at a half-page scroll; for example, fraction
    // 0.25 gives 0.5.
    val absClampedDistance = abs(abs(pageOffsetFraction) - 0.5f) * 2.0f

    // Only the current page and its two neighbours get a nonzero value; fraction 0.3 gives the
    // current page 0.7 and each neighbour 0.3.
    val centeredness = when (pageDistance) {
        -1    -> abs(pageOffsetFraction)
        0     -> 1.0f - abs(pageOffsetFraction)
        1     -> abs(pageOffsetFraction)
        else  -> 0.0f
    }

    // Darken pages away from the center with a translucent overlay
    val alphaOverlay = ((1.0f - centeredness) * 0.5f).coerceIn(0.004f, 0.500f)
    // With the clamp above, a centred page gets alpha 0.004, and a page two or more away gets 0.5.
    val overlayColor = Color(0xFF0D3897).copy(alpha = alphaOverlay)
    val overlayFilter = BlendModeColorFilter(overlayColor, BlendMode.Darken)

    // The layer block is rebuilt only when one of its three inputs changes, so equal values reuse
    // the same object.
    val bannerModifier = remember(centeredness, currentPageOffset, absClampedDistance) {
        BannerGraphicsLayer(
            progress = centeredness,
            pageOffset = currentPageOffset,
            rotationFactor = absClampedDistance
        )
    }

    val finalModifier = ModifierUtil.clipToShape(
        modifier = Modifier
            .graphicsLayer(bannerModifier)
            .fillMaxSize(),
        shape = shape
    ).padding(2.dp).clickableWithWhiteRipple {
        onClick(item)
    }

    RemoteImage(
        model = item.url,
        modifier = finalModifier,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        tint = overlayFilter
    )
}
