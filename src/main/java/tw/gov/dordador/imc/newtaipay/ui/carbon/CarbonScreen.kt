/*
 * Builds the carbon-reduction screen. A stateful entry composable wires a CarbonViewModel to
 * dialogs, navigation and a three-page pager, and a stateless overload draws the app bar, the tab
 * row and the pages. User taps and view-model events both end in one action lambda, which opens a
 * browser, navigates, or runs the reduction flow. That flow goes ahead only when the newest step
 * record is dated today. The pager position is shared through the view model's scrollToPage state:
 * tab taps and dialog finish buttons write it, an effect scrolls the pager to it, and the settled
 * page is written back. Each page loads its own data from a LaunchedEffect whenever it enters
 * composition, and reads the view model's fields for display.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.carbon_lottery_lose
import briraren.composeapp.generated.resources.carbon_record_successful
import briraren.composeapp.generated.resources.carbon_tab_activity
import briraren.composeapp.generated.resources.carbon_tab_count
import briraren.composeapp.generated.resources.carbon_tab_record
import briraren.composeapp.generated.resources.finish
import briraren.composeapp.generated.resources.lottery_lose
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.Lottery
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold22
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.toastShape
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.now
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import briraren.composeapp.generated.resources.carbon_lottery_get
import briraren.composeapp.generated.resources.carbon_lottery_get_unit
import briraren.composeapp.generated.resources.carbon_lottery_win
import briraren.composeapp.generated.resources.carbon_lottery_win_content
import briraren.composeapp.generated.resources.carbon_no_step_today
import briraren.composeapp.generated.resources.lottery_win
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.theme.baseMediumTextStyle
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.openBrowser
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import briraren.composeapp.generated.resources.carbon_title
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.InfoAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.tab.CarbonFixedTab
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import briraren.composeapp.generated.resources.carbon_measure_time
import briraren.composeapp.generated.resources.carbon_reduce_kilo
import briraren.composeapp.generated.resources.carbon_kilo_per_carbon
import briraren.composeapp.generated.resources.carbon_reduce_percent
import briraren.composeapp.generated.resources.carbon_calculate_carbon
import briraren.composeapp.generated.resources.carbon_reduce_carbon_record
import briraren.composeapp.generated.resources.carbon_reduce_carbon_no_record
import briraren.composeapp.generated.resources.ic_angle_down
import briraren.composeapp.generated.resources.ic_arrow_right
import briraren.composeapp.generated.resources.ic_step_cell
import tw.gov.dordador.imc.newtaipay.model.BraneViaData
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionRecord
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPCarbonAmber
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPCarbonGreen
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SurfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.CarbonTabShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold16
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.decimalsFormat
import briraren.composeapp.generated.resources.*
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.*
import tw.gov.dordador.imc.newtaipay.ui.base.theme.*
import tw.gov.dordador.imc.newtaipay.utils.*
import androidx.compose.runtime.mutableStateListOf
import kotlinx.datetime.LocalDate
import briraren.composeapp.generated.resources.carbon_average_step
import briraren.composeapp.generated.resources.carbon_step_record
import briraren.composeapp.generated.resources.ic_step_record
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.recordCardShape
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.getMoneyFormat
import tw.gov.dordador.imc.newtaipay.utils.orDash
import androidx.compose.foundation.border
import androidx.compose.material3.HorizontalDivider
import briraren.composeapp.generated.resources.carbon_step_unit
import org.jetbrains.compose.ui.tooling.preview.Preview
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPCarbonSelectionYellow
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import androidx.compose.foundation.pager.PagerState

/**
 * Stateful entry point. It resolves the tab strings, the pager state, and the navigation and
 * dialog locals, then builds remembered callbacks and hands them to the event collector and to the
 * stateless overload below. The remember keys mean each callback is rebuilt only when a value it
 * captures changes, so children and effects get stable lambdas across recompositions.
 */
@Composable
fun CarbonScreen(
    viewModel: CarbonViewModel = koinViewModel()
) {
    // The tab order fixes the page indices: the pager's when block maps 0, 1 and 2 to the carbon,
    // activity and record pages in the same order. backToFirstTab's page 0 also depends on this
    // order.
    val tabs = listOf(
        stringResource(Res.string.carbon_tab_count),
        stringResource(Res.string.carbon_tab_activity),
        stringResource(Res.string.carbon_tab_record),
    )
    // pageCount is a lambda that is read by the pager, so the page count follows tabs.size, which
    // is three here.
    val pagerState = rememberPagerState(
        pageCount = {
            tabs.size
        }
    )
    // This scope is tied to this composition and is cancelled when the screen leaves it. It runs
    // pager scrolls and, through handleCarbonAction, the carbon reduction dialog.
    val coroutineScope = rememberCoroutineScope()
    val controller = LocalRootNavController.current
    // The dialog host can be null. Every show callback built here calls it through a safe call, so
    // without a provider those dialogs are skipped and nothing else happens.
    val dialog = LocalCustomDialog.current

    // This only writes page 0 into scrollToPage; the effect keyed on that value performs the
    // scroll. When scrollToPage already holds 0, the key does not change and no new scroll is
    // started.
    val backToFirstTab = remember(viewModel) {
        {
            viewModel.scrollToPage.value = 0
        }
    }
    // Win dialog: the lottery data is shown by LotteryWinContent, and its finish button receives
    // backToFirstTab as the follow-up that runs after dismissal.
    val showWinLottery: (Lottery) -> Unit = remember(dialog, backToFirstTab) {
        { data: Lottery ->
            dialog?.showDialog(
                dialogType = DialogType.CustomView { dismiss ->
                    LotteryWinContent(lottery = data, dismiss = dismiss, function = backToFirstTab)
                }
            )
        }
    }
    // Lose dialog, built inline. It takes no data and shows only the lose text, the lose image and
    // a finish button, inside the same dialog shape and padding as the win dialog.
    val showLoseLottery: () -> Unit = remember(dialog, backToFirstTab) {
        {
            dialog?.showDialog(
                dialogType = DialogType.CustomView { dismiss ->
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .wrapContentHeight()
                            .clip(dialogShape)
                            .background(surface)
                            .padding(horizontal = 44.dp, vertical = 24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(Res.string.carbon_lottery_lose),
                            modifier = Modifier.fillMaxWidth(),
                            color = onSurfaceVariantDark800,
                            textAlign = TextAlign.Center,
                            style = medium16
                        )
                        Image(
                            painter = painterResource(Res.drawable.lottery_lose),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 32.dp, bottom = 40.dp)
                                .size(198.dp)
                        )
                        // The finish button calls dismiss before backToFirstTab, which is the same
                        // order used in LotteryWinContent, so the dialog closes before the pager
                        // is asked to return to page 0.
                        Text(
                            text = stringResource(Res.string.finish),
                            modifier = Modifier.width(204.dp)
                                .clip(stadiumShape)
                                .background(primary)
                                .lightClick {
                                    dismiss()
                                    backToFirstTab()
                                }
                                .padding(5.dp),
                            color = onPrimary,
                            textAlign = TextAlign.Center,
                            style = medium16
                        )
                    }
                }
            )
        }
    }
    // Lottery animation dialog. Its content receives a dismiss callback. The dialog closes either
    // when getLotteryResult calls back, or at once when the newest step is not from today.
    val showLotteryAnimation: () -> Unit = remember(dialog, viewModel) {
        {
            dialog?.showDialog(
                dialogType = DialogType.LotteryAnimation { dismissDialog ->
                    // Only today's latest step can be drawn
                    val step = viewModel.stepsList.firstOrNull()
                    // Dates are compared as strings, so a step's date must be stored in the same
                    // SLASH_DATE pattern used to format today's date. A null step (empty list)
                    // compares unequal and takes the else branch.
                    if (step?.date == LocalDateTime.now().format(DatePattern.SLASH_DATE)) {
                        // The dialog stays open until getLotteryResult invokes this completion
                        // callback with the step that was drawn.
                        viewModel.getLotteryResult(step) {
                            dismissDialog()
                        }
                    } else {
                        dismissDialog()
                    }
                }
            )
        }
    }
    // Shared toast builder, used by the success toast and by checkStepToday's alert. It shows the
    // given string resource centred in a toast-shaped card and passes onFinish to the dialog as
    // its onFinished callback.
    val showToast = remember(dialog) {
        { title: StringResource, onFinish: () -> Unit ->
            dialog?.showDialog(
                dialogType = DialogType.CustomToast(
                    onFinished = onFinish
                ) {
                    Column(
                        modifier = Modifier.padding(44.dp)
                            .clip(toastShape)
                            .background(surface)
                            .padding(horizontal = 44.dp, vertical = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(
                            text = stringResource(title),
                            modifier = Modifier,
                            color = onSurfaceVariantDark800,
                            textAlign = TextAlign.Center,
                            style = semiBold22
                        )

                    }
                }
            )
            // The explicit Unit makes the lambda return Unit whatever the safe call yields. This
            // lets it fit the (StringResource, () -> Unit) -> Unit parameter of checkStepToday.
            Unit
        }
    }

    // Success toast for a recorded reduction. The caller supplies what runs when the toast
    // finishes, so this wrapper fixes only the message.
    val showCarbonSuccessToast = remember(showToast) {
        { onFinish: () -> Unit ->
            showToast(
                Res.string.carbon_record_successful,
                onFinish,
            )
        }
    }
    // Steps are read on the carbon check screen, which asks for the health permission.
    val showStepReadPermission = remember(controller) {
        { _: () -> Unit -> controller.navigate(RootRoute.CarbonCheck) }
    }
    // Entry to the reduction update. checkStepToday picks one of three outcomes from the newest
    // step record. A record dated today asks the view model to update. A record from another day
    // shows the no-step-today toast and then returns to page 0. An empty list opens the carbon
    // check screen.
    val updateReduceCarbon = remember(viewModel, showToast, showStepReadPermission, backToFirstTab) {
        {
            checkStepToday(viewModel, showToast, showStepReadPermission, backToFirstTab)
        }
    }
    // Single dispatcher for CarbonActionType, shared by the pages and by the event collector. It
    // is keyed on every value it captures, so a new controller, dialog host or scope produces a
    // new lambda.
    val action = remember(
        controller,
        viewModel,
        coroutineScope,
        dialog,
        updateReduceCarbon
    ) {
        { type: CarbonActionType ->
            handleCarbonAction(controller, viewModel, coroutineScope, dialog, updateReduceCarbon, type)
        }
    }
    // Keyed on Unit, so the collector is built once, with the callbacks from the first
    // composition, and keeps collecting until the screen leaves composition. Callbacks rebuilt
    // later because their keys changed are not seen by this collector.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(
            CarbonEventCollector(
                dialog,
                showWinLottery,
                showLoseLottery,
                showLotteryAnimation,
                showCarbonSuccessToast,
                action,
                backToFirstTab
            )
        )
    }
    // Refresh when coming back to the screen, but not on the first start
    LifecycleEventEffect(event = Lifecycle.Event.ON_START) {
        // The flag is cleared after the check on every start. This means only the first ON_START
        // after the view model is created skips refreshData, and every later start reloads.
        if (viewModel.justCreated.not())
            viewModel.refreshData()
        viewModel.justCreated = false
    }
    // The effect restarts only when this value differs from the previous key, so the value follows
    // the settled page below and a page left by a swipe can be requested again. Null means no
    // scroll is requested.
    LaunchedEffect(viewModel.scrollToPage.value) {
        // The scroll runs in the remembered scope instead of inside the effect. A new key
        // therefore cancels this effect but does not cancel a scroll that has already started.
        viewModel.scrollToPage.value?.let { page ->
            coroutineScope.launch {
                pagerState.scrollToPage(page)
            }
        }
    }
    // refreshData reads scrollToPage as the page shown, so it follows a swiped page too.
    LaunchedEffect(pagerState.settledPage) {
        // After a swipe, this write also changes the key of the scroll effect above. That effect
        // then scrolls to the page already shown, so the pager stays where it is.
        viewModel.scrollToPage.value = pagerState.settledPage
    }

    BaseViewWrapper(viewModel = viewModel) {
        // The screen receives the view model as its model, and the action lambda is the same one
        // the event collector gets.
        CarbonScreen(
            action = action,
            pagerState = pagerState,
            tabs = tabs,
            model = viewModel
        )
    }

}

/**
 * Win dialog body. It shows a heading, then a row with the won quantity between the get and unit
 * strings, then the win image, an explanatory note and a finish button. The finish button calls
 * dismiss before function.
 */
@Composable
private fun LotteryWinContent(
    lottery: Lottery,
    dismiss: () -> Unit,
    function: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .wrapContentHeight()
                .clip(dialogShape)
                .background(color = surface)
                .padding(vertical = 24.dp, horizontal = 44.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(Res.string.carbon_lottery_win),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
            color = onSurfaceVariantDark800,
            style = medium16,
            textAlign = TextAlign.Center,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(Res.string.carbon_lottery_get),
                color = onSurfaceVariantDark800,
                style = medium16,
                textAlign = TextAlign.Center,
            )
            // The quantity is formatted with moneyFormat and drawn at 40sp in the error colour, so
            // it stands out from the 16sp text on either side.
            Text(
                text = lottery.quantity.moneyFormat,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = error,
                style = baseMediumTextStyle.copy(fontSize = 40.sp, lineHeight = 56.sp),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(Res.string.carbon_lottery_get_unit),
                color = onSurfaceVariantDark800,
                style = medium16,
                textAlign = TextAlign.Center,
            )
        }

        Image(
            painter = painterResource(Res.drawable.lottery_win),
            modifier =
                Modifier
                    .padding(start = 0.dp, end = 0.dp, top = 24.dp, bottom = 40.dp)
                    .width(220.dp)
                    .height(182.dp),
            contentDescription = null,
        )

        Text(
            text = stringResource(Res.string.carbon_lottery_win_content),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
            color = onSurfaceVariantGray400,
            style = normal14,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(Res.string.finish),
            modifier =
                Modifier
                    .width(204.dp)
                    .clip(stadiumShape)
                    .background(color = primary)
                    .lightClick {
                        dismiss()
                        function()
                    }
                    .padding(5.dp),
            color = onPrimary,
            style = medium16,
            textAlign = TextAlign.Center,
        )
    }
}

// Only a step record dated today may update the carbon reduction.
private fun checkStepToday(
    model: CarbonViewModel,
    showAlert: (StringResource, () -> Unit) -> Unit,
    showStepReadPermission: (() -> Unit) -> Unit,
    function: () -> Unit,
) {
    // Only the first element is examined, so stepsList has to hold the newest record first. Older
    // records never change the outcome.
    model.stepsList.let {
        if (it.isNotEmpty()) {
            // This is a string comparison against today's date formatted with SLASH_DATE. A first
            // record from any other day goes to the alert branch.
            if (it.first().date == LocalDateTime.now().format(DatePattern.SLASH_DATE)) {
                // On this path nothing is shown here. The function returns right after handing
                // today's record to updateCarbonReduction.
                model.updateCarbonReduction(it.first())
            } else {
                // The alert's onFinish runs function. The screen binds function to backToFirstTab,
                // so the pager returns to page 0 after the toast ends.
                showAlert(Res.string.carbon_no_step_today) { function() }
            }
        } else {
            // With no step records, the user is sent to the carbon check screen.
            // showStepReadPermission ignores the callback passed here, so on this path the pager
            // is not reset.
            showStepReadPermission { function() }
        }
    }
}

/**
 * Maps each action to its effect in three branches. Info opens the URL held by PreferenceManager.
 * CalculateCarbon navigates to the carbon quest route. UpdateReduceCarbon shows the reduction
 * dialog and passes it function, which the screen binds to updateReduceCarbon.
 */
private fun handleCarbonAction(
    controller: NavHostController,
    model: CarbonViewModel,
    scope: CoroutineScope,
    dialog: CustomDialog?,
    function: () -> Unit,
    action: CarbonActionType,
) {
    when (action) {
        CarbonActionType.Info -> {
            openBrowser(PreferenceManager.carbonUrl)
        }

        CarbonActionType.CalculateCarbon -> {
            controller.navigate(RootRoute.CarbonQuest)
        }

        CarbonActionType.UpdateReduceCarbon -> {
            // When statisticData is null, the UpdateReduceCarbon action does nothing.
            model.statisticData?.let { statisticData ->
                // Reduction for today's steps
                val re = (statisticData.carbonPerStep ?: 0.0) * (statisticData.dailyTotalSteps ?: 0) / 1000
                // re is carbonPerStep times dailyTotalSteps divided by 1000, in Double arithmetic,
                // with missing values counted as zero. For example, 0.12 per step and 8,000 steps
                // give 0.12 × 8000 / 1000 = 0.96. The dialog is launched in the screen's coroutine
                // scope.
                scope.launch {
                    showCarbonReductionDialog(dialog, statisticData, re, function)
                }
            }
        }
    }
}

// The carbon screen's column: the info app bar, the tab row and the
// horizontal pager whose pages are the carbon, activity and record pages.
@Composable
private fun CarbonScreen(
    action: (CarbonActionType) -> Unit,
    pagerState: PagerState,
    tabs: List<String>,
    model: CarbonViewModel
) {
    // function and items are plain aliases of action and tabs, passed unchanged to the children
    // below.
    val function = action
    val title = stringResource(Res.string.carbon_title)
    val items = tabs

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click lambda is remembered per action, so the app bar receives the same callback
        // object while action is unchanged.
        InfoAppBar(title = title, onIconClick = remember(function) { { function(CarbonActionType.Info) } })

        // Tab taps do not scroll the pager directly. They write scrollToPage, and the effect in
        // the stateful CarbonScreen performs the scroll. selectedIndex follows currentPage, so the
        // highlight moves during a swipe before the page settles.
        CarbonFixedTab(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            selectedIndex = pagerState.currentPage,
            items = items,
        ) { page ->
            model.scrollToPage.value = page
        }

        // Each page receives the view model and the action dispatcher. The page indices follow the
        // order of the tabs list.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            when (page) {
                0 -> CarbonPage(model, function)
                1 -> ActivityPage(model, function)
                2 -> RecordPage(model, function)
            }
        }
    }
}

/**
 * Carbon page. It loads the carbon record on entry, then shows the measure date, an animated ring
 * whose filled share shrinks as the total reduction grows, the carbon value and percentage, a
 * button to the carbon quest, and either the reduction records or an empty-state note.
 */
@Composable
private fun CarbonPage(model: CarbonViewModel, function: (CarbonActionType) -> Unit) {

    LaunchedEffect(Unit) {
        // getCarbonRecord runs each time this page enters composition, which can happen again as
        // the pager brings the page back into view.
        model.getCarbonRecord()
    }

    // carbonRecord drives the ring, the totals and the record list. carbonData drives the measure
    // date and the central carbon value.
    val carbonRecord = model.carbonRecord
    val carbonData: BraneViaData? = model.carbonData

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 4.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text is empty when there is no data or no createdAt, so the measure-time string gets
        // a blank argument.
        val measureTime = carbonData?.createdAt?.isoToFormat(DatePattern.SLASH_DATE).orEmpty()
        Text(
            text = stringResource(Res.string.carbon_measure_time, measureTime),
            style = Medium14,
            color = OnSurfaceVariantGray400,
            modifier = Modifier.padding(vertical = 20.dp),
        )

        val progressAnimationDuration = 1600
        // progress holds the ring's target as a Double. animateFloatAsState below animates toward
        // its Float value over progressAnimationDuration milliseconds.
        var progress by remember { mutableStateOf(0.0) }
        LaunchedEffect(Unit) {
            progress = 100.0
        }

        // Ring progress is the share left after the total reduction
        LaunchedEffect(carbonRecord?.totalReductionPercentage) {
            // For example, a totalReductionPercentage of 12.5 gives 1 - 12.5 / 100 = 0.875, so
            // 87.5% of the ring is filled. With no record the value is 1.0, a full ring.
            progress = 1 - (carbonRecord?.totalReductionPercentage ?: 0.0) / 100
        }

        Box(
            modifier = Modifier.size(248.dp),
        ) {
            // When an animation ends, finishedListener sets the target again to the share derived
            // from carbonRecord. An animation that ends on any other target is therefore followed
            // by one toward that share.
            val animatedProgress by animateFloatAsState(
                targetValue = progress.toFloat(),
                animationSpec = tween(durationMillis = progressAnimationDuration),
                finishedListener = { value ->
                    progress = 1 - (carbonRecord?.totalReductionPercentage ?: 0.0) / 100
                },
            )

            // The indicator fills the 248dp box. Its background and its track are both
            // PrimaryVariant100, so the unfilled arc blends into the disc behind it.
            CircularProgressIndicator(
                progress = { animatedProgress },
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(
                        color = PrimaryVariant100
                    ),
                color = PrimaryVariant500,
                strokeWidth = 32.dp,
                trackColor = PrimaryVariant100,
                strokeCap = StrokeCap.Round,
            )

            // A surface-coloured disc inset by 32dp, the same as the stroke width, covers the
            // indicator's centre and leaves only the ring visible.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(32.dp)
                    .clip(CircleShape)
                    .background(
                        color = Surface
                    ),
            )


            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Total reduction to one decimal, shown as zero when there is no record.
                Text(
                    text = stringResource(
                        Res.string.carbon_reduce_kilo,
                        (carbonRecord?.totalReduction ?: 0.0).decimalsFormat(1)
                    ),
                    color = NTPCarbonGreen,
                    style = SemiBold16
                )

                // The carbon figure appears only when data exists and is above zero. A missing,
                // zero or negative value shows a dash in a larger grey style instead.
                if (carbonData != null && carbonData.carbon > 0) {
                    Text(
                        text = carbonData.carbon.decimalsFormat(1),
                        style = TextStyle(
                            color = OnSurfaceVariantDark800,
                            fontSize = 36.sp,
                            fontWeight = FontWeight.W800,
                        )
                    )
                } else {
                    Text(
                        text = "--",
                        style = TextStyle(
                            color = OnSurfaceVariantGray400,
                            fontSize = 52.sp,
                            fontWeight = FontWeight.W800,
                        )
                    )
                }

                Text(
                    text = stringResource(Res.string.carbon_kilo_per_carbon),
                    color = OnSurfaceVariantGray400,
                    style = SemiBold14
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_angle_down),
                        contentDescription = "drop icon",
                        modifier = Modifier
                            .width(16.dp)
                            .height(24.dp),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(
                            color = NTPCarbonGreen,
                        ),
                    )

                    // Reduction percentage to two decimals, shown as zero when there is no record.
                    Text(
                        text = stringResource(
                            Res.string.carbon_reduce_percent,
                            (carbonRecord?.totalReductionPercentage ?: 0.0).decimalsFormat(2)
                        ),
                        style = TextStyle(
                            color = OnSurfaceVariantDark800,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                        )
                    )
                }

            }


        }


        // This amber pill dispatches CalculateCarbon, which handleCarbonAction turns into
        // navigation to the carbon quest route.
        Row(
            modifier = Modifier
                .padding(24.dp)
                .clip(StadiumShape)
                .background(color = NTPCarbonAmber)
                .lightClick {
                    function.invoke(CarbonActionType.CalculateCarbon)
                }
                .padding(
                    horizontal = 6.dp,
                    vertical = 5.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {

            Text(
                text = stringResource(Res.string.carbon_calculate_carbon),
                style = Normal14,
                color = OnPrimary,
                modifier = Modifier
                    .padding(start = 6.dp)
            )

            Image(
                painter = painterResource(Res.drawable.ic_arrow_right),
                colorFilter = ColorFilter.tint(OnPrimary),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }

        Text(
            text = stringResource(Res.string.carbon_reduce_carbon_record),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 16.dp
                ),
            style = TextStyle(
                color = OnSurfaceVariantUnedit600,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
            )
        )

        // A null record and an empty records list both lead to the no-record message.
        val records: List<CarbonReductionRecord> = carbonRecord?.records.orEmpty()
        if (records.isEmpty()) {
            Text(
                text = stringResource(Res.string.carbon_reduce_carbon_no_record),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CarbonTabShape)
                    .background(SurfaceVariantGray)
                    .padding(24.dp),
                style = TextStyle(
                    color = OnSurfacePlaceholder300,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                )
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(11.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // One row per record, in list order. Each row shows reductionValue to one decimal,
                // updatedAt as a SLASH_DATE date and reductionPercentage to two decimals.
                records.forEach { record ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(CarbonTabShape)
                            .background(color = Background)
                            .padding(
                                horizontal = 20.dp,
                                vertical = 10.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_step_cell),
                            contentDescription = null,
                            modifier = Modifier,
                        )

                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(5.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(
                                    Res.string.carbon_reduce_kilo,
                                    record.reductionValue.decimalsFormat(1)
                                ),
                                style = TextStyle(
                                    color = NTPCarbonGreen,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W600,
                                )
                            )

                            Text(
                                text = record.updatedAt
                                    .isoToFormat(DatePattern.SLASH_DATE),
                                style = TextStyle(
                                    color = OnSurfaceVariantGray400,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.W500,
                                )
                            )
                        }

                        Text(
                            text = stringResource(
                                Res.string.carbon_reduce_percent,
                                record.reductionPercentage.decimalsFormat(2)
                            ),
                            style = TextStyle(
                                color = OnSurfaceVariantDarkGray700,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W400,
                            )
                        )


                    }
                }
            }
        }

        // This is the same 86dp bottom spacer used at the end of the other two pages.
        Spacer(modifier = Modifier.height(86.dp))

    }
}

/**
 * Activity page. It fetches step statistics on entry, then shows daily progress toward the step
 * target as a ring and a percentage, plus distance, kilocalories, weekly average and total steps.
 * A record card is clickable only once the target is reached.
 */
@Composable
private fun ActivityPage(
    model: CarbonViewModel,
    function: (CarbonActionType) -> Unit,
) {
    LaunchedEffect(Unit) {
        model.getStepStatisticsAndUpdate()
    }
    val statisticData = model.statisticData
    // Missing steps count as zero, and a missing target counts as one in the ratio below.
    val currentStep = statisticData?.dailyTotalSteps?.toFloat() ?: 0f
    val stepTarget = statisticData?.dailyStepsTarget?.toFloat() ?: 1f
    // The ratio is clamped to the range 0 to 1. For example, 6,000 of 8,000 steps gives 0.75,
    // while 10,000 of 8,000 gives 1.25, which is clamped to 1.
    val progress = (currentStep / stepTarget).coerceIn(0f, 1f)
    val animatedProgress = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(1600),
    )
    // The target counts as reached only at the clamped value 1. This switches the ring, icon and
    // percentage to NTPCarbonGreen and enables the record card.
    val isEnough = progress >= 1f
    val progressColor = if (isEnough) NTPCarbonGreen else primaryVariant500
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 22.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(Res.string.carbon_daily_step_target),
            modifier = Modifier.padding(
                top = 14.dp,
            ),
            style = TextStyle(
                color = onSurfaceVariantDarkGray700,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
            )
        )
        // A blank or missing updatedAt becomes an empty string, so isoToFormat is called only on
        // non-blank text.
        val updateTime = statisticData?.updatedAt?.takeIf { it.isNotBlank() }?.let {
            it.isoToFormat(DatePattern.SLASH_DATE_TIME_MINUTE)
        } ?: ""
        Text(
            text = stringResource(Res.string.carbon_update_time, updateTime),
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 24.dp,
            ),
            color = onSurfaceVariantGray400,
            style = medium14,
        )
        Box(
            modifier = Modifier.size(243.dp)
        ) {
            CircularProgressIndicator(
                progress = { animatedProgress.value },
                modifier = Modifier.fillMaxSize().clip(CircleShape).background(primaryVariant100),
                color = progressColor,
                strokeWidth = 22.dp,
                trackColor = primaryVariant100,
                strokeCap = StrokeCap.Round,
            )
            // The 22dp inset matches the 22dp stroke, so this surface disc hides the indicator's
            // centre and leaves only the ring.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        all = 22.dp,
                    )
                    .clip(CircleShape)
                    .background(surface)
            )
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_step_goal),
                    contentDescription = "drop icon",
                    modifier = Modifier.size(36.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(progressColor),
                )
                // The percentage is truncated, not rounded: 0.754 becomes 75%. It never exceeds
                // 100% because progress is clamped.
                Text(
                    text = "${(progress * 100).toInt()}%",
                    style = TextStyle(
                        color = progressColor,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.W800,
                    )
                )
                // A missing step count or target is displayed as 0.
                val currentStepStr = statisticData?.dailyTotalSteps?.getMoneyFormat() ?: "0"
                val stepTargetStr = statisticData?.dailyStepsTarget?.getMoneyFormat() ?: "0"
                // alignByBaseline places the 24sp count and the 20sp target on one text baseline.
                Row {
                    Text(
                        text = currentStepStr,
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyle(
                            color = onSurfaceVariantUnedit600,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.W700,
                        )
                    )
                    Text(
                        text = "/$stepTargetStr",
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyle(
                            color = onSurfacePlaceholder300,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W500,
                        )
                    )
                }
                Text(
                    text = stringResource(Res.string.carbon_step_unit),
                    modifier = Modifier.padding(top = 10.dp),
                    style = TextStyle(
                        color = onSurfaceVariantGray400,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                    )
                )
            }
        }
        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A missing distance is shown as zero, formatted to two decimals with a km suffix.
            val distance = statisticData?.dailyDistance ?: 0.0
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_step_distance),
                    contentDescription = null,
                )
                Text(
                    text = distance.decimalsFormat(2) + " km",
                    style = TextStyle(
                        color = onSurfaceVariantDarkGray700,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                    )
                )
            }
            Spacer(modifier = Modifier.width(74.dp))
            // Missing kilocalories are shown as zero, formatted to two decimals with a kcal
            // suffix.
            val kilocalorie = statisticData?.dailyKilocalorie ?: 0.0
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_step_kcal),
                    contentDescription = null,
                )
                Text(
                    text = kilocalorie.decimalsFormat(2) + " kcal",
                    style = TextStyle(
                        color = onSurfaceVariantDarkGray700,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                    )
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .clip(listCardShape)
                .background(onSurfaceVariantDisable100)
                .padding(
                    vertical = 14.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The weekly average is converted with toInt before formatting. A missing value
                // shows empty text rather than a zero.
                val weekAverageSteps =
                    statisticData?.weekAverageSteps?.toInt()?.getMoneyFormat() ?: ""
                Text(
                    text = weekAverageSteps,
                    style = TextStyle(
                        color = primaryVariant500,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.W600,
                    )
                )
                Text(
                    text = stringResource(Res.string.carbon_week_average_step),
                    style = TextStyle(
                        color = onSurfaceVariantGray400,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                    )
                )
            }
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(50.dp)
                    .background(primary)
            )
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A missing weekly total shows empty text, the same as the average beside it.
                val weekTotalSteps = statisticData?.weekTotalSteps?.getMoneyFormat() ?: ""
                Text(
                    text = weekTotalSteps,
                    style = TextStyle(
                        color = primaryVariant500,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.W600,
                    )
                )
                Text(
                    text = stringResource(Res.string.carbon_week_total_step),
                    style = TextStyle(
                        color = onSurfaceVariantGray400,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                    )
                )
            }
        }
        // When the target is reached, the card gets a drop shadow, the primary colour and a click
        // that dispatches UpdateReduceCarbon. Otherwise it is grey and has no click handler,
        // because both ifTrue blocks are skipped.
        Box(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                )
                .fillMaxWidth()
                .height(80.dp)
                .ifTrue(isEnough) {
                    dropShadow(
                        shape = listCardShape,
                        color = lotteryShadow,
                        offsetX = 4.dp,
                        offsetY = 4.dp,
                        blur = 0.dp,
                    )
                }
                .clip(listCardShape)
                .background(if (isEnough) primaryVariant500 else onSurfaceVariantDisable100)
                .ifTrue(isEnough) {
                    lightClick { function(CarbonActionType.UpdateReduceCarbon) }
                }
        ) {
            // The label uses the same isEnough condition as the card to choose between the
            // record-today and the not-yet strings.
            Text(
                text = stringResource(
                    if (isEnough) {
                        Res.string.carbon_record_today_carbon
                    } else {
                        Res.string.carbon_record_today_carbon_not_yet
                    }
                ),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(
                        horizontal = 36.dp,
                    ),
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W600,
                )
            )
            Image(
                painter = painterResource(Res.drawable.ic_step_lottery),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd)
                    .padding(
                        horizontal = 30.dp,
                    )
                    .height(70.dp),
            )
            // The extra image at the card's end appears only when didLottery is true. A null
            // statisticData or a false value hides it.
            if (statisticData?.didLottery == true) {
                Image(
                    painter = painterResource(Res.drawable.ic_step_today),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd)
                        .height(60.dp),
                )
            }
        }
        Text(
            text = stringResource(Res.string.carbon_lottery_info),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = onSurfaceVariantUnedit600,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
            )
        )
        Spacer(modifier = Modifier.height(86.dp))
    }
}

// Record page: the title, the week's date range, the average step figures and the seven-day list.
@Composable
private fun RecordPage(
    model: CarbonViewModel,
    function: (CarbonActionType) -> Unit,
) {
    // dayList starts empty and is filled by the effect below. Until then the range text is blank,
    // and each row has no date and no today marker.
    val dayList = remember { mutableStateListOf<LocalDateTime>() }
    // Load this week's dates and the step record once
    LaunchedEffect(Unit) {
        dayList.addAll(Utils.getThisWeekDateList())
        model.getStepRecord()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.carbon_step_record),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp, top = 8.dp, bottom = 16.dp),
            style = TextStyle(
                color = onSurfaceVariantDarkGray700,
                fontWeight = FontWeight.W600,
                fontSize = 16.sp,
            )
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(recordCardShape)
                .background(primaryVariant500)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The range joins the first and last entries of the list, each formatted with
            // SLASH_DATE, with " ~ " between them.
            val dateRange = if (dayList.isEmpty()) "" else
                "${dayList.first().format(DatePattern.SLASH_DATE)} ~ ${dayList.last().format(DatePattern.SLASH_DATE)}"
            Text(
                text = dateRange,
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center,
                )
            )
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(Res.string.carbon_average_step),
                        style = TextStyle(
                            color = onPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W600,
                        )
                    )
                    // A missing stepRecord or averageSteps is shown as a dash by orDash.
                    Text(
                        text = model.stepRecord?.averageSteps?.let {
                            it.getMoneyFormat()
                        }.orDash(),
                        style = TextStyle(
                            color = onPrimary,
                            fontWeight = FontWeight.W600,
                            fontSize = 40.sp,
                        )
                    )
                }
                Image(
                    painterResource(Res.drawable.ic_step_record),
                    null,
                    modifier = Modifier
                )
            }
            // Row i takes the i-th label, the i-th dayList entry and the i-th steps entry, so the
            // three lists must share one day order.
            val daysOfWeek = listOf("一", "二", "三", "四", "五", "六", "日")
            val today = LocalDate.now()
            // There are always seven rows. getOrNull keeps a short dayList or steps list from
            // throwing, leaving the missing date blank and the missing count as a dash.
            for (i in 0..6) {
                val dayOfWeek = daysOfWeek.getOrNull(i)
                val date = dayList.getOrNull(i)?.format(DatePattern.SLASH_MONTH_DAY)
                // Counts of zero or less are shown as a dash
                val quantity = model.stepRecord?.steps?.getOrNull(i)?.quantity?.let {
                    // For example, a quantity of 0 or less becomes null and then a dash, while
                    // 8500 is formatted with getMoneyFormat.
                    if (it > 0) it.getMoneyFormat() else null
                }.orDash()
                // Today is matched by calendar date only, so the time part of the list entries
                // does not matter.
                val isToday = dayList.getOrNull(i)?.date == today
                // Only the last row, index 6, is drawn without a divider.
                val hasNext = i != 6
                DailyStep(dayOfWeek, date, quantity, isToday, hasNext)
            }
        }
        Spacer(Modifier.height(86.dp))
    }
}

// One day's step row, with an optional today marker and a divider below it.
@Composable
private fun DailyStep(
    day: String?,
    date: String?,
    step: String,
    isToday: Boolean = false,
    showDivider: Boolean = true
) {
    // The row holds the weekday label, the date, the optional today marker, a weighted spacer that
    // pushes the step count and unit to the right edge, and then the optional divider below.
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier
                .padding(vertical = 9.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = day.orEmpty(),
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.padding(start = 6.dp)
            )
            Text(
                text = date.orEmpty(),
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(start = 18.dp)
            )

            // The marker appears only on today's row. The weighted spacer after it absorbs the
            // marker's width, so the step count stays right-aligned.
            if (isToday) {
                // 外圈空心圓 (直徑 15dp, 1dp 邊框 + onPrimary)
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(15.dp)
                        .border(1.dp, onPrimary, CircleShape)
                ) {
                    // 內圈實心圓 (7dp, NTPCarbonSelectionYellow)
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(7.dp)
                            .clip(CircleShape)
                            .background(NTPCarbonSelectionYellow)
                    )
                }
            }

            Spacer(Modifier.weight(1f))
            Text(
                text = step,
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            Text(
                text = stringResource(Res.string.carbon_step_unit),
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(start = 9.dp, end = 3.dp)
            )
        }
        // showDivider defaults to true. RecordPage passes false only for the last of the seven
        // rows.
        if (showDivider) {
            HorizontalDivider(
                thickness = 1.dp,
                color = onPrimary
            )
        }
    }
}

/**
 * The preview renders PreviewWrapper with empty content, so no part of this screen appears in it.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
    }
}
