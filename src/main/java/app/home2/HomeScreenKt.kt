/*
 * Builds the home screen in Compose. A logged-in user gets a scrolling dashboard; anyone else gets
 * a card pager with a login button. HomeScreen starts loading and dialog observation on the view
 * model, then passes that view model and one navigation callback to each section, and each section
 * draws from the view model's state values. Every tap that leaves the screen goes through
 * navigateIfLoggedIn, which opens the route only when AppPreferences reports a login and otherwise
 * queues a login-required dialog. In the logged-out view, the login button calls the SSO link
 * callback with the current state of the remember-login checkbox.
 */
package app.home2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.dialogs.DialogQueue
import app.base.LocalDialogQueue
import app.base.LoginRequiredDialog
import app.components.BaseScreen
import app.components.Carousel
import app.components.CarouselItem
import app.components.ExchangeCard
import app.components.PagerIndicator
import app.components.RecordItem
import app.components.StateCheckbox
import app.modifier.clickableWithRipple
import app.modifier.dropShadow
import app.modifier.noRippleClickable
import app.modifier.throttleClickable
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.navigation.navigateToLogin
import app.resources.*
import app.sso.rememberLinkSso
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import app.util.AppPreferences
import app.util.DatePattern
import app.util.Placeholder
import app.util.cardShadow
import app.util.formatDate
import app.util.formatNumber
import app.util.orPlaceholder
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.BannerInfo
import tw.gov.dordador.imc.newtaipay.model.NewsInfo
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Entry composable for the home screen; when no view model is passed, it uses one provided by
 * Koin.
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = koinViewModel(),
) {
    val navController = LocalNavController.current
    val dialogs = LocalDialogQueue.current
    // Both effects are keyed on Unit, so each runs once when the screen enters composition and not
    // again on recomposition. They run in separate coroutines, so if load suspends, dialog
    // observation still starts.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    LaunchedEffect(Unit) {
        viewModel.observeDialogs(dialogs)
    }
    // The callback returned here takes the remember-login flag; only ExchangeSection's login
    // button uses it.
    val onLinkSso = rememberLinkSso(viewModel)
    // Gives the sections a plain (RootRoute) -> Unit; the dialog queue captured here may be null,
    // and in that case a logged-out tap opens nothing.
    val navigate: (RootRoute) -> Unit = { route ->
        navController.navigateIfLoggedIn(dialogs, route)
    }
    val onNavigate: (RootRoute) -> Unit = { route ->
        navigate(route)
    }
    BaseScreen(viewModel) {
        // The comparison with true sends both false and null to the logged-out ExchangeSection
        // branch.
        if (AppPreferences.isLoggedIn() == true) {
            // The sections stack in this order and the whole column scrolls. RecordList's grid
            // inside it depends on its own height cap, because a lazy grid cannot be measured
            // against the unbounded height a vertical scroll passes down.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                PointsCard(viewModel, onNavigate)
                RecordList(viewModel, onNavigate)
                BannerSection(viewModel, onNavigate)
                MenuSection(onNavigate)
                NewsSection(viewModel, onNavigate)
            }
        } else {
            ExchangeSection(viewModel, onNavigate, onLinkSso)
        }
    }
}

/**
 * Lays out a 60 dp circle above a 73 by 19 dp bar in a 74 dp wide column, matching the width given
 * to a record item slot.
 */
@Composable
fun RecordItemPlaceholder() {
    Column(
        modifier = Modifier.width(74.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.size(60.dp).clipToShape(CircleShape))
        Box(Modifier.size(73.dp, 19.dp).clipToShape(AppShapes.Small))
    }
}

/**
 * Shows the view model's banners in a carousel; tapping one opens its detail page through the
 * login check.
 */
@Composable
fun BannerSection(
    viewModel: HomeViewModel,
    onNavigate: (RootRoute) -> Unit,
) {
    // Each banner's image becomes the carousel image, and the whole BannerInfo travels along as
    // the item's data so a tap can pass it to the detail route.
    val items = viewModel.banners.value.map { info -> CarouselItem(info.img, info) }
    // Display time of each banner in milliseconds
    val durations = items.map { it.data.times * 1000L }
    // Durations line up with items by index; for example, a banner whose times is 5 stays on
    // screen for 5000 ms.
    Carousel(items, true, durations) { item: CarouselItem<BannerInfo> ->
        onNavigate(RootRoute.BannerDetail(item.data))
    }
}

/**
 * Logged-out view: a pager of exchange cards, an optional remember-login checkbox and a round
 * login button that starts the SSO link.
 */
@Composable
fun ExchangeSection(
    viewModel: HomeViewModel,
    onNavigate: (RootRoute) -> Unit,
    onLinkSso: (Boolean) -> Unit,
) {
    // The checkbox state lives only in this composition and is read when the login image is
    // tapped; it is not saved anywhere here.
    val rememberLogin = remember { mutableStateOf(false) }
    val cards = viewModel.exchangeCards.value
    // The page count lambda reads cards.size, so an empty list gives a pager with no pages, and
    // cards[page] is only reached for indexes below the size.
    val pagerState = rememberPagerState(0) { cards.size }
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 3 to 1 spacer weights split the leftover height; with 400 dp free, 300 dp goes above
        // the pager and 100 dp below the login button.
        Spacer(Modifier.weight(3f))
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.width(280.dp).height(412.dp),
            pageSpacing = 10.dp,
        ) { page ->
            ExchangeCard(cards[page], onNavigate)
        }
        PagerIndicator(pagerState, cards.size, Modifier.padding(top = 20.dp))
        // The "remember" option is offered only when a token is already stored
        val token = AppPreferences.getString("TOKEN")
        if (!token.isNullOrEmpty()) {
            // Tapping anywhere on the row, including the text, flips the same state the checkbox
            // shows.
            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .clickableWithRipple { rememberLogin.value = !rememberLogin.value },
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                StateCheckbox(rememberLogin)
                Text(
                    stringResource(Res.string.remember_login),
                    color = AppColors.White,
                    style = AppTypography.BodyMedium,
                )
            }
        }
        // Order matters here. The border and clip come before the background and click handler, so
        // both the fill and the touch area are circular. The final 16 dp padding lies inside the
        // clickable area and widens the circle around the icon.
        Image(
            painter = painterResource(Res.drawable.ic_login),
            contentDescription = stringResource(Res.string.login),
            modifier = Modifier
                .padding(top = 50.dp)
                .border(1.dp, AppColors.BorderLight, CircleShape)
                .clip(CircleShape)
                .background(Color(0x66000000))
                .noRippleClickable { onLinkSso(rememberLogin.value) }
                .padding(16.dp),
            colorFilter = ColorFilter.tint(AppColors.IconOnDark),
        )
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Shows the point balance on a blurred card over a background image, with a row that opens point
 * history and two action buttons below it.
 */
@Composable
fun PointsCard(
    viewModel: HomeViewModel,
    onNavigate: (RootRoute) -> Unit,
) {
    // HazeState links the background layer marked with hazeSource to the card using hazeEffect, so
    // the card blurs what that layer draws behind it; blur is switched on at every composition.
    val hazeState = remember { HazeState() }
    hazeState.blurEnabled = true
    // IntrinsicSize.Min sizes the outer box from its children's minimum intrinsic height. The
    // background layer's fillMaxSize then matches the card instead of taking all available height.
    Box(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        Box(
            Modifier
                .fillMaxSize()
                .hazeSource(hazeState)
                .background(AppColors.Surface),
        ) {
            Image(
                painterResource(Res.drawable.img_points_background),
                null,
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .height(90.dp),
                contentScale = ContentScale.Crop,
            )
        }
        // The shadow is drawn before the clip so it is not cut off. The blur comes after the clip,
        // so it stays inside the rounded shape. The background color is drawn last, over the blur.
        Box(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .dropShadow(AppShapes.ExtraLarge, Color(0x2E75829F), 8.dp, 4.dp)
                .clip(AppShapes.ExtraLarge)
                .hazeEffect(hazeState, HazeStyle(tint = null, blurRadius = 14.dp))
                .background(Color(0xCCFFFFFF)),
        ) {
            // matchParentSize fits the image to the card without taking part in the card's
            // measurement, so the card's size comes from the title and the column.
            Image(
                painterResource(Res.drawable.img_points_card),
                null,
                Modifier.matchParentSize().alpha(0.5f),
                contentScale = ContentScale.Crop,
            )
            Text(
                stringResource(Res.string.points_card_title),
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = AppColors.White,
                style = AppTypography.TitleLarge.copy(
                    shadow = Shadow(Color(0xB8003D4F), Offset(0f, 4f), 23f),
                ),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Tapping anywhere on the balance row opens point history through the login check.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .throttleClickable { onNavigate(RootRoute.PointHistory) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painterResource(Res.drawable.ic_point),
                        null,
                        Modifier
                            .size(24.dp)
                            .dropShadow(CircleShape, Color(0x96306F80), 4.dp, 2.dp),
                        contentScale = ContentScale.Fit,
                    )
                    // pointData and points are both nullable; if either is null the amount is
                    // null, and the dash placeholder is shown instead of a number.
                    val amount = viewModel.pointData.value?.points?.let { formatNumber(it.amount) }
                    // weight with fill set to false lets the number take at most the space left
                    // after the unit without stretching, so the unit stays right after the digits.
                    // Baseline alignment keeps the number and unit on one text line despite their
                    // different styles.
                    Text(
                        amount.orPlaceholder(Placeholder.DASH),
                        Modifier
                            .weight(1f, false)
                            .padding(start = 7.dp, end = 5.dp)
                            .alignByBaseline(),
                        color = AppColors.TextPrimary,
                        style = AppTypography.HeadlineLarge,
                    )
                    Text(
                        stringResource(Res.string.points_unit),
                        Modifier.alignByBaseline(),
                        color = AppColors.TextPrimary,
                        style = AppTypography.BodySmall,
                    )
                }
                // IntrinsicSize.Min together with fillMaxHeight on both buttons makes them equally
                // tall: if one label wraps, the other button grows to match. weight(1f) on each
                // splits the width left after the 10 dp gap in half.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both buttons share shadow, shape, fill and padding; only the icon, tint,
                    // label and route differ.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .dropShadow(AppShapes.Medium, AppColors.CardShadow, 22.dp, 4.dp)
                            .clip(AppShapes.Medium)
                            .background(AppColors.White)
                            .throttleClickable { onNavigate(RootRoute.PointsActionStart) }
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painterResource(Res.drawable.ic_points_action_start),
                            null,
                            Modifier.size(26.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(AppColors.ActionIconStart),
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            stringResource(Res.string.points_action_start),
                            color = AppColors.TextPrimary,
                            style = AppTypography.BodyMedium,
                        )
                    }
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .dropShadow(AppShapes.Medium, AppColors.CardShadow, 22.dp, 4.dp)
                            .clip(AppShapes.Medium)
                            .background(AppColors.White)
                            .throttleClickable { onNavigate(RootRoute.PointsActionEnd) }
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painterResource(Res.drawable.ic_points_action_end),
                            null,
                            Modifier.size(26.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(AppColors.ActionIconEnd),
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            stringResource(Res.string.points_action_end),
                            color = AppColors.TextPrimary,
                            style = AppTypography.BodyMedium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out two half-width menu cards, a full-width menu bar and a footer image, each card opening
 * its own route through the login check.
 */
@Composable
fun MenuSection(
    onNavigate: (RootRoute) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp)
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The two cards get equal width. Their images keep a fixed aspect ratio, so image height
        // follows card width. Top alignment means cards whose titles wrap differently start level
        // but may end at different heights.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .cardShadow(AppShapes.Large)
                    .clip(AppShapes.Large)
                    .background(AppColors.White)
                    .throttleClickable { onNavigate(RootRoute.HomeMenuStart) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painterResource(Res.drawable.img_home_menu_start),
                    null,
                    Modifier.fillMaxWidth().aspectRatio(1.7906977f),
                    contentScale = ContentScale.Crop,
                )
                Text(
                    stringResource(Res.string.home_menu_start),
                    Modifier.fillMaxWidth().padding(12.dp),
                    color = AppColors.TextPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.TitleSmall,
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .cardShadow(AppShapes.Large)
                    .clip(AppShapes.Large)
                    .background(AppColors.White)
                    .throttleClickable { onNavigate(RootRoute.HomeMenuEnd) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painterResource(Res.drawable.img_home_menu_end),
                    null,
                    Modifier.fillMaxWidth().aspectRatio(1.7906977f),
                    contentScale = ContentScale.Crop,
                )
                Text(
                    stringResource(Res.string.home_menu_end),
                    Modifier.fillMaxWidth().padding(12.dp),
                    color = AppColors.TextPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.TitleSmall,
                )
            }
        }
        // The title takes all the width left between the two icons, which pushes the arrow to the
        // right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .cardShadow(AppShapes.Large)
                .clip(AppShapes.Large)
                .background(AppColors.Primary)
                .throttleClickable { onNavigate(RootRoute.HomeMenuWide) }
                .padding(horizontal = 18.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(Res.drawable.ic_home_menu_wide),
                null,
                Modifier.size(54.dp),
                contentScale = ContentScale.Fit,
            )
            Text(
                stringResource(Res.string.home_menu_wide),
                Modifier.weight(1f),
                color = AppColors.White,
                style = AppTypography.TitleSmall,
            )
            Image(
                painterResource(Res.drawable.ic_arrow_right),
                null,
                Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AppColors.Accent),
            )
        }
        // The footer image has no click handler; it only follows the cards with the column's 12 dp
        // spacing.
        Image(
            painterResource(Res.drawable.img_home_menu_footer),
            null,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Shows a collapsible news list with a header toggle, one row per news item and a button that
 * opens the full list.
 */
@Composable
fun NewsSection(
    viewModel: HomeViewModel,
    onNavigate: (RootRoute) -> Unit,
) {
    // The list starts open; the state resets when the section leaves composition.
    var expanded by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White),
    ) {
        // Tapping the header toggles the list, and the arrow image chosen below reflects the
        // current state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RectangleShape)
                .noRippleClickable { expanded = !expanded },
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(Res.drawable.ic_news),
                null,
                contentScale = ContentScale.Fit,
            )
            Text(
                stringResource(Res.string.news_title),
                Modifier.padding(start = 12.dp).weight(1f),
                color = AppColors.Primary,
                style = AppTypography.TitleSmall,
            )
            Image(
                painterResource(if (expanded) Res.drawable.ic_arrow_up else Res.drawable.ic_arrow_down),
                null,
                Modifier.padding(16.dp).size(24.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // When collapsed, only the header and the bottom spacer remain.
        if (expanded) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    // Every item after the first gets a divider, so dividers fall only between
                    // items: three news entries give two dividers. Each tap opens that item's
                    // detail through the login check.
                    viewModel.news.value.forEachIndexed { index, info ->
                        NewsItem(index != 0, info) { onNavigate(RootRoute.NewsDetail(info)) }
                    }
                }
                // The parent column aligns its children to the end, so this pill-shaped button
                // sits on the right and opens the news list.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .border(1.dp, AppColors.Border, AppShapes.Pill)
                        .clip(AppShapes.Pill)
                        .throttleClickable { onNavigate(RootRoute.NewsList) }
                        .padding(horizontal = 12.dp, vertical = 9.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        stringResource(Res.string.more),
                        Modifier,
                        color = AppColors.TextPrimary,
                        style = AppTypography.LabelSmall,
                    )
                    Image(
                        painterResource(Res.drawable.ic_chevron_right),
                        null,
                        Modifier.size(16.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppColors.IconSecondary),
                    )
                }
            }
        }
        // The spacer stays in both states, so the section keeps its bottom gap when collapsed.
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Wraps clip in composed, so the clip modifier is created inside composition at each place it is
 * used; the record placeholder boxes use it.
 */
fun Modifier.clipToShape(
    shape: Shape,
): Modifier = composed { Modifier.clip(shape) }

/**
 * Shows up to 11 records in a fixed four-column grid that never scrolls by itself.
 */
@Composable
fun RecordList(
    viewModel: HomeViewModel,
    onNavigate: (RootRoute) -> Unit,
) {
    // take(11) keeps at most the first 11 records; with 4 columns they fill rows of 4, 4 and 3.
    // Shorter lists are shown as they are.
    val records = viewModel.records.value.take(11)
    // User scrolling is off and the height is capped at 1000 dp, so the grid can sit inside
    // HomeScreen's scrolling column and leave all scrolling to that column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier.fillMaxWidth().heightIn(max = 1000.dp),
        contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        userScrollEnabled = false,
    ) {
        items(records) { record ->
            RecordItem(record, onNavigate)
        }
    }
}

/**
 * Draws one news row with a stacked month-day and year beside a title of at most two lines. An
 * optional divider above the row separates it from the previous item.
 */
@Composable
fun NewsItem(
    divider: Boolean,
    info: NewsInfo,
    onClick: () -> Unit,
) {
    // The padding comes after the click handler, so the 24 dp side margins belong to the tap area,
    // while the divider and row inside are inset by them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RectangleShape)
            .throttleClickable(onClick)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (divider) {
            HorizontalDivider(thickness = 1.dp, color = AppColors.Divider)
        }
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 40.dp)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null publishStart leaves both date lines empty rather than failing; the two
                // lines format the same date with different patterns.
                Text(
                    info.publishStart?.formatDate(DatePattern.MONTH_DAY) ?: "",
                    Modifier,
                    color = AppColors.TextPrimary,
                    letterSpacing = 1.6.sp,
                    textAlign = TextAlign.Center,
                    style = AppTypography.TitleMedium,
                )
                Text(
                    info.publishStart?.formatDate(DatePattern.YEAR) ?: "",
                    Modifier,
                    color = AppColors.TextSecondary,
                    letterSpacing = 1.6.sp,
                    textAlign = TextAlign.Center,
                    style = AppTypography.LabelMedium,
                )
            }
            // Titles longer than two lines are cut off with an ellipsis.
            Text(
                info.title,
                Modifier.fillMaxWidth(),
                color = AppColors.TextPrimary,
                letterSpacing = 1.4.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.BodyLarge,
            )
        }
    }
}

// Navigates directly when logged in, otherwise asks the user to log in first
fun NavHostController.navigateIfLoggedIn(
    dialogs: DialogQueue?,
    route: RootRoute,
) {
    // Same check as in HomeScreen: only true opens the route directly, and false or null falls
    // through to the dialog.
    if (AppPreferences.isLoggedIn() == true) {
        navigate(route)
        // Returning here stops a logged-in user from also getting the login dialog.
        return
    }
    // The dialog's callback calls navigateToLogin with the requested route. With a null dialog
    // queue, nothing is queued and the tap has no effect.
    dialogs?.enqueue(LoginRequiredDialog { navigateToLogin(route) })
}
