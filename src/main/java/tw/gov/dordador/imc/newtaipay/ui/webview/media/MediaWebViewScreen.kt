package tw.gov.dordador.imc.newtaipay.ui.webview.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.rememberWebViewState
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

// A file the app links to (a mail's attachment, a booking's document) shown in a web view under
// the given title; the app bar's arrow leaves the screen.
@Composable
fun MediaWebViewScreen(title: String, url: String) {
    Column(modifier = Modifier.fillMaxSize().background(surface)) {
        DefaultAppBar(title = title, showArrow = true)
        WebView(
            state = rememberWebViewState(url = url),
            modifier = Modifier.navigationBarsPadding().fillMaxSize()
        )
    }
}
