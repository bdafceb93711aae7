/*
 * Shows the detail page of one event and leads the user into taking part in it. On first
 * composition the screen asks the view model to fetch the event by id and optional activityCode.
 * It collects the view model's one-off UI events through an EventDetailEventCollector, and passes
 * any String returned under the "scannedResult" navigation key to viewModel.checkIn. Once
 * detailData is non-null, the event's type index is matched against EventType to choose between
 * the check-in layout (time, place, QR hint) and the quest layout. The bottom action checks login,
 * wallet activation and prize availability in that order, then navigates to the scan or quest
 * route or shows a dialog; ColumnTitle wraps each body section in a titled card.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Bold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ErrorProgressBar
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPCoin400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.event.EventType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.encodeToStringOrNull
import tw.gov.dordador.imc.newtaipay.utils.getMoneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.orTwoDash
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.event_detail_content_title
import briraren.composeapp.generated.resources.event_detail_method_title
import briraren.composeapp.generated.resources.event_detail_time_title
import briraren.composeapp.generated.resources.event_detail_place_title
import briraren.composeapp.generated.resources.event_detail_agent_title
import briraren.composeapp.generated.resources.event_detail_prize_title
import briraren.composeapp.generated.resources.event_detail_qrcode_hint
import briraren.composeapp.generated.resources.event_out_of_prize
import briraren.composeapp.generated.resources.event_coupon_unit
import briraren.composeapp.generated.resources.image_coin
import briraren.composeapp.generated.resources.image_back
import briraren.composeapp.generated.resources.event_detail_reward_coin_hint
import briraren.composeapp.generated.resources.event_detail_reward_coupon_hint
import briraren.composeapp.generated.resources.event_detail_challenge_reward_left
import briraren.composeapp.generated.resources.event_detail_method_check_in_description
import briraren.composeapp.generated.resources.event_detail_method_quest_description
import briraren.composeapp.generated.resources.event_detail_qa_title
import briraren.composeapp.generated.resources.challenge_now
import briraren.composeapp.generated.resources.scan_to_check_in
import briraren.composeapp.generated.resources.circle_back
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.ic_coupon
import briraren.composeapp.generated.resources.logo_ntp_gov

/**
 * Entry composable for the event detail route: id selects the event to load, activityCode is
 * passed through unchanged to fetchData, and the view model is resolved from Koin unless one is
 * supplied. Nothing event-specific is drawn until the view model publishes a non-null detailData,
 * so the first frames show only the surface background inside BaseViewWrapper.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventDetailScreen(
    id: Int,
    activityCode: String? = null,
    viewModel: EventDetailViewModel = koinViewModel()
) {
    // The root navigation controller is used both for forward navigation (scan, quest, login,
    // wallet) and for popping this screen from the back button.
    val nav = LocalRootNavController.current
    // May be null, which is why every showDialog call below goes through a safe call; with no
    // dialog host the login and wallet prompts simply do nothing.
    val dialog = LocalCustomDialog.current
    // Scope tied to this composition, used to launch the reminder dialog flow, which runs as a
    // coroutine rather than inline in a click handler.
    val coroutineScope = rememberCoroutineScope()
    // Navigation result key this screen listens on; the scan flow reached through
    // RootRoute.EventQuestScan must return its String result under this same key for check-in to
    // happen.
    val checkInResultKey = "scannedResult"

    // Each String delivered under checkInResultKey is handed to viewModel.checkIn, which is how
    // the result from the scan route comes back into this screen.
    nav.ObserveNavResult<String>(checkInResultKey) {
        viewModel.checkIn(it)
    }

    // Keyed on Unit, so the fetch runs once when the screen enters composition; a later
    // recomposition with a different id or activityCode does not trigger another fetch through
    // this effect.
    LaunchedEffect(Unit) {
        viewModel.fetchData(id, activityCode)
    }

    // Read once per composition; every branch below, including the click lambdas, closes over this
    // snapshot, so they act on whatever detailData held when they were built.
    val data = viewModel.detailData

    // Keyed on data, so the collector is rebuilt whenever detailData changes and always holds the
    // current value.
    LaunchedEffect(data) {
        viewModel.uiEvent.collect(
            EventDetailEventCollector(
                coroutineScope = coroutineScope,
                navController = nav,
                dialog = dialog,
                data = data
            )
        )
    }

    BaseViewWrapper(viewModel = viewModel) {
        // Vertical split of the whole screen: the weighted Box holds the scrolling content and
        // overlaid back button, and the action bar after it stays fixed at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Surface)
                .statusBarsPadding()
        ) {
            // While data is null the Column stays empty, so no click handlers exist and no button
            // can be pressed before the event is loaded.
            if (data != null) {

                // 任務類型
                val eventType = EventType.entries.find { type -> type.data.typeIndex == data.type }

                // 點擊立即參與按鈕
                val onCheckClick: () -> Unit = {
                    if (eventType == EventType.CHECK_IN) {
                        // Check-in events go to the scan route with no arguments; the scanned
                        // value comes back through the checkInResultKey observer above rather than
                        // through this call.
                        nav.navigate(RootRoute.EventQuestScan)
                    } else {
                        // If data.type matched no EventType entry, eventType is null and this
                        // branch does nothing, so the button becomes a silent no-op for unknown
                        // types.
                        eventType?.let { type ->
                            val list =
                                if (type == EventType.QA)
                                    // Q&A events pass their questions list, every other
                                    // non-check-in type passes opens; a null list becomes empty
                                    // rather than skipping navigation.
                                    data.questions.orEmpty()
                                else
                                    data.opens.orEmpty()

                            // The list is encoded to a string so it can travel inside the route
                            // object instead of being fetched again on the quest screen.
                            val listJson = list.encodeToStringOrNull()

                            // When encoding yields null, an empty string is sent, so the quest
                            // screen receives the event id and type even without a usable list.
                            nav.navigate(RootRoute.EventQuest(data.id, type, listJson.orEmpty()))
                        }
                    }
                }

                // 已領取或獎勵已發完時先提醒
                val showRemindDialog = {
                    coroutineScope.launch {
                        // This three-argument call refers to a function defined elsewhere, not to
                        // the surrounding zero-argument lambda of the same name; it receives the
                        // event, the dialog host and onCheckClick, and runs on coroutineScope so
                        // it may suspend.
                        showRemindDialog(data, dialog, onCheckClick)
                    }
                }

                // 點擊參與或掃描按鈕
                val onActionClick: () -> Unit = {
                    // 是否登入
                    if (Utils.isLogin()) {
                        // 是否已開通電子錢包
                        if (PreferenceManager.isWalletActivate == true) {
                            // 獎勵是否領取過
                            if (!data.isReceived && !data.prizeIsFinished) {
                                // Direct entry only when the prize has neither been received by
                                // this user nor run out; both flags must be false.
                                onCheckClick()
                            } else {
                                // Either flag being true routes through the reminder flow instead
                                // of entering the event straight away.
                                showRemindDialog()
                            }
                        } else {
                            // 需開通電子錢包
                            dialog?.showDialog(
                                DialogType.ActivateWallet {
                                    // Reached when isWalletActivate is false or null, because the
                                    // check compares with true; confirming the dialog sends the
                                    // user to the wallet check route.
                                    nav.navigate(RootRoute.WalletCheck())
                                }
                            )
                        }
                    } else {
                        // 需登入
                        dialog?.showDialog(
                            DialogType.Login {
                                // Not logged in takes priority over the wallet and prize checks,
                                // so a logged-out user never sees the reminder dialog.
                                nav.navigate(RootRoute.Login)
                            }
                        )
                    }
                }

                // weight(1f) gives this Box all height left over after the action bar, so the bar
                // stays visible while only the Box content scrolls.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .background(Background)
                ) {
                    // Scroll position is remembered across recompositions, so a refreshed
                    // detailData does not jump the page back to the top.
                    val state = rememberScrollState()
                    // spacedBy(12.dp) leaves gaps that show the Background color of the Box
                    // between the Surface-colored sections, giving the card look.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(state),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Header card: cover image, name, tags and the reward amount, all on the
                        // Surface color.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Surface)
                        ) {
                            Box(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // Width drives height through the 125:72 ratio; for example a
                                // 375dp wide screen gives a 216dp tall image, cropped to fill.
                                ImageLoader(
                                    url = data.img,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(125f / 72f),
                                    null,
                                    contentScale = ContentScale.Crop
                                )
                                // Drawn after the image in the same Box, so the out-of-prize
                                // banner overlays the bottom edge of the picture rather than
                                // pushing content down.
                                if (data.prizeIsFinished) {
                                    // alpha(.8f) is applied before the background, so the red
                                    // banner and its text are both partly transparent over the
                                    // image.
                                    Text(
                                        text = stringResource(Res.string.event_out_of_prize),
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .fillMaxWidth()
                                            .alpha(.8f)
                                            .background(Error)
                                            .padding(10.dp),
                                        color = OnPrimary,
                                        textAlign = TextAlign.Center,
                                        style = Medium20
                                    )
                                }
                            }
                            // The event name spans the full width and wraps onto several lines if
                            // needed, above the tags.
                            Text(
                                text = data.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 14.dp, top = 12.dp, end = 14.dp),
                                color = OnSurfaceVariantDark800,
                                style = SemiBold24
                            )
                            // FlowRow wraps tags onto new lines when they exceed the width, with
                            // 4dp gaps both between chips and between rows.
                            FlowRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 14.dp)
                                    .padding(top = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                // A null tag list renders no chips but keeps the row's top
                                // padding.
                                data.tags.orEmpty().forEach { tag ->
                                    Text(
                                        text = tag,
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .clip(StadiumShape)
                                            .background(PrimaryVariant100)
                                            .padding(
                                                horizontal = 10.dp,
                                                vertical = 5.dp
                                            ),
                                        color = PrimaryVariant800,
                                        textAlign = TextAlign.Center,
                                        style = Normal14
                                    )
                                }
                            }
                            // Reward summary row; point events show a coin icon and an amount, any
                            // other prize type shows the coupon icon and unit text.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 14.dp, vertical = 12.dp),
                                horizontalArrangement = Arrangement.spacedBy(3.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Only EventPrizeType.point picks the coin drawable; every other
                                // prize type falls to the coupon drawable.
                                Image(
                                    painter = painterResource(
                                        if (data.prizeType == EventPrizeType.point)
                                            Res.drawable.ic_coin
                                        else
                                            Res.drawable.ic_coupon
                                    ),
                                    contentDescription = stringResource(Res.string.image_coin),
                                    modifier = Modifier.size(30.dp),
                                    contentScale = ContentScale.Fit
                                )
                                // For points the amount goes through getMoneyFormat and is
                                // prefixed with a plus sign; a null points value shows "+0".
                                Text(
                                    text = if (data.prizeType == EventPrizeType.point)
                                        "+${data.points?.getMoneyFormat() ?: "0"}"
                                    else
                                        stringResource(Res.string.event_coupon_unit),
                                    color = if (data.prizeType == EventPrizeType.point)
                                        NTPCoin400
                                    else
                                        PrimaryVariant500,
                                    style = Bold24
                                )
                            }

                        }

                        // Method section; the description text depends on whether the event is a
                        // check-in.
                        ColumnTitle(stringResource(Res.string.event_detail_method_title)) {
                            // The quest description is a format string that receives
                            // data.agencyName, while the check-in description takes no argument.
                            Text(
                                text = if (eventType == EventType.CHECK_IN)
                                    stringResource(Res.string.event_detail_method_check_in_description)
                                else
                                    stringResource(Res.string.event_detail_method_quest_description, data.agencyName),
                                modifier = Modifier.fillMaxWidth(),
                                color = OnSurfaceVariantUnedit600,
                                letterSpacing = 0.4.sp,
                                style = Normal14
                            )
                        }

                        // Both ends of the event window are converted from ISO text to the slash
                        // date-time-minute pattern before being joined below.
                        val startTime = data.eventStart.isoToFormat(DatePattern.SLASH_DATE_TIME_MINUTE)
                        val endTime = data.eventEnd.isoToFormat(DatePattern.SLASH_DATE_TIME_MINUTE)

                        // Time and place sections appear only for check-in events; quest, Q&A and
                        // unmatched types skip both.
                        if (eventType == EventType.CHECK_IN) {
                            // Shows the window as "start ~ end" using the two strings formatted
                            // above.
                            ColumnTitle(stringResource(Res.string.event_detail_time_title)) {
                                Text(
                                    text = "$startTime ~ $endTime",
                                    modifier = Modifier.fillMaxWidth(),
                                    color = OnSurfaceVariantUnedit600,
                                    letterSpacing = 0.4.sp,
                                    style = Normal14
                                )
                            }
                            // Place section with the venue name above its street address, 8dp
                            // apart.
                            ColumnTitle(stringResource(Res.string.event_detail_place_title)) {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Location passes through orTwoDash for display, so an absent
                                    // value still produces a line here.
                                    Text(
                                        text = data.location.orTwoDash(),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = OnSurfaceVariantDark800,
                                        style = Medium18
                                    )
                                    // Address gets the same orTwoDash treatment as the location,
                                    // in a smaller style.
                                    Text(
                                        text = data.address.orTwoDash(),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = OnSurfaceVariantDark800,
                                        style = Normal14
                                    )
                                }
                            }
                        }

                        // The same appContent body is shown under a content title for check-in
                        // events and under the Q&A title for all other types, including unmatched
                        // ones.
                        ColumnTitle(
                            stringResource(
                                if (eventType == EventType.CHECK_IN)
                                    Res.string.event_detail_content_title
                                else
                                    Res.string.event_detail_qa_title
                            )
                        ) {
                            // A null appContent renders an empty text rather than hiding the
                            // section.
                            Text(
                                text = data.appContent.orEmpty(),
                                modifier = Modifier.fillMaxWidth(),
                                color = OnSurfaceVariantUnedit600,
                                letterSpacing = 0.4.sp,
                                style = Normal14
                            )
                        }

                        // Organizer section; the logo is a fixed local drawable and only the
                        // agency name comes from the event data.
                        ColumnTitle(stringResource(Res.string.event_detail_agent_title)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Decorative logo, so it carries no content description.
                                Image(
                                    painter = painterResource(Res.drawable.logo_ntp_gov),
                                    contentDescription = null,
                                    modifier = Modifier.size(80.dp),
                                    contentScale = ContentScale.Fit
                                )
                                Text(
                                    text = data.agencyName,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = OnSurfaceVariantUnedit600,
                                    style = Medium16
                                )
                            }
                        }

                        // 剩餘獎勵百分比
                        val leftPercent = 100 - (data.prizeProcess ?: 0)
                        // Remaining-prize section; leftPercent is 100 minus prizeProcess, treating
                        // a missing value as 0, so prizeProcess 30 gives 70 percent left and null
                        // gives 100.
                        ColumnTitle(stringResource(Res.string.event_detail_prize_title)) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                // Point events insert the raw points value through toString,
                                // unlike the header which uses getMoneyFormat; coupon events
                                // insert couponNum.
                                Text(
                                    text = if (data.prizeType == EventPrizeType.point)
                                        stringResource(Res.string.event_detail_reward_coin_hint, data.points?.toString() ?: "0")
                                    else
                                        stringResource(Res.string.event_detail_reward_coupon_hint, data.couponNum.toString()),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = OnSurfaceVariantDark800,
                                    style = Normal14
                                )
                                // Progress bar and percentage label side by side; the bar has a
                                // fixed 172dp width and the label takes the rest.
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Progress is leftPercent over 100, so 70 draws a 0.7 fill;
                                    // gapSize 0 and an empty stop indicator make fill and track
                                    // meet as one rounded bar.
                                    LinearProgressIndicator(
                                        progress = { leftPercent / 100f },
                                        modifier = Modifier
                                            .width(172.dp)
                                            .height(12.dp)
                                            .clip(StadiumShape)
                                            .background(ErrorProgressBar),
                                        color = Error,
                                        trackColor = ErrorProgressBar,
                                        strokeCap = StrokeCap.Round,
                                        gapSize = 0.dp,
                                        drawStopIndicator = {}
                                    )
                                    // Label formats the same leftPercent integer used for the bar,
                                    // so bar and text stay in step.
                                    Text(
                                        text = stringResource(Res.string.event_detail_challenge_reward_left, leftPercent),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = OnSurfaceVariantUnedit600,
                                        style = Normal12
                                    )
                                }
                            }
                        }

                        // The QR scanning hint is shown only for check-in events, matching the
                        // scan label on the action bar.
                        if (eventType == EventType.CHECK_IN) {
                            Text(
                                text = stringResource(Res.string.event_detail_qrcode_hint),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Surface)
                                    .padding(horizontal = 14.dp, vertical = 12.dp),
                                color = Error,
                                style = Medium14
                            )
                        }

                        Spacer(modifier = Modifier.height(86.dp))
                    }

                    // Declared after the scrolling Column inside the same Box, so this row is
                    // drawn on top of the content at the top edge and stays put while the page
                    // scrolls.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The back image pops the root back stack; padding is applied after
                        // lightClick, so the 8dp around the 28dp icon is part of the touch area.
                        Image(
                            painter = painterResource(Res.drawable.circle_back),
                            contentDescription = stringResource(Res.string.image_back),
                            modifier = Modifier
                                .lightClick { nav.popBackStack() }
                                .padding(8.dp)
                                .size(28.dp),
                            contentScale = ContentScale.Fit
                        )
                        // An empty second child, so SpaceBetween places the back button at the
                        // start edge of the row.
                        Spacer(modifier = Modifier)
                    }
                }

                // Action bar label and handler both follow eventType: scan to check in for
                // check-in events, challenge now otherwise; every press goes through
                // onActionClick's login, wallet and prize checks.
                Text(
                    text = stringResource(
                        if (eventType == EventType.CHECK_IN)
                            Res.string.scan_to_check_in
                        else
                            Res.string.challenge_now
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RectangleShape)
                        .background(Primary)
                        .lightClick(onActionClick)
                        .padding(14.dp)
                        .navigationBarsPadding(),
                    color = OnPrimary,
                    textAlign = TextAlign.Center,
                    style = SemiBold18
                )
            }
        }
    }
}

/**
 * Section card used by every body block: a Surface-colored column with a 3dp accent bar and title
 * on top, then the caller's content 16dp below.
 */
@Composable
private fun ColumnTitle(title: String, content: @Composable () -> Unit) {
    // Horizontal padding is applied before the top and bottom padding, so both insets add up
    // inside the Surface background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Surface)
            .padding(horizontal = 16.dp)
            .padding(top = 13.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 3 by 17dp bar in PrimaryVariant500 that marks the start of each section title.
            Box(
                modifier = Modifier
                    .size(
                        width = 3.dp,
                        height = 17.dp
                    )
                    .background(PrimaryVariant500)
            )
            // The title takes the rest of the row width after the bar and its 7dp gap.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = OnSurfaceVariantDarkGray700,
                style = SemiBold16
            )
        }
        // Content is emitted inside this Column, so a caller emitting several children gets them
        // stacked with the same 16dp spacing as below the title.
        content()
    }
}

/**
 * Preview of the detail screen for event id 1 with no activityCode.
 */
@Preview
@Composable
private fun DetailPreview() {
    // PreviewWrapper supplies the preview environment around the screen.
    PreviewWrapper {
        // The view model comes from the koinViewModel default, so what this preview shows depends
        // on what that view model provides.
        EventDetailScreen(1)
    }
}
