/*
 * Builds the app's modal bottom sheets on the Material 3 ModalBottomSheet: an event filter sheet
 * with fixed sections, and two generic wrappers that draw content passed in by the caller. The
 * filter sheet keeps no filter values of its own. It reads and writes the EventViewModel's state
 * holders directly, so each tap changes view model state at once. All three sheets skip the
 * partially expanded state and zero the default content window insets. Visibility is a Boolean
 * state owned by the caller, and each sheet sets it to false when dismissed. The search button and
 * hideSheet set it to false only after the hide animation has left the sheet invisible.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.filter_agent_title
import briraren.composeapp.generated.resources.filter_all
import briraren.composeapp.generated.resources.filter_keyword_title
import briraren.composeapp.generated.resources.filter_no
import briraren.composeapp.generated.resources.filter_out_of_prize_title
import briraren.composeapp.generated.resources.filter_reward_all
import briraren.composeapp.generated.resources.filter_reward_coin
import briraren.composeapp.generated.resources.filter_reward_coupon
import briraren.composeapp.generated.resources.filter_reward_title
import briraren.composeapp.generated.resources.filter_sort_new_to_old
import briraren.composeapp.generated.resources.filter_sort_old_to_new
import briraren.composeapp.generated.resources.filter_sort_title
import briraren.composeapp.generated.resources.filter_type_title
import briraren.composeapp.generated.resources.filter_yes
import briraren.composeapp.generated.resources.input_keyword_placeholder
import briraren.composeapp.generated.resources.search
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType
import tw.gov.dordador.imc.newtaipay.model.SortType
import tw.gov.dordador.imc.newtaipay.ui.base.input.NextPageBorderDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.input.SearchTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clickOutsideToHideKeyboard
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bottomSheetShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.event.EventViewModel
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import kotlinx.coroutines.DisposableHandle
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.PlatformType

/**
 * The sheet edits keyword, agency, tags, sort order, prize type and prize status on viewModel.
 * onAgencyClick only forwards the tap, and the agency name shown here is read back from
 * viewModel.selectedAgency. onCancel runs only on dismissal, never from the search button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventFilterBottomSheet(
    viewModel: EventViewModel,
    onAgencyClick: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Skipping the partial state leaves only expanded and hidden, so hide() below goes straight to
    // hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // onCancel runs before the flag is cleared. The empty dragHandle lambda draws nothing, and
    // statusBarsPadding plus 24dp keeps the sheet's top edge below the status bar.
    ModalBottomSheet(
        onDismissRequest = {
            onCancel()
            viewModel.showBottomSheet.value = false
        },
        modifier =
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(top = 24.dp),
        dragHandle = { },
        shape = bottomSheetShape,
        containerColor = surface,
        sheetState = sheetState,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // The content window insets are zeroed, so this navigationBarsPadding is what keeps the
        // button row clear of the system navigation bar.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .wrapContentHeight()
                    .clickOutsideToHideKeyboard()
        ) {
            // weight(1f, fill = false) lets the filter list take at most the height left after the
            // divider and the button row. When the list is shorter it shrinks to fit, so only the
            // filters scroll and the search button stays pinned below.
            Column(
                modifier =
                    Modifier
                        .weight(1f, fill = false)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp)
            ) {
                // 關鍵字
                Text(
                    text = stringResource(Res.string.filter_keyword_title),
                    color = onSurfaceVariantUnedit600,
                    style = semiBold16,
                    modifier =
                        Modifier
                            .padding(bottom = 8.dp)
                )
                // The change callback is a no-op, so the field's only link to the view model here
                // is the keyword state object passed in.
                SearchTextField(
                    state = viewModel.keyword,
                    placeholder = stringResource(Res.string.input_keyword_placeholder),
                    onValueChange = {}
                )

                // 機關
                Text(
                    text = stringResource(Res.string.filter_agent_title),
                    color = onSurfaceVariantUnedit600,
                    style = semiBold16,
                    modifier =
                        Modifier
                            .padding(top = 16.dp, bottom = 8.dp)
                )

                // Resolved on each composition and used twice: as the placeholder, and as the
                // fallback name when no agency is selected.
                val allAgentTitle = stringResource(Res.string.filter_all)
                // derivedStateOf re-runs only when the state it reads changes. A null selection
                // shows allAgentTitle, and a selected agency shows its name. The State object
                // itself, not a String, is passed to the dropdown.
                val selectedAgencyName = remember {
                    derivedStateOf {
                        viewModel.selectedAgency.value?.name ?: allAgentTitle
                    }
                }
                NextPageBorderDropDown(
                    text = selectedAgencyName,
                    placeholder = allAgentTitle,
                    onClick = { onAgencyClick() }
                )

                // 活動性質
                Text(
                    text = stringResource(Res.string.filter_type_title),
                    color = onSurfaceVariantUnedit600,
                    style = semiBold16,
                    modifier =
                        Modifier
                            .padding(top = 16.dp, bottom = 8.dp)
                )
                // With null params or an empty tag list, the section title still renders above an
                // empty row.
                val tags = viewModel.params?.tags ?: emptyList()
                // Used as a mutable list through contains, indexOf, add and remove, so this
                // section is multi-select, unlike the three single-choice sections below.
                val selectedTags = viewModel.selectedTags

                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // A chip's highlight depends on equality-based membership in selectedTags,
                    // checked again on each recomposition.
                    tags.forEach { tag ->
                        val isSelected = selectedTags.contains(tag)
                        Tag(
                            text = tag.name,
                            isSelected = isSelected,
                            paddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                            onClick = {
                                val index = selectedTags.indexOf(tag)
                                if (index == -1) {
                                    // indexOf returning -1 means the tag is absent, so it is
                                    // added; otherwise it is removed. For example, with [A]
                                    // selected, tapping B gives [A, B], and tapping A again gives
                                    // [B].
                                    selectedTags.add(tag)
                                } else {
                                    selectedTags.remove(tag)
                                }
                            }
                        )
                    }
                }

                // 排序方式
                Text(
                    text = stringResource(Res.string.filter_sort_title),
                    color = onSurfaceVariantUnedit600,
                    style = semiBold16,
                    modifier =
                        Modifier
                            .padding(top = 16.dp, bottom = 8.dp)
                )

                // The first option sets SortType.desc (new to old) and the second sets
                // SortType.asc (old to new).
                val sortOptions = listOf(
                    stringResource(Res.string.filter_sort_new_to_old) to SortType.desc,
                    stringResource(Res.string.filter_sort_old_to_new) to SortType.asc
                )

                // The view model's state holder is captured so the chips can both compare against
                // it and overwrite it.
                val sortType = viewModel.sortType

                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Single choice: a tap overwrites sortType.value, so at most one chip matches.
                    // If the value equals neither type, no chip is highlighted.
                    sortOptions.forEach { (label, type) ->
                        val isSelected = sortType.value == type
                        Tag(
                            text = label,
                            isSelected = isSelected,
                            paddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                            onClick = {
                                sortType.value = type
                            }
                        )
                    }
                }

                // 領獎方式
                Text(
                    text = stringResource(Res.string.filter_reward_title),
                    color = onSurfaceVariantUnedit600,
                    style = semiBold16,
                    modifier =
                        Modifier
                            .padding(top = 16.dp, bottom = 8.dp)
                )

                // Each label pairs with the value prizeType takes when that chip is tapped.
                val rewardOptions = listOf(
                    stringResource(Res.string.filter_reward_all) to null, // null 代表不限制
                    stringResource(Res.string.filter_reward_coin) to EventPrizeType.point,
                    stringResource(Res.string.filter_reward_coupon) to EventPrizeType.coupon
                )

                // Like sortType, this holder is both compared against and written by the chips
                // below.
                val selectedReward = viewModel.prizeType

                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The null entry is highlighted only while prizeType.value is null, and
                    // tapping it writes null back.
                    rewardOptions.forEach { (label, type) ->
                        val isSelected = selectedReward.value == type
                        Tag(
                            text = label,
                            isSelected = isSelected,
                            paddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                            onClick = {
                                selectedReward.value = type
                            }
                        )
                    }
                }

                // 獎品狀態
                Text(
                    text = stringResource(Res.string.filter_out_of_prize_title),
                    color = onSurfaceVariantUnedit600,
                    style = semiBold16,
                    modifier =
                        Modifier
                            .padding(top = 16.dp, bottom = 8.dp)
                )

                // Three-valued filter: null, true and false each map to exactly one chip.
                val prizeOptions = listOf(
                    stringResource(Res.string.filter_all) to null, // null 代表不限制
                    stringResource(Res.string.filter_yes) to true,
                    stringResource(Res.string.filter_no) to false
                )

                // The chips both compare against and write this state holder.
                val selectedPrize = viewModel.prizeStatus

                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // A null status highlights only the first chip, true only the second and false
                    // only the third.
                    prizeOptions.forEach { (label, isWon) ->
                        val isSelected = selectedPrize.value == isWon
                        Tag(
                            text = label,
                            isSelected = isSelected,
                            paddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                            onClick = {
                                selectedPrize.value = isWon
                            }
                        )
                    }
                }

                // Keeps a 16dp gap above the divider when the list is scrolled to its end.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The divider and the button row sit outside the scrolling column, so they stay
            // visible however far the filters scroll.
            HorizontalDivider(
                thickness = 1.dp,
                color = outlineVariant
            )

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp, bottom = 24.dp)
            ) {
                // clip comes before background so the fill takes the stadium shape. padding comes
                // after lightClick, so the vertical padding is part of the tappable area.
                Text(
                    text = stringResource(Res.string.search),
                    color = onPrimary,
                    style = bold18,
                    textAlign = TextAlign.Center,
                    modifier =
                        Modifier
                            .weight(1f)
                            .clip(stadiumShape)
                            .background(primary)
                            .lightClick {
                                // launch returns at once, so the lines after it run while the
                                // sheet is still animating.
                                scope.launch {
                                    sheetState.hide()
                                }.invokeOnCompletion {
                                    // invokeOnCompletion also fires if the coroutine is cancelled.
                                    // The flag is cleared only if the sheet actually ended up
                                    // hidden.
                                    if (!sheetState.isVisible) {
                                        viewModel.showBottomSheet.value = false
                                    }
                                }
                                // Runs synchronously right after the hide starts, so
                                // showBottomSheet is still true when onConfirm executes.
                                onConfirm()
                            }
                            .padding(vertical = 14.dp)
                )
            }
        }
    }
}

/**
 * Generic sheet with the standard drag handle. hideSheet returns the DisposableHandle from
 * invokeOnCompletion, which matches the content parameter's type, so content can call it to close
 * the sheet with its animation.
 */
@Composable
fun DragBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    content: @Composable ColumnScope.(hideSheet: () -> DisposableHandle) -> Unit = {},
) {
    // No confirmValueChange is given, so the library default accepts every state change, unlike
    // CloseBottomSheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Animates the sheet away, then clears the visibility flag once it is fully hidden
    val hideSheet = {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            // If the hide was cancelled and the sheet is still visible, the flag stays true.
            if (!sheetState.isVisible) {
                showBottomSheet.value = false
            }
        }
    }

    // Dismissal sets the flag to false directly. Only the hideSheet path waits for hide() to
    // finish.
    ModalBottomSheet(
        onDismissRequest = {
            showBottomSheet.value = false
        },
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 24.dp),
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = surface,
        dragHandle = {
            BottomSheetDefaults.DragHandle()
        },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // The content window insets are zeroed, so navigation bar padding is applied here. Content
        // is stacked from the top-start corner.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .wrapContentHeight()
                .clickOutsideToHideKeyboard(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // content receives hideSheet as its lambda argument, so closing with animation is left
            // to the caller's content.
            content(
                hideSheet,
            )
        }
    }
}

/**
 * Sheet with no drag handle. Its title, content and state are handed to closeBottomSheetBody, and
 * whether the sheet may change state is decided by canDrag, the platform and a local flag.
 */
@Composable
fun CloseBottomSheet(
    title: String,
    canDrag: Boolean = true,
    showBottomSheet: MutableState<Boolean>,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // Created here and passed to closeBottomSheetBody together with sheetState.
    val scope = rememberCoroutineScope()
    // Starts false. The confirmValueChange lambda reads it on every call, so a later change takes
    // effect without rebuilding that lambda. closeBottomSheetBody is the only code here that
    // receives it.
    val state = remember { mutableStateOf(false) }
    // The remember(canDrag) key rebuilds the lambda when canDrag changes.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange =
                remember(canDrag) {
                    {
                        // On Android only canDrag decides; elsewhere hiding is blocked unless allowed
                        when {
                            // On Android, canDrag alone decides. When it is false every requested
                            // change is refused, and when it is true every change is allowed.
                            BuildInfo.platform == PlatformType.Android -> canDrag
                            // Elsewhere the checks run in order. With state false and canDrag
                            // false, a move to Hidden is refused while Expanded is allowed. If
                            // either is true, every change is allowed.
                            state.value -> true
                            canDrag -> true
                            else -> it != SheetValue.Hidden
                        }
                    }
                }
        )
    // Keyed on showBottomSheet, so the same dismiss lambda is reused across recompositions while
    // the holder object stays the same.
    val onDismiss = remember(showBottomSheet) { { showBottomSheet.value = false } }

    // dragHandle is null, so no handle is drawn. Dismissal only sets the flag to false, through
    // onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 24.dp),
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = surface,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // The body gets the same scope, flag, sheet state and visibility holder as this sheet, so
        // both work on shared state objects.
        closeBottomSheetBody(title, content, scope, state, sheetState, showBottomSheet)
    }
}
