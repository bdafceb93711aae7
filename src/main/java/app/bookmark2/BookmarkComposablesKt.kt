/*
 * Builds a bookmark-picking dialog card, a bookmark detail screen and a labelled info row with
 * Compose. BookmarkList keeps the highlighted item in its own remembered state. Tapping a row sets
 * that state. Confirm passes the item to onItemClick and then calls dismiss, while cancel only
 * calls dismiss. BookmarkDetail gets its view model from Koin by default and starts loading for
 * the id and dialog observation in two launched effects. It then hands the view model, a
 * composition-bound coroutine scope, the dialog queue and the nav controller to
 * BookmarkDetailContent inside BaseScreen. InfoRow lays out a title, a thin vertical divider and a
 * value side by side.
 */
package app.bookmark2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.BaseScreen
import components.SelectionIndicator
import components.VerticalScrollbar
import components.rememberScrollbarAdapter
import app.dialogs.DialogQueue
import dialog.LocalDialogQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import modifier.clickableIfEnabled
import modifier.noRippleClickable
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import resources.bookmark_description
import resources.bookmark_title
import resources.cancel
import resources.confirm
import resources.ic_bookmark
import scrollbar.ScrollbarStyle
import scrollbar.ThumbStyle
import scrollbar.TrackStyle
import theme.BodyStyle
import theme.BorderDefault
import theme.BorderSelected
import app.ui5.ButtonStyle
import theme.DialogShape
import theme.DividerColor
import theme.IconTint
import theme.ItemShape
import theme.LabelStyle
import theme.Primary
import theme.ScreenBackground
import theme.ScrollbarThumbShape
import theme.SubtitleStyle
import theme.TextHint
import theme.TextLabel
import theme.TextPrimary
import theme.TextSecondary
import theme.TitleStyle
import theme.White
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem

/**
 * The caller learns the choice only through onItemClick when confirm is pressed. If onItemClick is
 * null, confirm still closes the dialog through dismiss but reports nothing.
 */
@Composable
fun BookmarkList(
    bookmarkList: List<BookmarkItem>,
    dismiss: () -> Unit,
    onItemClick: ((BookmarkItem) -> Unit)?
) {
    // This starts as null, so confirm has nothing to report until a row is tapped. Rows compare
    // themselves to it with ==, so highlighting follows BookmarkItem's equality.
    var selected by remember { mutableStateOf<BookmarkItem?>(null) }

    // Clipping comes before the background so the white fill takes DialogShape's outline. The 90dp
    // vertical padding keeps the card away from the top and bottom of the available space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 90.dp)
            .wrapContentHeight()
            .clip(DialogShape)
            .background(White, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.bookmark_title),
            modifier = Modifier.padding(top = 16.dp),
            color = TextPrimary,
            textAlign = TextAlign.Center,
            style = TitleStyle
        )
        Text(
            text = stringResource(Res.string.bookmark_description),
            modifier = Modifier.fillMaxWidth(),
            color = TextSecondary,
            textAlign = TextAlign.Center,
            style = SubtitleStyle
        )
        val scrollState = rememberScrollState()
        // With weight(1f, fill = false), a short list takes only the height it needs. A long list
        // shrinks to leave room for the header and button bar, and scrolling covers the rest.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .padding(vertical = 8.dp)
        ) {
            // The end padding of 18dp sits outside verticalScroll, so it leaves a fixed gutter for
            // the scrollbar that does not scroll. The padding after verticalScroll is inside the
            // scrolled content and moves with the rows.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = 18.dp)
                    .verticalScroll(scrollState)
                    .padding(start = 16.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(11.dp)
            ) {
                // Every row is composed at once because this is a plain forEach in a scrolling
                // Column.
                bookmarkList.forEach { item ->
                    val isSelected = item == selected
                    // A selected row gets a 1.6dp BorderSelected outline, and any other row gets a
                    // 1dp BorderDefault outline. Tapping a row always selects it, and tapping the
                    // same row again leaves it selected. Clipping after the border keeps the tap
                    // area inside ItemShape.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                if (isSelected) 1.6.dp else 1.dp,
                                if (isSelected) BorderSelected else BorderDefault,
                                ItemShape
                            )
                            .clip(ItemShape)
                            .noRippleClickable { selected = item }
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SelectionIndicator(isSelected, Modifier, 22.dp, Primary)
                        Image(
                            painter = painterResource(Res.drawable.ic_bookmark),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(24.dp),
                            colorFilter = ColorFilter.tint(IconTint)
                        )
                        Text(
                            text = item.name,
                            modifier = Modifier.fillMaxWidth(),
                            color = TextPrimary,
                            style = BodyStyle
                        )
                    }
                }
            }
            // The scrollbar shares scrollState with the Column, so the thumb follows the list
            // position. It is aligned to CenterEnd inside the 18dp gutter. Its 10dp top and bottom
            // padding matches the list's inner padding, and its track is fully transparent.
            VerticalScrollbar(
                rememberScrollbarAdapter(scrollState),
                ScrollbarStyle(
                    16.dp,
                    6.dp,
                    ThumbStyle(ScrollbarThumbShape, BorderDefault, BorderDefault),
                    TrackStyle(Color.Transparent, Color.Transparent)
                ),
                Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(start = 0.dp, top = 10.dp, end = 6.dp, bottom = 10.dp)
            )
        }
        // The wrapping Box lets the gradient strip declared after the Row draw over the Row's top
        // edge.
        Box(modifier = Modifier.fillMaxWidth()) {
            // IntrinsicSize.Min makes the Row as tall as its tallest child. This lets the confirm
            // Box's fillMaxHeight background match the height of the cancel text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .clip(RectangleShape),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights are 1.1 and 2, so cancel gets 1.1/3.1 ≈ 35% of the width and confirm
                // gets ≈ 65%.
                Box(
                    modifier = Modifier
                        .weight(1.1f)
                        .noRippleClickable { dismiss() }
                ) {
                    Text(
                        text = stringResource(Res.string.cancel),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        color = TextHint,
                        textAlign = TextAlign.Center,
                        style = BodyStyle
                    )
                }
                // The selected != null argument ties whether confirm responds to whether a row has
                // been picked.
                Box(
                    modifier = Modifier
                        .weight(2f)
                        .fillMaxHeight()
                        .background(Primary, RectangleShape)
                        .clickableIfEnabled(selected != null) {
                            // The item goes to the callback before dismiss runs, so the caller
                            // receives it while the dialog is still open.
                            selected?.let { onItemClick?.invoke(it) }
                            dismiss()
                        }
                ) {
                    Text(
                        text = stringResource(Res.string.confirm),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        color = White,
                        textAlign = TextAlign.Center,
                        style = ButtonStyle
                    )
                }
            }
            // Faint shadow over the top edge of the button row
            Box(
                modifier = Modifier
                    .alpha(0.1f)
                    .background(Brush.verticalGradient(listOf(Color(0x66000000), Color(0x00666666))))
                    .fillMaxWidth()
                    .height(11.dp)
            )
        }
    }
}

/**
 * The view model defaults to a Koin-provided instance, but a caller can pass one in explicitly.
 */
@Composable
fun BookmarkDetail(
    id: String,
    bookViewModel: BookViewModel = koinViewModel()
) {
    val navController = LocalNavController.current
    val dialogQueue = LocalDialogQueue.current
    // This scope is cancelled when BookmarkDetail leaves the composition. Work launched on it from
    // the content therefore does not outlive the screen.
    val coroutineScope = rememberCoroutineScope()

    // Each effect is keyed on Unit, so it starts when the composable enters the composition and is
    // not restarted on recomposition.
    LaunchedEffect(Unit) {
        bookViewModel.load(id)
    }
    // This runs in its own effect coroutine, so dialog observation starts without waiting for load
    // to return.
    LaunchedEffect(Unit) {
        bookViewModel.observeDialogs(dialogQueue)
    }

    BaseScreen(bookViewModel, ScreenBackground) {
        BookmarkDetailContent(bookViewModel, coroutineScope, dialogQueue, navController, id)
    }
}

/**
 * The title is sized to its text, and the value takes the remaining width through weight(1f), so
 * long values wrap rather than push the title.
 */
@Composable
fun InfoRow(title: String, value: String, modifier: Modifier = Modifier) {
    // IntrinsicSize.Min gives the Row the height of its taller text. That lets the divider's
    // fillMaxHeight span exactly that height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title,
            color = TextLabel,
            style = LabelStyle
        )
        // Padding comes before the background, so the 2dp divider is inset 4dp at the top and
        // bottom.
        Box(
            modifier = Modifier
                .width(2.dp)
                .fillMaxHeight()
                .padding(vertical = 4.dp)
                .background(DividerColor, RectangleShape)
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = TextPrimary,
            style = LabelStyle
        )
    }
}

fun launchBookmarkActions(
    coroutineScope: CoroutineScope,
    dialogQueue: DialogQueue?,
    bookmarkList: List<BookmarkItem>,
    onSuccess: ((BookmarkItem) -> Unit)?,
    onError: ((Throwable) -> Unit)?
) {
    coroutineScope.launch {

    }
}
