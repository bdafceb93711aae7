/*
 * Renders the event list screen and its cards with Compose. EventScreen starts the first load
 * through initEventList and asks for the next page when the list reaches its bottom. It passes the
 * selectedItem and refreshData navigation results to EventCallbacks. Card taps open the event
 * detail, and a dialog sits over the screen while pageState is true.
 */
package app.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialogs.LocalDialogQueue
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.navigation.NavResultEffect
import app.navigation.navigateToEventDetail
import app.location.DateFormats
import app.render.formatDateWith
import app.render.formatThousands
import briraren.composeapp.generated.resources.Res
import app.resources.dialog_message
import app.resources.dialog_title
import app.resources.ic_point
import app.resources.lottery_ticket
import app.resources.main_ic_received
import app.resources.mw_lottery
import app.resources.prize_icon
import app.theme.ColorAgencyText
import app.theme.ColorCardBackground
import app.theme.ColorDateText
import app.theme.ColorOverlay
import app.theme.ColorOverlayText
import app.theme.ColorPointText
import app.theme.ColorShadow
import app.theme.ColorTitleText
import app.theme.Front_Style_03_DMSans
import app.theme.Front_Style_05_DMSans
import app.theme.Front_Style_07_Societt
import app.theme.Front_Style_11_NotoSans
import app.theme.Front_Style_12_Societt
import app.theme.ShapeCard
import app.ui.NavigationContainer
import app.ui.NetworkImage
import app.ui.customShadow
import app.ui.noRippleClickable
import app.ui.rememberIsAtBottom
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.EventListItem
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType

// ===== EventItem =====
@Composable
fun EventItem(data: EventListItem, onClick: () -> Unit) {
    // Shadow comes before clip so the clip does not cut it off, and clip comes before background
    // so the fill follows the card shape; the click area covers the whole card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .customShadow(ShapeCard, ColorShadow, 8.dp, 2.dp)
            .clip(ShapeCard)
            .background(ColorCardBackground)
            .noRippleClickable(onClick)
    ) {
        // 活動圖 + 標題
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd
        ) {
            // The image fills the card width, its height follows the fixed aspect ratio, and Crop
            // trims whatever does not fit.
            NetworkImage(
                url = data.img,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.8052632f),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // The received badge sits in the top-end corner over the image, and only for items
            // already received.
            if (data.isReceived) {
                Image(
                    painter = painterResource(Res.drawable.main_ic_received),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }
            // The text is copied to a local so the null-or-blank check can smart-cast it; the
            // overlay strip is skipped when the text is null, empty or only whitespace.
            val text = data.text
            if (!text.isNullOrBlank()) {
                // alpha comes before background, so the whole strip, text included, is drawn at
                // 80% opacity over the bottom of the image.
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .alpha(0.8f)
                        .background(ColorOverlay)
                        .padding(10.dp),
                    color = ColorOverlayText,
                    textAlign = TextAlign.Center,
                    style = Front_Style_07_Societt
                )
            }
        }
        // 單位
        Text(
            text = data.agencyName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 7.dp),
            color = ColorAgencyText,
            style = Front_Style_11_NotoSans
        )
        // 主題
        Text(
            text = data.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = ColorTitleText,
            style = Front_Style_12_Societt
        )
        // 日期
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Start and end share one text, with a line break after the tilde; weight(1f) gives it
            // the leftover width so the prize icon and label stay at the right.
            Text(
                text = "${formatDateWith(data.eventStart, DateFormats.dateTime)} ~ \n${formatDateWith(data.eventEnd, DateFormats.dateTime)}",
                modifier = Modifier.weight(1f),
                color = ColorDateText,
                style = Front_Style_05_DMSans
            )
            // 點數 / 抽獎卷
            val isPoint = data.prizeType == EventPrizeType.point
            // Point prizes show the point icon, and every other prize type falls back to the
            // lottery icon.
            Image(
                painter = painterResource(if (isPoint) Res.drawable.ic_point else Res.drawable.mw_lottery),
                contentDescription = stringResource(Res.string.prize_icon),
                modifier = Modifier.size(30.dp)
            )
            // A null point count prints as +0 rather than leaving the label empty.
            val pointText = if (isPoint) {
                "+" + (data.points?.let { formatThousands(it) } ?: "0")
            } else {
                stringResource(Res.string.lottery_ticket)
            }
            Text(
                text = pointText,
                modifier = Modifier,
                color = if (isPoint) ColorPointText else ColorDateText,
                style = Front_Style_03_DMSans
            )
        }
    }
}

// ===== EventScreen (Composable) =====
@Composable
fun EventScreen(
    page: Int = 0,
    viewModel: EventListViewModel = koinViewModel()
) {
    val navController = LocalNavController.current
    var dialogQueue = LocalDialogQueue.current

    // 事件頁籤
    val tabs = viewModel.eventTypes.map { stringResource(it.title) }
    val listState = rememberLazyListState()
    // reachedEnd is state derived from listState, and its value is the key of the paging effect
    // below.
    val reachedEnd = rememberIsAtBottom(listState)
    // Each card tap opens that item's detail through the root nav controller and the shared dialog
    // queue.
    val onItemClick: (EventListItem) -> Unit = { item ->
        navigateToEventDetail(navController, dialogQueue, item)
    }

    // Keyed on Unit, so it runs when the screen enters composition; the initialized flag in
    // initEventList stops a return to this screen from resetting filters or fetching again.
    LaunchedEffect(Unit) {
        initEventList(viewModel, page)
    }
    // Restarts whenever reachedEnd changes, so the next page is requested once per arrival at the
    // bottom, not on every recomposition.
    LaunchedEffect(reachedEnd.value) {
        if (reachedEnd.value) {
            viewModel.loadNextPage()
        }
    }

    // remember(viewModel) keeps one callback per view model across recompositions; the result is
    // decoded as SelectionData and matched to an office by id, and results that cannot be decoded
    // are ignored.
    NavResultEffect(navController, "selectedItem", onResult = remember(viewModel) { EventCallbacks(viewModel, 2) })
    // A refreshData result of true reloads the first page with the loading flag shown; false does
    // nothing.
    NavResultEffect(navController, "refreshData", onResult = remember(viewModel) { EventCallbacks(viewModel, 0) })

    NavigationContainer(viewModel) {
        EventListContent(viewModel, tabs, listState, navController, onItemClick, dialogQueue)
    }

    // pageState works as the dialog's visibility flag.
    if (viewModel.pageState.value) {
        // The strings are resolved here because stringResource is composable and cannot be called
        // inside the onConfirm lambda.
        val title = stringResource(Res.string.dialog_title)
        val message = stringResource(Res.string.dialog_message)
        EventDialog(
            viewModel,
            onConfirm = { viewModel.onDialogConfirm(title, message, navController) },
            onDismiss = { viewModel.onDialogDismiss() },
            onCancel = { viewModel.onDialogCancel() }
        )
    }
}
