/*
 * Shows the bookmark screen. It reads two composition locals for navigation and snackbar use,
 * starts two one-shot effects that take the view model, the bookmark id and those locals, and then
 * draws the content through NavScreens.showContent. That content lambda receives the same view
 * model, a composition-bound coroutine scope and the bookmark string.
 */
package app.bookmark4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.rememberCoroutineScope
import app.mail2.LazyItemContent
import app.ui.navigation.sharedIconFactory
import app.dialogs.DialogTextUtils
import app.ui5.NavScreens
import app.flow.ComposeScreenLambda
import app.flow4.StoreResumeCoroutine
import app.flow4.SuspendTask
import theme.Color2
import org.koin.androidx.compose.koinViewModel

// Composable lambda instance shared across recompositions
private val bookmarkRowLambda = composableLambdaInstance(
    1807284163,
    false,
    LazyItemContent(20)
)

@Composable
fun BookmarkRow(
    bookmarkId: String,
    bookmark: String,
    viewModel: BookmarkViewModel = koinViewModel()
) {
    val navController = sharedIconFactory.current
    val snackbarHostState = DialogTextUtils.defaultResolver.current
    val scope = rememberCoroutineScope()

    // Keyed on Unit, each effect starts once when the row enters composition and is cancelled when
    // it leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        StoreResumeCoroutine(viewModel, bookmarkId, 12).run()
    }

    LaunchedEffect(Unit) {
        SuspendTask(viewModel, snackbarHostState, navController, 10).run()
    }

    val lambda = ComposeScreenLambda(viewModel, scope, snackbarHostState, navController, bookmark, 10)
    // The fixed key passed to rememberComposableLambda keeps one lambda instance across
    // recompositions instead of building a new one each time.
    NavScreens.showContent(viewModel, Color2.screenBackground, rememberComposableLambda(-1430940836, true, lambda))
}
