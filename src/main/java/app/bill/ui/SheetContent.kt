/*
 * Renders the body of a sheet inside the caller's ColumnScope and picks the layout from
 * showTypeSet. Mode 0 loads content as a URL in a WebView with a progress bar. Mode 1 draws an
 * image from AppServices.rememberBarcode, and mode 2 draws a rotated Code128 barcode. Mode 3 loads
 * content as inline HTML, and any other value shows it as scrollable text. PaymentSheets builds an
 * instance with mode 0 or 1 and invokes it at once inside its sheet.
 */
package app.bill.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.location.AppServices
import theme.AppColors
import theme.AppTypography
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebContent
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.WebViewState
import com.multiplatform.webview.web.rememberWebViewState
import io.github.alexzhirkevich.qrose.oned.BarcodeType

/**
 * content is nullable, but modes 0 and 3 and the text fallback apply !! and throw
 * NullPointerException on null; modes 1 and 2 pass it to AppServices unchanged.
 */
class SheetContent(val content: String?, val showTypeSet: Int) {
    @Composable
    operator fun invoke(scope: ColumnScope): Unit = with(scope) {
        when(showTypeSet) {
            // 網址 WebView，載入中顯示進度條
            0 -> {
                Column(Modifier.fillMaxSize().background(AppColors.Background, RectangleShape).navigationBarsPadding()) {
                    // The state is remembered per URL, so a new content string gives a fresh
                    // state; the apply block sits outside that remember and re-sets the settings
                    // on every recomposition.
                    val state = rememberWebViewState(content!!).apply {
                        webSettings.isJavaScriptEnabled = true
                        webSettings.androidWebSettings.apply {
                            domStorageEnabled = true
                        }
                        webSettings.iOSWebSettings.apply {
                            backgroundColor = AppColors.Background
                            underPageBackgroundColor = AppColors.Background
                        }
                    }
                    // Reading loadingState in composition makes the bar appear while the page
                    // reports Loading and disappear once it leaves that state.
                    val loadingState = state.loadingState
                    if (loadingState is LoadingState.Loading) {
                        LinearProgressIndicator(
                            progress = { loadingState.progress },
                            modifier = Modifier.fillMaxWidth(),
                            color = AppColors.Primary,
                            trackColor = AppColors.Track,
                            strokeCap = StrokeCap.Round,
                            gapSize = 0.dp
                        )
                    }
                    WebView(state, Modifier.fillMaxSize())
                }
            }
            // QR Code 圖片
            1 -> {
                Column(
                    modifier = Modifier.weight(1f, false).navigationBarsPadding().fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = AppServices.rememberBarcode(content),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 40.dp, bottom = 60.dp).size(240.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            // Code128 條碼，旋轉 90 度
            2 -> {
                // fill = true makes the column take its whole weighted share, so the image's
                // fillMaxSize spans the available height.
                Column(Modifier.weight(1f, true).fillMaxWidth()) {
                    Image(
                        painter = AppServices.rememberBarcodeData(content, BarcodeType.Code128),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().rotate(90f).graphicsLayer(scaleX = 1f, scaleY = 1f),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
            // HTML 內容 WebView
            3 -> {
                Column(Modifier.fillMaxSize().navigationBarsPadding()) {
                    // Unlike mode 0, the state is remembered without a key, so a later change to
                    // content is not loaded while this call stays in composition, and the settings
                    // are applied once.
                    val state = remember {
                        WebViewState(
                            webContent = WebContent.Data(content!!)
                        ).apply {
                            webSettings.isJavaScriptEnabled = true
                            webSettings.iOSWebSettings.apply {
                                opaque = true
                                backgroundColor = AppColors.Background
                                underPageBackgroundColor = AppColors.Background
                            }
                        }
                    }
                    WebView(state, Modifier.fillMaxSize())
                }
            }
            // 可捲動的文字
            else -> {
                Column(Modifier.fillMaxSize().navigationBarsPadding()) {
                    // The 86 dp bottom padding sits inside the scrolled area, so the last line can
                    // scroll 86 dp above the bottom edge.
                    Text(
                        content!!,
                        Modifier.fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 20.dp)
                            .padding(top = 6.dp, bottom = 86.dp),
                        color = AppColors.TextPrimary,
                        style = AppTypography.Body
                    )
                }
            }
        }
    }
}
