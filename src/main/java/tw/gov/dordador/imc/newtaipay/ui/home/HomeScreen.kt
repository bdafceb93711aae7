/*
 * Builds the home screen: a fixed header with logo and message button, then a vertically scrolling
 * column of banners, a point balance card with QR and scan buttons, three large buttons, a grid of
 * feature shortcuts and a collapsible news list. HomeScreen starts HomeViewModel.fetchData once on
 * entry, and each section reads banners, points, features, news and unread counts straight from
 * the model, so they redraw from its current values. Every tap becomes a HomeActionType that flows
 * through one onAction callback into handleHomeAction. That function chooses between opening a
 * browser, navigating directly, asking for login first, or also requiring an activated wallet.
 * Grid taps that carry a feature key go to the shared feature handler instead, and a null key
 * stands for the trailing "more" cell.
 */
package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_logo_h
import briraren.composeapp.generated.resources.ic_push
import briraren.composeapp.generated.resources.image_push
import tw.gov.dordador.imc.newtaipay.model.FeatureKey
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.feature.rememberFeatureActionHandler
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.Utils
import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.ui.base.banner.Banner
import tw.gov.dordador.imc.newtaipay.ui.base.banner.BannerData
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.utils.isUrl
import tw.gov.dordador.imc.newtaipay.utils.openBrowser
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import briraren.composeapp.generated.resources.coin_unit
import briraren.composeapp.generated.resources.deco_home_bg
import briraren.composeapp.generated.resources.home_ntp
import briraren.composeapp.generated.resources.home_ntp_bg
import briraren.composeapp.generated.resources.home_qr
import briraren.composeapp.generated.resources.home_scan
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.ic_qr
import briraren.composeapp.generated.resources.ic_scan
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPBlue
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPGreen
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.recordCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.utils.getMoneyFormat
import tw.gov.dordador.imc.newtaipay.utils.orDash
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.text.style.TextAlign
import briraren.composeapp.generated.resources.deco_home_divider
import briraren.composeapp.generated.resources.home_big_btn_event
import briraren.composeapp.generated.resources.home_big_btn_fee
import briraren.composeapp.generated.resources.home_big_btn_mail
import briraren.composeapp.generated.resources.home_fee
import briraren.composeapp.generated.resources.ic_next
import briraren.composeapp.generated.resources.kv_mailbox
import briraren.composeapp.generated.resources.kv_prize
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnItemShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.utils.btnShadow
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.getValue
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import briraren.composeapp.generated.resources.home_func_more
import tw.gov.dordador.imc.newtaipay.ui.base.theme.checkBoxShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.feature.FeatureSmallBtn
import androidx.compose.foundation.border
import androidx.compose.runtime.mutableStateOf
import briraren.composeapp.generated.resources.deco_bulletin
import briraren.composeapp.generated.resources.home_news_title
import briraren.composeapp.generated.resources.ic_minus
import briraren.composeapp.generated.resources.ic_more
import briraren.composeapp.generated.resources.ic_plus
import briraren.composeapp.generated.resources.more
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.utils.toggle
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import tw.gov.dordador.imc.newtaipay.model.NewsInfo
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal10
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat

@Composable
fun HomeScreen(model: HomeViewModel = koinViewModel()) {
    // The root navigation controller and the custom dialog come from composition locals; dialog
    // can be null, and then the login prompt below shows nothing.
    val controller = localRootNavController.current
    val dialog = localCustomDialog.current

    // Keyed on Unit, so fetchData runs once when HomeScreen enters the composition and not on
    // recomposition; leaving the screen and coming back starts it again.
    LaunchedEffect(Unit) {
        model.fetchData()
    }

    // Handler for feature keys from the shortcut grid; it is only called when the tapped cell
    // carries a key.
    val navigateFeature = rememberFeatureActionHandler(model)
    // Wraps an action in a login check: the passed block runs at once when Utils.isLogin() is
    // true, otherwise a login dialog is shown whose confirm navigates to the login route and the
    // block is dropped. It is remembered with dialog and controller as keys so it never holds
    // stale instances.
    val gotoLogin:(()->Unit)-> Unit = remember(dialog,controller) {
        {
            if (Utils.isLogin()) {
                // 已登入：直接執行
                it()
            } else {
                // 未登入：顯示登入對話框
                dialog?.showDialog(DialogType.Login {
                    controller.navigate(RootRoute.Login)
                })
            }
        }
    }
    // Single entry point for every home tap, remembered on exactly the objects it captures so
    // children get a stable lambda and are not recomposed just because a new lambda was created.
    val onAction: (HomeActionType) -> Unit = remember(model, controller, gotoLogin, dialog) {
        { type ->
            handleHomeAction(model, controller, gotoLogin, dialog, type)
        }
    }

    BaseViewWrapper(model) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
        ) {
            // The header sits outside the scrolling column, so it stays fixed. The small zIndex
            // draws it above its scrolling sibling, which keeps the downward drop shadow visible
            // instead of being painted over. The shadow comes before background and status bar
            // padding, so it covers the full header including the inset area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .zIndex(0.01f)
                    .dropShadow(
                        shape = RectangleShape,
                        offsetY = 1.dp,
                        blur = 10.dp,
                        offsetX = 0.dp
                    )
                    .background(surface)
                    .statusBarsPadding()
                    .padding(top = 6.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Logo height is fixed at 42 dp and its width follows the image; Fit keeps its
                // proportions.
                Image(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .height(42.dp)
                        .wrapContentWidth(),
                    painter = painterResource(Res.drawable.ic_logo_h),
                    contentDescription = null, // decorative image
                    contentScale = ContentScale.Fit
                )
                // The 7 dp padding lies outside the click area, while the 9 dp padding after
                // darkClick lies inside it, giving a 42 dp touch target around the 24 dp icon.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 7.dp)
                        .darkClick {
                            onAction(HomeActionType.Push)
                        }
                        .padding(9.dp)
                        .wrapContentSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(Res.drawable.ic_push),
                        contentDescription = stringResource(Res.string.image_push),
                        contentScale = ContentScale.Fit
                    )
                    // Red dot when there are unread pushes
                    if ((model.unreadData?.let{ (first, second) -> first + second } ?: 0) > 0) {
                        // The unread pair is summed, with a null pair counting as 0: (0, 3) gives
                        // 3 and shows the dot, while (0, 0) or null hides it. Padding, clip and
                        // background come before size, so the dot is a 6 dp circle inset 2 dp from
                        // the icon's top end.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(error)
                                .size(6.dp)
                                .align(Alignment.TopEnd)
                        )
                    }
                }
            }
            // fillMaxSize takes the height left under the header; the sections appear in call
            // order and all scroll together.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Banner Row
                HomeBannerColumn(
                    viewModel = model,
                    action = onAction
                )
                // New Coin
                HomeNewCoinColumn(
                    model = model,
                    onClick = onAction
                )
                // Big Button Row
                HomeBigBtnColumn(
                    onAction = onAction
                )
                // Small Button Grid Row
                HomeSmallBtnColumn(
                    model = model,
                    onClick = remember(navigateFeature, onAction) {
                        { key: FeatureKey? ->
                            if (key != null) navigateFeature(key)
                            else onAction(HomeActionType.FeatureMore)
                        }
                    }
                )
                // News Column
                HomeNewsColumn(
                    model = model,
                    onClick = onAction
                )
            }
        }
    }
}

/**
 * Turns a HomeActionType into navigation, a browser call or a gated flow. walletHandle is the
 * login wrapper from HomeScreen, so Scan, Coin and QrCode pass the login check and then the wallet
 * check, Mail and Fee only the login check, and Push, Event, FeatureMore, Banner and news actions
 * are not gated. News builds its address as newsUrl, a slash, then the id, so id 42 appends "/42".
 */
private fun handleHomeAction(
    homeVM: HomeViewModel,
    navController: NavHostController,
    walletHandle: (() -> Unit) -> Unit,
    customDialog: CustomDialog?,
    action: HomeActionType
) {
    // Navigates directly when the wallet is active; otherwise asks the user to activate it first.
    fun checkWalletAndNav(route: RootRoute) {
        // Only an explicit true counts as activated; false or null leads to the activation prompt,
        // whose confirm goes to WalletCheck carrying the original route rather than to the route
        // itself.
        if (PreferenceManager.isWalletActivate == true) {
            navController.navigate(route)
        } else {
            // Without a dialog host the tap is silently ignored, because this branch performs no
            // navigation.
            if (customDialog != null) {
                customDialog.showDialog(DialogType.ActivateWallet {
                    navController.navigate(RootRoute.WalletCheck(route))
                })
            }
        }
    }

    when (action) {
        is HomeActionType.Banner -> if (action.url?.isUrl() == true) {
            // A null url makes the comparison false, as does any value isUrl rejects, so such
            // banner taps do nothing.
            openBrowser(action.url)
        }

        is HomeActionType.Push -> {
            // The tracking event is sent before navigating, and the message list needs no login.
            homeVM.sendClickEvent(TrackClickCode.MY_MESSAGES)
            navController.navigate(RootRoute.Push)
        }

        is HomeActionType.Scan -> {
            // Login is checked first; checkWalletAndNav runs only inside the callback, that is,
            // once the user is logged in.
            walletHandle {
                checkWalletAndNav(RootRoute.CoinScan)
            }
        }

        is HomeActionType.Coin -> {
            walletHandle {
                checkWalletAndNav(RootRoute.Wallet)
            }
        }

        is HomeActionType.Event -> navController.navigate(RootRoute.Event)
        is HomeActionType.QrCode -> walletHandle {
            checkWalletAndNav(RootRoute.WalletQrCode)
        }
        is HomeActionType.Mail -> walletHandle {
            // Mail, like Fee below, needs a login but no activated wallet.
            navController.navigate(RootRoute.Mail)
        }
        is HomeActionType.Fee -> walletHandle {
            navController.navigate(RootRoute.Fee)
        }
        is HomeActionType.FeatureMore -> navController.navigate(RootRoute.Feature)
        is HomeActionType.News -> openBrowser("${PreferenceManager.newsUrl}/${action.id}")
        is HomeActionType.NewsMore -> openBrowser(PreferenceManager.newsUrl)
    }
}

/**
 * Feeds the model's banners into the shared Banner carousel; a tap forwards the banner's link as a
 * Banner action, which handleHomeAction opens only when it passes isUrl.
 */
@Composable
private fun HomeBannerColumn(viewModel: HomeViewModel, action: (HomeActionType) -> Unit) {
    // Read on every recomposition of this column; nothing is cached here.
    val banners = viewModel.getBanner()
    val bannersImage = banners.map{ BannerData(it.img, it) }
    // Each banner's times is multiplied by 1000, so 5 becomes 5000; the Long literal keeps the
    // multiplication in Long. This list and the fixed 5000L are handed to Banner along with the
    // images.
    val bannersTime = banners.map { it.times * 1_000L }
    // The item passed back may be null, and its link then becomes a null url.
    Banner(bannersImage, true, 5000L, bannersTime) { item ->
        action(HomeActionType.Banner(item?.link))
    }
}

/**
 * Draws the point card over a decorative strip: the strip's box is a haze source and the card
 * applies a haze effect, so the card shows a blurred copy of what lies beneath it.
 */
@Composable
private fun HomeNewCoinColumn(
    model: HomeViewModel,
    onClick: (HomeActionType) -> Unit
) {
    val hazeState = rememberHazeState(blurEnabled = true)

    // IntrinsicSize.Min makes this box as tall as its children's minimum intrinsic height, so the
    // fillMaxSize background box takes the card's height instead of expanding.
    Box(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        // Everything this box draws, the background colour and the decorative strip, is the
        // content the card above blurs.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(hazeState)
                .background(background)
        ) {
            // The strip is fixed at 90 dp tall, centred behind the card and cropped to fill the
            // full width.
            Image(
                painter = painterResource(Res.drawable.deco_home_bg),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .height(90.dp),
                contentScale = ContentScale.Crop
            )
        }

        // Order matters: the shadow is drawn before clipping so it can extend past the rounded
        // shape, then clip confines the blur and the translucent white fill to listCardShape.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .dropShadow(
                    shape = listCardShape,
                    color = Color(0x2E75829F),
                    blur = 8.dp,
                    offsetY = 4.dp,
                    offsetX = 0.dp
                )
                .clip(listCardShape)
                .hazeEffect(
                    hazeState,
                    HazeStyle(
                        tint = null,
                        blurRadius = 14.dp
                    )
                )
                .background(Color(0xCCFFFFFF))
        ) {
            // matchParentSize uses the card's size after its other children are measured, so this
            // half-transparent image never makes the card bigger.
            Image(
                painter = painterResource(Res.drawable.home_ntp_bg),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .alpha(0.5f),
                contentScale = ContentScale.Crop
            )

            // Pinned to the card's top end and drawn after the background image, so it appears on
            // top of it.
            Text(
                text = stringResource(Res.string.home_ntp),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = surface,
                style = bold20.copy(
                    shadow = Shadow(
                        color = Color(0xB8003D4F),
                        offset = Offset(0f, 4f),
                        blurRadius = 23f
                    )
                )
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 12.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Remembered per onClick so the row's click modifier receives the same lambda
                // across recompositions.
                val onCoinClick = remember(onClick) { { onClick(HomeActionType.Coin) } }
                // The whole balance row, icon, amount and unit, is one click target that sends
                // Coin.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .darkClick(onCoinClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The shadow uses CircleShape so it follows the round coin rather than its
                    // square bounds.
                    Image(
                        painter = painterResource(Res.drawable.ic_coin),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .dropShadow(
                                shape = CircleShape,
                                color = Color(0x96306F80),
                                blur = 4.dp,
                                offsetY = 2.dp,
                                offsetX = 0.dp,
                            ),
                        contentScale = ContentScale.Fit,
                    )

                    // A null pointData or null points skips formatting and the null reaches
                    // orDash(); otherwise amount goes through getMoneyFormat.
                    val amountStr = model.pointData?.points?.let {
                        it.amount.getMoneyFormat()
                    }.orDash()

                    // weight with fill = false lets a long amount take only the space it needs and
                    // shrink before the unit text is pushed out; alignByBaseline lines it up with
                    // the smaller unit text.
                    Text(
                        text = amountStr,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .padding(start = 7.dp, end = 5.dp)
                            .alignByBaseline(),
                        color = onSurfaceVariantDarkGray700,
                        style = bold24
                    )

                    Text(
                        text = stringResource(Res.string.coin_unit),
                        modifier = Modifier.alignByBaseline(),
                        color = onSurfaceVariantDarkGray700,
                        style = bold12
                    )
                }

                // IntrinsicSize.Min height plus fillMaxHeight on both children keeps the QR and
                // scan buttons equally tall even when one label wraps, and weight(1f) on each
                // gives them equal width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both click lambdas are remembered on onClick; QrCode and Scan later pass
                    // both login and wallet checks in handleHomeAction.
                    val onQrClick = remember(onClick) { { onClick(HomeActionType.QrCode) } }
                    val onScanClick = remember(onClick) { { onClick(HomeActionType.Scan) } }
                    // Shadow before clip lets it spread beyond recordCardShape; darkClick after
                    // background and before padding makes the whole card, padding included,
                    // clickable.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .dropShadow(
                                shape = recordCardShape,
                                color = btnShadow,
                                blur = 22.dp,
                                offsetY = 4.dp,
                                offsetX = 0.dp
                            )
                            .clip(recordCardShape)
                            .background(surface)
                            .darkClick(onQrClick)
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_qr),
                            contentDescription = null,
                            modifier = Modifier.size(26.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(NTPBlue)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(Res.string.home_qr),
                            color = onSurfaceVariantDarkGray700,
                            style = semiBold16
                        )
                    }

                    // Built like the QR button, with the scan icon in a different tint and the
                    // Scan action.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .dropShadow(
                                shape = recordCardShape,
                                color = btnShadow,
                                blur = 22.dp,
                                offsetY = 4.dp,
                                offsetX = 0.dp
                            )
                            .clip(recordCardShape)
                            .background(surface)
                            .darkClick(onScanClick)
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_scan),
                            contentDescription = null,
                            modifier = Modifier.size(26.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(NTPGreen)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(Res.string.home_scan),
                            color = onSurfaceVariantDarkGray700,
                            style = semiBold16
                        )
                    }
                }
            }
        }
    }
}

// Column of the three large home buttons (event, mail and fee) followed by a divider.
@Composable
private fun HomeBigBtnColumn(
    onAction: (HomeActionType) -> Unit,
) {
    // Rows and the divider are spaced 12 dp apart inside 28 dp side padding and 24 dp top padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp)
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // 活動/信箱
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // 活動
            Column(
                modifier = Modifier
                    .weight(1f)
                    .btnShadow(btnItemShape)
                    .clip(btnItemShape)
                    .background(surface)
                    .darkClick { onAction(HomeActionType.Event) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // Height follows from width: a 179 dp wide button gets an image about 100 dp tall
                // (179 / 1.7906977), and Crop fills that box without distortion.
                Image(
                    painter = painterResource(Res.drawable.kv_prize),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7906977f),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(Res.string.home_big_btn_event),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 12.dp),
                    color = onSurfaceVariantDarkGray700,
                    style = semiBold18,
                    textAlign = TextAlign.Center,
                )
            }
            // 信箱
            Column(
                modifier = Modifier
                    .weight(1f)
                    .btnShadow(btnItemShape)
                    .clip(btnItemShape)
                    .background(surface)
                    .darkClick { onAction(HomeActionType.Mail) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // Same ratio as the event image, so both halves stay equally tall for equal
                // widths.
                Image(
                    painter = painterResource(Res.drawable.kv_mailbox),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7906977f),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(Res.string.home_big_btn_mail),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 12.dp),
                    color = onSurfaceVariantDarkGray700,
                    style = semiBold18,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // 繳費
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .btnShadow(btnItemShape)
                .clip(btnItemShape)
                .background(primary)
                .darkClick { onAction(HomeActionType.Fee) }
                .padding(horizontal = 18.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically

        ) {
            Image(
                painter = painterResource(Res.drawable.home_fee),
                contentDescription = null,
                modifier = Modifier.size(54.dp),
                contentScale = ContentScale.Fit
            )
            // The label takes weight(1f), so the fee icon stays at the start and the arrow is
            // pushed to the end whatever the label's length.
            Text(
                text = stringResource(Res.string.home_big_btn_fee),
                modifier = Modifier.weight(1f),
                color = surface,
                style = semiBold18,
            )
            // Arrow is tinted primaryVariant200 to stand out on the primary-coloured row.
            Image(
                painter = painterResource(Res.drawable.ic_next),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(primaryVariant200),
            )
        }

        // Divider
        Image(
            painter = painterResource(Res.drawable.deco_home_divider),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Shows up to 11 features plus one trailing "more" cell, or 12 shimmering placeholders while the
 * list is empty, in a fixed four-column grid.
 */
@Composable
private fun HomeSmallBtnColumn(
    model: HomeViewModel,
    onClick: (FeatureKey?) -> Unit
) {
    // take(11) leaves room for the "more" cell, so the grid holds at most 12 cells, three rows of
    // four. With 5 features there are 6 cells: one full row and two in the next.
    val homeItems = model.feature.take(11)

    // A lazy grid inside the parent's verticalScroll would get unbounded height, which Compose
    // rejects for a scrollable in the same direction; heightIn(max = 1000.dp) gives it a bound.
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 1000.dp),
        columns = GridCells.Fixed(4),
        contentPadding = PaddingValues(
            start = 12.dp,
            top = 12.dp,
            end = 12.dp,
            bottom = 28.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // 12 matches the largest real layout, 11 features plus the more cell, so the grid keeps
        // the same size when features arrive.
        if(homeItems.isEmpty()) {
            // Placeholders while the feature list is still empty
            items(count = 12) {
                EmptySmallBtn()
            }
        } else {
            items(homeItems) {
                HomeSmallBtn(it, onClick)
            }

            // Passing null marks the "more" cell; HomeScreen turns null into FeatureMore instead
            // of calling the feature handler.
            items(count = 1) {
                FeatureSmallBtn(
                    img = Res.drawable.home_func_more,
                    title = Res.string.home_func_more,
                    bgColor = primary
                ) {
                    onClick(null)
                }
            }
        }
    }
}

// One feature's button; a tap hands its key to onClick.
@Composable
private fun HomeSmallBtn(key: FeatureKey, onClick: (FeatureKey?) -> Unit) {
    FeatureSmallBtn(key.data.img, key.data.title, onClick = { onClick(key) })
}

/**
 * Placeholder sized like a feature button: a 60 dp circle above a 73 by 19 dp bar, both
 * shimmering, in a 74 dp wide column.
 */
@Composable
private fun EmptySmallBtn() {
    Column(
        modifier = Modifier.width(74.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .shimmerEffect(CircleShape)
        )

        Box(
            modifier = Modifier
                .size(width = 73.dp, height = 19.dp)
                .shimmerEffect(checkBoxShape)
        )
    }
}

/**
 * composed gives each modified element its own transition and gradient, remembered at that call
 * site. The offset runs linearly from -1.5 to 1.5 within durationMillis, then jumps back to -1.5
 * because of RepeatMode.Restart.
 */
fun Modifier.shimmerEffect(
    shape: Shape = RectangleShape,
    durationMillis: Int = 1600
): Modifier = composed {
    val transition = rememberInfiniteTransition()
    val shimmerOffset by transition
        .animateFloat(
            initialValue = -1.5f,
            targetValue = 1.5f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )

    // Built once per call site: three stops with a fainter middle, giving a band of lower alpha
    // between two stronger edges.
    val gradient = remember {
        listOf(
            onSurfaceVariantGray400.copy(alpha = 0.2f),
            onSurfaceVariantGray400.copy(alpha = 0.08f),
            onSurfaceVariantGray400.copy(alpha = 0.2f),
        )
    }

    // Clipping first keeps the gradient inside the shape, so circles shimmer as circles.
    clip(shape)
    .drawBehind {
        // The gradient runs diagonally from (width × offset, 0) to one width further right at the
        // bottom. With width 60 and offset 0.5 it spans x 30 to 90; at -1.5 it spans -90 to -30,
        // and at 1.5 it spans 90 to 150. Beyond the span the clamped edge colour fills the rest,
        // so the faint band sweeps from fully off the left to fully off the right.
        val width = size.width
        val xShimmer = width * shimmerOffset
        drawRect(
            brush = Brush.linearGradient(
                colors = gradient,
                start = Offset(xShimmer, 0f),
                end = Offset(xShimmer + width, size.height)
            )
        )
    }
}

// News column of the home screen: a collapsible header, the list of news cells and the "more" button.
@Composable
private fun HomeNewsColumn(model: HomeViewModel, onClick: (HomeActionType) -> Unit) {
    // Starts expanded; the state lives only while this column stays in composition, so leaving and
    // returning expands it again.
    val openNews = remember { mutableStateOf(true) }
    // Bound reference to toggle on openNews, called on each header tap; the icon and the list
    // below both read openNews.value.
    val onNewsClick = openNews::toggle

    Column(
        Modifier
            .fillMaxWidth()
            .background(color = surface)
    ) {
        // clip before lightClick bounds the click indication to the row's rectangle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RectangleShape)
                .lightClick(onNewsClick),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(Res.drawable.deco_bulletin),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(resource = Res.string.home_news_title),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                color = primary,
                style = semiBold18
            )

            // Minus while expanded, plus while collapsed.
            val res = if (openNews.value) {
                Res.drawable.ic_minus
            } else {
                Res.drawable.ic_plus
            }
            Image(
                painter = painterResource(res),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .size(24.dp),
                contentScale = ContentScale.Fit
            )
        }

        // Collapsing removes the list and the more button from composition entirely instead of
        // only hiding them.
        if (openNews.value) {
            // End alignment places the more button at the right edge; the inner list fills the
            // width, so it is not affected.
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // index != 0 draws a divider above every cell but the first, so dividers only
                    // appear between cells. An empty news list leaves just the header and the more
                    // button.
                    model.news.forEachIndexed { index, newsInfo ->
                        NewsCell(index != 0, newsInfo) {
                            onClick(HomeActionType.News(newsInfo.id))
                        }
                    }
                }

                // Padding before border insets the pill 20 dp from the edge; border and clip share
                // stadiumShape, and the click sits inside the clip so its indication follows the
                // rounded outline.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .border(
                            1.dp,
                            outlineVariant,
                            stadiumShape
                        )
                        .clip(stadiumShape)
                        .darkClick {
                            onClick(HomeActionType.NewsMore)
                        }
                        .padding(horizontal = 12.dp, vertical = 9.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(resource = Res.string.more),
                        modifier = Modifier,
                        color = onSurfaceVariantDarkGray700,
                        style = medium14
                    )

                    Image(
                        painter = painterResource(Res.drawable.ic_more),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(secondary)
                    )
                }
            }
        }

        // Bottom gap after the news block, kept whether the list is expanded or collapsed.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

// Forwards a tap on a news entry as a news action carrying the entry's id.
private fun newsClick(onAction: (HomeActionType) -> Unit, info: NewsInfo) {
    onAction(HomeActionType.News(info.id))
}

/**
 * One news row: an optional top divider, a date stack of year over month/day, and the title. The
 * click comes before the 24 dp padding, so the full width responds, while the divider sits inside
 * the padding and is inset 24 dp on both sides.
 */
@Composable
private fun NewsCell(showBorder: Boolean, info: NewsInfo, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RectangleShape)
            .darkClick(onClick)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (showBorder) {
            HorizontalDivider(
                thickness = 1.dp,
                color = outline
            )
        }

        // defaultMinSize keeps short rows at least 40 dp tall, and the 8 dp bottom padding adds
        // space before the next cell's divider.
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
                // A null publishStart gives empty text for both date lines; the same value is
                // formatted twice with different patterns.
                Text(
                    text = info.publishStart?.isoToFormat(DatePattern.YEAR) ?: "",
                    color = onSurfaceVariantDarkGray700,
                    letterSpacing = 1.6.sp,
                    textAlign = TextAlign.Center,
                    style = normal10
                )

                Text(
                    text = info.publishStart?.isoToFormat(DatePattern.SLASH_MONTH_DAY) ?: "",
                    color = onSurfaceVariantGray400,
                    letterSpacing = 1.6.sp,
                    textAlign = TextAlign.Center,
                    style = normal12
                )
            }

            // The title fills the rest of the row and is cut to two lines with an ellipsis, so a
            // long title cannot make the cell taller than that.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = info.title,
                color = onSurfaceVariantDarkGray700,
                letterSpacing = 1.4.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = normal14
            )
        }
    }
}

/**
 * Renders the full screen inside PreviewWrapper; HomeScreen gets its model through the
 * koinViewModel default.
 */
@Preview(showBackground = true)
@Composable
private fun HomePreview() {
    PreviewWrapper {
        HomeScreen()
    }
}
