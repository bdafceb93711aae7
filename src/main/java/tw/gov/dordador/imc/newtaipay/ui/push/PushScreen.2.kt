package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import tw.gov.dordador.imc.newtaipay.ui.base.theme.getBackground
import tw.gov.dordador.imc.newtaipay.ui.base.theme.getOutline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.getPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.getSemiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.getSurface
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.isPreview

@Composable
private fun PushListView(
    model: PushViewModel,
    onEdit: () -> Unit = {},
) {
    val dialog = LocalCustomDialog.current
    val scope = rememberCoroutineScope()
    val controller = LocalRootNavController.current

    // Labels are positional. TextTab's selectedIndex and onSelect use these positions, and
    // currentTabIndex is compared against PushType.SYSTEM.tabIndex, so this order must match
    // PushType's tabIndex values.
    val tabList = listOf(
        stringResource(Res.string.push_tab_system),
        stringResource(Res.string.push_tab_personal),
    )

    // 目前展開元件的編號；null 代表沒有展開的元件
    val expandedItemIndex = remember { mutableStateOf<Int?>(null) }

    val listState = rememberLazyListState()
    val loadMoreState = rememberLoadMoreState(listState)
    // Keyed on the flag, so the effect restarts only when it flips. Loading happens once per
    // false-to-true change, and a flag that stays true does not trigger another load.
    LaunchedEffect(loadMoreState.value) {
        if (loadMoreState.value) {
            model.loadMore()
        }
    }

    // 監聽滾動：當清單開始滑動，自動收合元件
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            // The key changes both when scrolling starts and when it stops. Only the start
            // collapses the expanded item; the stop is ignored.
            expandedItemIndex.value = null
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getBackground())
            .pointerInput(Unit) {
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
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            DefaultAppBar(
                title = stringResource(Res.string.push_title),
            )

            // The edit action appears only on the system tab, only when it has items, and only for
            // a logged-in user. Otherwise the app bar stands alone.
            if (model.currentTabIndex == PushType.SYSTEM.tabIndex &&
                model.pushList.isNotEmpty() &&
                Utils.isLogin()
            ) {
                // zIndex keeps this Row drawn and hit-tested above the app bar sharing the Box.
                // statusBarsPadding drops it below the status bar to line up with the bar's
                // content.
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
                        color = getPrimary(),
                        style = getSemiBold16(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        HorizontalDivider(thickness = 1.dp, color = getOutline())

        // Tab
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(getSurface())
        ) {
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = getOutline()
            )
            // 未登入時（非預覽）不顯示 Tab
            if (isPreview() || Utils.isLogin()) {
                TextTab(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    selectedIndex = model.currentTabIndex,
                    tabs = tabList,
                    onSelect = { index ->
                        scope.launch {
                            // selectTab runs in the composition-bound scope, so the call is
                            // cancelled if this screen leaves the composition.
                            model.selectTab(index)
                        }
                    }
                )
            }
        }

        // An empty list shows EmptyView instead of the LazyColumn, so the footer is not shown
        // either.
        if (model.pushList.isEmpty()) {
            EmptyView(
                title = stringResource(Res.string.empty_push_title),
                modifier = Modifier
                    .fillMaxSize()
                    .background(getBackground())
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(0.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // The list is read once here so the item count and every PushListItem work from
                // the same list in this pass.
                val pushList = model.pushList
                // Items have no key, so each is identified by position. expandedItemIndex also
                // stores a position.
                itemsIndexed(pushList) { index, _ ->
                    PushListItem(
                        pushList = pushList,
                        index = index,
                        model = model,
                        expandedItem = expandedItemIndex,
                        scope = scope,
                        dialog = dialog,
                        controller = controller
                    )
                }

                // The footer is always the last entry, one position past the final push item.
                item {
                    pushListFooter()
                }
            }
        }
    }
}
