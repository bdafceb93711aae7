/*
 * Implements one composable function value whose output is chosen by an integer mode: each
 * constructor stores up to six values in the slots capturedA to capturedF and either fixes the
 * mode or takes it from the caller, and invoke switches on the mode to draw one screen or widget.
 * The branches cover a tabbed pager, a records list with search and dialog, a password reset step
 * host, a message form, a product search sheet, a modal sheet header, a dropdown item list and
 * three dropdown anchor rows. The slots are read back with casts, so a value stored in a slot
 * other than the one its mode reads fails at composition with a ClassCastException. The scope
 * argument is likewise cast to ColumnScope or ExposedDropdownMenuBoxScope, so the caller must pass
 * the scope that fits the mode. Click and effect handlers are built inside remember blocks keyed
 * on the values they capture, so they are rebuilt only when one of those keys changes.
 */
package app.library.action

import actions.BackAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.o0_2
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import anim.TransitionFactory
import com.multiplatform.webview.web.p_2
import com.multiplatform.webview.web.q_2
import components.EmptyView
import components.PrimaryButton
import components.StepTitleBar
import components.TitleBar
import components.VerticalScrollbar
import components.rememberScrollbarAdapter
import filters.InputFilter
import forget.ForgetBackAction
import forget.ForgetTransition
import forget.ForgetViewModel
import graph.GraphBuilder
import contact.MessageViewModel
import kotlinx.coroutines.CoroutineScope
import listing.ListingContent
import menu.MenuItemLabel
import modifiers.consumeClicks
import modifiers.noRippleClickable
import modifiers.singleClickable
import navigation.AppNavigator
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import records.RecordDialog
import records.RecordDialogAction
import records.RecordsAction
import records.RecordsViewModel
import res.ButtonStrings
import res.CommonStrings
import res.DialogStrings
import res.Drawables
import res.ForgetStrings
import res.HintStrings
import res.ProductStrings
import res.ScreenStrings
import scrollbar.ScrollbarStyle
import scrollbar.ThumbStyle
import scrollbar.TrackStyle
import search.ConfirmSearchAction
import sort.SortChips
import tabs.TabBar
import theme.AppColors
import theme.AppShapes
import theme.AppTextStyles
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.ui.pwd.forget.ForgetStep
import widgets.DropdownOptions
import widgets.KeywordTextField
import widgets.MessageTextField
import widgets.SearchBar

/**
 * Composable content shared by several screens; [mode] selects which content is shown.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
class ForgetLambda : @Composable (Any?) -> Unit {
    /**
     * Picks the branch in invoke. The typed constructors fix it to 1, 2, 6 or 7, and the generic
     * ones take it from the caller; invoke has branches for 0 to 8, and any other value falls
     * through to the compact dropdown anchor branch.
     */
    val mode: Int
    /**
     * The six slots are untyped and their meaning depends on the mode; constructors place
     * arguments into different slots, so check the branch that reads them before reordering any
     * assignment.
     */
    val capturedA: Any?
    val capturedB: Any?
    val capturedC: Any?
    val capturedD: Any?
    val capturedE: Any?
    val capturedF: Any?

    constructor(
            viewModel: RecordsViewModel,
            focusManager: FocusManager,
            coroutineScope: CoroutineScope,
            navigator: AppNavigator,
            listState: LazyListState,
            navController: NavHostController
    ) {
        // Records screen: the slots follow parameter order, which is the order the mode 1 branch
        // reads them back.
        this.mode = 1
        this.capturedA = viewModel
        this.capturedB = focusManager
        this.capturedC = coroutineScope
        this.capturedD = navigator
        this.capturedE = listState
        this.capturedF = navController
    }

    /**
     * Generic constructor used when the fourth argument is not statically a MutableState. The last
     * three arguments land out of order: fourth in E, fifth in F, sixth in D. For mode 4,
     * arguments (keyword, sortType, coroutineScope, sheetState, sheetVisible, onConfirm) give
     * A=keyword, B=sortType, C=coroutineScope, E=sheetState, F=sheetVisible, D=onConfirm, which is
     * exactly what that branch reads.
     */
    constructor(
            first: Any?,
            second: Any?,
            third: Any?,
            fourth: Any?,
            fifth: Any?,
            sixth: Any?,
            mode: Int
    ) {
        this.mode = mode
        this.capturedA = first
        this.capturedB = second
        this.capturedC = third
        this.capturedE = fourth
        this.capturedF = fifth
        this.capturedD = sixth
    }

    /**
     * Kotlin picks this overload over the previous one whenever the fourth argument is statically
     * a MutableState, because it is more specific. That changes the layout: the second argument
     * goes to C and the third to B. Arguments (a, b, c, s, e, f) therefore become A=a, C=b, B=c,
     * E=s, F=e, D=f; for example the default branch reads contentPadding from A, selected from C,
     * options from B and expanded from E.
     */
    constructor(
            first: Any?,
            second: Any?,
            third: Any?,
            state: MutableState<*>,
            fifth: Any?,
            sixth: Any?,
            mode: Int
    ) {
        this.mode = mode
        this.capturedA = first
        this.capturedC = second
        this.capturedB = third
        this.capturedE = state
        this.capturedF = fifth
        this.capturedD = sixth
    }

    /**
     * Mode 7 dropdown item list: options sit in B and the selected state in A, matching the reads
     * in renderDropdownMenu.
     */
    constructor(
            options: List<*>,
            selected: MutableState<*>,
            onSelect: (String) -> Unit,
            expanded: MutableState<*>,
            contentPadding: PaddingValues,
            textStyle: TextStyle
    ) {
        this.mode = 7
        this.capturedB = options
        this.capturedA = selected
        this.capturedC = onSelect
        this.capturedE = expanded
        this.capturedF = contentPadding
        this.capturedD = textStyle
    }

    /**
     * Password reset host: slots do not follow parameter order. The inner step controller goes to
     * F and the outer navController to A, the view model to B and the focus manager to E; the mode
     * 2 branch reads them from those slots.
     */
    constructor(
            forgetNavController: NavHostController,
            coroutineScope: CoroutineScope,
            navigator: AppNavigator,
            navController: NavHostController,
            viewModel: ForgetViewModel,
            focusManager: FocusManager
    ) {
        this.mode = 2
        this.capturedF = forgetNavController
        this.capturedC = coroutineScope
        this.capturedD = navigator
        this.capturedA = navController
        this.capturedB = viewModel
        this.capturedE = focusManager
    }

    /**
     * Mode 6 dropdown field: selected A, options B, expanded C, onSelect E, label F, placeholder
     * D, as renderExposedDropdownBox reads them.
     */
    constructor(
            selected: MutableState<*>,
            options: List<*>,
            expanded: MutableState<*>,
            onSelect: (String) -> Unit,
            caption: String,
            label: String,
            placeholder: String
    ) {
        this.mode = 6
        this.capturedA = selected
        this.capturedB = options
        this.capturedC = expanded
        this.capturedE = onSelect
        this.capturedF = label
        this.capturedD = placeholder
    }

    // Title bar with a close icon, followed by the given sheet content
    @Composable
    private fun renderModalSheet() {
        // Reads the mode 5 slots: sheet content from A, coroutine scope from C, sheet state from
        // B, visibility state from E, title from F and a second state from D.
        val sheetContent = this.capturedA as @Composable ColumnScope.() -> Unit
        val coroutineScope = this.capturedC as CoroutineScope
        val sheetState = this.capturedB as SheetState
        val sheetVisible = this.capturedE as MutableState<*>
        val title = this.capturedF as String
        val dismissState = this.capturedD as MutableState<*>
        // navigationBarsPadding keeps the header and content above the system navigation bar, and
        // wrapContentHeight sizes the sheet to its content rather than filling the screen.
        Column(
                modifier = Modifier.background(AppColors.surface)
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .wrapContentHeight()
                        .consumeClicks()
        ) {
            // Icon and title share one full-width Box, so the title is centred on the whole width
            // and the icon sits over its right end instead of pushing it aside.
            Box(modifier = Modifier.padding(top = 10.dp).fillMaxWidth()) {
                Image(
                        painterResource(Drawables.close),
                        stringResource(DialogStrings.close),
                        Modifier.align(Alignment.CenterEnd)
                                .noRippleClickable(
                                        remember(coroutineScope, sheetState, sheetVisible) {
                                            // The close handler is a q_2 built from the scope, the
                                            // second state from D, the sheet state and the
                                            // visibility state with the selector 16; it is
                                            // remembered with coroutineScope, sheetState and
                                            // sheetVisible as keys.
                                            q_2(coroutineScope, dismissState, sheetState, sheetVisible, 16)
                                        }
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .size(20.dp)
                )
                // Centre aligned both in the Box and in its own text, so multi-line titles stay
                // centred too.
                Text(
                        title,
                        Modifier.align(Alignment.Center),
                        color = AppColors.primaryText,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.title
                )
            }
            // The caller's content is placed below the header inside this Column, so it runs with
            // this Column's ColumnScope and shares its padding and click handling.
            sheetContent()
        }
    }

    @Composable
    private fun renderExposedDropdownBox(scope: ExposedDropdownMenuBoxScope) {
        // Reads the mode 6 slots. menuAnchor below is an extension of ExposedDropdownMenuBoxScope,
        // which is why the scope must be that type.
        val selected = this.capturedA as MutableState<String>
        val options = this.capturedB as List<String>
        val expanded = this.capturedC as MutableState<Boolean>
        val onSelect = this.capturedE as (String) -> Unit
        val label = this.capturedF as String
        val placeholder = this.capturedD as String
        with(scope) {
            // menuAnchor on the whole column makes the bordered field, label included, the bounds
            // the dropdown menu is positioned against.
            Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 0.dp).menuAnchor(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                        modifier = Modifier.fillMaxWidth()
                                .wrapContentHeight()
                                .border(1.dp, AppColors.field, AppShapes.field)
                                .clip(AppShapes.field)
                                .background(AppColors.field)
                                .padding(horizontal = 4.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label has a fixed 88 dp width, so the value text starts at the same
                    // offset whatever the label length.
                    Text(
                            label,
                            Modifier.padding(start = 12.dp).width(88.dp),
                            color = AppColors.label,
                            style = AppTextStyles.body
                    )
                    // The placeholder shows only when nothing is selected and a placeholder
                    // exists. Selected "" with placeholder "Choose" shows "Choose" in the
                    // placeholder colour; selected "" with placeholder "" shows empty text in the
                    // input colour; any non-empty selection shows itself.
                    val showPlaceholder = selected.value.isEmpty() && placeholder.isNotEmpty()
                    Text(
                            if (showPlaceholder) placeholder else selected.value,
                            Modifier.weight(1f),
                            color = if (showPlaceholder) AppColors.placeholder else AppColors.inputText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTextStyles.body
                    )
                    // The arrow is turned 180 degrees while the menu is expanded and 0 degrees
                    // while closed, so it follows the expanded state on each recomposition.
                    Image(
                            painterResource(Drawables.arrowDown),
                            null,
                            Modifier.size(24.dp).rotate(if (expanded.value) 180.0F else 0.0F)
                    )
                }
            }
            // The option list receives the same selected, options and expanded states as the
            // anchor, so a choice made in the menu is what the anchor text shows next.
            DropdownOptions(selected, options, expanded, onOptionSelected = onSelect)
        }
    }

    @Composable
    private fun renderDropdownMenu() {
        // Reads the mode 7 slots and emits one DropdownMenuItem per option in list order; an empty
        // list emits no items.
        val options = this.capturedB as List<String>
        val selected = this.capturedA as MutableState<String>
        val onSelect = this.capturedC as (String) -> Unit
        val expanded = this.capturedE as MutableState<*>
        val contentPadding = this.capturedF as PaddingValues
        val textStyle = this.capturedD as TextStyle
        for (option in options) {
            // Selection is plain string equality, so duplicate options are all highlighted:
            // options ["A", "B", "A"] with selected "A" mark the first and third items.
            val isSelected = selected.value == option
            DropdownMenuItem(
                    text = MenuItemLabel(5, option, textStyle, isSelected),
                    onClick = remember(onSelect, option, selected, expanded) {
                        // Each item gets its own q_2 handler built from onSelect, the item's
                        // option, the selected and expanded states and the selector 20, remembered
                        // per item and rebuilt when any of those four changes.
                        q_2(onSelect, option, selected, expanded, 20)
                    },
                    modifier = Modifier.background(if (isSelected) AppColors.selected else AppColors.surface),
                    contentPadding = contentPadding
            )
        }
    }

    @Composable
    private fun renderWeightedDropdownBox(scope: ExposedDropdownMenuBoxScope) {
        // Reads the mode 8 slots. Unlike mode 6, slot E holds a TextStyle and F the selection
        // callback.
        val selected = this.capturedA as MutableState<String>
        val options = this.capturedB as List<String>
        val expanded = this.capturedC as MutableState<Boolean>
        val textStyle = this.capturedE as TextStyle
        val onSelect = this.capturedF as (String) -> Unit
        val placeholder = this.capturedD as String
        with(scope) {
            // Modifier order matters: the bottom padding is applied outside the border and
            // menuAnchor, so the 10 dp gap is not part of the anchor and the menu lines up with
            // the bordered box, while the inner padding comes after and only insets the content.
            Row(
                    modifier = Modifier.fillMaxWidth()
                            .wrapContentHeight()
                            .padding(bottom = 10.dp)
                            .border(1.dp, AppColors.border, AppShapes.field)
                            .clip(AppShapes.field)
                            .background(AppColors.surface)
                            .menuAnchor()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // Same placeholder rule as mode 6 written as a branch: selected "" with
                // placeholder "" takes the else branch and shows empty text in the primary text
                // colour.
                if (selected.value.isEmpty() && placeholder.isNotEmpty()) {
                    Text(placeholder, Modifier.weight(1f), color = AppColors.placeholder, style = textStyle)
                } else {
                    Text(selected.value, Modifier.weight(1f), color = AppColors.primaryText, style = textStyle)
                }
                Image(
                        painterResource(Drawables.dropdownArrow),
                        null,
                        Modifier.size(24.dp).rotate(if (expanded.value) 180.0F else 0.0F)
                )
            }
            // The text style is passed on as well, so the option rows can use the same style as
            // the anchor text.
            DropdownOptions(selected, options, expanded, textStyle, onOptionSelected = onSelect)
        }
    }

    @Composable
    override operator fun invoke(scope: Any?) {
        // Modes 5 to 8 and the default branch draw parts of sheets and dropdowns; modes 0 to 4
        // draw whole screens or sheet bodies inline.
        when (this.mode) {
            0 -> {
                // Mode 0 slots: pager state A, tabs B, scope C, page model E, navController F,
                // navigator D.
                val pagerState = this.capturedA as PagerState
                val tabs = this.capturedB as List<*>
                val coroutineScope = this.capturedC as CoroutineScope
                val pageModel = this.capturedE as PageContentModel
                val navController = this.capturedF as NavHostController
                val navigator = this.capturedD as AppNavigator
                // A bare cast: it fails with a ClassCastException if invoke is called with a scope
                // of another type.
                scope as ColumnScope
                TitleBar(stringResource(ScreenStrings.tabsTitle), true)
                Box(modifier = Modifier.fillMaxWidth().background(AppColors.surface)) {
                    // The divider is emitted first and aligned to the bottom, so the tab bar is
                    // drawn over it and the 1 dp line sits under the tabs.
                    HorizontalDivider(Modifier.align(Alignment.BottomCenter), 1.dp, AppColors.border)
                    // The tab bar shows pagerState.currentPage, so the highlighted tab always
                    // follows the pager; selecting a tab runs a PagerScrollAction over the same
                    // scope and pager state.
                    TabBar(
                            Modifier.padding(horizontal = 8.dp),
                            pagerState.currentPage,
                            tabs,
                            onTabSelected = remember(coroutineScope, pagerState) {
                                PagerScrollAction(0, coroutineScope, pagerState)
                            }
                    )
                }
                // Pages are switched only through the tabs
                HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        userScrollEnabled = false,
                        pageContent = PagerPageContent(pageModel, navController, coroutineScope, navigator, 0)
                )
            }
            1 -> {
                // Mode 1 slots follow the first constructor's parameter order.
                val viewModel = this.capturedA as RecordsViewModel
                val focusManager = this.capturedB as FocusManager
                val coroutineScope = this.capturedC as CoroutineScope
                val navigator = this.capturedD as AppNavigator
                val listState = this.capturedE as LazyListState
                val navController = this.capturedF as NavHostController
                scope as ColumnScope
                TitleBar(stringResource(ScreenStrings.recordsTitle), true)
                // The search bar is bound to the view model's keyword; its two callbacks, a
                // RecordsAction with selector 3 and a q_2 with selector 3, are remembered
                // separately, each keyed only on what it captures.
                SearchBar(
                        viewModel.keyword,
                        true,
                        Modifier.fillMaxWidth()
                                .background(AppColors.surface)
                                .padding(horizontal = 10.dp, vertical = 12.dp),
                        remember(viewModel) { RecordsAction(viewModel, 3) },
                        remember(focusManager, viewModel, coroutineScope, navigator) {
                            q_2(focusManager, viewModel, coroutineScope, navigator, 3)
                        }
                )
                // records.value is cast to a List; an empty list shows the empty view over the
                // whole area, any other list shows the lazy list.
                if ((viewModel.records.value as List<*>).isEmpty()) {
                    EmptyView(stringResource(CommonStrings.noData), Modifier.fillMaxSize(), Drawables.emptyList)
                } else {
                    // The list uses the caller's listState, so its scroll position is held outside
                    // this branch and survives recomposition.
                    LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = remember(viewModel, coroutineScope, navigator, navController) {
                                ListingContent(viewModel, coroutineScope, navigator, navController, 3)
                            }
                    )
                }
                // The dialog exists only while dialogVisible is true; when it turns false the
                // dialog leaves composition on the next recomposition.
                if (viewModel.dialogVisible.value as Boolean) {
                    // The dialog gets five handlers: RecordDialogAction with selectors 0 and 2, a
                    // three-argument RecordDialogAction, a RecordsAction with selector 4 and a p_2
                    // with selector 25; the p_2 has no keys, so it is created once while the
                    // dialog stays in composition.
                    RecordDialog(
                            viewModel,
                            remember(coroutineScope, viewModel, navController) {
                                RecordDialogAction(coroutineScope, viewModel, navController, 0)
                            },
                            remember(viewModel, coroutineScope, navController) {
                                RecordDialogAction(viewModel, coroutineScope, navController)
                            },
                            remember(coroutineScope, viewModel, navController) {
                                RecordDialogAction(coroutineScope, viewModel, navController, 2)
                            },
                            remember(viewModel) { RecordsAction(viewModel, 4) },
                            remember { p_2(25) }
                    )
                }
            }
            2 -> {
                // Mode 2 reads the slots filled by the password reset constructor, where the step
                // controller is in F and the outer controller in A.
                val forgetNavController = this.capturedF as NavHostController
                val coroutineScope = this.capturedC as CoroutineScope
                val navigator = this.capturedD as AppNavigator
                val navController = this.capturedA as NavHostController
                val viewModel = this.capturedB as ForgetViewModel
                val focusManager = this.capturedE as FocusManager
                scope as ColumnScope
                // Observing the back stack as state makes this branch recompose on each step
                // change; before the host sets its first destination the route is null.
                val route = forgetNavController.currentBackStackEntryAsState().value?.destination?.route
                // Title follows the current step of the password reset flow
                val title = when (route) {
                    // The route string is compared with the qualified names of the step types. The
                    // Reset step and any unmatched or null route give an empty title.
                    ForgetStep.Id::class.qualifiedName -> stringResource(ForgetStrings.stepIdTitle)
                    ForgetStep.Send::class.qualifiedName -> stringResource(ForgetStrings.stepSendTitle)
                    ForgetStep.Code::class.qualifiedName -> stringResource(ForgetStrings.stepCodeTitle)
                    ForgetStep.Reset::class.qualifiedName -> ""
                    else -> ""
                }
                // The back action is built on the outer navController from slot A, not on the step
                // controller, keyed on the scope, navigator and that controller.
                StepTitleBar(
                        title,
                        remember(coroutineScope, navigator, navController) {
                            ForgetBackAction(coroutineScope, navigator, navController, 0)
                        }
                )
                // With Unit as key the effect starts once when this branch enters composition, is
                // never restarted by recomposition, and is cancelled when the branch leaves.
                LaunchedEffect(
                        Unit,
                        remember(viewModel, forgetNavController, navigator, navController) {
                            o0_2(viewModel, forgetNavController, navigator, navController, null, 6)
                        }
                )
                // The step graph runs on the inner controller and always starts at ForgetStep.Id;
                // the transitions are created once, and the graph builder is rebuilt only when the
                // view model or focus manager changes.
                NavHost(
                        forgetNavController,
                        ForgetStep.Id,
                        Modifier.fillMaxSize(),
                        enterTransition = remember { TransitionFactory(29) },
                        exitTransition = remember { ForgetTransition(0) },
                        builder = remember(viewModel, focusManager) { GraphBuilder(22, viewModel, focusManager) }
                )
            }
            3 -> {
                // Mode 3 slots: onBack A, focus manager B, view model C, text state E, submit flag
                // F, error flag D.
                val onBack = this.capturedA as () -> Unit
                val focusManager = this.capturedB as FocusManager
                val viewModel = this.capturedC as MessageViewModel
                val textState = this.capturedE as TextFieldState
                val submitEnabled = this.capturedF as State<Boolean>
                val showError = this.capturedD as State<Boolean>
                val columnScope = scope as ColumnScope
                // The back arrow wraps onBack in a BackAction with selector 13, rebuilt only when
                // onBack changes.
                TitleBar(stringResource(ScreenStrings.messageTitle), true, remember(onBack) { BackAction(13, onBack) })
                // weight comes from the outer ColumnScope: the title bar, divider and button are
                // measured first as unweighted children, and this column takes all the height left
                // between them.
                Column(
                        modifier = with(columnScope) { Modifier.fillMaxWidth().weight(1f) }
                                .padding(horizontal = 32.dp, vertical = 20.dp)
                ) {
                    Text(
                            stringResource(ScreenStrings.messageHeading),
                            Modifier.fillMaxWidth(),
                            color = AppColors.text,
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.body
                    )
                    Text(
                            stringResource(ScreenStrings.messageDescription),
                            Modifier.fillMaxWidth().padding(top = 8.dp),
                            color = AppColors.secondaryText,
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.caption
                    )
                    // Keyed on textState, the effect restarts only if a different TextFieldState
                    // instance is passed in; its block is an o0_2 that receives the text state,
                    // view model and both flag states.
                    LaunchedEffect(
                            textState,
                            remember(textState, viewModel) {
                                o0_2(textState, viewModel, submitEnabled, showError, null, 16)
                            }
                    )
                    val scrollState = rememberScrollState()
                    // weight(1f) gives the text field all height in this column left after the two
                    // texts and the error line.
                    Box(modifier = Modifier.padding(top = 20.dp).weight(1f)) {
                        // maxLength(2000) rejects any edit that would make the text longer than
                        // 2000 characters. The field and the scrollbar below share scrollState, so
                        // the thumb follows the field's own scrolling.
                        MessageTextField(
                                textState,
                                Modifier.fillMaxSize(),
                                stringResource(HintStrings.messageHint),
                                isError = showError.value,
                                contentPadding = PaddingValues(start = 15.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
                                inputTransformation = InputTransformation.maxLength(2000),
                                scrollState = scrollState
                        )
                        // The scrollbar's 10 dp top and bottom padding matches the field's
                        // vertical content padding, so the track spans the same height as the
                        // text.
                        VerticalScrollbar(
                                rememberScrollbarAdapter(scrollState),
                                ScrollbarStyle(
                                        16.dp,
                                        8.dp,
                                        ThumbStyle(AppShapes.button, AppColors.divider, AppColors.divider),
                                        TrackStyle(Color.Transparent, Color.Transparent)
                                ),
                                Modifier.align(Alignment.CenterEnd)
                                        .fillMaxHeight()
                                        .padding(top = 10.dp, end = 6.dp, bottom = 10.dp),
                                null,
                                false,
                                null
                        )
                    }
                    // Keeps room for the error line
                    Box(modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 20.dp)) {
                        // The error text is present only while showError is true; the surrounding
                        // box keeps its minimum height either way.
                        if (showError.value) {
                            Text(
                                    stringResource(DialogStrings.inputRequired),
                                    Modifier.align(Alignment.BottomEnd).padding(horizontal = 8.dp),
                                    color = AppColors.error,
                                    textAlign = TextAlign.End,
                                    style = AppTextStyles.small
                            )
                        }
                    }
                }
                HorizontalDivider(thickness = 1.dp, color = AppColors.border)
                // The button is enabled from submitEnabled.value, and imePadding keeps it above
                // the on-screen keyboard. Its handler is a q_2 built from the focus manager, view
                // model, text state and onBack with selector 5.
                PrimaryButton(
                        stringResource(CommonStrings.submit),
                        Modifier.navigationBarsPadding().imePadding().padding(16.dp),
                        submitEnabled.value,
                        onClick = remember(focusManager, viewModel, textState, onBack) {
                            q_2(focusManager, viewModel, textState, onBack, 5)
                        }
                )
            }
            4 -> {
                // Mode 4 slots follow the generic constructor's layout, with onConfirm in D.
                val keyword = this.capturedA as MutableState<String>
                val sortType = this.capturedB as MutableState<ProductSortType>
                val coroutineScope = this.capturedC as CoroutineScope
                val sheetState = this.capturedE as SheetState
                val sheetVisible = this.capturedF as MutableState<*>
                val onConfirm = this.capturedD as (String, ProductSortType) -> Unit
                scope as ColumnScope
                // The focus manager here comes from the composition local, not from a slot as in
                // modes 1 to 3.
                val focusManager = LocalFocusManager.current
                Column(
                        modifier = Modifier.fillMaxWidth()
                                .navigationBarsPadding()
                                .wrapContentHeight()
                                .consumeClicks()
                ) {
                    // weight(1f, false) with verticalScroll lets this section shrink to the space
                    // left and scroll when the sheet is short of height, while fill=false keeps it
                    // from stretching when its content is short.
                    Column(
                            modifier = Modifier.weight(1f, false)
                                    .fillMaxWidth()
                                    .verticalScroll(rememberScrollState())
                                    .padding(horizontal = 20.dp)
                    ) {
                        Text(
                                stringResource(ProductStrings.keywordLabel),
                                Modifier.padding(bottom = 8.dp),
                                color = AppColors.text,
                                style = AppTextStyles.title
                        )
                        // The field edits the shared keyword state directly; its change filter is
                        // an InputFilter with argument 20, created once.
                        KeywordTextField(
                                keyword,
                                Modifier,
                                stringResource(HintStrings.searchHint),
                                showClearButton = false,
                                onTextChange = remember { InputFilter(20) }
                        )
                        Text(
                                stringResource(ProductStrings.sortLabel),
                                Modifier.padding(top = 16.dp, bottom = 8.dp),
                                color = AppColors.text,
                                style = AppTextStyles.title
                        )
                        // The three label and sort type pairs are rebuilt on each composition
                        // because their labels come from string resources; their order is default,
                        // descending, ascending.
                        val sortOptions = listOf(
                                Pair(stringResource(ProductStrings.sortDefault), ProductSortType.default_),
                                Pair(stringResource(ProductStrings.sortDesc), ProductSortType.desc),
                                Pair(stringResource(ProductStrings.sortAsc), ProductSortType.asc)
                        )
                        // FlowRow wraps chips onto a new line when the width runs out; the chips
                        // receive the sortType state they read and update.
                        FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                content = SortChips(sortOptions, sortType, 0)
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                    HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
                    Row(
                            modifier = Modifier.fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 24.dp)
                                    .padding(top = 16.dp, bottom = 24.dp)
                    ) {
                        // The confirm action is given the keyword and sortType state holders, not
                        // copies of their values, together with the focus manager, scope, sheet
                        // state, visibility state and onConfirm.
                        Text(
                                stringResource(ButtonStrings.confirm),
                                Modifier.weight(1f)
                                        .clip(AppShapes.button)
                                        .background(AppColors.button)
                                        .singleClickable(
                                                remember(focusManager, coroutineScope, sheetState, sheetVisible, onConfirm) {
                                                    ConfirmSearchAction(
                                                            onConfirm,
                                                            keyword,
                                                            sortType,
                                                            focusManager,
                                                            coroutineScope,
                                                            sheetState,
                                                            sheetVisible
                                                    )
                                                }
                                        )
                                        .padding(vertical = 14.dp),
                                color = AppColors.onButton,
                                textAlign = TextAlign.Center,
                                style = AppTextStyles.button
                        )
                    }
                }
            }
            // Mode 5 ignores the scope argument; the header builds its own Column.
            5 -> renderModalSheet()
            // The cast is needed because menuAnchor in the helper only exists in
            // ExposedDropdownMenuBoxScope.
            6 -> renderExposedDropdownBox(scope as ExposedDropdownMenuBoxScope)
            7 -> {
                // Dropdown menu content runs in a ColumnScope; invoking mode 7 with another scope
                // fails on this cast.
                scope as ColumnScope
                renderDropdownMenu()
            }
            // Mode 8 is the bordered anchor whose text uses the style from slot E.
            8 -> renderWeightedDropdownBox(scope as ExposedDropdownMenuBoxScope)
            else -> {
                // Default branch slots come from the MutableState overload: padding A, selected C,
                // options B, expanded E, callback F, placeholder D.
                val contentPadding = this.capturedA as PaddingValues
                val selected = this.capturedC as MutableState<String>
                val options = this.capturedB as List<String>
                val expanded = this.capturedE as MutableState<Boolean>
                val onSelect = this.capturedF as (String) -> Unit
                val placeholder = this.capturedD as String
                with(scope as ExposedDropdownMenuBoxScope) {
                    // The caller's padding is applied outermost, and the text has no weight, so
                    // the row is as wide as its text plus the arrow instead of filling the width.
                    Row(
                            modifier = Modifier.padding(contentPadding).wrapContentHeight().menuAnchor(),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Same placeholder rule as mode 6, here drawn with the label text style.
                        val showPlaceholder = selected.value.isEmpty() && placeholder.isNotEmpty()
                        Text(
                                if (showPlaceholder) placeholder else selected.value,
                                Modifier,
                                color = if (showPlaceholder) AppColors.placeholder else AppColors.text,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTextStyles.label
                        )
                        // As in the other anchors, the arrow turns 180 degrees while expanded.
                        Image(
                                painterResource(Drawables.arrowDown),
                                null,
                                Modifier.size(24.dp).rotate(if (expanded.value) 180.0F else 0.0F)
                        )
                    }
                    // Options are shown against this compact row as the anchor, sharing the same
                    // selected and expanded states.
                    DropdownOptions(selected, options, expanded, onOptionSelected = onSelect)
                }
            }
        }
    }
}
