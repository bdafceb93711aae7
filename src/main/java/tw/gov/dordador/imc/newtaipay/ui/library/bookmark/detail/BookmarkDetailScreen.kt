/*
 * Shows the books saved under one bookmark in Compose, and lets the user delete the whole bookmark
 * or remove or open single books. On first composition the screen passes the id to the view model
 * and fetches data. A second effect feeds the view model's uiEvent stream into
 * BookmarkDetailEventCollector, which gets the same dialog host, root nav controller and view
 * model the screen uses. The header's delete pill and each cell's callbacks hand these same
 * objects to small runner and action classes. The id must be set before fetchData is called.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail

import briraren.composeapp.generated.resources.remove_bookmark
import briraren.composeapp.generated.resources.ic_library_remove_bookmark
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.utils.orDash
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.delete
import briraren.composeapp.generated.resources.empty_bookmark
import briraren.composeapp.generated.resources.empty_bookmark_no_book
import briraren.composeapp.generated.resources.ic_library_bookmark
import briraren.composeapp.generated.resources.ic_trash
import briraren.composeapp.generated.resources.library_bookmark_detail_title
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * bookmarkId is only handed to the view model, while bookmark is only shown as header text, so
 * nothing checks that the two match.
 */
@Composable
fun BookmarkDetailScreen(
    bookmarkId: String,
    bookmark: String,
    viewModel: BookmarkDetailViewModel = koinViewModel()
) {
    val rootNavController = localRootNavController.current
    val dialog = localCustomDialog.current
    val scope = rememberCoroutineScope()

    // Keyed on Unit, this runs once while the screen stays in composition, so a later change to
    // the bookmarkId argument is not sent to the view model. The id is assigned first so it is
    // already in place when fetchData runs.
    LaunchedEffect(Unit) {
        viewModel.bookmarkId = bookmarkId
        viewModel.fetchData()
    }
    // Kept in its own effect because collect suspends while collecting and would otherwise hold up
    // the fetch.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(BookmarkDetailEventCollector(dialog, rootNavController, viewModel))
    }

    BaseColumnViewWrapper(viewModel, surfaceVariantPrime) {
        DefaultAppBar(stringResource(Res.string.library_bookmark_detail_title), true)

        Row(
            Modifier.fillMaxWidth().background(surface).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(Res.drawable.ic_library_bookmark),
                null,
                Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(secondary)
            )
            // Weight 1f gives the name all width left over after the icon and pill, which keeps
            // the delete pill at the right edge for both short and long names.
            Text(bookmark, Modifier.weight(1f), color = onSurfaceVariantDarkGray700, style = medium16)
            Row(
                Modifier.clip(stadiumShape).background(primary)
                    .lightClick {
                        // The click callback is not a coroutine, so the dialog runner is started
                        // in the remembered scope. That scope is tied to this composition and is
                        // cancelled if the screen leaves it.
                        scope.launch {
                            BookmarkDeleteDialogRunner(dialog, viewModel).run()
                        }
                    }.padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(Res.string.delete), Modifier, color = onPrimary, style = bold14)
                Image(
                    painterResource(Res.drawable.ic_trash),
                    null,
                    Modifier.size(15.dp),
                    colorFilter = ColorFilter.tint(onPrimary)
                )
            }
        }

        // The choice between the empty view and the list is made again on every composition from
        // the current bookList. BiasAlignment(0f, -0.12f) centres the content horizontally and
        // raises it slightly. For free vertical space S, the offset is S/2 × (1 − 0.12) = 0.44S,
        // which is 6% of S above the true centre.
        if (viewModel.bookList.isEmpty()) {
            EmptyView(stringResource(Res.string.empty_bookmark_no_book), Modifier.fillMaxWidth().weight(1f), Res.drawable.empty_bookmark, alignment = BiasAlignment(0f, -0.12f))
        } else {
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The list is read once into a local, so both items and the cells below use the
                // same instance during this pass.
                val bookList = viewModel.bookList
                items(bookList) {
                    // A new open action and remove action are built for each book on every
                    // composition. Each one captures that book together with the shared nav
                    // controller, dialog host, scope and view model.
                    BookmarkBookCell(
                        it,
                        onClick = BookmarkOpenBookAction(rootNavController, it),
                        onRemove = BookmarkRemoveDialogAction(scope, dialog, it, viewModel)
                    )
                }
                // The bottom gap after the last card is the 12dp spacedBy gap, plus this 16dp
                // spacer, plus the 16dp content padding, for 44dp in all.
                item { Spacer(Modifier.height(16.dp)) }
            }
        }
    }
}

/**
 * One book of the bookmark; the card opens the book and the pill asks before removing it.
 */
@Composable
private fun BookmarkBookCell(item: BookmarkBookItem, onClick: () -> Unit, onRemove: () -> Unit) {
    // Clip comes before background so the fill follows the card shape. Padding comes last, so the
    // clickable area and the fill both include the padded margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(listCardShape)
            .background(surface)
            .lightClick(onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Top alignment keeps the remove pill level with the first line when a long title wraps
        // onto several lines.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(item.title, Modifier.weight(1f), color = primary, style = medium16)
            // The pill sets its own click handler inside the clickable card. The card's onClick
            // and this onRemove are separate callbacks.
            Row(
                Modifier.clip(stadiumShape).background(surfaceVariantPrime).lightClick(onRemove)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(Res.string.remove_bookmark), color = onSurfaceVariantDarkGray700, style = medium14)
                Image(painterResource(Res.drawable.ic_library_remove_bookmark), null, Modifier.size(15.dp))
            }
        }
        // Author and publisher pass through orDash before they are shown. The title above is shown
        // exactly as given.
        Text(item.author.orDash(), color = onSurfaceVariantDarkGray700, style = medium14)
        Text(item.publisher.orDash(), color = onSurfaceVariantDarkGray700, style = medium14)
    }
}

@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {

    }
}
