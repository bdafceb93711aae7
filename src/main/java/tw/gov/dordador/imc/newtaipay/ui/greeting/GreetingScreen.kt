/*
 * Runs the app's startup gate: each time the screen starts it clears open dialogs and asks the
 * view model for data, then reacts to the view model's one-shot events by marking the version
 * check as passed or by showing update or retry alerts. When the view model's canGoNext flag
 * becomes true, the screen replaces itself with the main route and also pushes the login route if
 * no user is logged in. The page it draws is only an empty surface, so all visible behaviour comes
 * from dialogs and navigation.
 */
package tw.gov.dordador.imc.newtaipay.ui.greeting

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_version_force_update_title
import briraren.composeapp.generated.resources.alert_version_latest_update_title
import briraren.composeapp.generated.resources.refresh_network
import briraren.composeapp.generated.resources.skip
import briraren.composeapp.generated.resources.update_now
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.greeting.GreetingViewModel.GreetingUiEvent
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.PlatformType
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

@Composable
fun GreetingScreen(viewModel: GreetingViewModel = koinViewModel()) {
    val nav = localRootNavController.current
    val dialog = LocalCustomDialog.current

    // Opens the store page of the app, preferring the configured download URL
    fun toGooglePlay() {
        // A blank stored download address counts as unset, so the hardcoded store page for the
        // current platform is used instead.
        val downloadUrl = PreferenceManager.appDownloadUrl.takeIf { it.isNotBlank() }
            ?: if (BuildInfo.platform == PlatformType.Android) {
                "https://play.google.com/store/apps/details?id=tw.gov.evneZo.android"
            } else {
                "https://apps.apple.com/tw/app/我的新北市/id1144883205"
            }
        openBrowser(url = downloadUrl)
    }

    // ON_START fires each time the screen returns to the foreground, so dialogs from an earlier
    // check are dismissed before data is fetched again, rather than stacking on new alerts.
    LifecycleEventEffect(event = Lifecycle.Event.ON_START) {
        dialog?.dismissAllDialogs()
        viewModel.fetchData()
    }

    // Keyed on the flag's value, so the effect restarts whenever it flips, and the check skips the
    // false case. Popping Greeting inclusively keeps Back from returning here, and Login is pushed
    // on top of Main, so leaving Login lands on Main.
    LaunchedEffect(viewModel.canGoNext.value) {
        if (viewModel.canGoNext.value) {
            nav.navigate(RootRoute.Main) {
                popUpTo(RootRoute.Greeting) { inclusive = true }
            }
            if (Utils.isLogin().not()) {
                nav.navigate(RootRoute.Login)
            }
        }
    }

    // Keyed on Unit, so the event stream is collected once for as long as the screen stays
    // composed and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is GreetingUiEvent.VersionCheckPass -> viewModel.isVersionCheckPass.value = true

                is GreetingUiEvent.ShowRemind -> {
                    // Both buttons set the pass flag, so an optional update never blocks startup;
                    // the OK button also opens the store.
                    dialog?.showDialog(
                        dialogType = DialogType.SystemAlert(
                            title = getString(Res.string.alert_version_latest_update_title),
                            okTitle = getString(Res.string.update_now),
                            cancelTitle = getString(Res.string.skip),
                            onCancelClick = {
                                viewModel.isVersionCheckPass.value = true
                            },
                            onOkClick = {
                                viewModel.isVersionCheckPass.value = true
                                toGooglePlay()
                            },
                        ),
                    )
                }

                is GreetingUiEvent.ShowForceUpdate -> {
                    // This alert has no cancel button, and its OK button opens the store without
                    // setting the pass flag, so startup does not continue past this alert.
                    dialog?.showDialog(
                        dialogType = DialogType.SystemAlert(
                            title = getString(Res.string.alert_version_force_update_title),
                            okTitle = getString(Res.string.update_now),
                            onOkClick = {
                                toGooglePlay()
                            },
                        )
                    )
                }

                is GreetingUiEvent.ErrorAndRetry -> {
                    // Retry calls only fetchVersion, not the full fetchData used on start.
                    dialog?.showDialog(
                        dialogType = DialogType.SystemAlert(
                            title = event.message,
                            okTitle = getString(Res.string.refresh_network),
                            onOkClick = {
                                viewModel.fetchVersion()
                            },
                        ),
                    )
                }
            }
        }
    }

    GreetingPage()
}

@Composable
private fun GreetingPage() {
    Surface {
    }
}

@Preview
@Composable
private fun GreetingPreview() {
    PreviewWrapper {
        GreetingPage()
    }
}
