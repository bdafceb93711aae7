package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.rememberWebViewState
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

/**
 * WebView BottomSheet
 * @param title Title text
 * @param url URL
 * @param showBottomSheet show or close bottomSheet
 */
@Composable
fun WebViewBottomSheet(title: String, url: String, showBottomSheet: MutableState<Boolean>) {
    CloseBottomSheet(
        title = title,
        showHandle = false,
        showBottomSheet = showBottomSheet,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(surface)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val state = rememberWebViewState(url)

                // Settings are applied before WebView is composed below, so the view starts with
                // them.
                state.webSettings.apply {
                    isJavaScriptEnabled = true
                    androidWebSettings.apply {
                        // Enables localStorage and sessionStorage on Android, which pages built
                        // with JavaScript often need.
                        domStorageEnabled = true
                    }
                    iOSWebSettings.apply {
                        // Fills the areas the page does not paint, including overscroll, with the
                        // sheet's surface color instead of the default background.
                        backgroundColor = surface
                        underPageBackgroundColor = surface
                    }
                }
                // Copied into a local val so the smart cast to LoadingState.Loading below can
                // hold, since a property of another object cannot be smart-cast.
                val loadingState = state.loadingState
                // Show a progress bar while the page is loading
                if (loadingState is LoadingState.Loading) {
                    // The bar is shown only in the Loading state and disappears once loading ends.
                    LinearProgressIndicator(
                        progress = { loadingState.progress },
                        modifier = Modifier.fillMaxWidth(),
                        color = primaryVariant500,
                        trackColor = onSurfaceVariantDisable100,
                        strokeCap = StrokeCap.Round,
                        gapSize = 0.dp,
                    )
                }
                WebView(state = state, modifier = Modifier.fillMaxSize())
            }
        }
    )
}
