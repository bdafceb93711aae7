/*
 * Builds the push-message screen in Compose. PushScreen loads the list once, shows each error from
 * the view model in a dialog, and hosts a small NavHost that moves between a "list" route and an
 * "edit" route. Both routes share one PushListViewModel, so its items, tab and selection stay the
 * same when switching between them. The list lets each PushItem row be swiped left to reveal pin,
 * delete and read buttons. It tracks the open row in one shared openedItemId state, so opening a
 * row closes the one open before it. The edit route shows the same rows with checkboxes and a
 * bottom bar that pins, deletes or marks read all selected items at once.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import checkbox.StateCheckbox
import common.BaseScreen
import common.EmptyView
import common.PageHeader
import common.PageTitle
import common.rememberReachedEnd
import dialog.LocalDialogState
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import modifiers.coloredShadow
import modifiers.noRippleClickable
import modifiers.singleClickable
import modifiers.thenIf
import navigation.LocalNavController
import app.call.DrawableResource
import app.call.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import push.PushItemAction
import app.push.PushListViewModel
import push.SwipeAnchor
import resources.Res
import resources.ic_push_delete
import resources.ic_push_done
import resources.ic_push_edit
import resources.ic_push_pin
import resources.ic_push_read
import resources.push_delete
import resources.push_deselect
import resources.push_done
import resources.push_edit
import resources.push_empty
import resources.push_mark_read
import resources.push_pin
import resources.push_select_all
import resources.push_tab_personal
import resources.push_tab_system
import resources.push_title
import resources.push_unpin
import tabs.TextTabRow
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.model.PushType
import util.AppStorage
import util.DatePattern
import util.dpToPx
import util.formatDate
import util.isPreview

/** Thin vertical line between two action buttons. */
@Composable
fun ActionBarDivider(color: Color = AppColors.divider) {
    // The color parameter lets the divider next to a filled pin button take the surface color, so
    // it blends with that button's background.
    Box(Modifier.width(1.dp).height(26.dp).background(color, RectangleShape))
}

/**
 * One action (pin, delete, mark read) of the swipe panel or of the edit-mode bottom bar.
 * A [filled] button uses [color] as background and [contrastColor] for its content.
 */
@Composable
fun RowScope.PushActionButton(
    text: StringResource,
    icon: DrawableResource,
    color: Color,
    enabled: Boolean,
    disabledColor: Color = AppColors.disabled,
    contrastColor: Color = AppColors.surface,
    filled: Boolean = false,
    showLabel: Boolean = true,
    onClick: () -> Unit,
) {
    // weight(1f) splits the parent Row equally among the buttons. In the three-button swipe panel,
    // a width of 132dp gives each button 44dp, and 240dp gives each 80dp.
    Row(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .clip(RectangleShape)
            .background(if (filled) color else contrastColor, RectangleShape)
            .thenIf(enabled) { clickable(onClick = onClick) }
            .padding(6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A disabled button always uses disabledColor for its icon and label. When enabled, a
        // filled button draws contrastColor on a color background, and an unfilled one draws color
        // on a contrastColor background. The background still follows filled even when the button
        // is disabled.
        val contentColor = if (enabled) {
            if (filled) contrastColor else color
        } else {
            disabledColor
        }
        // The icon is tinted with the same content color as the label, and it keeps its 4dp end
        // padding even when the label is hidden.
        Image(
            painterResource(icon),
            null,
            Modifier.padding(end = 4.dp).size(20.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(contentColor),
        )
        // The swipe panel passes false here until it is fully expanded, so a partly open panel
        // shows icons only.
        if (showLabel) {
            Text(
                stringResource(text),
                Modifier,
                color = contentColor,
                textAlign = TextAlign.Center,
                style = AppTypography.actionLabel,
            )
        }
    }
}

/**
 * A push message row. Outside edit mode it can be swiped left to reveal the actions;
 * only the row whose id is in [openedItemId] stays open.
 */
@Composable
fun PushItem(
    item: PushListItem,
    isEditMode: Boolean = false,
    dimmed: Boolean,
    isSwipeEnabled: Boolean = false,
    openedItemId: MutableState<Int?>? = null,
    onAction: (PushItemAction) -> Unit = {},
) {
    // rememberSplineBasedDecay supplies the fling decay that the drag state uses when a swipe is
    // released with speed.
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // The fling threshold is 125dp converted to pixels. A release faster than this moves to the
    // next anchor even before the positional threshold is crossed.
    val velocityThreshold = dpToPx(125.dp)
    // The state is remembered without keys, so it keeps the value captured at first composition.
    // Release chooses an anchor at half the distance between anchors. For example, from INITIAL at
    // 0 toward ICON at -132dp, a slow release past 66dp settles on ICON, and a release short of
    // that snaps back. confirmValueChange accepts every target.
    val dragState = remember {
        AnchoredDraggableState(
            initialValue = SwipeAnchor.INITIAL,
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { velocityThreshold },
            snapAnimationSpec = spring(dampingRatio = 1f, stiffness = 10000f),
            decayAnimationSpec = decayAnimationSpec,
            confirmValueChange = { true },
        )
    }
    // The two widths are converted to pixels because DraggableAnchors positions are in pixels.
    val iconWidth = 132.dp
    val iconWidthPx = dpToPx(iconWidth)
    val fullWidth = 240.dp
    val fullWidthPx = dpToPx(fullWidth)
    // The anchor positions are negative because the foreground row slides left to uncover the
    // panel at the right edge. INITIAL is 0, ICON is -132dp and FULL is -240dp.
    val anchors = remember {
        DraggableAnchors {
            SwipeAnchor.INITIAL at 0f
            SwipeAnchor.ICON at -iconWidthPx
            SwipeAnchor.FULL at -fullWidthPx
        }
    }
    // Closes the open row before passing the action on.
    val handleAction: (PushItemAction) -> Unit = { action ->
        openedItemId?.value = null
        onAction(action)
    }
    // SideEffect runs after every composition is applied. This places the anchors in the state
    // before the foreground row's offset lambda calls requireOffset during placement, and
    // requireOffset needs the anchors to be set.
    SideEffect { dragState.updateAnchors(anchors) }
    // A row counts as open only when the shared state holds its own id. Rows that get no
    // openedItemId, such as those in edit mode, are never open.
    val isOpened = openedItemId != null && openedItemId.value == item.id
    // Keyed on isOpened, this runs each time the flag changes. When another row claims the id, or
    // a tap, scroll or action clears it, this row animates back to INITIAL. On first composition
    // the row is already at INITIAL.
    LaunchedEffect(isOpened) {
        if (!isOpened) dragState.animateTo(SwipeAnchor.INITIAL)
    }
    // When a drag settles on ICON or FULL, the row writes its id into the shared state. For
    // example, if row 5 is open and the user swipes row 9 to ICON, openedItemId becomes 9. Row 5
    // then sees isOpened turn false and closes through the effect above. Settling back on INITIAL
    // leaves the id unchanged.
    LaunchedEffect(dragState.currentValue) {
        if (dragState.currentValue != SwipeAnchor.INITIAL) openedItemId?.value = item.id
    }
    // IntrinsicSize.Min gives the Box the height of the message row, so the action panel behind it
    // fills exactly that height. The panel and the row are stacked in the Box, and the clip hides
    // whatever slides past the edges.
    Box(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RectangleShape)
            .background(AppColors.background, RectangleShape),
    ) {
        // The panel is composed only outside edit mode; in edit mode the row shows checkboxes
        // instead.
        if (!isEditMode) {
            Row(Modifier.fillMaxSize().background(AppColors.background, RectangleShape)) {
                // The Spacer pushes the action panel against the right edge, where the row
                // uncovers it as it slides left.
                Spacer(Modifier.weight(1f))
                // The offset is negative when the row is dragged left, so it is negated to get the
                // uncovered width in dp and then clamped to the 132–240dp range. For example, an
                // offset of -180dp gives a panel 180dp wide. At rest the offset is 0, so the panel
                // is 132dp wide but hidden behind the row.
                val actionWidth = with(LocalDensity.current) { (-dragState.offset).toDp() }
                    .coerceIn(iconWidth, fullWidth)
                // Labels are only shown when the panel is fully open.
                val expanded = dragState.currentValue == SwipeAnchor.FULL && actionWidth > 220.dp
                Row(Modifier.fillMaxHeight().width(actionWidth)) {
                    // The pin button's label and the action it sends both flip with isPinned, so
                    // the same button pins or unpins.
                    PushActionButton(
                        if (item.isPinned) Res.string.push_unpin else Res.string.push_pin,
                        Res.drawable.ic_push_pin,
                        AppColors.pin,
                        true,
                        filled = true,
                        showLabel = expanded,
                        onClick = {
                            handleAction(if (item.isPinned) PushItemAction.UNPIN else PushItemAction.PIN)
                        },
                    )
                    PushActionButton(
                        Res.string.push_delete,
                        Res.drawable.ic_push_delete,
                        AppColors.alert,
                        true,
                        filled = true,
                        showLabel = expanded,
                        onClick = { handleAction(PushItemAction.DELETE) },
                    )
                    PushActionButton(
                        Res.string.push_mark_read,
                        Res.drawable.ic_push_read,
                        AppColors.primary,
                        true,
                        filled = true,
                        showLabel = expanded,
                        onClick = { handleAction(PushItemAction.READ) },
                    )
                }
            }
        }
        // This foreground row holds the message and slides over the action panel.
        Row(
            modifier = Modifier
                .thenIf(!isEditMode && isSwipeEnabled) {
                    // The lambda form of offset reads the drag position during placement. While
                    // swiping, the row moves each frame without recomposing, and the value is
                    // rounded to whole pixels.
                    offset { IntOffset(dragState.requireOffset().roundToInt(), 0) }
                        .anchoredDraggable(dragState, Orientation.Horizontal)
                }
                .fillMaxWidth()
                .background(
                    if (item.isChecked.value) AppColors.selectedBackground else AppColors.surface,
                    RectangleShape,
                )
                .noRippleClickable { handleAction(PushItemAction.CLICK) }
                .padding(horizontal = 16.dp)
                .thenIf(dimmed) { alpha(0.5f) }
                .padding(top = 8.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The checkbox is bound to the item's own isChecked state. That same state colors the
            // row background and feeds the select-all check in the edit screen.
            if (isEditMode) {
                StateCheckbox(item.isChecked)
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    if (item.isPinned) {
                        Image(
                            painterResource(Res.drawable.ic_push_pin),
                            null,
                            Modifier.size(20.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(AppColors.pin),
                        )
                    }
                    // The tag chip is shown only when tagName has at least one non-whitespace
                    // character.
                    if (!item.tagName.isBlank()) {
                        val tagName = item.tagName
                        Text(
                            tagName,
                            Modifier
                                .border(1.dp, AppColors.surface, AppShapes.tag)
                                .clip(AppShapes.tag)
                                .background(AppColors.tagBackground, RectangleShape)
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = AppColors.tagText,
                            style = AppTypography.tag,
                        )
                    }
                    // The Spacer pushes the unread dot to the far right of the header line.
                    Spacer(Modifier.weight(1f))
                    // Unread dot, only for signed-in users.
                    if (!item.isRead && !AppStorage.getString("TOKEN").isNullOrEmpty()) {
                        Box(
                            Modifier
                                .clip(CircleShape)
                                .background(AppColors.alert, RectangleShape)
                                .size(8.dp),
                        )
                    }
                }
                Text(
                    item.title,
                    Modifier.fillMaxWidth(),
                    color = AppColors.textPrimary,
                    style = AppTypography.title,
                )
                // The content is cut to two lines, ending in an ellipsis, while the title wraps
                // freely.
                Text(
                    item.content,
                    Modifier.fillMaxWidth(),
                    color = AppColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.content,
                )
                // notifiedAt is rendered with the DATE_TIME pattern through formatDate.
                Text(
                    formatDate(item.notifiedAt, DatePattern.DATE_TIME),
                    Modifier.fillMaxWidth(),
                    color = AppColors.textTertiary,
                    style = AppTypography.caption,
                )
            }
        }
    }
}

/** Edit mode of the push list: select items and pin, delete or mark them read together. */
@Composable
fun PushEditScreen(viewModel: PushListViewModel, onClose: () -> Unit = {}) {
    // This scope runs deleteSelected, which is launched as a coroutine.
    val scope = rememberCoroutineScope()
    val dialogState = LocalDialogState.current
    // The titles are in the same order as on the list screen, so viewModel.selectedTabIndex points
    // to the same tab.
    val tabTitles = listOf(
        stringResource(Res.string.push_tab_system),
        stringResource(Res.string.push_tab_personal),
    )
    // With enabled set to false, this handler never runs, and back presses go to the enclosing
    // navigation instead.
    BackHandler(false) { onClose() }
    Column(Modifier.fillMaxSize().background(AppColors.background, RectangleShape)) {
        // The Done button is placed over the right end of PageTitle. zIndex 1 draws it above the
        // title, and statusBarsPadding puts it on the same line as the title below the status bar.
        Box(Modifier.fillMaxWidth()) {
            PageTitle(stringResource(Res.string.push_title))
            Row(
                modifier = Modifier
                    .zIndex(1f)
                    .statusBarsPadding()
                    .align(Alignment.CenterEnd)
                    .singleClickable { onClose() }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painterResource(Res.drawable.ic_push_done),
                    null,
                    Modifier.size(20.dp),
                    contentScale = ContentScale.Fit,
                )
                Text(
                    stringResource(Res.string.push_done),
                    Modifier,
                    color = AppColors.primary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body,
                )
            }
        }
        HorizontalDivider(Modifier.zIndex(1f), thickness = 1.dp, color = AppColors.divider)
        Box(Modifier.fillMaxWidth().background(AppColors.surface, RectangleShape)) {
            HorizontalDivider(
                Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = AppColors.disabled,
            )
            // Tabs stay visible but cannot be switched while editing.
            TextTabRow(
                Modifier.padding(horizontal = 8.dp),
                viewModel.selectedTabIndex,
                tabTitles,
                AppColors.disabled,
                AppColors.disabled,
            ) {}
        }
        // hasSelection controls the Deselect link and whether each button in the bottom action bar
        // is enabled.
        val hasSelection = viewModel.hasSelection
        Row(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxWidth()
                .coloredShadow(RectangleShape, AppColors.shadow, 6.dp, 4.dp, 0.dp)
                .background(AppColors.surface, RectangleShape)
                .padding(horizontal = 16.dp)
                .padding(top = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // selectAll is local and is recomputed each time selectedCount changes. It is true
            // only when the list is not empty and every item is checked. For example, three items
            // with three checked give true, while an empty list gives false even though all()
            // returns true for an empty list.
            val selectAll = remember { mutableStateOf(false) }
            LaunchedEffect(viewModel.selectedCount.value) {
                selectAll.value = viewModel.pushItems.isNotEmpty() &&
                    viewModel.pushItems.all { it.isChecked.value }
            }
            // The click goes to toggleSelectAll in the view model. The checkbox's displayed value
            // is then set again by the effect above once the count changes.
            StateCheckbox(selectAll, onClick = { viewModel.toggleSelectAll() })
            Text(
                stringResource(Res.string.push_select_all),
                Modifier.weight(1f),
                color = AppColors.textSecondary,
                style = AppTypography.body,
            )
            // Deselect is clickable and uses the primary color only while something is selected;
            // otherwise it is drawn in the disabled color.
            Text(
                stringResource(Res.string.push_deselect),
                Modifier
                    .thenIf(hasSelection.value) { clickable { viewModel.clearSelection() } }
                    .padding(10.dp),
                color = if (hasSelection.value) AppColors.primary else AppColors.disabled,
                style = AppTypography.body,
            )
        }
        // weight(1f) gives the list all the height left between the select-all row and the bottom
        // bar. The rows here are built in edit mode, so they cannot be swiped.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(0.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            items(viewModel.pushItems, key = { it.id }) { item ->
                PushItem(item, isEditMode = true, dimmed = false)
            }
        }
        // The shadow is offset -4dp so it falls on the list above. navigationBarsPadding comes
        // before height, so the 56dp bar sits on top of the navigation-bar inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(RectangleShape, AppColors.shadow, 6.dp, (-4).dp, 0.dp)
                .clip(RectangleShape)
                .background(AppColors.surface, RectangleShape)
                .navigationBarsPadding()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // All selected items are pinned, so the button unpins them.
            val pinSelected = viewModel.allSelectedPinned.value && hasSelection.value
            // When every selected item is pinned, the button turns filled, says unpin and calls
            // pinSelected(false). Otherwise it calls pinSelected(true). For example, with two
            // selected items of which one is pinned, allSelectedPinned is false, so the button
            // pins both.
            PushActionButton(
                if (pinSelected) Res.string.push_unpin else Res.string.push_pin,
                Res.drawable.ic_push_pin,
                AppColors.pin,
                hasSelection.value,
                filled = pinSelected,
                onClick = { viewModel.pinSelected(!pinSelected) },
            )
            ActionBarDivider(if (pinSelected) AppColors.surface else AppColors.divider)
            // deleteSelected is a suspend call that receives the dialog state, so it is launched
            // in the screen's scope.
            PushActionButton(
                Res.string.push_delete,
                Res.drawable.ic_push_delete,
                AppColors.alert,
                hasSelection.value,
                onClick = { scope.launch { viewModel.deleteSelected(dialogState) } },
            )
            ActionBarDivider()
            PushActionButton(
                Res.string.push_mark_read,
                Res.drawable.ic_push_read,
                AppColors.primary,
                hasSelection.value,
                onClick = { viewModel.markSelectedRead() },
            )
        }
    }
}

/** The push list with its tabs; [onEdit] switches to the edit mode. */
@Composable
fun PushListScreen(viewModel: PushListViewModel, onEdit: () -> Unit = {}) {
    // This scope runs the suspend calls for changing tabs and for item actions.
    val scope = rememberCoroutineScope()
    val navController = LocalNavController.current
    val dialogState = LocalDialogState.current
    val tabTitles = listOf(
        stringResource(Res.string.push_tab_system),
        stringResource(Res.string.push_tab_personal),
    )
    // Id of the row whose swipe actions are open.
    val openedItemId = remember { mutableStateOf<Int?>(null) }
    // rememberReachedEnd watches this list state. Keyed on its value, the effect calls loadMore
    // once each time the flag becomes true, not again on every frame while it stays true.
    val listState = rememberLazyListState()
    val reachedEnd = listState.rememberReachedEnd()
    LaunchedEffect(reachedEnd.value) {
        if (reachedEnd.value) viewModel.loadMore()
    }
    // When a scroll starts, the open row is closed by clearing the shared id.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) openedItemId.value = null
    }
    // A tap detected on the screen column clears the shared id, so any open row slides shut.
    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.background, RectangleShape)
            .pointerInput(Unit) { detectTapGestures { openedItemId.value = null } },
    ) {
        Box(Modifier.fillMaxWidth()) {
            PageHeader(stringResource(Res.string.push_title))
            // The Edit button appears only on the SYSTEM tab, only when there are items, and only
            // when a TOKEN is stored.
            if (viewModel.selectedTabIndex == PushType.SYSTEM.tabIndex &&
                viewModel.pushItems.isNotEmpty() &&
                !AppStorage.getString("TOKEN").isNullOrEmpty()
            ) {
                Row(
                    modifier = Modifier
                        .zIndex(1f)
                        .statusBarsPadding()
                        .align(Alignment.CenterEnd)
                        .singleClickable { onEdit() }
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painterResource(Res.drawable.ic_push_edit),
                        null,
                        Modifier.size(20.dp),
                        contentScale = ContentScale.Fit,
                    )
                    Text(
                        stringResource(Res.string.push_edit),
                        Modifier,
                        color = AppColors.primary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.body,
                    )
                }
            }
        }
        HorizontalDivider(Modifier, thickness = 1.dp, color = AppColors.divider)
        Box(Modifier.fillMaxWidth().background(AppColors.surface, RectangleShape)) {
            HorizontalDivider(
                Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = AppColors.divider,
            )
            // The tabs are drawn only in preview or when a TOKEN is stored. Without a token no tab
            // row is shown, and selectedTabIndex is left as it is.
            if (isPreview() || !AppStorage.getString("TOKEN").isNullOrEmpty()) {
                TextTabRow(
                    Modifier.padding(horizontal = 8.dp),
                    viewModel.selectedTabIndex,
                    tabTitles,
                    onTabSelected = { index -> scope.launch { viewModel.selectTab(index) } },
                )
            }
        }
        // While the list is empty, no LazyColumn uses listState, so no paging request starts from
        // here.
        if (viewModel.pushItems.isEmpty()) {
            EmptyView(
                stringResource(Res.string.push_empty),
                Modifier.fillMaxSize().background(AppColors.background, RectangleShape),
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(0.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // Using the id as the key keeps each row's remembered drag state attached to its
                // item when items are inserted, removed or reordered.
                items(viewModel.pushItems, key = { it.id }) { item ->
                    PushItem(
                        item,
                        dimmed = false,
                        isSwipeEnabled = true,
                        openedItemId = openedItemId,
                        onAction = { action ->
                            scope.launch {
                                // The item, the action, the dialog state and the app-level nav
                                // controller are all passed to onItemAction, which runs as a
                                // coroutine.
                                viewModel.onItemAction(item, action, dialogState, navController)
                            }
                        },
                    )
                }
            }
        }
    }
}

/** Push screen entry: switches between the list and its edit mode. */
@Composable
fun PushScreen(viewModel: PushListViewModel = koinViewModel()) {
    val dialogState = LocalDialogState.current
    // Keyed on Unit, the list loads once when PushScreen enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadPushList()
    }
    // This collection runs as long as the screen stays composed and shows each error message in
    // the shared dialog.
    LaunchedEffect(Unit) {
        viewModel.errorMessages.collect { dialogState.show(it) }
    }
    // This controller handles only the list and edit routes. It is separate from the
    // LocalNavController that the list passes to item actions.
    val navController = rememberNavController()
    BaseScreen(viewModel) {
        NavHost(navController, startDestination = "list") {
            composable("list") {
                // Edit pushes the "edit" route; closing the edit screen pops back to "list", where
                // the items and tab come from the same view model.
                PushListScreen(viewModel, onEdit = { navController.navigate("edit") })
            }
            composable("edit") {
                PushEditScreen(viewModel, onClose = { navController.popBackStack() })
            }
        }
    }
}
