/*
 * Builds the step and carbon-reduction screens in Compose. StepsRoute makes three tab titles and a
 * pager, wires the CarbonViewModel to the health controller through a chain of callback lambdas,
 * and passes all of it to StepsPager. DailyStepsCard, CarbonReductionCard and WeeklyStepsChart
 * each read state from the same view model and start their own load once, on first composition.
 * Taps inside the cards go up as plain action strings, "lottery" or "carbon_detail", which
 * StepsRoute sends to viewModel.handleAction. WeekdayStepRow draws one day of the weekly list.
 */
package app.carbon

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import briraren.composeapp.generated.resources.Res
import app.generated.resources.carbon_detail
import app.generated.resources.carbon_records_empty
import app.generated.resources.carbon_records_title
import app.generated.resources.carbon_reduction_amount
import app.generated.resources.carbon_reduction_percentage
import app.generated.resources.carbon_report_date
import app.generated.resources.carbon_unit
import app.generated.resources.daily_steps_note
import app.generated.resources.daily_steps_title
import app.generated.resources.daily_steps_updated_at
import app.generated.resources.ic_arrow_right
import app.generated.resources.ic_calories
import app.generated.resources.ic_carbon_drop
import app.generated.resources.ic_carbon_record
import app.generated.resources.ic_distance
import app.generated.resources.ic_drop
import app.generated.resources.img_lottery_button
import app.generated.resources.img_lottery_done
import app.generated.resources.img_weekly_steps
import app.generated.resources.lottery_available
import app.generated.resources.lottery_unavailable
import app.generated.resources.steps_unit
import app.generated.resources.tab_carbon
import app.generated.resources.tab_steps
import app.generated.resources.tab_weekly
import app.generated.resources.week_average_steps
import app.generated.resources.week_total_steps
import app.generated.resources.weekly_average_steps
import app.generated.resources.weekly_steps_title
import app.health.LocalHealthController
import app.ui.base.BaseScreen
import app.ui.modifier.noRippleClickable
import app.ui.modifier.pulse
import app.ui.modifier.thenIf
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import theme.AppColors
import theme.AppShapes
import app.ui.theme.AppTextStyles
import app.location.DateFormats
import app.util.Placeholder
import app.util.formatDate
import app.util.formatDecimal
import app.util.formatThousands
import app.util.orPlaceholder
import app.util.today
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.BraneViaData
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionRecord
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionResult
import tw.gov.dordador.imc.newtaipay.model.Step
import tw.gov.dordador.imc.newtaipay.model.StepDaily
import tw.gov.dordador.imc.newtaipay.model.StepStatistics

/**
 * Shows today's steps as a ring measured against the daily target. The clamped ratio decides both
 * the ring and the goal state: 7,500 of 10,000 steps gives 0.75, shown as "75%" in the pending
 * colour with the lottery banner inactive; 12,000 of 10,000 clamps to 1, which switches every
 * colour to goalReached and makes the banner pulse and accept taps. With no stats yet, current is
 * 0 and the fallback target is 1, so the card shows 0%.
 */
@Composable
fun DailyStepsCard(viewModel: CarbonViewModel, onAction: (String) -> Unit) {
    // Reading the State through a delegate makes the card recompose whenever the view model
    // publishes new statistics.
    val stats: StepStatistics? by viewModel.stepStatistics
    // The Unit key starts the load only when the card enters composition. Later recompositions do
    // not start it again.
    LaunchedEffect(Unit) { viewModel.loadStepStatistics() }
    // Null stats or a null total both count as zero steps.
    val currentSteps = stats?.dailyTotalSteps?.toFloat() ?: 0f
    // A missing or non-positive target counts as 1 so the ratio never divides by zero
    val totalSteps = (stats?.dailyStepsTarget?.takeIf { it > 0 } ?: 1).toFloat()
    // The clamp keeps the ring within 0 to 1, so exceeding the target lands exactly on 1, and the
    // repeated `ratio >= 1f` checks below work as an "goal reached" flag.
    val ratio = (currentSteps / totalSteps).coerceIn(0f, 1f)
    // The animation begins at the first target it receives. If stats arrive after the first frame,
    // the ring sweeps from 0 to the new ratio over 1600 ms. If stats are already there, the ring
    // appears filled with no sweep.
    val animatedRatio by animateFloatAsState(targetValue = ratio, animationSpec = tween(1600))
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 22.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.daily_steps_title),
            modifier = Modifier.padding(top = 14.dp),
            style = TextStyle(color = AppColors.titleText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        )
        // A null or blank updatedAt passes an empty argument into the formatted string, so the
        // label still appears but without a date.
        Text(
            text = stringResource(
                Res.string.daily_steps_updated_at,
                stats?.updatedAt?.takeIf { it.isNotBlank() }?.let { formatDate(it, DateFormats.fullDate) } ?: ""
            ),
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
            color = AppColors.captionText,
            style = AppTextStyles.updatedAt
        )
        // Draws three layers on top of each other in a 243 dp square: the ring, an inner disc, and
        // the centred text column.
        Box(modifier = Modifier.size(243.dp)) {
            // The progress lambda reads the animated value, so the drawn arc moves while the
            // colour jumps straight to the goal colour once the clamped ratio reaches 1.
            CircularProgressIndicator(
                progress = { animatedRatio },
                modifier = Modifier.fillMaxSize().clip(CircleShape).background(AppColors.progressTrack),
                color = if (ratio >= 1f) AppColors.goalReached else AppColors.goalPending,
                strokeWidth = 22.dp,
                trackColor = AppColors.progressTrack,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp
            )
            // The inner padding equals the 22 dp stroke width, so the disc fills the inside of the
            // ring up to its inner edge.
            Box(
                modifier = Modifier.fillMaxSize().padding(22.dp).clip(CircleShape)
                    .background(AppColors.progressCenter)
            )
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_drop),
                    contentDescription = "drop icon",
                    modifier = Modifier.size(36.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(if (ratio >= 1f) AppColors.goalReached else AppColors.goalPending)
                )
                // toInt cuts off the fraction, so 0.756 shows as "75%". The clamp caps the figure
                // at "100%".
                Text(
                    text = "${(ratio * 100).toInt()}%",
                    style = TextStyle(
                        color = if (ratio >= 1f) AppColors.goalReached else AppColors.goalPending,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                )
                Row {
                    // Step counts come from the raw values, not the ratio, so 12,000/10,000 can
                    // show under a "100%" label. A missing count or target shows as "0".
                    Text(
                        text = stats?.dailyTotalSteps?.let { formatThousands(it) } ?: "0",
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyle(color = AppColors.bodyText, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    )
                    Text(
                        text = "/${stats?.dailyStepsTarget?.let { formatThousands(it) } ?: "0"}",
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyle(color = AppColors.targetText, fontSize = 20.sp, fontWeight = FontWeight.Medium)
                    )
                }
                Text(
                    text = stringResource(Res.string.steps_unit),
                    modifier = Modifier.padding(top = 10.dp),
                    style = TextStyle(color = AppColors.captionText, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                )
            }
        }
        // Distance and calories use two decimals and default to 0.0 when stats are missing.
        Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(Res.drawable.ic_distance), contentDescription = null)
                Text(
                    text = formatDecimal(stats?.dailyDistance ?: 0.0, 2) + " km",
                    style = TextStyle(color = AppColors.titleText, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                )
            }
            Spacer(modifier = Modifier.width(74.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(Res.drawable.ic_calories), contentDescription = null)
                Text(
                    text = formatDecimal(stats?.dailyKilocalorie ?: 0.0, 2) + " kcal",
                    style = TextStyle(color = AppColors.titleText, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                )
            }
        }
        // The weekly summary panel shows an empty string, not "0", when a value is missing, unlike
        // the daily counts above.
        Row(
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth().clip(AppShapes.card)
                .background(AppColors.panelBackground).padding(vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each side gets weight 1f, so the two figures split the width evenly around the 1 dp
            // separator.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stats?.weekAverageSteps?.let { formatThousands(it.toInt()) } ?: "",
                    style = TextStyle(color = AppColors.goalPending, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
                )
                Text(
                    text = stringResource(Res.string.week_average_steps),
                    style = TextStyle(color = AppColors.captionText, fontSize = 16.sp, fontWeight = FontWeight.Normal)
                )
            }
            // A 1 dp by 50 dp vertical rule between the average and the total.
            Box(modifier = Modifier.width(1.dp).height(50.dp).background(AppColors.dividerLine))
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stats?.weekTotalSteps?.let { formatThousands(it) } ?: "",
                    style = TextStyle(color = AppColors.goalPending, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
                )
                Text(
                    text = stringResource(Res.string.week_total_steps),
                    style = TextStyle(color = AppColors.captionText, fontSize = 16.sp, fontWeight = FontWeight.Normal)
                )
            }
        }
        // The lottery banner changes only when the goal is reached: it pulses, takes the
        // goalPending background and gets a click handler that sends "lottery". Below the target,
        // no click modifier is attached, so taps do nothing.
        Box(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth().height(80.dp)
                .thenIf(ratio >= 1f) { pulse() }
                .clip(AppShapes.card)
                .background(if (ratio >= 1f) AppColors.goalPending else AppColors.panelBackground)
                .thenIf(ratio >= 1f) { noRippleClickable { onAction("lottery") } }
        ) {
            // The available or unavailable text follows the same ratio check as the banner's click
            // handler.
            Text(
                text = stringResource(if (ratio >= 1f) Res.string.lottery_available else Res.string.lottery_unavailable),
                modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 36.dp),
                style = TextStyle(color = AppColors.buttonText, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            )
            // The button image sits at the bottom-end corner, 70 dp high, so it can overlap the
            // lower edge of the banner text area.
            Image(
                painter = painterResource(Res.drawable.img_lottery_button),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd).padding(horizontal = 30.dp).height(70.dp)
            )
            // The "done" overlay depends only on didLottery from the stats, not on the ratio. It
            // does not change whether the banner accepts taps.
            if (stats?.didLottery == true) {
                Image(
                    painter = painterResource(Res.drawable.img_lottery_done),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd).height(60.dp)
                )
            }
        }
        Text(
            text = stringResource(Res.string.daily_steps_note),
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            style = TextStyle(color = AppColors.bodyText, fontSize = 16.sp, fontWeight = FontWeight.Normal)
        )
        // Adds fixed trailing space at the end of the scrolling content. The other two cards end
        // the same way.
        Spacer(modifier = Modifier.height(86.dp))
    }
}

/**
 * Loads the carbon reduction once, on first composition. braneVia is read but never requested
 * here, so its date and value stay empty or "--" until the view model fills it.
 */
@Composable
fun CarbonReductionCard(viewModel: CarbonViewModel, onAction: (String) -> Unit) {
    // Reads two separate states: carbonReduction feeds the ring, totals and records, while
    // braneVia feeds the report date and the large centre value.
    val stats: CarbonReductionResult? by viewModel.carbonReduction
    val braneVia: BraneViaData? by viewModel.braneVia
    LaunchedEffect(Unit) { viewModel.loadCarbonReduction() }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = 4.dp)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A missing createdAt leaves an empty date inside the formatted report-date string.
        Text(
            text = stringResource(
                Res.string.carbon_report_date,
                braneVia?.createdAt?.let { formatDate(it, DateFormats.slashDate) } ?: ""
            ),
            modifier = Modifier.padding(vertical = 20.dp),
            color = AppColors.dateText,
            style = AppTextStyles.reportDate
        )
        // Ring progress target, animated towards the reduction percentage
        val progressTarget = remember { mutableStateOf(0.0) }
        LaunchedEffect(Unit) { progressTarget.value = 0.0 }
        // The effect restarts whenever the percentage changes. The value is on a 0 to 100 scale,
        // so dividing by 100 turns 42.5 into a progress of 0.425. Null stats give 0.
        LaunchedEffect(stats?.totalReductionPercentage) {
            progressTarget.value = (stats?.totalReductionPercentage ?: 0.0) / 100
        }
        Box(modifier = Modifier.size(248.dp)) {
            // After each animation ends, the finishedListener sets the target again from the
            // current stats, so the ring settles on the latest percentage even if it changed
            // during the sweep.
            val animatedProgress by animateFloatAsState(
                targetValue = progressTarget.value.toFloat(),
                animationSpec = tween(1600),
                finishedListener = { progressTarget.value = (stats?.totalReductionPercentage ?: 0.0) / 100 }
            )
            CircularProgressIndicator(
                progress = { animatedProgress },
                modifier = Modifier.fillMaxSize().clip(CircleShape).background(AppColors.ringTrack),
                color = AppColors.primary,
                strokeWidth = 32.dp,
                trackColor = AppColors.ringTrack,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp
            )
            // The 32 dp padding equals the ring's stroke width, so the centre disc reaches exactly
            // to the ring's inner edge.
            Box(modifier = Modifier.fillMaxSize().padding(32.dp).clip(CircleShape).background(AppColors.ringCenter))
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The total reduction is shown with one decimal and defaults to 0.0 when stats are
                // missing.
                Text(
                    text = stringResource(
                        Res.string.carbon_reduction_amount,
                        formatDecimal(stats?.totalReduction ?: 0.0, 1)
                    ),
                    color = AppColors.reductionText,
                    style = AppTextStyles.reductionAmount
                )
                // Only a positive braneVia carbon value is shown, with one decimal. Zero, a
                // negative value or missing data all show "--" in a larger grey font.
                if ((braneVia?.carbon ?: 0.0) > 0) {
                    Text(
                        text = formatDecimal(braneVia?.carbon ?: 0.0, 1),
                        style = TextStyle(color = AppColors.highlightText, fontSize = 36.sp, fontWeight = FontWeight.ExtraBold)
                    )
                } else {
                    Text(
                        text = "--",
                        style = TextStyle(color = AppColors.dateText, fontSize = 52.sp, fontWeight = FontWeight.ExtraBold)
                    )
                }
                Text(
                    text = stringResource(Res.string.carbon_unit),
                    color = AppColors.dateText,
                    style = AppTextStyles.reductionUnit
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(Res.drawable.ic_carbon_drop),
                        contentDescription = "drop icon",
                        modifier = Modifier.width(16.dp).height(24.dp),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(AppColors.reductionText)
                    )
                    // The percentage line uses the same value that drives the ring, with two
                    // decimals.
                    Text(
                        text = stringResource(
                            Res.string.carbon_reduction_percentage,
                            formatDecimal(stats?.totalReductionPercentage ?: 0.0, 2)
                        ),
                        style = TextStyle(color = AppColors.highlightText, fontSize = 16.sp, fontWeight = FontWeight.Normal)
                    )
                }
            }
        }
        // Modifier order sets the tap area. The outer 24 dp padding comes before clip and
        // background, so it stays outside the chip. The click handler comes before the inner
        // padding, so the whole coloured chip sends "carbon_detail".
        Row(
            modifier = Modifier.padding(24.dp).clip(AppShapes.chip).background(AppColors.chipBackground)
                .noRippleClickable { onAction("carbon_detail") }
                .padding(horizontal = 6.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.carbon_detail),
                modifier = Modifier.padding(start = 6.dp),
                color = AppColors.onPrimary,
                style = AppTextStyles.detailButton
            )
            Image(
                painter = painterResource(Res.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(AppColors.onPrimary)
            )
        }
        Text(
            text = stringResource(Res.string.carbon_records_title),
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            style = TextStyle(color = AppColors.sectionTitle, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        )
        // Null stats or a null record list both lead to the empty-state message.
        val records: List<CarbonReductionRecord> = stats?.records ?: emptyList()
        if (records.isEmpty()) {
            Text(
                text = stringResource(Res.string.carbon_records_empty),
                modifier = Modifier.fillMaxWidth().clip(AppShapes.listItem).background(AppColors.emptyBackground)
                    .padding(24.dp),
                style = TextStyle(
                    color = AppColors.emptyText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        } else {
            // Records are built with forEach inside the scrolling Column, so every record is
            // composed at once rather than lazily.
            Column(verticalArrangement = Arrangement.spacedBy(11.dp)) {
                records.forEach { record ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clip(AppShapes.listItem)
                            .background(AppColors.recordBackground).padding(horizontal = 20.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(painter = painterResource(Res.drawable.ic_carbon_record), contentDescription = null)
                        /**
                         * The weighted middle column takes the spare width, which pushes the
                         * percentage text to the row's end.
                         */
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                            // Each record reuses the amount string resource of the ring total,
                            // with one decimal.
                            Text(
                                text = stringResource(
                                    Res.string.carbon_reduction_amount,
                                    formatDecimal(record.reductionValue, 1)
                                ),
                                style = TextStyle(
                                    color = AppColors.reductionText,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                            // Each record's updatedAt uses the same slash date format as the
                            // report date above.
                            Text(
                                text = formatDate(record.updatedAt, DateFormats.slashDate),
                                style = TextStyle(color = AppColors.dateText, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                            )
                        }
                        /**
                         * The per-record percentage uses two decimals, matching the ring's
                         * percentage line.
                         */
                        Text(
                            text = stringResource(
                                Res.string.carbon_reduction_percentage,
                                formatDecimal(record.reductionPercentage, 2)
                            ),
                            style = TextStyle(color = AppColors.accentText, fontSize = 14.sp, fontWeight = FontWeight.Normal)
                        )
                    }
                }
            }
        }
        // Trailing space at the end of the scroll, the same as in the other cards.
        Spacer(modifier = Modifier.height(86.dp))
    }
}

/**
 * Entry point of the screen. Callbacks are chained so that each layer gets only what it needs.
 * onPermissionGranted refreshes steps. readSteps and onReadRange forward a date range to the
 * health controller. syncSteps bundles those three for the view model. onNavigate sends card
 * actions to handleAction. The lambdas are rebuilt on every recomposition, but observeHealth
 * receives only the set captured in the first composition.
 */
@Composable
fun StepsRoute(viewModel: CarbonViewModel = koinViewModel()) {
    val tabs = listOf(
        stringResource(Res.string.tab_steps),
        stringResource(Res.string.tab_carbon),
        stringResource(Res.string.tab_weekly)
    )
    // The page count comes from the tab list, so the pager has exactly three pages, one per title.
    val pagerState = rememberPagerState(initialPage = 0) { tabs.size }
    val scope = rememberCoroutineScope()
    val navController = LocalNavController.current
    val healthController = LocalHealthController.current
    val onPermissionGranted: () -> Unit = { viewModel.refreshSteps() }
    // Forwards the permission outcome to the health controller along with the refresh callback to
    // run on success.
    val onPermissionResult: (Boolean) -> Unit = { granted ->
        healthController.onPermissionResult(granted, onPermissionGranted)
    }
    // Requests permission through the controller, using the same refresh callback.
    val requestPermission: () -> Unit = { healthController.requestPermission(onPermissionGranted) }
    val openSettings: () -> Unit = { viewModel.openHealthSettings(healthController) }
    val readSteps: (LocalDate, LocalDate) -> Unit = { start, end -> healthController.readSteps(start, end) }
    // Unpacks a Pair range into the two-argument reader, so callers that hold a Pair can trigger a
    // read.
    val onReadRange: (Pair<LocalDate, LocalDate>) -> Unit = { range -> readSteps(range.first, range.second) }
    // Wraps the sync call so handleAction can run it without knowing about the read and permission
    // callbacks.
    val syncSteps: () -> Unit = { viewModel.syncSteps(readSteps, onReadRange, onPermissionGranted) }
    // Every action string sent by the cards arrives here, together with the navigation controller,
    // the coroutine scope, the health controller and syncSteps.
    val onNavigate: (String) -> Unit = { action ->
        viewModel.handleAction(action, navController, scope, healthController, syncSteps)
    }
    // Starts observing health events once per composition of the route, with the full set of
    // callbacks.
    LaunchedEffect(Unit) {
        viewModel.observeHealth(
            healthController,
            onPermissionResult,
            requestPermission,
            openSettings,
            onReadRange,
            onNavigate,
            onPermissionGranted
        )
    }
    // Runs each time the lifecycle reaches ON_START, including a return from the background, not
    // only on first display.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { viewModel.onStart() }
    // Keep the pager in sync with the tab selected in the view model
    LaunchedEffect(viewModel.selectedTab.value) {
        // The scroll runs in the route's scope rather than the effect's own coroutine. It is
        // therefore not cancelled when the selected tab changes again and the effect restarts.
        scope.launch { pagerState.animateScrollToPage(viewModel.selectedTab.value) }
    }
    BaseScreen(viewModel) {
        // The route's onNavigate becomes the onAction callback that StepsPager receives.
        StepsPager(tabs = tabs, pagerState = pagerState, viewModel = viewModel, onAction = onNavigate)
    }
}

/**
 * Draws one weekday row: day label, date, an optional "today" marker, then the value and unit
 * pushed to the end. Null labels show as empty text, and the divider appears only when requested.
 */
@Composable
fun WeekdayStepRow(
    dayLabel: String?,
    dateLabel: String?,
    valueLabel: String,
    isToday: Boolean,
    showDivider: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(vertical = 9.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = dayLabel ?: "",
                modifier = Modifier.padding(start = 6.dp),
                style = TextStyle(color = AppColors.onPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            )
            Text(
                text = dateLabel ?: "",
                modifier = Modifier.padding(start = 18.dp),
                style = TextStyle(color = AppColors.onPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            )
            if (isToday) {
                // The today marker is a 15 dp outlined circle with a 7 dp filled dot centred
                // inside it.
                Box(
                    modifier = Modifier.padding(start = 8.dp).size(15.dp)
                        .border(1.dp, AppColors.onPrimary, CircleShape)
                ) {
                    Box(
                        modifier = Modifier.align(Alignment.Center).size(7.dp).clip(CircleShape)
                            .background(AppColors.todayDot)
                    )
                }
            }
            // The weighted spacer takes the free width, which pushes the value and the unit to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = valueLabel,
                style = TextStyle(color = AppColors.onPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            )
            Text(
                text = stringResource(Res.string.steps_unit),
                modifier = Modifier.padding(start = 9.dp, end = 3.dp),
                style = TextStyle(color = AppColors.onPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            )
        }
        if (showDivider) {
            HorizontalDivider(thickness = 1.dp, color = AppColors.onPrimary)
        }
    }
}

/**
 * Shows one week of steps. weekDates starts empty and is passed to loadWeeklySteps. The range
 * header, the date column and the today marker all read whatever that list holds, and step values
 * come from stepDaily. Rows are matched by position: index i takes the i-th label, the i-th date
 * and the i-th step entry.
 */
@Composable
fun WeeklyStepsChart(viewModel: CarbonViewModel, onAction: (String) -> Unit) {
    val stepDaily: StepDaily? by viewModel.stepDaily
    val weekDates = remember { mutableStateListOf<LocalDateTime>() }
    val rangeFormat = DateFormats.slashDate
    val dayFormat = DateFormats.shortDate
    LaunchedEffect(Unit) { viewModel.loadWeeklySteps(weekDates) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.weekly_steps_title),
            modifier = Modifier.fillMaxWidth().padding(start = 6.dp, top = 8.dp, bottom = 16.dp),
            style = TextStyle(color = AppColors.accentText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        )
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().clip(AppShapes.panel)
                .background(AppColors.primary).padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The header uses the first and last entries of weekDates and stays empty until the
            // list has any dates.
            Text(
                text = if (weekDates.isEmpty()) "" else
                    "${rangeFormat.format(weekDates.first())} ~ ${rangeFormat.format(weekDates.last())}",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = AppColors.onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            )
            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(
                        text = stringResource(Res.string.weekly_average_steps),
                        style = TextStyle(color = AppColors.onPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                    )
                    // A missing average shows the dash placeholder instead of a number.
                    Text(
                        text = orPlaceholder(stepDaily?.averageSteps?.let { formatThousands(it) }, Placeholder.DASH),
                        style = TextStyle(color = AppColors.onPrimary, fontSize = 40.sp, fontWeight = FontWeight.SemiBold)
                    )
                }
                Image(painter = painterResource(Res.drawable.img_weekly_steps), contentDescription = null)
            }
            // Seven fixed labels, one for each row index from 0 to 6.
            val labels = listOf("一", "二", "三", "四", "五", "六", "日")
            val today = LocalDate.today()
            // Each lookup uses getOrNull, so shorter lists leave gaps instead of throwing. With
            // only three step entries, rows 4 to 7 show the placeholder value.
            val steps: List<Step>? = stepDaily?.steps
            (0..6).forEach { index ->
                val item: Step? = steps?.getOrNull(index)
                // A null label or date shows as empty text, through WeekdayStepRow's own fallback.
                WeekdayStepRow(
                    dayLabel = labels.getOrNull(index),
                    dateLabel = weekDates.getOrNull(index)?.format(dayFormat),
                    valueLabel = orPlaceholder(
                        item?.quantity?.takeIf { it > 0 }?.let { formatThousands(it) },
                        Placeholder.DASH
                    ),
                    isToday = weekDates.getOrNull(index)?.date == today,
                    // The last day closes the list without a divider
                    showDivider = index != 6
                )
            }
        }
        // Trailing scroll space, the same as in the other two cards.
        Spacer(modifier = Modifier.height(86.dp))
    }
}
