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

@Composable
fun CarbonScreen(
    viewModel: CarbonViewModel = koinViewModel()
) {
    // Tab order matters, because index 0 (the count tab) is the page that backToFirstTab returns
    // to.
    val tabs = listOf(
        stringResource(Res.string.carbon_tab_count),
        stringResource(Res.string.carbon_tab_activity),
        stringResource(Res.string.carbon_tab_record),
    )
    // The page count always follows tabs.size, which is 3 here.
    val pagerState = rememberPagerState(
        pageCount = {
            tabs.size
        }
    )
    val coroutineScope = rememberCoroutineScope()
    val controller = LocalRootNavController.current
    val dialog = LocalCustomDialog.current

    // This only sets the requested page. The effect keyed on scrollToPage performs the actual
    // scroll.
    val backToFirstTab = remember(viewModel) {
        {
            viewModel.scrollToPage.value = 0
        }
    }
    // If no dialog host is provided, dialog is null and the win result is silently not shown.
    val showWinLottery = remember(dialog, backToFirstTab) {
        { data: Lottery ->
            dialog?.showDialog(
                type = DialogType.CustomView { dismiss ->
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(24.dp)
                            .wrapContentHeight()
                            .clip(dialogShape)
                            .background(surface),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        LotteryCard(
                            data = data,
                            showAnimation = true
                        )

                        Text(
                            text = stringResource(Res.string.finish),
                            modifier = Modifier.lightClick {
                                // The dialog is dismissed before switching tabs, so the pager
                                // moves after the dialog has closed.
                                dismiss()
                                backToFirstTab()
                            }
                        )
                    }
                }
            )
        }
    }
    val showLoseLottery = remember(dialog, backToFirstTab) {
        {
            dialog?.showDialog(
                type = DialogType.CustomView { dismiss ->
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
    val showLotteryAnimation = remember(dialog, viewModel) {
        {
            dialog?.showDialog(
                type = DialogType.LotteryAnimation { dismissDialog ->
                    // Only today's latest step can be drawn
                    val step = viewModel.stepsList.firstOrNull()
                    // The date is compared as text in the SLASH_DATE format, so both sides must
                    // use the same pattern. An empty steps list gives a null step, which fails the
                    // comparison and closes the dialog without drawing.
                    if (step?.date == LocalDateTime.now().format(DatePattern.SLASH_DATE)) {
                        viewModel.getLotteryResult(step) {
                            // The dialog is closed only from the result callback, so the animation
                            // stays up until getLotteryResult reports back.
                            dismissDialog()
                        }
                    } else {
                        dismissDialog()
                    }
                }
            )
        }
    }
    val showToast = remember(dialog) {
        { title: StringResource, onFinish: () -> Unit ->
            dialog?.showDialog(
                type = DialogType.CustomToast(
                    onFinish = onFinish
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
            // This makes the lambda return Unit whatever showDialog returns, including when dialog
            // is null and nothing is shown.
            Unit
        }
    }

    val showCarbonSuccessToast = remember(showToast) {
        { onFinish: () -> Unit ->
            showToast(
                Res.string.carbon_record_successful,
                onFinish,
            )
        }
    }
    val onRecordSaved = remember(
        viewModel,
        showToast,
        showCarbonSuccessToast,
        backToFirstTab
    ) {
        {
            // The jump to the first tab and the refresh wait until the toast finishes, not until
            // it appears.
            showCarbonSuccessToast {
                backToFirstTab()
                viewModel.refreshData()
            }
        }
    }
    val action = remember(
        controller,
        viewModel,
        coroutineScope,
        dialog,
        onRecordSaved
    ) {
        { type: CarbonActionType ->
            when (type) {
                // Save, Edit and Delete share the same success toast and refresh path. EditError
                // refreshes without any toast.
                CarbonActionType.Save,
                CarbonActionType.Edit,
                CarbonActionType.Delete -> onRecordSaved()

                CarbonActionType.EditError -> viewModel.refreshData()

                else -> Unit
            }
        }
    }
    // Keyed on Unit, the collector starts once for the whole composition. It keeps the lambdas
    // captured at that first launch even if their remember keys later produce new ones.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is CarbonViewModel.CarbonUiEvent.ShowDialog -> dialog?.showDialog(type = event.dialogType)

                is CarbonViewModel.CarbonUiEvent.WinLottery -> showWinLottery(event.lottery)

                is CarbonViewModel.CarbonUiEvent.LoseLottery -> showLoseLottery()

                is CarbonViewModel.CarbonUiEvent.LotteryAnimation -> showLotteryAnimation()

                is CarbonViewModel.CarbonUiEvent.RecordSuccessful -> showCarbonSuccessToast(event.onFinish)

                is CarbonViewModel.CarbonUiEvent.Action -> action(event.type)

                is CarbonViewModel.CarbonUiEvent.BackToFirstTab -> backToFirstTab()

                else -> Unit
            }
        }
    }
    // Refresh when coming back to the screen, but not on the first start
    LifecycleEventEffect(event = Lifecycle.Event.ON_START) {
        // The flag is read before it is cleared, so the first ON_START after creation skips the
        // refresh and every later one refreshes.
        if (viewModel.justCreated.not())
            viewModel.refreshData()
        viewModel.justCreated = false
    }
    // The effect restarts only when this value differs from the previous key, so assigning the
    // same page twice in a row scrolls only once. Null means no scroll is requested.
    LaunchedEffect(viewModel.scrollToPage.value) {
        viewModel.scrollToPage.value?.let { page ->
            coroutineScope.launch {
                // scrollToPage jumps straight to the page without animating through the pages in
                // between.
                pagerState.scrollToPage(page)
            }
        }
    }

    BaseViewWrapper(viewModel = viewModel) {
        // The screen receives the view model as its model, and the action lambda is the same one
        // used for Action events.
        CarbonScreen(
            action = action,
            pagerState = pagerState,
            tabs = tabs,
            model = viewModel
        )
    }

}
