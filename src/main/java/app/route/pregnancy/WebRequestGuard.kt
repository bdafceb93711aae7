/*
 * Decides, for each URL the pregnancy web view tries to load, whether it loads or becomes an app
 * action. A URL containing qrcodeUrl opens the scan route, and one containing gpsUrl starts a
 * GpsReportJob in the given scope. mailto: and tel: links pass their remainder to sendEmail and
 * dialPhone. All four of these are rejected so the page does not navigate. Any other URL, or an
 * exception thrown while handling one, is allowed to load.
 */
package app.route.pregnancy

import androidx.navigation.NavController
import app.dialogs.DialogQueue
import app.location.LocationPermissionHelper
import app.location.dialPhone
import app.location.sendEmail
import app.util.logCrash
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.WebViewNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal class WebRequestGuard(
    private val pregnancy: RootRoute.Pregnancy,
    private val eventRouter: NavController,
    private val scope: CoroutineScope,
    private val repository: LocationPermissionHelper,
    private val memberCode: String,
    private val headers: Map<String, String>,
    private val channel: DialogQueue?
) : RequestInterceptor {

    override fun onInterceptUrlRequest(
        request: WebRequest,
        navigator: WebViewNavigator
    ): WebRequestInterceptResult = runCatching {
        // Branches are tried top to bottom, so a URL that contains both qrcodeUrl and gpsUrl is
        // handled only as a scan request.
        when {
            request.url.contains(pregnancy.qrcodeUrl, ignoreCase = false) -> {
                eventRouter.navigate(RootRoute.EventSerialScan)
                WebRequestInterceptResult.Reject
            }

            request.url.contains(pregnancy.gpsUrl, ignoreCase = false) -> {
                // The job runs asynchronously, so Reject is returned at once, before permission or
                // position is known.
                scope.launch {
                    GpsReportJob(
                        repository,
                        memberCode,
                        navigator,
                        pregnancy,
                        headers,
                        channel
                    ).run()
                }
                WebRequestInterceptResult.Reject
            }

            request.url.startsWith("mailto:", ignoreCase = false) -> {
                // Since startsWith already matched, the text after the prefix is taken, for
                // example "tel:123" gives "123" in the branch below.
                val mailPart = request.url.substringAfter(
                    "mailto:",
                    missingDelimiterValue = request.url
                )
                // Subject and body are passed empty, so only the recipient comes from the link.
                sendEmail(mailPart, "", "")
                WebRequestInterceptResult.Reject
            }

            request.url.startsWith("tel:", ignoreCase = false) -> {
                val telPart = request.url.substringAfter(
                    "tel:",
                    missingDelimiterValue = request.url
                )
                dialPhone(telPart)
                WebRequestInterceptResult.Reject
            }

            else -> WebRequestInterceptResult.Allow
        }
    }.onFailure {
        // After logging, getOrElse maps the failure to Allow, so an exception in any branch lets
        // the original request load.
        logCrash("WebView Interceptor Error", it)
    }.getOrElse { WebRequestInterceptResult.Allow }
}
