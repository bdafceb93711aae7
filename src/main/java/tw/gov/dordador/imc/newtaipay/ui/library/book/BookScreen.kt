/*
 * Shows a library book's details, with an action bar for bookmarking, renewing or reserving it. On
 * first composition it gives the route id to the view model, asks it to load, and starts
 * collecting the view model's UI events. It then draws the tag, title, authors, publishers and
 * years once bookData is non-null. The bottom bar always offers "add to bookmark" and adds at most
 * one more button, chosen from bookStatus. Bookmark taps go through addToBookmark, which opens
 * either the AddToBookmarkView picker or a chain of alerts for creating a bookmark, and sends the
 * choice back through view model callbacks.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.book

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle
import io.github.solrezo.compose.fastscroller.VerticalScrollbar
import io.github.solrezo.compose.fastscroller.rememberScrollbarAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.*
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.*
import tw.gov.dordador.imc.newtaipay.ui.base.view.BasicRadioButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.orDash

/**
 * Reads the navigation controller and the dialog host from composition locals. The id is used
 * twice: it is handed to the view model, and it is reused as-is for the reserve route, so both
 * always refer to the same book.
 */
@Composable
fun BookScreen(id: String, viewModel: BookViewModel = koinViewModel()) {
    val rootRouter = localRootNavController.current
    val customDialog = localCustomDialog.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so bookId is set and fetchData is called once each time the screen enters
    // composition. A new id passed while the screen stays composed does not trigger another fetch.
    // The assignment comes first, so the fetch starts only after bookId holds this screen's id.
    LaunchedEffect(Unit) {
        viewModel.bookId = id
        viewModel.fetchData()
    }
    // Kept in its own effect because collect suspends until the flow ends. If it shared an effect
    // with the fetch and ran first, it would hold up the fetch. The collector gets both the dialog
    // host and the view model to react to each event.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(BookEventCollector(customDialog, viewModel))
    }

    BaseColumnViewWrapper(viewModel, surfaceVariantGray) {
        DefaultAppBar(title = stringResource(Res.string.library_book_title), showArrow = true)
        // weight(1f) gives this scrolling column all the height left between the app bar and the
        // bottom action row. This keeps the action row pinned to the bottom and gives
        // verticalScroll a bounded height to scroll within.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The body stays empty until bookData is non-null, for example while the first fetch
            // is still running.
            viewModel.bookData?.let { data ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(surface)
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Type tag drawn as a small pill: it is clipped to libraryTagShape before the
                    // background is filled, so the colour follows the shape.
                    Text(
                        modifier = Modifier
                            .clip(libraryTagShape)
                            .background(primary)
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        text = data.typeText,
                        style = semiBold12,
                        color = secondaryVariant100,
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp, bottom = 10.dp),
                        text = data.title,
                        style = medium18,
                        color = primary,
                    )

                    // Lists are joined with commas and no space, so authors ["A", "B"] show as
                    // "A,B". An empty list joins to an empty string, and that empty string is what
                    // orDash receives.
                    LibraryInfoCell(
                        title = stringResource(Res.string.library_book_author),
                        value = data.authors.joinToString(",").orDash(),
                    )
                    LibraryInfoCell(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 4.dp,
                            end = 0.dp,
                            bottom = 4.dp,
                        ),
                        title = stringResource(Res.string.library_book_publisher),
                        value = data.publishers.joinToString(",").orDash(),
                    )
                    // The joined years are passed as the format argument of the publish-year
                    // string resource rather than shown next to a separate label.
                    Text(
                        modifier = Modifier,
                        text = stringResource(
                            Res.string.library_book_publish_year,
                            data.publishYears.joinToString(",").orDash(),
                        ),
                        style = medium14,
                        color = onSurfaceVariantUnedit600,
                    )
                }
            }
        }

        // Insets for the navigation bar and the keyboard are applied before the background. The
        // surface colour therefore fills only the area inside those insets, and the bar rises
        // above the keyboard when it is open.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .background(surface)
                .padding(
                    start = 16.dp,
                    top = 14.dp,
                    end = 16.dp,
                    bottom = 18.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) makes this button share the row equally with the renew or reserve button.
            // When neither of those is shown, it takes the whole width.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .border(
                        width = 1.dp,
                        color = outlineVariant,
                        shape = stadiumShape,
                    )
                    .clip(stadiumShape)
                    .background(surface)
                    .darkClick {
                        // bookmarkList is read at tap time, so the picker shows the list as it is
                        // at that moment. The two view model methods are passed as references so
                        // addToBookmark stays free of the view model type.
                        addToBookmark(
                            coroutineScope = coroutineScope,
                            dialog = customDialog,
                            bookmarkList = viewModel.bookmarkList,
                            addBookmark = viewModel::addBookmark,
                            addBookToBookmark = viewModel::addBookToBookmark,
                        )
                    }
                    .padding(
                        start = 0.dp,
                        top = 12.dp,
                        end = 0.dp,
                        bottom = 12.dp,
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.padding(end = 10.dp),
                    text = stringResource(Res.string.add_to_bookmark),
                    style = semiBold18,
                    color = onSurfaceVariantDarkGray700,
                )
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(Res.drawable.ic_library_bookmark),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(secondary),
                )
            }

            // Renew takes priority over reserve. Renew shows when borrowInfo exists and
            // hiddenRenew is false. Reserve shows only otherwise, and only when canReserve is
            // true. For example, borrowInfo present with hiddenRenew true and canReserve true
            // shows reserve. With bookStatus null, neither button appears.
            val borrowInfo = viewModel.bookStatus?.borrowInfo
            if (borrowInfo != null && !borrowInfo.hiddenRenew) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(stadiumShape)
                        .background(secondary)
                        .lightClick {
                            // Launched in the scope from rememberCoroutineScope, which is
                            // cancelled when BookScreen leaves composition.
                            coroutineScope.launch {
                                renewBookDialog(dialog = customDialog, viewModel = viewModel)
                            }
                        }
                        .padding(12.dp),
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(Res.string.renew_book),
                        style = semiBold18,
                        color = onPrimary,
                        textAlign = TextAlign.Center,
                    )
                    Image(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(
                                start = 4.dp,
                                top = 0.dp,
                                end = 4.dp,
                                bottom = 0.dp,
                            ).size(24.dp),
                        painter = painterResource(Res.drawable.ic_library_renew_book),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(surface),
                    )
                }
            } else if (viewModel.bookStatus?.canReserve == true) {
                // Navigates on the root controller using the id given to this screen, not a value
                // read back from the view model.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(stadiumShape)
                        .background(primary)
                        .lightClick { rootRouter.navigate(RootRoute.BookReserve(id)) }
                        .padding(12.dp),
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(Res.string.reserve),
                        style = semiBold18,
                        color = onPrimary,
                        textAlign = TextAlign.Center,
                    )
                    Image(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(
                                start = 4.dp,
                                top = 0.dp,
                                end = 4.dp,
                                bottom = 0.dp,
                            ).size(24.dp),
                        painter = painterResource(Res.drawable.ic_library_reserve_list),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(surface),
                    )
                }
            }
        }
    }
}

/**
 * Preview with an empty id; the view model still comes from the koinViewModel default argument.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        BookScreen(id = "")
    }
}

// Shows the bookmark picker, or offers to create a bookmark when there is none yet.
fun addToBookmark(
    coroutineScope: CoroutineScope,
    dialog: CustomDialog?,
    bookmarkList: List<BookmarkItem>,
    addBookmark: (name: String) -> Unit,
    addBookToBookmark: (bookmarkId: String) -> Unit,
) {
    // Runs in a coroutine because the alert texts come from the suspending getString. The empty
    // check uses the list passed at tap time. If the list is non-empty and dialog is null, the
    // safe call shows nothing.
    coroutineScope.launch {
        if (bookmarkList.isNotEmpty()) {
            dialog?.showDialog(
                DialogType.CustomView { dismiss ->
                    AddToBookmarkView(
                        bookmarkList = bookmarkList,
                        dismiss = dismiss,
                        addToBookmark = addBookToBookmark,
                    )
                },
            )
        } else {
            // Returns early when no dialog host exists. This also lets onOkClick below use dialog
            // without a null check, since it is smart-cast to non-null.
            if (dialog == null) return@launch
            // Two steps: a system alert explains that no bookmark exists yet, and OK opens a
            // second dialog on the same host where the user names a new one.
            dialog.showDialog(
                DialogType.SystemAlert(
                    title = getString(Res.string.alert_no_bookmark_title),
                    message = getString(Res.string.alert_no_bookmark_subtitle),
                    cancelTitle = getString(Res.string.cancel),
                    okTitle = getString(Res.string.add_bookmark),
                    onOkClick = {
                        dialog.showDialog(
                            dialogType = DialogType.AddBookmarkAlert {
                                // Receives the name entered in the AddBookmarkAlert. This path
                                // only creates the bookmark; addBookToBookmark is not called here.
                                addBookmark(it)
                            },
                        )
                    },
                ),
            )
        }
    }
}

/**
 * Single-choice picker shown inside a custom dialog. The selection lives in remember, so it starts
 * empty each time the dialog content enters composition. Rows are matched with ==, so highlighting
 * follows BookmarkItem's equals. Confirm passes the chosen id to addToBookmark after dismissing
 * the dialog.
 */
@Composable
fun AddToBookmarkView(
    bookmarkList: List<BookmarkItem>,
    dismiss: () -> Unit,
    addToBookmark: (bookmarkId: String) -> Unit,
) {
    // Starts as null, so the confirm button has no click action until a row is tapped.
    val selectedLibrary = remember { mutableStateOf<BookmarkItem?>(null) }

    // The fixed 90dp top and bottom padding keeps the card clear of the screen edges.
    // wrapContentHeight lets the card stay short for short lists.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 90.dp, end = 24.dp, bottom = 90.dp)
            .wrapContentHeight()
            .clip(dialogShape)
            .background(surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                ),
            text = stringResource(Res.string.alert_add_to_bookmark_title),
            style = medium18,
            textAlign = TextAlign.Center,
            color = onSurfaceVariantDarkGray700,
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(Res.string.alert_add_to_bookmark_subtitle),
            style = normal14,
            textAlign = TextAlign.Center,
            color = onSurfaceVariantMessage500,
        )

        val scrollState = rememberScrollState()
        // weight(1f, false) does not force this box to fill the space. A short list keeps its
        // natural height, and a long list is capped at the space left, so the title and buttons
        // stay visible.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false)
                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
        ) {
            // Padding applied before verticalScroll sits outside the scrolling area and reserves
            // an 18dp end gutter for the scrollbar. Padding applied after it is part of the
            // scrolled content, so the 10dp top and bottom gaps scroll with the rows.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 0.dp)
                    .verticalScroll(scrollState)
                    .padding(start = 16.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(11.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                bookmarkList.forEach { item ->
                    val isSelected = item == selectedLibrary.value
                    // Selected rows get a 1.6dp border in the focus colour; the others get 1dp in
                    // the outline colour. Tapping any row replaces the selection, so only one can
                    // be chosen.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                if (isSelected) 1.6.dp else 1.dp,
                                if (isSelected) outlinePrimeFocusDark else outlineVariant,
                                listCardShape,
                            )
                            .clip(listCardShape)
                            .darkClick { selectedLibrary.value = item }
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        BasicRadioButton(
                            checked = isSelected,
                            size = 22.dp,
                            color = primary,
                        )
                        Image(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(24.dp),
                            painter = painterResource(Res.drawable.ic_library_bookmark),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(secondary),
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = item.name,
                            style = medium16,
                            color = onSurfaceVariantDarkGray700,
                        )
                    }
                }
            }
            // Sits in the 18dp gutter at the end, 6dp thick with 6dp end padding. It shares
            // scrollState with the list, so the thumb follows its position. The track is
            // transparent, and the hover colours equal the normal ones, so hovering changes
            // nothing.
            VerticalScrollbar(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(start = 0.dp, top = 10.dp, end = 6.dp, bottom = 10.dp),
                adapter = rememberScrollbarAdapter(scrollState),
                style = ScrollbarStyle(
                    minimalHeight = 16.dp,
                    thickness = 6.dp,
                    hoverDurationMillis = 300,
                    thumbStyle = ThumbStyle(
                        shape = stadiumShape,
                        unhoverColor = outlineVariant,
                        hoverColor = outlineVariant,
                    ),
                    trackStyle = TrackStyle(
                        shape = RectangleShape,
                        unhoverColor = Color.Transparent,
                        hoverColor = Color.Transparent,
                    ),
                ),
            )
        }

        // This Box overlays the shadow strip declared after the button row on top of the row's
        // upper 11dp.
        Box(Modifier.fillMaxWidth()) {
            // IntrinsicSize.Min gives the row a definite height, so the confirm box's
            // fillMaxHeight matches the cancel text's height and its colour covers the full row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .clip(RectangleShape),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weights of 1.1 and 2, cancel gets about 1.1/3.1 ≈ 35% of the width and
                // confirm about 65%.
                Box(
                    modifier = Modifier.weight(1.1f).darkClick { dismiss() },
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        text = stringResource(Res.string.cancel),
                        style = medium16,
                        textAlign = TextAlign.Center,
                        color = onSurfaceVariantUnedit600,
                    )
                }
                // The click is added through ifTrue only while a bookmark is selected, so the
                // button looks the same but does nothing until a row is chosen.
                Box(
                    modifier = Modifier
                        .weight(2f)
                        .fillMaxHeight()
                        .background(primary)
                        .ifTrue(selectedLibrary.value != null) {
                            darkClick {
                                // Dismisses first, then reads the selection. The "" fallback
                                // applies only if the selection is null when the click runs.
                                dismiss()
                                addToBookmark(selectedLibrary.value?.id ?: "")
                            }
                        },
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        text = stringResource(Res.string.confirm_add),
                        style = bold16,
                        textAlign = TextAlign.Center,
                        color = surface,
                    )
                }
            }

            // Shadow strip: a dark-to-clear vertical gradient, further faded by alpha 0.1, 11dp
            // tall, drawn over the top edge of the buttons. It has no click or pointer modifier,
            // so taps pass through to the buttons below.
            Box(
                modifier = Modifier
                    .alpha(0.1f)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0x66000000),
                                Color(0x00666666),
                            ),
                        ),
                    )
                    .fillMaxWidth()
                    .height(11.dp),
            )
        }
    }
}

/**
 * Label, a 2dp vertical divider, then the value. The label keeps its natural width, and the value
 * takes the rest through weight(1f), so long values wrap under themselves instead of pushing the
 * label.
 */
@Composable
fun LibraryInfoCell(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min sets the row height to the taller text, which gives the divider's
    // fillMaxHeight a height to fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier,
            text = title,
            style = medium14,
            color = onSurfacePlaceholder300,
        )
        // Padding comes before background, so the divider colour is inset 4dp from the top and
        // bottom of the row.
        Box(
            modifier = Modifier
                .width(2.dp)
                .fillMaxHeight()
                .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 4.dp)
                .background(outlinePrimeFocus),
        )
        Text(
            modifier = Modifier.weight(1f),
            text = value,
            style = medium14,
            color = onSurfaceVariantDarkGray700,
        )
    }
}
