/*
 * Renders the bookmark list screen. On first composition it asks BookmarkViewModel to fetch data,
 * then shows either an empty placeholder or a scrolling list of BookmarkCell rows, where tapping a
 * row navigates to a detail route with that item's id and name. A bottom bar stays pinned below
 * the list and opens an add-bookmark alert through the shared custom dialog, passing the entered
 * value to model.addBookmark. A second effect watches model.addSuccess and shows a success toast
 * whose callback fetches the list again, so a new bookmark appears only after that round trip.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.bookmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.add_bookmark
import briraren.composeapp.generated.resources.alert_add_bookmark_success_title
import briraren.composeapp.generated.resources.empty_bookmark
import briraren.composeapp.generated.resources.empty_no_bookmark
import briraren.composeapp.generated.resources.ic_plus
import briraren.composeapp.generated.resources.library_bookmark_title

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel

import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.library.BookmarkCell
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun BookmarkScreen(
    model: BookmarkViewModel = koinViewModel()
) {
    val controller = LocalRootNavController.current
    // The dialog host from the composition local can be null, so every call uses ?. and does
    // nothing when no host is provided.
    val dialog = LocalCustomDialog.current
    // showDialog is called inside a coroutine here, but click handlers are not coroutines, so this
    // scope supplies one; it is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // A Unit key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.fetchData()
    }

    // Show a success toast after a bookmark was added, then reload the list
    LaunchedEffect(Unit) {
        // collect suspends for the lifetime of the effect and handles each emission; false values
        // are ignored.
        model.addSuccess.collect { success ->
            if (success) {
                dialog?.showDialog(
                    DialogType.SuccessToast(getString(Res.string.alert_add_bookmark_success_title)) {
                        // The reload runs from the toast's callback, so the list refreshes only
                        // when that callback fires, not at the moment of success.
                        model.fetchData()
                    }
                )
            }
        }
    }

    BaseColumnViewWrapper(model, backgroundColor = surfaceVariantPrime) {
        DefaultAppBar(
            title = stringResource(Res.string.library_bookmark_title)
        )
        // Both branches take weight(1f), so the content fills the remaining height and the add bar
        // stays at the bottom whether or not the list is empty.
        if (model.bookmarkList.isEmpty()) {
            // BiasAlignment(0f, -0.12f) centres the placeholder horizontally and sets its top at
            // 0.44 of the free height instead of 0.5, lifting it 6% of that space above centre.
            EmptyView(
                stringResource(Res.string.empty_no_bookmark),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                image = Res.drawable.empty_bookmark,
                alignment = BiasAlignment(0f, -0.12f)
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp)
            ) {
                items(model.bookmarkList) { item ->
                    BookmarkCell(item.name) {
                        controller.navigate(RootRoute.BookmarkDetail(item.id, item.name))
                    }
                }
            }
        }
        // The Box layers the plus icon over the full-width button, so the icon sits inside the
        // button's right end instead of beside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(surface)
                .padding(16.dp)
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(stadiumShape)
                    .background(primary)
                    .lightClick {
                        // The alert hands the entered value to addBookmark, and the outcome
                        // returns through addSuccess to the effect above.
                        scope.launch {
                            dialog?.showDialog(
                                DialogType.AddBookmarkAlert{model.addBookmark(it)}
                            )
                        }
                    }
                    .padding(12.dp),
                text = stringResource(Res.string.add_bookmark),
                color = onPrimary,
                textAlign = TextAlign.Center,
                style = semiBold18
            )
            // The icon is tinted with the surface colour to stand out on the primary button, and
            // has no content description because the button text already labels the action.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 16.dp)
                    .size(24.dp),
                painter = painterResource(Res.drawable.ic_plus),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(surface)
            )
        }
    }
}

/**
 * The preview builds the screen with its default koinViewModel() argument inside PreviewWrapper.
 */
@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {
        BookmarkScreen()
    }
}
