/*
 * Shows image carousels in Compose. Banner pages through items on an endless virtual pager whose
 * huge page numbers are folded back onto item positions with floorMod, and it scales, shifts and
 * tints the neighbours of the focused page. CardBanner pages through a caller-owned PagerState,
 * one item per page. Both fall back to a single static image when there is at most one item, hand
 * a tapped item's data to onClicked, and draw an Indicator whose dots can be tapped to scroll.
 * When loop is set, Banner adds StartBanner, which advances the pager after a per-item delay and
 * reads intervals through the same index mapping.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.sign
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * Side insets of Banner's pages; as pager content padding they let neighbouring pages show at the
 * edges.
 */
private val horizontalPadding = 30.dp
private val verticalPadding = 20.dp
/**
 * Gap between the bottom edge of either banner and its Indicator, which sits inside the larger
 * bottom padding of the pages.
 */
private val indicatorVerticalMargin = 16.dp

/**
 * Shows a static image for zero or one item and a virtual pager for two or more; defaultInterval
 * and intervals only matter when loop is true, and intervals are looked up by item position, not
 * by virtual page.
 */
@Composable
fun <T> Banner(
    items: List<BannerData<T>>,
    loop: Boolean = false,
    defaultInterval: Long = 5000L,
    intervals: List<Long>? = null,
    onClicked: (T) -> Unit,
) {

    val itemShape: Shape = RoundedCornerShape(10.dp)
    // The 46dp bottom padding, larger than the top, keeps the images clear of the Indicator
    // aligned to the bottom of this Box.
    val padding = PaddingValues(
        start = horizontalPadding, top = verticalPadding, end = horizontalPadding, bottom = 46.dp
    )
    Box(
        modifier = Modifier
            .background(color = background)
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        val pageCount = items.size

        when {
            pageCount <= 1 -> {
                ImageLoader(
                    url = items.firstOrNull()?.url,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .clip(itemShape)
                        .aspectRatio(2f)
                        .lightClick {
                            // With an empty list, url is null and a tap is ignored.
                            @Suppress("UNCHECKED_CAST")
                            items.firstOrNull()?.let { onClicked(it.data) }
                        },
                    null,
                    contentScale = ContentScale.Crop,
                )
            }

            else -> {
                // Start in the middle of a virtually endless pager so it can scroll both ways
                val startIndex = Int.MAX_VALUE.floorDiv(2)

                // Folds a virtual page number onto an item position. With 3 items, startIndex maps
                // to 0, startIndex + 4 to 1, and startIndex - 1 to 2, because floorMod keeps
                // negative differences in range.
                fun pageMapper(index: Int): Int = (index - startIndex).floorMod(pageCount)

                // The pager has Int.MAX_VALUE virtual pages; starting at 1073741823 leaves over a
                // billion pages of travel in either direction.
                val state = rememberPagerState(
                    initialPage = startIndex,
                    initialPageOffsetFraction = 0f
                ) { Int.MAX_VALUE }

                // Autoplay is only composed when loop is set; StartBanner receives the same
                // mapper, so per-item intervals follow the item shown.
                if (loop) {
                    StartBanner(
                        pagerState = state,
                        pageCount = pageCount,
                        pageIndexMapping = ::pageMapper,
                        defaultInterval = defaultInterval,
                        intervals = intervals
                    )
                }

                HorizontalPager(
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = padding,
                ) { index ->
                    val item = items[pageMapper(index)]
                    // Distance in pages from the settled page: 0 for that page, -1 and 1 for its
                    // neighbours, larger for pages further off.
                    val pageOffset = index - state.currentPage
                    // Direction and weight of the horizontal shift of the page while scrolling
                    val shift = pageOffset + state.currentPageOffsetFraction * 2
                    // The weight is 1 at rest (fraction 0) and falls to 0 as the fraction reaches
                    // ±0.5, so the sideways shift fades out while pages swap.
                    val shiftWeight = abs(abs(state.currentPageOffsetFraction) - 0.5f) * 2

                    // How much the page is in focus, from 0 to 1
                    val focus = when (pageOffset) {
                        -1 -> (-state.currentPageOffsetFraction).coerceAtLeast(0f)
                        // A positive fraction means movement toward the next page, so page 1 gains
                        // focus only from a positive fraction and page -1 only from a negative
                        // one; fraction 0.3 gives focus 0.7 to page 0 and 0.3 to page 1.
                        0 -> 1 - abs(state.currentPageOffsetFraction)
                        1 -> state.currentPageOffsetFraction.coerceAtLeast(0f)
                        else -> 0f
                    }

                    // Pages out of focus are darkened more
                    val alpha = ((1 - focus) * 0.5f).coerceIn(0.004f, 0.5f)

                    // The tint's alpha runs from 0.004 on the fully focused page to 0.5 on pages
                    // out of focus, and it is blended with Darken, so unfocused pages look dimmed.
                    ImageLoader(
                        url = item.url,
                        modifier = Modifier
                            .graphicsLayer {
                                // Scale the page between 85% and 100%
                                lerp(
                                    start = 0.85f,
                                    stop = 1f,
                                    fraction = focus
                                ).also { scale ->
                                    scaleX = scale
                                    scaleY = scale
                                }

                                // At rest, a neighbour at pageOffset 1 gets shift 1 and weight 1,
                                // so it moves 16dp toward the centre; pageOffset -1 moves 16dp the
                                // other way, and the focused page stays put.
                                translationX = -shift * shiftWeight * 16.dp.toPx()
                            }
                            .fillMaxSize()
                            .clip(itemShape)
                            .aspectRatio(2f)
                            .lightClick { onClicked(item.data) },
                        null,
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(
                            Color(0xff0d3897).copy(alpha = alpha),
                            blendMode = BlendMode.Darken
                        ),
                    )
                }
                // Passing the mapper makes the dots show item positions instead of virtual page
                // numbers.
                Indicator(
                    pagerState = state,
                    pageCount = pageCount,
                    mapper = ::pageMapper,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = indicatorVerticalMargin),
                )
            }
        }
    }
}

/**
 * Here pages are real item positions and items[index] is read directly, so the caller's pagerState
 * must not report more pages than items has. Zero items draw nothing inside the Box.
 */
@Composable
fun <T> CardBanner(
    pagerState: PagerState,
    items: List<BannerData<T>>,
    onClicked: (T) -> Unit,
) {

    val bannerShape: Shape = RoundedCornerShape(6.dp)
    // The bottom padding exceeds the others to leave room for the Indicator aligned below the
    // cards.
    val padding = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 42.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        val pageCount = items.size

        when {
            pageCount <= 1 -> {
                if (pageCount == 1) {
                    ImageLoader(
                        url = items.first().url,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding)
                            .clip(bannerShape)
                            .aspectRatio(10f / 7f)
                            .lightClick { onClicked(items.first().data) },
                        null,
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            else -> {
                // Gap between adjacent cards, added to the side content padding through which the
                // neighbouring cards show.
                val pageSpacing = 12.dp
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = padding,
                    pageSpacing = pageSpacing
                ) { index ->
                    val item = items[index]
                    ImageLoader(
                        url = item.url,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(bannerShape)
                            .aspectRatio(10f / 7f)
                            .lightClick { onClicked(item.data) },
                        null,
                        contentScale = ContentScale.Crop,
                    )
                }

                // Pages already equal item positions, so the identity mapper is passed.
                Indicator(
                    pagerState = pagerState,
                    pageCount = pageCount,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = indicatorVerticalMargin),
                    mapper = { it },
                )
            }
        }
    }
}


/**
 * Themed entry point to PageIndicator. The active dot uses primaryVariant500; the other dots and
 * the halo behind the selected dot use primaryVariant200, with 10dp between dots. The mapper
 * converts pager pages to dot positions.
 */
@Composable
fun Indicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    mapper: (Int) -> Int = { it },
) {
    PageIndicator(
        pagerState = pagerState,
        modifier = modifier,
        pageCount = pageCount,
        pageIndexMapping = mapper,
        activeColor = primaryVariant500,
        inactiveColor = primaryVariant200,
        spacing = 10.dp
    )
}


/**
 * Draws a halo and then a row of pageCount dots on top of it. Both share the start edge and
 * vertical centre of the outer Box, so the halo's offset alone places it. The dot whose position
 * equals the mapped current page gets activeColor.
 */
@Composable
private fun PageIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = pagerState.pageCount,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current,
    inactiveColor: Color = activeColor.copy(alpha = 0.38f),
    indicatorWidth: Dp = 6.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    enableShiftAnimation: Boolean = false,
    indicatorShape: Shape = CircleShape,
) {

    val scope = rememberCoroutineScope()
    // Dot width and spacing in whole pixels give the halo's step from one dot to the next.
    val indicatorWidthPx = with(LocalDensity.current) { indicatorWidth.roundToPx() }
    val spacingPx = with(LocalDensity.current) { spacing.roundToPx() }

    Box(
        modifier = modifier,
        contentAlignment = androidx.compose.ui.Alignment.CenterStart
    ) {
        // Extra size of the halo over a dot; half of it is subtracted from the offset so that the
        // halo is centred on its dot.
        val indicatorSize = 4.dp

        // get the current page index
        val currentPageIndex = pageIndexMapping(pagerState.currentPage)
        // get the selected page index. Deal with fraction offsets by getting the next
        // page in the scroll direction and interpolating between the two
        val selectedIndex = currentPageIndex.let { current ->
            val offset = (if (enableShiftAnimation) pagerState.currentPageOffsetFraction else 0F)
            // With enableShiftAnimation false, as the Indicator wrapper leaves it, offset is 0, so
            // this maps the current page itself and selectedIndex equals currentPageIndex. With it
            // true, current 1, next 2 and fraction 0.3 give 1.3, sliding the halo partway;
            // coerceIn keeps the result inside the dot row.
            val offsetIndex = pageIndexMapping(pagerState.currentPage + offset.sign.toInt())
            ((offsetIndex - current) * offset.absoluteValue + current)
                .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())
        }

        // draw a box for the selected indicator. This is fixed to start position of indicators row.
        Box(
            modifier = Modifier
                .offset {
                    val fixOffset = (indicatorSize.toPx() / 2).toInt()

                    val left = indicatorWidthPx + spacingPx
                    // With 6dp dots, 10dp spacing and density 1, left is 16px, so selectedIndex 2
                    // gives 32 - 2 = 30px.
                    val offset = (left * selectedIndex).toInt() - fixOffset
                    IntOffset(offset, 0)
                }
                .size(
                    indicatorWidth + indicatorSize,
                    indicatorHeight + indicatorSize
                )
                .then(
                    if (pageCount > 0) {
                        // With no pages nothing is painted, though the empty Box is still laid
                        // out.
                        Modifier.background(inactiveColor, indicatorShape)
                    } else {
                        Modifier
                    }
                ),
        )

        // draw a row of background indicators/dots
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Dots are numbered by item position, so with Banner's mapper there is one dot per
            // item, not per virtual page.
            repeat(pageCount) { index ->
                // draw the indicator background
                Box(
                    modifier = Modifier
                        .size(width = indicatorWidth, height = indicatorHeight)
                        .background(
                            if (currentPageIndex == index) activeColor else inactiveColor,
                            indicatorShape
                        )
                        .clearClick {
                            // The scroll suspends, so it runs in the remembered scope instead of
                            // inside the click handler.
                            scope.launch {
                                // move by the distance between the shown and the tapped page index
                                val currentPage = pagerState.currentPage
                                // The target moves by the gap between the tapped and shown item.
                                // For example, on virtual page startIndex + 4 with 3 items (item 1
                                // shown), tapping dot 0 scrolls to startIndex + 3. With the
                                // identity mapper the target is simply the tapped index.
                                pagerState.animateScrollToPage(
                                    currentPage + index - pageIndexMapping(currentPage)
                                )
                            }
                        }
                )
            }
        }
    }
}

/**
 * Autoplays a pager: it waits the interval of the item shown, then animates to the next page, and
 * repeats indefinitely.
 */
@Composable
fun StartBanner(
    pagerState: PagerState,
    pageCount: Int = pagerState.pageCount,
    pageIndexMapping: (Int) -> Int = { it },
    defaultInterval: Long,
    intervals: List<Long>? = null,
) {

    val scope = rememberCoroutineScope()

    // With no pages, the effect is never started.
    if (pageCount == 0) {
        return
    }

    // The effect is keyed on pagerState, so it starts once per state. The loop is launched in the
    // remembered scope rather than in the effect's own, so it runs until StartBanner leaves the
    // composition, even if the key changes.
    LaunchedEffect(key1 = pagerState) {
        scope.launch {
            // wait the interval of the shown page, then move on to the next one
            while (true) {
                // Intervals are indexed by item position, and a missing entry or a null list falls
                // back to defaultInterval; with intervals [3000], item 0 waits 3000 and item 1
                // waits defaultInterval.
                val interval = intervals?.getOrNull(pageIndexMapping(pagerState.currentPage))
                    ?: defaultInterval
                delay(interval)
                // animateScrollToPage suspends until the scroll ends, so the next interval is
                // counted from then and is looked up for the page just reached.
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}

/**
 * Returns the remainder of floored division, whose sign follows other; a divisor of 0 returns the
 * receiver unchanged instead of throwing.
 */
fun Int.floorMod(other: Int): Int {
    if (other == 0) {
        return this
    }
    // Kotlin's / truncates toward zero, so -1 / 3 is 0. Since infix xor binds tighter than <,
    // (this xor other) < 0 holds exactly when the sign bits differ.
    val quotient = this / other
    // round the quotient toward negative infinity when the signs differ and there is a remainder
    val floorQuotient = if (this xor other < 0 && quotient * other != this) {
        quotient - 1
    } else {
        quotient
    }
    // For -1.floorMod(3), the floor quotient is -1, giving -1 - (-3) = 2; for 4.floorMod(3), the
    // quotient stays 1 and the result is 1.
    return this - floorQuotient * other
}

/**
 * Preview whose PreviewWrapper body is empty, so no banner is rendered.
 */
@Preview()
@Composable
private fun BannerPreview() {
    PreviewWrapper {
    }
}
