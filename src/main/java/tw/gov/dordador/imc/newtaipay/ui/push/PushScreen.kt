/*
 * Shows the push notification screen as two navigation routes, a list and an edit view, that share
 * one PushViewModel, so the current tab, the loaded list and each item's checked flag are the same
 * object in both routes. The list view calls model.loadMore whenever the load-more state turns
 * true. It also keeps one shared MutableState holding the expanded cell, which every PushCell both
 * reads and writes. A scroll start or a tap on the column resets that shared value to null, and
 * every cell then snaps closed. PushCell reveals its pin, delete and read buttons by swiping left
 * to one of three anchors: 0, -132dp and -240dp. Every cell action goes through a wrapper that
 * clears the expanded value before calling the caller's callback. The edit view turns the model's
 * isAnyChecked, isAllChecked and isAllPinned flags into batch pin, delete and read buttons, and
 * closing it always calls clearSelection before popping back to the list.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.edit
import briraren.composeapp.generated.resources.empty_push_title
import briraren.composeapp.generated.resources.ic_edit
import briraren.composeapp.generated.resources.push_tab_personal
import briraren.composeapp.generated.resources.push_tab_system
import briraren.composeapp.generated.resources.push_title
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.PushType
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.singleDarkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.state.rememberLoadMoreState
import tw.gov.dordador.imc.newtaipay.ui.base.tab.TextTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.isPreview
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.backhandler.BackHandler
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.TitleAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.CustomCheckbox
import briraren.composeapp.generated.resources.back
import briraren.composeapp.generated.resources.clear_select
import briraren.composeapp.generated.resources.delete
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.ic_pin
import briraren.composeapp.generated.resources.ic_read_check
import briraren.composeapp.generated.resources.ic_trash
import briraren.composeapp.generated.resources.pin_top
import briraren.composeapp.generated.resources.seen
import briraren.composeapp.generated.resources.select_all
import briraren.composeapp.generated.resources.unpin_top
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold18
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant50
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold12
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.pxToDp
import tw.gov.dordador.imc.newtaipay.utils.toPx
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import androidx.compose.ui.tooling.preview.Preview
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

// Entry composable that wires the push view model, the dialog and the navigation host
// with its list and edit routes.
@Composable
fun PushScreen(model: PushViewModel = koinViewModel()) {
    // Read once at first composition: the collector below is built inside LaunchedEffect(Unit), so
    // it keeps this dialog for as long as PushScreen stays composed, even if the composition local
    // later changes.
    val dialog = localCustomDialog.current
    // Keyed on Unit, so getPush runs once each time PushScreen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.getPush()
    }
    // Kept in its own effect because collect suspends until the flow ends; if getPush were placed
    // after it in the same coroutine, getPush would wait behind the collection.
    LaunchedEffect(key1 = Unit) {
        model.uiEvent.collect(PushEventCollector(dialog))
    }

    // Remembered here so both routes share one controller and can navigate between each other;
    // both routes also get the same model instance.
    val navController = rememberNavController()
    BaseViewWrapper(model) {
        // Starts on the list route, and every route change fades out the old screen and fades in
        // the new one over 500 ms.
        NavHost(
            navController = navController,
            startDestination = PushRoute.List,
            modifier = Modifier
                .fillMaxSize()
                .background(background),
            enterTransition = { fadeIn(animationSpec = tween(500)) },
            exitTransition = { fadeOut(animationSpec = tween(500)) }
        ) {
            // The list view only raises onEdit, and navigation to the edit route happens here.
            composable<PushRoute.List> {
                PushListView(model) { navController.navigate(PushRoute.Edit) }
            }
            composable<PushRoute.Edit> {
                // Every way out of the edit view ends here: both the close button and the system
                // back handler call onClosed. clearSelection is therefore always called before
                // popBackStack.
                PushEditView(model) {
                    model.clearSelection()
                    navController.popBackStack()
                }
            }
        }
    }
}

/**
 * Lays out the app bar with an optional edit button, the tab strip, and then either the empty view
 * or the lazy list of cells. It owns the expanded-cell state that all cells share, and it feeds
 * scroll position into load-more and collapse handling.
 */
@Composable
internal fun PushListView(
    model: PushViewModel,
    onEdit: () -> Unit = {},
) {
    // The dialog, the scope and the root navigation controller are not used directly in the
    // layout; they are handed unchanged to every PushListItemContent.
    val dialog = LocalCustomDialog.current
    val scope = rememberCoroutineScope()
    val controller = LocalRootNavController.current

    // Index 0 is the system tab and index 1 is the personal tab. currentTabIndex is compared with
    // PushType.SYSTEM.tabIndex below, so this order must match those tab indexes.
    val tabList = listOf(
        stringResource(Res.string.push_tab_system),
        stringResource(Res.string.push_tab_personal),
    )

    // 目前展開元件的編號；null 代表沒有展開的元件
    val expandedItemIndex = remember { mutableStateOf<Int?>(null) }

    // This one state is shared by the LazyColumn, the load-more tracker and the scroll-collapse
    // effect below.
    val listState = rememberLazyListState()
    // Its value is the trigger key for the effect below.
    val loadMoreState = rememberLoadMoreState(listState)
    // The key is the boolean itself, so the effect restarts only when the value flips. loadMore is
    // called on a false-to-true change and not again while the value stays true. For example, the
    // sequence false, true, true, false, true gives two loadMore calls.
    LaunchedEffect(loadMoreState.value) {
        if (loadMoreState.value) {
            model.loadMore()
        }
    }

    // 監聽滾動：當清單開始滑動，自動收合元件
    LaunchedEffect(listState.isScrollInProgress) {
        // Only the start of a scroll matters here; when scrolling stops the key flips back to
        // false and the expanded state is left as it is.
        if (listState.isScrollInProgress) {
            expandedItemIndex.value = null
        }
    }

    // The column background also shows through the 1 dp gaps between list rows, where it acts as
    // the separator colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .pointerInput(Unit) {
                // Setting the shared value to null makes isExpanded false in every PushCell, and
                // their LaunchedEffect(isExpanded) then snaps each of them back to its initial
                // anchor.
                detectTapGestures(
                    onTap = {
                        // 當點擊發生在「元件之外」的地方，就會觸發這裡
                        expandedItemIndex.value = null
                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Box lets the edit button sit on top of the app bar instead of below it.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            DefaultAppBar(
                title = stringResource(Res.string.push_title),
            )

            // The edit entry needs all three conditions: the system tab is selected, the list has
            // at least one item, and the user is logged in. On the personal tab, with an empty
            // list or while logged out, there is no way into the edit route from here.
            if (model.currentTabIndex == PushType.SYSTEM.tabIndex &&
                model.pushList.isNotEmpty() &&
                Utils.isLogin()
            ) {
                // zIndex 0.01 draws the row above the app bar inside the Box; statusBarsPadding
                // moves it below the status bar inset, and CenterEnd pins it to the right.
                Row(
                    modifier = Modifier
                        .zIndex(0.01f)
                        .statusBarsPadding()
                        .align(Alignment.CenterEnd)
                        .singleDarkClick { onEdit() }
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_edit),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = stringResource(Res.string.edit),
                        modifier = Modifier,
                        color = primary,
                        style = semiBold16,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Separates the app bar from the tab strip.
        HorizontalDivider(thickness = 1.dp, color = outline)

        // Tab
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(surface)
        ) {
            // Drawn first, so the tabs paint over this bottom line.
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = outline
            )
            // 未登入時（非預覽）不顯示 Tab
            if (isPreview() || Utils.isLogin()) {
                // Outside previews the tab strip appears only when logged in, while the Box and
                // its divider stay in place either way.
                TextTab(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    selectedIndex = model.currentTabIndex,
                    tabs = tabList,
                    onSelected = { index ->
                        scope.launch {
                            // Runs in the scope remembered by this view, so a tab switch still in
                            // progress is cancelled if PushListView leaves composition.
                            selectPushTab(model, index)
                        }
                    }
                )
            }
        }

        // An empty list replaces the LazyColumn entirely; listState stays remembered, so the
        // scroll state outlives the switch.
        if (model.pushList.isEmpty()) {
            EmptyView(
                title = stringResource(Res.string.empty_push_title),
                modifier = Modifier
                    .fillMaxSize()
                    .background(background)
            )
        } else {
            // spacedBy(1.dp) leaves a 1 dp gap between rows, and the parent column's background
            // shows through it.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(0.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // Read once, so the item count and the list passed to each row come from the same
                // list object.
                val pushList = model.pushList
                // Each row gets the whole list plus its index instead of the item;
                // PushListItemContent picks the item out itself.
                itemsIndexed(pushList) { index, _ ->
                    PushListItemContent(
                        items = pushList,
                        index = index,
                        viewModel = model,
                        expandedItem = expandedItemIndex,
                        coroutineScope = scope,
                        dialog = dialog,
                        navController = controller
                    )
                }

                // Adds one extra item after the last push row, so the list always has
                // pushList.size + 1 items.
                item {
                    ComposableSingletonsPushScreen.pushSpacerItem(this)
                }
            }
        }
    }
}

/**
 * Batch edit screen: it shows the same list with checkboxes, a select-all row, and a bottom bar
 * whose pin, delete and read buttons act on the checked items. Every exit goes through onClosed.
 */
@Composable
fun PushEditView(
  model: PushViewModel,
  onClosed: () -> Unit = {},
) {
  // Used only to launch the delete confirmation.
  val scope = rememberCoroutineScope()
  val dialog = LocalCustomDialog.current
  val tabs = listOf(
    stringResource(Res.string.push_tab_system),
    stringResource(Res.string.push_tab_personal),
  )

  // The system back gesture calls onClosed just like the close button, so the caller's
  // clearSelection and popBackStack run on both paths.
  BackHandler {
    onClosed()
  }
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(Background),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Box(
      modifier = Modifier
        .fillMaxWidth(),
      contentAlignment = Alignment.TopStart
    ) {
      // Header
      TitleAppBar(
        title = stringResource(Res.string.push_title)
      )
      // The close control sits on top of the app bar at the right edge with zIndex 0.01, in the
      // same way as the edit button in the list view.
      Row(
        modifier = Modifier
          .zIndex(0.01f)
          .statusBarsPadding()
          .align(Alignment.CenterEnd)
          .singleDarkClick {
            onClosed()
          }
          .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Image(
          painter = painterResource(Res.drawable.ic_close),
          contentDescription = null,
          modifier = Modifier.size(20.dp),
          contentScale = ContentScale.Fit
        )

        Text(
          text = stringResource(Res.string.back),
          color = Primary,
          style = SemiBold16,
          textAlign = TextAlign.Center,
        )
      }
    }
    // Divider
    HorizontalDivider(
      modifier = Modifier.zIndex(0.01f),
      thickness = 1.dp,
      color = Outline
    )

    // The tab strip is shown only as context: both colours are the same disabled colour and
    // onSelected does nothing, so the tab cannot change while editing.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .background(Surface)
    ) {
      // Uses the disabled colour for the bottom line instead of the outline colour used in the
      // list view.
      HorizontalDivider(
        modifier = Modifier.align(Alignment.BottomCenter),
        thickness = 1.dp,
        color = OnSurfaceVariantDisable100
      )

      // Tab
      TextTab(
        modifier = Modifier.padding(horizontal = 8.dp),
        selectedIndex = model.currentTabIndex,
        tabs = tabs,
        selectedColor = OnSurfaceVariantDisable100,
        unselectedColor = OnSurfaceVariantDisable100,
        onSelected = {}
      )
    }

    // Checkbox
    Row(
      modifier = Modifier
        .zIndex(0.01f)
        .fillMaxWidth()
        .dropShadow(RectangleShape, BtnShadow, 6.dp, 4.dp, 0.dp)
        .background(Surface)
        .padding(horizontal = 16.dp)
        .padding(top = 6.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // CustomCheckbox takes a MutableState, so a local state mirrors model.isAllChecked. The
      // effect below copies the model value into it each time the model value changes.
      val isAllChecked = remember { mutableStateOf(false) }
      LaunchedEffect(model.isAllChecked.value) {
        isAllChecked.value = model.isAllChecked.value
      }

      // The decision reads the model flag, not the local mirror. For example, with 3 of 5 items
      // checked isAllChecked is false, so a tap calls selectAll; with all 5 checked it calls
      // clearSelection.
      CustomCheckbox(
        checked = isAllChecked,
        onCheckedChange = {
          if (model.isAllChecked.value) model.clearSelection()
          else model.selectAll()
        }
      )

      Text(
        modifier = Modifier.weight(1f),
        text = stringResource(Res.string.select_all),
        color = OnSurfaceVariantUnedit600,
        style = SemiBold16
      )

      // The clear action has a click handler only while something is checked, and its colour
      // switches between Primary and the disabled colour on the same flag.
      Text(
        modifier = Modifier
          .ifTrue(model.isAnyChecked.value) {
            darkClick { model.clearSelection() }
          }
          .padding(10.dp),
        text = stringResource(Res.string.clear_select),
        color = when(model.isAnyChecked.value) {
          true -> Primary
          false -> OnSurfaceVariantDisable100
        },
        style = SemiBold16
      )
    }

    // Push List
    LazyColumn(
      modifier = Modifier
        .weight(1f),
      contentPadding = PaddingValues(0.dp),
      verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
      // Read once, so the row count and the list handed to PushEditItem match.
      val pushList = model.pushList
      // PushEditItem(pushList) yields a function that is then called with the item scope and the
      // row index.
      itemsIndexed(pushList) { index, _ ->
        PushEditItem(pushList)(this, index)
      }
      // Trailing item after the last row, as in the list view.
      item {
        ComposableSingletonsPushScreen.pushSpacerItemSecond(this)
      }
    }

    // Bottom
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .dropShadow(RectangleShape, BtnShadow, 6.dp, (-4).dp, 0.dp)
        .clip(RectangleShape)
        .background(Surface)
        .navigationBarsPadding()
        .height(56.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Unpin mode needs both flags: isAllPinned true with nothing checked still gives the pin
      // label and the disabled look. One or more checked items with isAllPinned true switches the
      // first button to unpin with reversed colours.
      val isActiveUnpin = (model.isAllPinned.value && model.isAnyChecked.value)
      // EditBtn attaches its click only when showTint is true, which here is isAnyChecked. Inside
      // the handler, isActiveUnpin chooses unpinSelected or pinSelected.
      EditBtn(
        text = when (isActiveUnpin) {
          true -> Res.string.unpin_top
          false -> Res.string.pin_top
        },
        icon = Res.drawable.ic_pin,
        tintColor = Secondary,
        showTint = model.isAnyChecked.value,
        reverseColor = isActiveUnpin,
        onClick = {
          if (!model.isAnyChecked.value) return@EditBtn
          if (isActiveUnpin) model.unpinSelected()
          else model.pinSelected()
        }
      )
      // In unpin mode the divider uses Surface instead of Outline.
      BtnDivider(
        color = when(isActiveUnpin) {
          true -> Surface
          false -> Outline
        }
      )
      // The delete handler is built by pushEditViewAction, which shows a confirmation instead of
      // deleting at once.
      EditBtn(
        text = Res.string.delete,
        icon = Res.drawable.ic_trash,
        tintColor = Error,
        showTint = model.isAnyChecked.value,
        onClick = pushEditViewAction(model, scope, dialog)
      )
      // Uses the default Outline colour in both modes.
      BtnDivider()
      // Marks the checked items as read; the guard returns early when nothing is checked.
      EditBtn(
        text = Res.string.seen,
        icon = Res.drawable.ic_read_check,
        tintColor = Primary,
        showTint = model.isAnyChecked.value,
        onClick = {
          if (!model.isAnyChecked.value) return@EditBtn
          model.readSelected()
        }
      )
    }
  }
}

// Click action of the delete button in the edit view: only asks for confirmation when something is checked.
private fun pushEditViewAction(model: PushViewModel, scope: CoroutineScope, dialog: CustomDialog?): () -> Unit = {
    if (model.isAnyChecked.value) {
        // The confirmation is started in the edit view's remembered scope, so it is cancelled if
        // that view leaves composition.
        scope.launch {
            // Deletion runs only on confirm; cancel leaves the checked items untouched.
            showPushEditDeleteDialog(dialog, model)
        }
    }
}

/**
 * A 1 dp wide, 26 dp tall vertical line placed between bottom-bar buttons.
 */
@Composable
private fun BtnDivider(color: Color = Outline) =
    Box(
        modifier = Modifier.width(1.dp).height(26.dp).background(color),
    )

/**
 * Each button takes weight 1, so the buttons in a row share its width equally. With showTint false
 * the icon and text use defaultColor and there is no click handler. With showTint true and
 * reverseColor false the background is bgColor and the content is tintColor. With both true the
 * colours swap: the background is tintColor and the content is bgColor.
 */
@Composable
private fun RowScope.EditBtn(
    text: StringResource,
    icon: DrawableResource,
    tintColor: Color,
    showTint: Boolean,
    defaultColor: Color = OnSurfaceVariantDisable100,
    bgColor: Color = Surface,
    reverseColor: Boolean = false,
    showText: Boolean = true,
    onClick: () -> Unit = {},
) = Row(
    modifier = Modifier
        .weight(1f)
        .fillMaxHeight()
        .clip(RectangleShape)
        .background(if (reverseColor) tintColor else bgColor)
        .ifTrue(showTint) { darkClick(onClick) }
        .padding(6.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The icon tint follows the same three-way rule as the text colour below.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 4.dp)
            .size(20.dp),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(if (showTint) if (reverseColor) bgColor else tintColor else defaultColor),
    )

    // Cells pass showText false until fully opened, so those buttons show only their icon while
    // partly revealed.
    if (showText) Text(
        text = stringResource(text),
        color = if (showTint) if (reverseColor) bgColor else tintColor else defaultColor,
        textAlign = TextAlign.Center,
        style = SemiBold18,
    )
}

// A push list cell. When it can expand, swiping left reveals the pin, delete and read buttons.
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PushCell(
    data: PushListItem,
    showCheckbox: Boolean = false,
    isFirst: Boolean = false,
    canExpand: Boolean = false,
    expandedItem: MutableState<Int?>? = null,
    action: (PushCellAction) -> Unit = {},
) {
    // The decay spec is used when a fling settles the drag state.
    val decay = rememberSplineBasedDecay<Float>()
    // 125 dp converted to pixels is used as the fling velocity threshold: a release faster than
    // that many pixels per second settles by direction instead of by position.
    val maxWidth = 125.dp.toPx

    // Remembered without keys, so the drag position survives recomposition. The positional
    // threshold is half the distance between anchors: from 0 toward ICON at 132 dp, a release past
    // 66 dp settles on ICON. A damping ratio of 1 gives a snap with no bounce, and every value
    // change is accepted.
    val state = remember {
        AnchoredDraggableState(
            initialValue = OpenedSwipeableState.INITIAL,
            positionalThreshold = { it * 0.5f },
            velocityThreshold = { maxWidth.toFloat() },
            snapAnimationSpec = spring(dampingRatio = 1f, stiffness = 10000f),
            decayAnimationSpec = decay,
            confirmValueChange = { true },
        )
    }

    // ICON and FULL widths in dp; the pixel versions below set the anchor positions.
    val iconBtnWidth = 132.dp
    val fullBtnWidth = 240.dp
    val iconBtnWidthPx = iconBtnWidth.toPx
    val fullBtnWidthPx = fullBtnWidth.toPx

    // Anchors are negative because the content slides left to uncover buttons on the right. They
    // are remembered once, so they use the pixel widths from the first composition.
    val anchors = remember {
        DraggableAnchors {
            OpenedSwipeableState.INITIAL at 0f
            OpenedSwipeableState.ICON at -iconBtnWidthPx
            OpenedSwipeableState.FULL at -fullBtnWidthPx
        }
    }

    // Every button and the content tap go through this wrapper, so any action first sets the
    // shared expanded value to null, which closes all cells, and then forwards the action. It is
    // rebuilt only when expandedItem or action changes.
    val currentOnClick: (PushCellAction) -> Unit = remember(expandedItem, action) {
        {
            expandedItem?.value = null
            action(it)
        }
    }

    // Runs after each successful composition and gives the state its anchors; the state has no
    // offset until anchors are set, and state.offset and requireOffset below read that offset.
    SideEffect {
        state.updateAnchors(anchors)
    }

    // The shared value is compared with data.id; a null shared state or a null value makes this
    // false.
    val isExpanded = expandedItem?.value == data.id

    // Also runs on first composition, where it snaps to the initial anchor. Later it closes this
    // cell without animation as soon as the shared value names another cell or becomes null.
    LaunchedEffect(isExpanded) {
        // 有展開其他cell, 就要關閉其他cell的展開狀態
        if (!isExpanded) {
            state.snapTo(OpenedSwipeableState.INITIAL)
        }
    }

    // Settling on ICON or FULL claims the shared slot for this cell. For example, with cell A
    // open, swiping B to ICON stores B's id; A's isExpanded turns false and A snaps back to 0.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue != OpenedSwipeableState.INITIAL) {
            expandedItem?.value = data.id
        }
    }

    // The Box stacks the button layer under the content row. IntrinsicSize.Min gives the layer the
    // content's height, so fillMaxHeight on the buttons matches the row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RectangleShape)
            .background(background),
        contentAlignment = Alignment.TopStart,
    ) {
        // The button layer exists only outside checkbox mode, so nothing can be uncovered while
        // selecting.
        if (!showCheckbox) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(background),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Pushes the buttons against the right edge, where the content row covers them
                // until it slides left.
                Spacer(modifier = Modifier.weight(1f))

                val finalWidth = iconBtnWidth
                // The negated drag offset in dp, clamped to the 132 to 240 dp range. An offset of
                // -180 dp gives 180 dp; -40 dp still gives 132 dp, so the buttons keep their icon
                // width while only partly uncovered.
                val btnWidth = (-state.offset).pxToDp.coerceIn(finalWidth, fullBtnWidth)
                // Text shows only when the state's current value is FULL and the width is over 220
                // dp; a width of 210 dp hides it even when the value is FULL.
                val showFullDesc = state.currentValue == OpenedSwipeableState.FULL && btnWidth > 220.dp

                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(btnWidth),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label follows the item's own pinned flag, and the click goes through
                    // pushCellPinToggle with the collapsing wrapper.
                    EditBtn(
                        text = if (data.isPinned) {
                            Res.string.unpin_top
                        } else {
                            Res.string.pin_top
                        },
                        icon = Res.drawable.ic_pin,
                        tintColor = secondary,
                        showTint = true,
                        showText = showFullDesc,
                        onClick = { pushCellPinToggle(currentOnClick, data) },
                    )
                    // Delete and read also go through currentOnClick, so each of them collapses
                    // the cell before the action is forwarded.
                    EditBtn(
                        text = Res.string.delete,
                        icon = Res.drawable.ic_trash,
                        tintColor = error,
                        showTint = true,
                        showText = showFullDesc,
                        onClick = { currentOnClick(PushCellAction.DELETE) },
                    )
                    EditBtn(
                        text = Res.string.seen,
                        icon = Res.drawable.ic_read_check,
                        tintColor = primary,
                        showTint = true,
                        showText = showFullDesc,
                        onClick = { currentOnClick(PushCellAction.READ) },
                    )
                }
            }
        }

        // The offset and drag are attached only when canExpand is true and checkbox mode is off;
        // otherwise the row never moves. The offset lambda reads the current drag position in
        // whole pixels.
        Row(
            modifier = Modifier
                .ifTrue(!showCheckbox && canExpand) {
                    offset {
                        IntOffset(state.requireOffset().roundToInt(), 0)
                    }
                        .anchoredDraggable(
                            state = state,
                            orientation = Orientation.Horizontal,
                        )
                }
                .fillMaxWidth()
                .background(
                    if (data.isChecked.value) {
                        // Checked items get the highlighted surface colour, in both checkbox mode
                        // and normal mode.
                        surfaceVariantPrime
                    } else {
                        surface
                    },
                )
                .darkClick {
                    // A tap on the content sends DETAIL through the wrapper, so opening a detail
                    // also collapses any open cell.
                    currentOnClick(PushCellAction.DETAIL)
                }
                .padding(horizontal = 16.dp)
                .ifTrue(isFirst) {
                    // The first row gets 8 dp of extra top padding, 16 dp in total compared with 8
                    // dp for the other rows.
                    padding(top = 8.dp)
                }
                .padding(top = 8.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (showCheckbox) {
                // Bound directly to the item's own isChecked state, the same state that drives the
                // background colour above.
                CustomCheckbox(
                    checked = data.isChecked,
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    if (data.isPinned) {
                        // A pinned item shows the pin icon before its tag.
                        Image(
                            painter = painterResource(Res.drawable.ic_pin),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(secondary),
                        )
                    }

                    // A blank or whitespace-only tag name hides the tag.
                    if (data.tagName.isNotBlank()) {
                        Text(
                            text = data.tagName,
                            modifier = Modifier
                                .border(1.dp, surface, stadiumShape)
                                .clip(stadiumShape)
                                .background(primaryVariant50)
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = primaryVariant500,
                            style = semiBold12,
                        )
                    }

                    // Pushes the unread dot to the right end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // Logged-out users never see the unread dot, even for unread items.
                    if (!data.isRead && Utils.isLogin()) {
                        // 顯示小紅點
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(error)
                                .size(8.dp),
                        )
                    }
                }

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.title,
                    color = onSurfaceVariantDark800,
                    style = medium18,
                )

                // Content is cut to two lines with an ellipsis; the title has no line limit.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.content,
                    color = onSurfaceVariantUnedit600,
                    style = normal14,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                // notifiedAt is turned into display text by isoToFormat using the
                // SLASH_DATE_TIME_MINUTE pattern.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.notifiedAt.isoToFormat(DatePattern.SLASH_DATE_TIME_MINUTE),
                    color = onSurfaceVariantGray400,
                    style = normal12,
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PushListPreview() {
  // Previews construct PushViewModel directly instead of through Koin, and they pass an empty
  // callback.
  PreviewWrapper {
    PushListView(PushViewModel()) {}
  }
}

@Composable
@Preview(showBackground = true)
private fun PushEditPreview() {
  // Same setup as the list preview, for the edit view.
  PreviewWrapper {
    PushEditView(PushViewModel()) {}
  }
}

// Sends UNPIN for a pinned item and PIN otherwise.
private fun pushCellPinToggle(action: (PushCellAction) -> Unit, item: PushListItem) {
  // Called from the cell's pin button with the collapsing wrapper, so a pin or unpin also closes
  // the expanded cell.
  action.invoke(
    if (item.isPinned) {
      PushCellAction.UNPIN
    } else {
      PushCellAction.PIN
    },
  )
}
