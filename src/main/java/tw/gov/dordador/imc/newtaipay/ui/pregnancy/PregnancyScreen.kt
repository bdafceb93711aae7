/*
 * Shows a web page in a Compose WebView and connects it to native features. On first load it POSTs
 * the token, member code and an iOS flag as form data to data.url. A request interceptor then
 * watches each navigation: a URL containing qrcodeUrl opens the scanner route, and the scanned
 * value comes back through the "scannedResult" navigation result to be POSTed to qrcodeReceiveUrl.
 * A URL containing gpsUrl asks for location permission and POSTs coordinates to gpsReceiveUrl,
 * while mailto and tel links go to native apps. Every form body is built by toPostData, and back
 * presses step through web history before leaving the screen.
 */
package tw.gov.dordador.imc.newtaipay.ui.pregnancy

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.WebViewNavigator
import com.multiplatform.webview.web.rememberSaveableWebViewState
import com.multiplatform.webview.web.rememberWebViewNavigator
import io.ktor.utils.io.core.toByteArray
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_location_permission_subtitle
import briraren.composeapp.generated.resources.alert_location_permission_title
import briraren.composeapp.generated.resources.later
import briraren.composeapp.generated.resources.pregnancy_title
import briraren.composeapp.generated.resources.setting
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.LocationManager
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.PlatformType
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.openAppSetting
import tw.gov.dordador.imc.newtaipay.utils.openPhoneApp
import tw.gov.dordador.imc.newtaipay.utils.sendEmail
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import java.net.URLEncoder

@Composable
fun PregnancyScreen(
    data: RootRoute.Pregnancy,
    viewModel: PregnancyViewModel = koinViewModel()
) {
    val navController = LocalRootNavController.current
    // LocationManager is remembered, so the permission request and location fetch in the
    // interceptor use the same instance across recompositions.
    val locationManager = remember { LocationManager() }
    val scope = rememberCoroutineScope()
    val dialog = LocalCustomDialog.current
    // A missing token becomes an empty string, which is still sent as the "status" field of the
    // first POST.
    val token = PreferenceManager.token ?: ""
    val userCode = data.memberCode
    // Gives "Y" on iOS and "N" on every other platform, sent as the "ios" form field.
    val isIos = if (BuildInfo.platform == PlatformType.iOS) "Y" else "N"
    // Remembered so the first POST, the GPS POST and the QR code POST all reuse one header map.
    val headers = remember {
        mapOf("Content-Type" to "application/x-www-form-urlencoded")
    }
    // The state starts with an empty URL because the real page is loaded by postUrl in the
    // LaunchedEffect below, not by a GET.
    val webViewState = rememberSaveableWebViewState("", headers)
    // This block runs on every recomposition and sets JavaScript and DOM storage on the same
    // settings object each time.
    webViewState.webSettings.apply {
        isJavaScriptEnabled = true
        androidWebSettings.apply {
            domStorageEnabled = true
        }
    }
    val webViewNavigator = rememberWebViewNavigator(
        scope,
        requestInterceptor = object : RequestInterceptor {
            // Branches are tested in order: qrcodeUrl, gpsUrl, mailto, then tel. Reject stops the
            // WebView from loading the URL and keeps the current page, while Allow lets it load.
            override fun onInterceptUrlRequest(
                request: WebRequest,
                navigator: WebViewNavigator
            ): WebRequestInterceptResult {
                return try {
                    when {
                        // The web page stays where it is; the scan result comes back through
                        // ObserveNavResult further down.
                        request.url.contains(data.qrcodeUrl) -> {
                            navController.navigate(
                                route = RootRoute.EventSerialScan
                            )
                            return WebRequestInterceptResult.Reject
                        }
                        request.url.contains(data.gpsUrl) -> {
                            // The permission and location work runs in a coroutine, so the
                            // interceptor returns Reject at once without waiting for it.
                            scope.launch {
                                locationManager.requestPermission().run {
                                    if (this == PermissionStatus.Granted) {
                                        val position = locationManager.getCurrentLocation()
                                            .run {
                                                // getOrNull turns a failed location lookup into
                                                // null, which then leads to status "2".
                                                val result = getOrNull()
                                                result
                                            }
                                        // A blank member code gives "1" whatever the position is.
                                        // Otherwise a null position gives "2" and a known position
                                        // gives "0". For example, userCode "A1" with no position
                                        // gives "2".
                                        val status = if (userCode.isBlank()) "1" else if (
                                            position == null
                                        ) "2" else "0"
                                        // When position is null, the string templates give "null"
                                        // for both getGPS_lng and getGPS_lat.
                                        val body = mapOf(
                                            "statuscode" to status,
                                            "identifier" to userCode,
                                            "getGPS_lng" to "${position?.longitude}",
                                            "getGPS_lat" to "${position?.latitude}",
                                        )
                                        // Posting to gpsReceiveUrl replaces the current page with
                                        // the server's response to this form.
                                        navigator.postUrl(data.gpsReceiveUrl, body.toPostData(), headers)
                                    } else {
                                        // When permission is not granted, a dialog offers to open
                                        // the app settings. If no dialog is provided, nothing is
                                        // shown.
                                        dialog?.showDialog(
                                            dialogType = DialogType.SystemAlert(
                                                title = getString(Res.string.alert_location_permission_title),
                                                message = getString(Res.string.alert_location_permission_subtitle),
                                                okTitle = getString(Res.string.setting),
                                                cancelTitle = getString(Res.string.later),
                                                onCancelClick = {  },
                                                onOkClick = { openAppSetting() }
                                            )
                                        )
                                    }
                                }
                            }
                            return WebRequestInterceptResult.Reject
                        }
                        request.url.startsWith("mailto:") -> {
                            // Only the address after "mailto:" is passed on, with an empty subject
                            // and an empty body.
                            sendEmail(request.url.substringAfter("mailto:"), "", "")
                            return WebRequestInterceptResult.Reject
                        }
                        request.url.startsWith("tel:") -> {
                            // Everything after "tel:" is passed on as the number to dial.
                            openPhoneApp(request.url.substringAfter("tel:"))
                            return WebRequestInterceptResult.Reject
                        }
                        else -> WebRequestInterceptResult.Allow
                    }
                } catch (e: Throwable) {
                    // Any error thrown while handling a request is reported, and the URL is then
                    // allowed to load as normal.
                    CrashReport.sendException("WebView Interceptor Error", e)
                    return WebRequestInterceptResult.Allow
                }
            }
        }
    )
    // When the scanner route returns a result, it is POSTed into the current WebView. The
    // statuscode is "1" for a blank member code and "0" otherwise.
    navController.ObserveNavResult<String>("scannedResult") { qrcode ->
        val body = mapOf(
            "statuscode" to if (userCode.isBlank()) "1" else "0",
            "identifier" to userCode,
            "scanqrcode" to qrcode,
        )
        webViewNavigator.postUrl(data.qrcodeReceiveUrl, body.toPostData(), headers)
    }
    BackHandler {
        // Gives the same behaviour as the app bar arrow: go back in the web history if possible,
        // otherwise leave the screen.
        if (webViewNavigator.canGoBack) webViewNavigator.navigateBack() else navController.popBackStack()
    }
    BaseColumnViewWrapper(
        viewModel = viewModel,
        backgroundColor = surface,
        content = {
            DefaultAppBar(
                title = stringResource(Res.string.pregnancy_title),
                showArrow = true,
                onBack = {
                    if (webViewNavigator.canGoBack) webViewNavigator.navigateBack() else navController.popBackStack()
                },
            )
            val loadingState = webViewState.loadingState
            if (loadingState is LoadingState.Loading) {
                // The bar is drawn only while the page is loading and tracks the progress reported
                // by the WebView.
                LinearProgressIndicator(
                    progress = { loadingState.progress },
                    modifier = Modifier.fillMaxWidth(),
                    color = primaryVariant500,
                    trackColor = onSurfaceVariantDisable100,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp,
                )
            }
            LaunchedEffect(viewModel.hasLoadedWebView.value) {
                // The flag is kept in the view model, so the first POST is not sent again on
                // recomposition or when returning from the scanner. Setting it to true restarts
                // this effect, but the check skips the body.
                if (!viewModel.hasLoadedWebView.value) {
                    val body = mapOf(
                        "status" to token,
                        "identifier" to userCode,
                        "ios" to isIos
                    )
                    // The form fields are status (the token), identifier (the member code) and ios
                    // ("Y" or "N").
                    webViewNavigator.postUrl(data.url, body.toPostData(), headers)
                    // The flag is set right after the navigation is requested, not after the page
                    // has finished loading.
                    viewModel.hasLoadedWebView.value = true
                }
            }
            WebView(
                state = webViewState,
                modifier = Modifier
                    .navigationBarsPadding()
                    .ifTrue(BuildInfo.platform == PlatformType.Android) {
                        // The keyboard inset is added only on Android.
                        imePadding()
                    }
                    .fillMaxSize(),
                captureBackPresses = false,
                navigator = webViewNavigator,
            )
        }
    )
}

/**
 * This builds key=value pairs joined by "&" in map iteration order, each value form-URL-encoded, and
 * encodes them as UTF-8. For example, mapOf("a" to "1", "b" to "2 & 3") gives the bytes of
 * "a=1&b=2+%26+3", and an empty map gives zero bytes.
 */
fun Map<String, String>.toPostData(): ByteArray {
    // Keys are inserted exactly as given, and only the values pass through URLEncoder.
    val formString = this.map { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
        .joinToString("&")

    return formString.toByteArray(charset = Charsets.UTF_8)
}
