/*
 * Renders the reservation form for one book. It hands the book id to the view model once and shows
 * the book's tag, title, authors, publishers and reservable count. The user picks a volume and a
 * pickup library on a separate selection page, which returns a JSON-encoded SelectionData under
 * the "selectedItem" nav result key; the screen files it as a library or a volume according to the
 * view model's currentSelection value when the result arrives. The confirm button calls
 * reserveBook, and each value emitted by reserveSuccess goes to BookReserveSuccessCollector
 * together with the dialog and nav controller. SectionTitle lays out each form section as a
 * heading, an optional red asterisk and a content slot.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm_reserve
import briraren.composeapp.generated.resources.ic_library_reserve_list
import briraren.composeapp.generated.resources.input_book_volume_placeholder
import briraren.composeapp.generated.resources.input_pickup_library_placeholder
import briraren.composeapp.generated.resources.library_book_author
import briraren.composeapp.generated.resources.library_book_publisher
import briraren.composeapp.generated.resources.library_reserve_can_reserve_amount
import briraren.composeapp.generated.resources.library_reserve_pick_up_library
import briraren.composeapp.generated.resources.library_reserve_select_volume
import briraren.composeapp.generated.resources.library_reserve_title
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.NextPageArrowDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.inputAlert
import tw.gov.dordador.imc.newtaipay.ui.base.theme.libraryTagShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.library.book.LibraryInfoCell
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull
import tw.gov.dordador.imc.newtaipay.utils.orDash
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Preview
@Composable
private fun PagePreview() = PreviewWrapper {
}

/**
 * id is only used while viewModel.bookId is still empty; the default view model is resolved
 * through Koin.
 */
@Composable
fun BookReserveScreen(
    id: String,
    viewModel: BookReserveViewModel = koinViewModel()
) {
    val controller = LocalRootNavController.current
    val dialog = LocalCustomDialog.current
    // Coroutines launched from this scope are cancelled when the screen leaves composition, which
    // also cancels any selection call still running.
    val scope = rememberCoroutineScope()

    // 初始化書籍ID
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs again each time the screen enters composition, so this guard
        // skips a second fetch when the same view model already holds a book id. With an empty id,
        // bookId stays empty and fetchData runs on every entry.
        if (viewModel.bookId.isEmpty()) {
            viewModel.bookId = id
            viewModel.fetchData()
        }
    }

    // 監聽預約狀態
    LaunchedEffect(Unit) {
        // This is its own LaunchedEffect because collect suspends until the effect is cancelled,
        // so any code placed after it in the same block would not run while the screen is shown.
        viewModel.reserveSuccess.collect(BookReserveSuccessCollector(dialog, controller))
    }

    // 選單選擇結果
    controller.ObserveNavResult<String>("selectedItem") { result ->
        val selection = result.decodeFromStringOrNull<SelectionData>()
        // A missing or malformed payload decodes to null and is ignored, which leaves both
        // selections unchanged.
        if (selection != null) {
            // SelectionData does not say which list it came from, so the branch depends on
            // currentSelection at the moment the result arrives. Anything other than Library is
            // treated as a volume.
            if (viewModel.currentSelection.value == BookReserveSelectionType.Library) {
                // Libraries are matched by id. With no match, find returns null and clears the
                // earlier choice, so the drop-down falls back to its placeholder.
                viewModel.selectedLibrary.value =
                    viewModel.libraryList.find { it.id == selection.id }
            } else {
                // Volumes are matched by comparing the chosen title with volumeNumber; for example
                // a title of "2" selects the entry whose volumeNumber is "2", and no match clears
                // the selection.
                viewModel.selectedVolume.value =
                    viewModel.volumeList.find { it.volumeNumber == selection.title }
            }
        }
    }

    // 館別選單
    val libraryChangeAction: () -> Unit = remember(scope, viewModel, controller) {
        {
            // The lambda is remembered under its three keys so that NextPageArrowDropDown gets the
            // same onClick instance on each recomposition.
            scope.launch {
                viewModel.showLibrarySelection(controller)
            }
        }
    }

    // 冊數選單
    val volumeSelectionAction: () -> Unit = remember(scope, viewModel, controller) {
        {
            scope.launch {
                viewModel.showVolumeSelection(controller)
            }
        }
    }

    BaseColumnViewWrapper(viewModel, background) {
        DefaultAppBar(
            stringResource(Res.string.library_reserve_title),
            true
        )
        // weight(1f) gives the scrolling content all the height the button box leaves, so the
        // button stays at the bottom while the content scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {

            // 內容
            val bookData = viewModel.bookData
            // Until bookData is loaded, the scroll area stays empty, while the app bar and the
            // confirm button are still shown.
            if (bookData != null) {
                // Authors and publishers are joined with a bare comma, so ["A", "B"] shows as
                // "A,B", and an empty list joins to an empty string before orDash.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(surface)
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                ) {

                    // 標籤
                    Text(
                        text = bookData.typeText,
                        modifier = Modifier
                            .clip(libraryTagShape)
                            .background(primary)
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = secondaryVariant100,
                        style = semiBold12
                    )

                    // 標題
                    Text(
                        text = bookData.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp, horizontal = 0.dp),
                        color = primary,
                        style = medium18
                    )

                    // 作者
                    LibraryInfoCell(
                        stringResource(Res.string.library_book_author),
                        bookData.authors.joinToString(",").orDash()
                    )

                    // 出版社
                    LibraryInfoCell(
                        stringResource(Res.string.library_book_publisher),
                        bookData.publishers.joinToString(",").orDash(),
                        Modifier.padding(vertical = 8.dp)
                    )
                }

                // 可預約數量
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 2.dp, horizontal = 0.dp)
                        .background(surfaceVariantGray)
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(Res.string.library_reserve_can_reserve_amount),
                        color = onSurfaceVariantUnedit600,
                        style = medium14
                    )
                    // The count comes from bookStatus, not bookData, so it shows blank whenever
                    // bookStatus or availableCount is null even though the book details are shown.
                    Text(
                        text = viewModel.bookStatus?.availableCount?.toString() ?: "",
                        color = primaryVariant500,
                        style = medium14
                    )
                }

                // spacedBy puts 10dp between the volume section, its divider and the library
                // section.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(surface)
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {

                    // 選擇冊數
                    if (viewModel.volumeList.any { it.volumeNumber != null }) {
                        // The volume picker and its divider appear only if at least one volume has
                        // a volumeNumber; an empty volumeList hides them.
                        SectionTitle(title = Res.string.library_reserve_select_volume) {
                            NextPageArrowDropDown(
                                text = remember {
                                    // derivedStateOf rereads selectedVolume.value whenever that
                                    // state changes, and the empty string makes the drop-down show
                                    // its placeholder.
                                    derivedStateOf {
                                        viewModel.selectedVolume.value?.volumeNumber ?: ""
                                    }
                                },
                                placeholder = stringResource(Res.string.input_book_volume_placeholder),
                                onClick = volumeSelectionAction
                            )
                        }
                        HorizontalDivider(
                            color = outlineVariant,
                            thickness = 1.dp,
                            modifier = Modifier.padding(horizontal = 15.dp)
                        )
                    }

                    // 領取館別
                    SectionTitle(title = Res.string.library_reserve_pick_up_library) {
                        // The pickup library section is always shown and gets the required
                        // asterisk from SectionTitle's default isRequired.
                        NextPageArrowDropDown(
                            text = remember {
                                // The library name updates through the same derivedStateOf
                                // pattern, and no selection yields an empty string that shows the
                                // placeholder.
                                derivedStateOf {
                                    viewModel.selectedLibrary.value?.name ?: ""
                                }
                            },
                            placeholder = stringResource(Res.string.input_pickup_library_placeholder),
                            onClick = libraryChangeAction
                        )
                    }
                }
            }
        }

        // 預約按鈕
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .background(surface)
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 18.dp)
                .clip(stadiumShape)
                .background(primary)
                .lightClick { viewModel.reserveBook() }
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // In the Box's modifier chain the outer padding comes before clip and lightClick, so
            // only the stadium-shaped area responds to taps. navigationBarsPadding and imePadding
            // keep the bar above the system bar and the keyboard.
            Text(
                text = stringResource(Res.string.confirm_reserve),
                style = semiBold18,
                color = onPrimary,
                modifier = Modifier.align(alignment = Alignment.Center),
                textAlign = TextAlign.Center,
            )
            // The icon has no content description and is drawn in the surface color so it stands
            // out on the primary button fill. It is aligned to the end while the label stays
            // centered.
            Image(
                painter = painterResource(Res.drawable.ic_library_reserve_list),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .padding(horizontal = 4.dp)
                    .size(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(surface)
            )
        }
    }
}

/**
 * The caller's modifier is applied before the section's own 20dp and 16dp padding, and content
 * defaults to an empty slot.
 */
@Composable
private fun SectionTitle(
    title: StringResource,
    modifier: Modifier = Modifier,
    isRequired: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Top alignment keeps the asterisk level with the top of the heading text even when the
        // two texts use different styles.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(title),
                color = onSurfaceVariantUnedit600,
                style = semiBold16
            )
            // The asterisk is only a visual marker; this composable does not check whether the
            // section has a value.
            if (isRequired) {
                Text(
                    text = "*",
                    color = inputAlert,
                    style = medium16
                )
            }
        }
        // The content goes 12dp below the heading row, following the Column's spacedBy.
        content()
    }
}
