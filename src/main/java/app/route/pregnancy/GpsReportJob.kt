/*
 * Reports the device position to the pregnancy web page once per run. It first asks for location
 * permission. Any result other than LoginState queues an alert, when a dialog queue exists, and
 * ends the run. Otherwise it reads the current position and posts a URL-encoded form to
 * gpsReceiveUrl through the web view navigator, using the caller's headers.
 */
package app.route.pregnancy

import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.location.LocationPermissionHelper
import app.location.LoginState
import briraren.composeapp.generated.resources.Res
import app.resources.cancel
import app.resources.confirm
import app.resources.location_permission_message
import app.resources.location_permission_title
import com.multiplatform.webview.web.WebViewNavigator
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal class GpsReportJob(
    private val gpsRepository: LocationPermissionHelper,
    private val identifier: String,
    private val navigator: WebViewNavigator,
    private val pregnancy: RootRoute.Pregnancy,
    private val headers: Map<String, String>,
    private val channel: DialogQueue?
) {
    suspend fun run() {
        val permission = gpsRepository.requestPermission()
        if (permission != LoginState) {
            // With no dialog queue the job just returns, so the page receives no post and the user
            // sees nothing.
            val q = channel ?: return
            val title = getString(Res.string.location_permission_title)
            val message = getString(Res.string.location_permission_message)
            val confirmText = getString(Res.string.confirm)
            val cancelText = getString(Res.string.cancel)
            // Both button callbacks are empty, so either button only closes the alert and the job
            // has already returned.
            q.addDialog(
                SystemAlert(
                    title,
                    message,
                    null,
                    cancelText,
                    confirmText,
                    {},
                    {}
                )
            )
            return
        }

        // A failed lookup becomes null through getOrNull, which selects status "2" below.
        val coordinate = gpsRepository.getCurrentLocation(10_000L).getOrNull()
        // "1": no identifier, "2": no location, "0": success
        val code = when {
            // A blank identifier is checked first, so a blank identifier with no position still
            // reports "1".
            identifier.isBlank() -> "1"
            coordinate == null -> "2"
            else -> "0"
        }
        // With a null coordinate, toString on the null value sends the text "null" for both lng
        // and lat.
        val bodyParams = mapOf(
            "statuscode" to code,
            "identifier" to identifier,
            "getGPS_lng" to coordinate?.longitude.toString(),
            "getGPS_lat" to coordinate?.latitude.toString()
        )

        navigator.postUrl(
            pregnancy.gpsReceiveUrl,
            bodyParams.encodeForm(),
            headers
        )
    }
}
