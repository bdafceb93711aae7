/*
 * Hosts the home screen. On each lifecycle start it hands the view model to the dialog handler. It
 * reruns the navigator's startup step whenever the combined loading/error flag changes, and it
 * shows every event the view model emits through the dialog handler. openAppStore opens the stored
 * download link, and falls back to a fixed store page for the current platform when no link is
 * stored or the stored one is blank.
 */
package app.home

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import app.dialogs.LocalDialogHandler
import app.lifecycle.OnLifecycleEvent
import app.navigation.LocalNavigator
import app.location.AppPrefs
import app.location.PlatformHolder
import app.location.PlatformType
import app.platform.openUrl
import app.ui.HomeSurfaceContent
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun HomePreview() {
    Surface {
        HomeSurfaceContent()
    }
}

@Composable
fun HomeScreen(viewModel: HomeViewModel = koinViewModel()) {
    val navigator = LocalNavigator.current
    val dialogHandler = LocalDialogHandler.current
    val versionStatus = viewModel.versionStatus.value

    OnLifecycleEvent(Lifecycle.Event.ON_START, null) {
        dialogHandler.onStart(viewModel)
    }

    // Keyed on the flag's Boolean value, so the effect runs once at first composition and again
    // each time versionStatus flips between true and false.
    LaunchedEffect(versionStatus) {
        navigator.onStartupState(viewModel)
    }

    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event -> dialogHandler.show(event) }
    }

    HomePreview()
}

fun openAppStore() {
    var url: String? = AppPrefs.settings().getString("APP_DOWNLOAD_URL")
    if (url == null) {
        url = ""
    }
    // A stored link that is only whitespace, such as "  ", is treated the same as no stored link.
    if (url.isBlank()) {
        url = null
    }
    if (url == null) {
        val platform = PlatformHolder.getPlatform()
        url = if (platform == PlatformType.Android) {
            "https://play.google.com/store/apps/details?id=com.example.mobile"
        } else {
            "https://apps.apple.com/app/example-mobile/id0000000000"
        }
    }
    openUrl(url)
}
