package tw.gov.dordador.imc.newtaipay.ui.library.bookmark

import androidx.compose.runtime.Composable

// Shows the bookmark screen with a fresh view model
internal val bookmarkScreenContent: @Composable () -> Unit = {
    BookmarkScreen(BookmarkViewModel())
}
