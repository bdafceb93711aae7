/*
 * Renders banner carousels and a parking-fee payment screen with Jetpack Compose. renderItemList
 * and renderPager pick a single image or a HorizontalPager by list size, and each pager gets
 * renderPageIndicator, which passes on to renderIndicatorDots. renderItemList uses an endless
 * pager whose page numbers floorModPage reduces to item indices, and it can start renderPageEffect
 * to advance the pager on a timer. The pager, its dots and the auto-scroll all share one
 * PagerState, so a scroll from any of them moves the others. renderPaymentContent hands its inputs
 * to VerifyViewModel and shows PaymentContent for a fee paid with points.
 */
package app.ui5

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.banner.BannerData
import app.payment.PaymentContent
import briraren.composeapp.generated.resources.Res
import app.resources.parking_fee
import app.theme.BannerBackground
import app.theme.DeepBlue
import app.theme.Pale
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.util.noRippleClickable
import app.util.safeClickable
import app.verify.VerifyViewModel
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentItemType

@Composable
fun renderPaymentContent(
    carNo: String,
    carType: VehicleType,
    data: ParkingBillItem,
    viewModel: VerifyViewModel = koinViewModel()
) {
    // The root navigation controller is read from the composition local and handed to the view
    // model.
    val navController = LocalNavController.current
    // Both effects are keyed on Unit, so each runs once when this composable enters composition
    // and not on recomposition; they are started in this order, navigation observation first, each
    // in its own coroutine.
    LaunchedEffect(Unit) {
        viewModel.observeNavigation(navController)
    }
    LaunchedEffect(Unit) {
        viewModel.init(carNo, carType, data)
    }
    val title = stringResource(Res.string.parking_fee)
    // The amount is taken straight from the bill item, while the payment method and item type are
    // fixed to POINT and Fee.
    PaymentContent(
        data = PaymentData(
            title = title,
            amount = data.amount,
            paymentMethod = PaymentMethod.POINT,
            itemType = PaymentItemType.Fee
        ),
        viewModel = viewModel
    )
}

@Composable
fun renderItemList(
    oldList: ArrayList<BannerData>,
    hideButton: Boolean,
    newList: List<Any>,
    onClicked: (Any) -> Unit
) {
    val shape = RoundedCornerShape(10.dp)
    val contentPadding = PaddingValues(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 46.dp)
    Box(
        modifier = Modifier
            .background(BannerBackground)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val count = oldList.size
        // Zero or one banner needs no pager; with an empty list data is null, so the image gets a
        // null url and a click does nothing because firstOrNull yields null.
        if (count <= 1) {
            val data = oldList.firstOrNull()
            NetworkImage(
                data?.url,
                Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .clip(shape)
                    .aspectRatio(2f)
                    .safeClickable { oldList.firstOrNull()?.let(onClicked) },
                null,
                contentScale = ContentScale.Crop
            )
        } else {
            // Start in the middle of an effectively endless pager so it can scroll both ways
            val pagerState = rememberPagerState(initialPage = Int.MAX_VALUE / 2) { Int.MAX_VALUE }
            // Automatic paging runs only when hideButton is true.
            if (hideButton) {
                renderPageEffect(pagerState, count, count::floorModPage, newList)
            }
            // Each page number is reduced with floorModPage, e.g. with count 3, page Int.MAX_VALUE
            // / 2 + 4 gives 4 mod 3 = 1 and the page just before the start gives -1 mod 3 = 2, so
            // the items repeat in both directions.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding
            ) { page ->
                val item = oldList[count.floorModPage(page)]
                NetworkImage(
                    item.url,
                    Modifier
                        .fillMaxWidth()
                        .clip(shape)
                        .aspectRatio(2f)
                        .safeClickable { onClicked(item) },
                    null,
                    contentScale = ContentScale.Crop
                )
            }
            // The indicator gets the same mapping, so its dots follow item indices rather than raw
            // page numbers.
            renderPageIndicator(
                pagerState,
                count,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                count::floorModPage
            )
        }
    }
}

@Composable
fun renderPageIndicator(
    pagerState: PagerState,
    count: Int,
    modifier: Modifier,
    onPageChanged: (Int) -> Int = { it }
) {
    renderIndicatorDots(
        pagerState = pagerState,
        modifier = modifier,
        pageCount = count,
        onPageChanged = onPageChanged,
        selectedColor = DeepBlue,
        unselectedColor = Pale,
        dotSpacing = 10.dp
    )
}

@Composable
fun renderIndicatorDots(
    pagerState: PagerState,
    modifier: Modifier,
    pageCount: Int,
    onPageChanged: (Int) -> Int,
    selectedColor: Color,
    unselectedColor: Color,
    dotWidth: Dp = 6.dp,
    dotHeight: Dp = dotWidth,
    dotSpacing: Dp,
    shape: Shape = CircleShape
) {
    val coroutineScope = rememberCoroutineScope()
    // Pixel sizes are needed because the highlight is placed with an IntOffset.
    val dotWidthPx = LocalDensity.current.run { dotWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { dotSpacing.roundToPx() }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // Extra size of the highlight drawn behind the current dot
        val borderWidth = 4.dp
        val currentPage = onPageChanged(pagerState.currentPage)
        val offsetFraction = 0f
        val nextPage = onPageChanged(pagerState.currentPage + sign(offsetFraction).toInt())
        val pageDelta = (nextPage - currentPage).toFloat()
        val scrollPosition = abs(offsetFraction) * pageDelta + currentPage
        // The position is clamped to 0..pageCount-1; a pageCount of 0 clamps the upper end to 0,
        // so coerceIn never gets an empty range.
        val safeActualPage = scrollPosition.coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())
        // The lambda runs in the Density scope at placement and is remembered per spacing, width
        // and position. x = (dotWidthPx + spacingPx) * position minus half the border: with 6 px
        // dots, 10 px spacing and position 2 at density 1, that is 32 - 2 = 30, which centres the
        // 4 dp larger highlight behind the third dot.
        val indicatorOffset: Density.() -> IntOffset = remember(spacingPx, dotWidthPx, safeActualPage) {
            {
                IntOffset(
                    x = ((dotWidthPx + spacingPx) * safeActualPage).roundToInt() - (borderWidth / 2).roundToPx(),
                    y = 0
                )
            }
        }

        // This box is drawn before the Row, so it sits behind the dots and shows as a 2 dp ring
        // around the current one; with no pages it gets no background.
        Box(
            modifier = Modifier
                .offset(indicatorOffset)
                .size(dotWidth + borderWidth, dotHeight + borderWidth)
                .then(if (pageCount > 0) Modifier.background(unselectedColor, shape) else Modifier)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(dotSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (i in 0 until pageCount) {
                Box(
                    modifier = Modifier
                        .size(dotWidth, dotHeight)
                        .background(if (currentPage == i) selectedColor else unselectedColor, shape)
                        .noRippleClickable {
                            coroutineScope.launch {
                                val page = pagerState.currentPage
                                // The scroll moves by the difference between the tapped index and
                                // the mapped current index. For example, page Int.MAX_VALUE / 2 +
                                // 4 with 3 items is index 1, so tapping dot 2 scrolls to that page
                                // plus 1; with the identity mapper the target is simply page i.
                                pagerState.animateScrollToPage(page + i - onPageChanged(page))
                            }
                        }
                )
            }
        }
    }
}

// Maps a page of the endless pager to an item index in 0 until this
fun Int.floorModPage(page: Int): Int {
    val half = Int.MAX_VALUE / 2
    val index = page - half
    // With a count of 0, mod would throw ArithmeticException, so the offset from the middle page
    // is returned unchanged.
    if (this == 0) return index
    // Kotlin's mod takes the sign of the divisor, so for a positive count negative offsets still
    // land in 0 until this.
    return index.mod(this)
}

/**
 * Unlike renderItemList, this pager is finite and its state comes from the caller, whose page
 * count must not exceed items.size or items[page] goes out of range.
 */
@Composable
fun renderPager(
    pagerState: PagerState,
    items: ArrayList<BannerData>,
    onClicked: (Any) -> Unit
) {
    val shape = RoundedCornerShape(6.dp)
    val contentPadding = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 42.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val itemCount = items.size
        when {
            // With no items the Box draws nothing; with one item it shows a single clickable image
            // with no pager or dots.
            itemCount <= 1 -> {
                if (itemCount == 1) {
                    NetworkImage(
                        items.first().url,
                        Modifier
                            .fillMaxSize()
                            .padding(contentPadding)
                            .clip(shape)
                            .aspectRatio(1.4285715f)
                            .safeClickable { onClicked(items.first()) },
                        null,
                        contentScale = ContentScale.Crop
                    )
                }
            }
            else -> {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding,
                    pageSpacing = 12.dp
                ) { page ->
                    val item = items[page]
                    NetworkImage(
                        item.url,
                        Modifier
                            .fillMaxWidth()
                            .clip(shape)
                            .aspectRatio(1.4285715f)
                            .safeClickable { onClicked(item) },
                        null,
                        contentScale = ContentScale.Crop
                    )
                }
                // Pages are already item indices here, so the indicator uses them unchanged.
                renderPageIndicator(
                    pagerState,
                    itemCount,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                    onPageChanged = { it }
                )
            }
        }
    }
}

// Scrolls the pager to the next page every five seconds
@Composable
fun renderPageEffect(
    pagerState: PagerState,
    itemCount: Int,
    onPageChanged: (Int) -> Int,
    items: List<Any>
) {
    val coroutineScope = rememberCoroutineScope()
    // With no items the function returns before the effect is registered, so nothing scrolls.
    if (itemCount == 0) {
        return
    }
    // Because the effect is keyed on pagerState, the loop restarts if a different state is passed,
    // and it is cancelled when this composable leaves composition.
    LaunchedEffect(pagerState) {
        while (true) {
            delay(5000L)
            // The scroll runs in a separate coroutine, so the loop does not wait for the animation
            // and the next delay starts at once; each step targets the current page plus one,
            // which the endless pager always has.
            coroutineScope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
