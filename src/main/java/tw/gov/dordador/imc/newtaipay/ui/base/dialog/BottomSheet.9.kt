package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.multiplatform.webview.web.WebContent
import com.multiplatform.webview.web.WebViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.image_close
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clickOutsideToHideKeyboard
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

/**
 * Sheet body of CloseBottomSheet: a header with a close button and a centered title,
 * followed by the caller's content.
 */
@Composable
private fun ColumnScope.closeBottomSheetBody(
    text: String,
    content: @Composable ColumnScope.() -> Unit,
    scope: CoroutineScope,
    visibleState: MutableState<Boolean>,
    sheetState: SheetState,
    dismissedState: MutableState<Boolean>,
) {
    // background comes before navigationBarsPadding, so the surface color also fills the inset
    // under the navigation bar.
    Column(
        modifier =
            Modifier
                .background(color = surface)
                .fillMaxWidth()
                .navigationBarsPadding()
                .wrapContentHeight()
                .clickOutsideToHideKeyboard(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier =
                Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding comes after darkClick, so the touch area is the 20 dp icon plus padding: 52
            // dp wide by 44 dp tall.
            Image(
                painter = painterResource(Res.drawable.ic_close),
                contentDescription = stringResource(Res.string.image_close),
                modifier =
                    Modifier
                        .align(Alignment.CenterEnd)
                        .darkClick {
                            visibleState.value = true
                            // Hide the sheet, then drop it once it is no longer visible
                            scope
                                .launch {
                                    sheetState.hide()
                                }.invokeOnCompletion {
                                    // invokeOnCompletion also runs if hide() is cancelled, so the
                                    // sheet is dropped only when it really ended up hidden; a
                                    // cancelled hide leaves it in place.
                                    if (!sheetState.isVisible) {
                                        dismissedState.value = false
                                    }
                                }
                        }.padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ).size(20.dp),
            )
            // The title is centered across the full Box width, independent of the close button
            // aligned at the end.
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = onSurfaceVariantDarkGray700,
                textAlign = TextAlign.Center,
                style = semiBold16,
            )
        }
        // Caller content runs in this Column, stacked below the header.
        content.invoke(this)
    }
}

@Composable
fun rememberCustomWebViewStateWithHTMLData(data: String): WebViewState {
    val webViewState =
        remember {
            // remember has no key, so only the first data string is loaded; later values passed to
            // this function do not reach the returned state.
            WebViewState(WebContent.Data(data = data)).apply {
                webSettings.apply {
                    isJavaScriptEnabled = true
                    iOSWebSettings.apply {
                        // The web view's own backgrounds use surface so they match the sheet
                        // around the HTML.
                        isOpaque = true
                        backgroundColor = surface
                        underPageBackgroundColor = surface
                    }
                }
            }
        }
    return webViewState
}
