/*
 * Shows the user's vouchers under two levels of tabs: coupon or ticket on top, then unused, used
 * or expired below. Each level has its own pager, and the current type and status live in the view
 * model. A tab tap or a settled swipe writes the matching enum entry into the view model and calls
 * the shared scroll helper. The list shown is rebuilt from the view model's coupon or ticket list
 * into `VoucherItem`s. Each item is drawn by one card composable whose notches are cleared out of
 * an offscreen layer, and tapping a card opens the detail route for its id and type.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.default_product
import briraren.composeapp.generated.resources.empty_no_voucher
import briraren.composeapp.generated.resources.empty_voucher
import briraren.composeapp.generated.resources.voucher_detail_expired_time
import briraren.composeapp.generated.resources.voucher_detail_used_time
import briraren.composeapp.generated.resources.voucher_tab_coupon
import briraren.composeapp.generated.resources.voucher_tab_expired
import briraren.composeapp.generated.resources.voucher_tab_ticket
import briraren.composeapp.generated.resources.voucher_tab_unuse
import briraren.composeapp.generated.resources.voucher_tab_used
import briraren.composeapp.generated.resources.voucher_ticket_hint
import briraren.composeapp.generated.resources.voucher_title
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.VoucherItem
import tw.gov.dordador.imc.newtaipay.model.VoucherStatus
import tw.gov.dordador.imc.newtaipay.model.VoucherType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.state.rememberLoadMoreState
import tw.gov.dordador.imc.newtaipay.ui.base.tab.FixedTab
import tw.gov.dordador.imc.newtaipay.ui.base.tab.TextTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.lightShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat

@Composable
fun VoucherScreen(
    viewModel: VoucherViewModel = koinViewModel()
) {
    // The root controller is used for the detail route, so the detail screen is pushed onto the
    // app's root stack.
    val nav = localRootNavController.current
    // Tab callbacks are not suspend functions, so they launch the pager scrolls in this
    // composition-bound scope, which is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val listState = rememberLazyListState()
    // The result is a state whose `value` keys the load-more effect below, so every change of it
    // restarts that effect.
    val needLoadMore = listState.rememberLoadMoreState()

    // TabBar data
    val typeTabs = listOf(
        stringResource(Res.string.voucher_tab_coupon),
        stringResource(Res.string.voucher_tab_ticket)
    )
    // Page indexes double as indexes into `VoucherType.entries`, so the tab order here must match
    // that enum's order, with coupon first. A page index beyond the enum's size would throw.
    val pagerState = rememberPagerState(pageCount = { typeTabs.size })

    val statusTabs = listOf(
        stringResource(Res.string.voucher_tab_unuse),
        stringResource(Res.string.voucher_tab_used),
        stringResource(Res.string.voucher_tab_expired)
    )
    // Same rule as the type tabs: page 0, 1 and 2 map to `VoucherStatus.entries` in order, so the
    // labels must follow the order unused, used, expired.
    val statusPager = rememberPagerState(pageCount = { statusTabs.size })

    // 達到底部時載入更多
    LaunchedEffect (needLoadMore.value){
        // The effect also restarts when the value drops back to false, so this check keeps
        // `loadMore` to the false-to-true edge. A value that stays true does not call it again.
        if (needLoadMore.value){
            viewModel.loadMore()
        }
    }

    // Keyed on `Unit`, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchData()
    }

    // A swipe that settles on another page selects that page's type or status, as a tab tap does.
    LaunchedEffect(pagerState.settledPage) {
        val page = pagerState.settledPage
        // A tab tap has already written the type before the pager settles. When page 1 then
        // settles after tapping it, `entries[1]` equals `currentType`, so this branch is skipped
        // and the scroll helper is not called twice for one change.
        if (viewModel.currentType != VoucherType.entries[page]) {
            viewModel.currentType = VoucherType.entries[page]
            scrollToTypePage(pagerState, page, viewModel)
        }
    }

    LaunchedEffect(statusPager.settledPage) {
        // Mirrors the type check for the status pager, so a settled swipe and a tap lead to one
        // status change each.
        val page = statusPager.settledPage
        if (viewModel.currentStatus != VoucherStatus.entries[page]) {
            viewModel.currentStatus = VoucherStatus.entries[page]
            scrollToStatusPage(statusPager, page, viewModel)
        }
    }

    BaseColumnViewWrapper(
        viewModel = viewModel,
        backgroundColor = surfaceVariantGray,
    ) {
        DefaultAppBar(
            stringResource(Res.string.voucher_title),
            false,
        )

        // 第一層 Tab 的內容區域
        FixedTab(
            modifier = Modifier
                .background(surface)
                .padding(horizontal = 20.dp, vertical = 8.dp),
            selectedIndex = pagerState.currentPage,
            tabs = typeTabs,
            onSelected = { idx ->
                viewModel.currentType = VoucherType.entries[idx]
                coroutineScope.launch {
                    // The page change suspends, so it runs in the remembered scope. The view
                    // model's type is set before it, so the refetch after it asks for that type.
                    scrollToTypePage(pagerState, idx, viewModel)
                }
            }
        )

        // 被選到的第一層分類的票劵列表
        val vouchers = if (viewModel.currentType == VoucherType.COUPON) {
            // Coupons carry no category, so it is set to null and the card's category line shows
            // an empty string. The whole list is remapped on each recomposition of this block.
            viewModel.couponList.map {
                VoucherItem(
                    id = it.id,
                    name = it.name,
                    category = null,
                    img = it.img,
                    startAt = it.startAt,
                    endAt = it.endAt,
                    usedAt = it.usedAt,
                    isUsed = it.isUsed,
                    isExpired = it.isExpired,
                    type = VoucherType.COUPON
                )
            }
        } else {
            // Tickets keep their `categories` as the card's category. `type` is stamped on each
            // item so the card's click can build the right detail route.
            viewModel.ticketList.map {
                VoucherItem(
                    id = it.id,
                    name = it.name,
                    category = it.categories,
                    img = it.img,
                    startAt = it.startAt,
                    endAt = it.endAt,
                    usedAt = it.usedAt,
                    isUsed = it.isUsed,
                    isExpired = it.isExpired,
                    type = VoucherType.TICKET
                )
            }
        }
        // Every page of this pager draws the same `vouchers`, which depend on `currentType`, not
        // on the page index. Pages differ only in position while swiping.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top
        ) {
            // `EmptyView` comes after the column in this `Box`, so it is drawn over it and spans
            // the whole page, the tab row's area included.
            Box(modifier = Modifier.fillMaxSize()) {
                // 第二層 Tab 的內容區域
                Column(modifier = Modifier.fillMaxSize()) {
                    // `currentPage` switches once a swipe passes the page midpoint, so the
                    // highlighted tab can move before the pager settles and before the status in
                    // the view model changes.
                    TextTab(
                        modifier = Modifier
                            .background(surface)
                            .padding(horizontal = 8.dp),
                        selectedIndex = statusPager.currentPage,
                        tabs = statusTabs,
                        onSelected = { idx ->
                            viewModel.currentStatus = VoucherStatus.entries[idx]
                            coroutineScope.launch {
                                scrollToStatusPage(statusPager, idx, viewModel)
                            }
                        }
                    )

                    // 如果是票券類型，顯示提示訊息
                    if (viewModel.currentType == VoucherType.TICKET) {
                        // Shown only for tickets. It sits between the status tabs and the inner
                        // pager, so it pushes the list down by its own height.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(secondaryVariant100)
                                .padding(horizontal = 20.dp, vertical = 6.dp),
                            text = stringResource(Res.string.voucher_ticket_hint),
                            color = secondary,
                            style = medium14
                        )
                    }

                    // All three status pages render the same list. When it is empty, this pager
                    // draws nothing and the `EmptyView` layered above covers the page.
                    HorizontalPager(
                        state = statusPager,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        if (vouchers.isNotEmpty()) { // 有資料：渲染列表
                            // The one `listState` is passed to the list on every page of both
                            // pagers, so the load-more signal reads whichever list is using it.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(), // 全版面
                                state = listState,
                                contentPadding = PaddingValues(top = 16.dp, bottom = 86.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // Both branches draw the same card and differ only in the `type`
                                // put into the detail route.
                                items(vouchers) { item ->
                                    when (item.type) {
                                        VoucherType.COUPON -> {
                                            CouponListCell(
                                                data = item,
                                                onClick = {
                                                    nav.navigate(
                                                        RootRoute.VoucherDetail(
                                                            id = item.id,
                                                            type = VoucherType.COUPON
                                                        )
                                                    )
                                                }
                                            )
                                        }

                                        VoucherType.TICKET -> {
                                            // Tickets reuse the coupon card, and their category
                                            // line shows the mapped `categories`.
                                            CouponListCell(
                                                data = item,
                                                onClick = {
                                                    nav.navigate(
                                                        RootRoute.VoucherDetail(
                                                            id = item.id,
                                                            type = VoucherType.TICKET
                                                        )
                                                    )
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // 空狀態
                if (vouchers.isEmpty()) {
                    // Uses the same check as the list above, so the list and the empty view are
                    // never both shown.
                    EmptyView(
                        title = stringResource(Res.string.empty_no_voucher),
                        modifier = Modifier.fillMaxSize(),
                        image = Res.drawable.empty_voucher
                    )
                }
            }
        }
    }
}

@Composable
fun CouponListCell(data: VoucherItem, onClick: () -> Unit) {
    // Order matters here. The shadow is drawn before the offscreen layer and the clip, so it is
    // not clipped away. The offscreen layer lets the notches' `BlendMode.Clear` wipe only this
    // card's pixels to transparency. The clip comes before the background and click, so both
    // follow the card shape. `IntrinsicSize.Min` gives the card the height its content needs, and
    // the square image takes that height.
    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .dropShadow(
                listCardShape,
                lightShadow,
                8.dp,
                4.dp,
                0.dp
            )
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .clip(listCardShape)
            .background(surface)
            .lightClick { onClick() }
    ) {
        // `leftCircle` is placed on the image's top edge and `rightCircle` on its bottom edge.
        val (imgRef, infoRef, leftCircle, rightCircle) = createRefs()

        // Tied to the card's top and bottom, then squared by `aspectRatio(1f)`, so the image's
        // width equals the card's height.
        ImageLoader(
            modifier = Modifier
                .constrainAs(imgRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .aspectRatio(1f),
            url = data.img,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(Res.drawable.default_product)
        )

        Box(
            Modifier.constrainAs(infoRef) {
                // `fillToConstraints` stretches the text block across all the width between the
                // image's end and the card's end.
                start.linkTo(imgRef.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()) {
                // With both `minLines` and `maxLines` at 2, the name always takes two lines. Short
                // names keep the card height, and long ones end in an ellipsis.
                Text(
                    text = data.name ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                    color = onSurfaceVariantDark800,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = medium16,
                )
                // An empty category still takes one line, so coupon and ticket cards keep the same
                // layout.
                Text(
                    text = data.category ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp, bottom = 2.dp),
                    color = onSurfaceVariantGray400,
                    maxLines = 1,
                    style = normal12
                )

                // The branches are checked in order and compare with true or false, so null flags
                // never match a branch. With `isUsed = true` and `isExpired = true`, the used date
                // is shown. With `isUsed = false` and `isExpired = null`, the text is empty.
                Text(
                    text = when {
                        // 優惠券已使用：顯示使用日期
                        // 優惠券未使用但已過期：顯示過期日期(領取期限到、到期時間)
                        // 開始使用日 - 使用截止日：起始日期
                        data.isUsed == false && data.isExpired == false -> {
                            // A missing date leaves its half blank. With `startAt` null and
                            // `endAt` present, the text reads " – " followed by the formatted end
                            // date.
                            val start = data.startAt?.let { it.isoToFormat(DatePattern.SLASH_DATE) }
                            val end = data.endAt?.let { it.isoToFormat(DatePattern.SLASH_DATE) }
                            "${start.orEmpty()} – ${end.orEmpty()}"
                        }
                        data.isUsed == true -> {
                            val used = data.usedAt?.let { it.isoToFormat(DatePattern.SLASH_DATE) }
                            // The formatted use date fills the argument of the string resource. A
                            // null `usedAt` passes an empty string.
                            stringResource(Res.string.voucher_detail_used_time, used.orEmpty())
                        }
                        data.isExpired == true -> {
                            // For an expired voucher, the end date is shown as its expiry date.
                            val expired = data.endAt?.let { it.isoToFormat(DatePattern.SLASH_DATE) }
                            stringResource(Res.string.voucher_detail_expired_time, expired.orEmpty())
                        }
                        else -> ""
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .padding(horizontal = 16.dp),
                    color = onSurfaceVariantGray400,
                    maxLines = 1,
                    style = normal12
                )
            }
        }

        // 上方中心圓形凹陷
        Canvas(modifier = Modifier
            .size(16.dp, 8.dp)
            .constrainAs(leftCircle) {
                // The 16×8 canvas ends at the image's right edge and is centred vertically on the
                // card's top edge. Its upper half falls outside the card and is clipped, and the
                // lower half is cleared.
                end.linkTo(imgRef.end)
                top.linkTo(imgRef.top)
                bottom.linkTo(imgRef.top)
            }) {
            // Compose measures angles clockwise from the 3 o'clock position. 0° sweeping 180°
            // clears the lower half of the 16×8 oval out of the card.
            drawArc(color = surface, startAngle = 0f, sweepAngle = 180f, useCenter = true, blendMode = BlendMode.Clear)
        }

        // 下方中心圓形凹陷
        Canvas(modifier = Modifier
            .size(16.dp, 8.dp)
            .constrainAs(rightCircle) {
                // The same placement on the bottom edge puts the canvas's upper half inside the
                // card, which is the half the arc clears.
                end.linkTo(imgRef.end)
                top.linkTo(imgRef.bottom)
                bottom.linkTo(imgRef.bottom)
            }) {
            // Starting at 180° and sweeping 180° clears the upper half of the oval, mirroring the
            // top notch.
            drawArc(color = surface, startAngle = 180f, sweepAngle = 180f, useCenter = true, blendMode = BlendMode.Clear)
        }
    }
}

@Composable
@Preview
private fun PagePreview() {
    // The preview's content is empty, so it renders only what `PreviewWrapper` itself draws.
    PreviewWrapper(
        content = {
        }
    )
}
