/*
 * Shows the pregnancy section as an embedded web page inside the app frame, with a title bar and a
 * progress bar while loading. Loading is left to viewModel.loadPage, which receives the stored
 * token, the member code, an iOS flag, the navigator, the route data and the form content type.
 * Page requests pass through WebRequestGuard, which can open the scan route. The scanned value
 * returns under the saved-state key "scannedResult" and is posted to qrcodeReceiveUrl with the
 * member code. The title bar's back action walks back through web history before leaving the
 * screen.
 */
package app.route.pregnancy

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.dialogs.LocalDialogEmitter
import app.location.AppPrefs
import app.location.LocationPermissionHelper
import app.location.PlatformHolder
import app.location.PlatformType
import briraren.composeapp.generated.resources.Res
import app.resources.pregnancy_title
import app.ui.components.BaseColumnViewWrapper
import app.ui.components.TitleBar
import app.ui.components.applyIf
import app.ui.navigation.LocalNavigator
import app.ui.navigation.ObserveSavedStateResult
import theme.Color2
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.rememberSaveableWebViewState
import com.multiplatform.webview.web.rememberWebViewNavigator
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.pregnancy.toPostData
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

@Composable
fun WebViewScreen(
    data: RootRoute.Pregnancy,
    viewModel: SubmitFormState = koinViewModel<SubmitFormState>(),
) {
    val router = LocalNavigator.current
    // Remembered so recompositions reuse one helper, which the guard then hands to each GPS job.
    val locationHelper = remember { LocationPermissionHelper() }
    val context = rememberCoroutineScope()
    val appDialogQueue = LocalDialogEmitter.current
    // Read again on every recomposition, and a missing value becomes an empty string before
    // reaching loadPage.
    val token = AppPrefs.readSecureValue("TOKEN").orEmpty()
    val memberCode = data.memberCode
    // iOS gives "Y" and every other platform gives "N", and only loadPage uses it.
    val platfore = if (PlatformHolder.platform == PlatformType.iOS) "Y" else "N"
    // This one remembered header map goes to the web state, the guard's GPS posts, the scan-result
    // post and loadPage.
    val contentType = remember {
        mapOf("Content-Type" to "application/x-www-form-urlencoded")
    }
    val webState = rememberSaveableWebViewState("", contentType)
    val webConfig = webState.webSettings
    webConfig.isJavaScriptEnabled = true
    webConfig.androidWebSettings.domStorageEnabled = true

    // The guard shares this composition-bound scope, so GPS jobs it launches are cancelled when
    // the screen leaves composition.
    val navigator = rememberWebViewNavigator(
        coroutineScope = context,
        requestInterceptor = WebRequestGuard(
            data,
            router,
            context,
            locationHelper,
            memberCode,
            contentType,
            appDialogQueue
        )
    )
    ObserveSavedStateResult<String?>(
        nav2HostController = router,
        keyName = "scannedResult"
    ) { scannedResult ->
        if (scannedResult != null) {
            val formBodyParams = mapOf(
                "identifier" to scannedResult,
                "memberCode" to memberCode
            )
            navigator.postUrl(
                data.qrcodeReceiveUrl,
                formBodyParams.encodeForm(),
                contentType
            )
        }
    }
    BackHandler(false) {
        if (navigator.canGoBack) navigator.navigateBack() else router.popBackStack()
    }
    BaseColumnViewWrapper(viewModel, Color2.pageBackground) {
        TitleBar(
            stringResource(Res.string.pregnancy_title),
            true
        ) {
            // Goes back one web page when history exists, otherwise pops this route off the app's
            // back stack.
            if (navigator.canGoBack) navigator.navigateBack() else router.popBackStack()
        }

        // The bar appears only in the Loading state, and its progress lambda reads that state's
        // progress value.
        when (val e = webState.loadingState) {
            is LoadingState.Loading -> {
                LinearProgressIndicator(
                    progress = { e.progress },
                    modifier = Modifier.fillMaxWidth(),
                    color = Color2.progressIndicator,
                    trackColor = Color2.progressTrack,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp
                )
            }
            else -> {}
        }

        // Keyed on the value of isSubmitted, so loadPage runs on first composition and again each
        // time that value changes.
        LaunchedEffect(viewModel.isSubmitted.value) {
            viewModel.loadPage(
                token,
                memberCode,
                platfore,
                navigator,
                data,
                contentType
            )
        }

        // captureBackPresses is off, leaving back handling to the handlers above, and imePadding
        // is applied only on Android so the keyboard does not cover the page there.
        WebView(
            state = webState,
            modifier = n1.d_2.n(Modifier)
                .applyIf(PlatformHolder.platform == PlatformType.Android) { imePadding() }
                .fillMaxSize(),
            captureBackPresses = false,
            navigator = navigator
        )
    }
}

/**
 * Pairs are joined with each value form-URL-encoded, for example mapOf("a" to "1", "b" to "2 & 3")
 * gives the UTF-8 bytes of "a=1&b=2+%26+3". An empty map gives an empty array.
 */
fun Map<String, String>.encodeForm(): ByteArray = toPostData()
