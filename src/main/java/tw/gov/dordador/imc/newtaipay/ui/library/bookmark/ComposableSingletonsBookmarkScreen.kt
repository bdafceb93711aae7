package tw.gov.dordador.imc.newtaipay.ui.library.bookmark

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Shows the bookmark screen with a fresh view model
internal val bookmarkScreenContent: @Composable () -> Unit = {
    BookmarkScreen(remember { BookmarkViewModel() })
}
