/*
 * Turns taps on feature tiles into navigation, dialogs or browser launches, and reacts to events
 * that a feature view model sends back. One collector of the view model's uiEvent flow shows a
 * maintenance dialog, opens the pregnancy screen or opens a browser. Two gate lambdas, one for
 * login and one for wallet activation, are chained per FeatureKey inside the remembered click
 * handler that is returned. Pregnancy and Apply only ask the view model for data, and their
 * visible result arrives through the collector, so both parts must stay in place together.
 */
package tw.gov.dordador.imc.newtaipay.ui.feature

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.ic_pregnancy_maintain
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.FeatureKey
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.openBrowser
import tw.gov.dordador.imc.newtaipay.utils.openPhoneApp

/**
 * Shared composable that provides the standard feature-click handler and UI-event collection logic.
 *
 * It collects [FeatureUiEvent]s from [viewModel] and drives navigation / dialogs accordingly.
 */
@Composable
fun rememberFeatureActionHandler(viewModel: BaseFeatureViewModel): (FeatureKey) -> Unit {
    val navigationController = localRootNavController.current
    val customDialog = localCustomDialog.current
    // Only the Library branch uses this scope; it is cancelled when this composable leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on viewModel, so passing a different view model cancels this collector and starts a
    // new one, while recompositions with the same view model keep it running.
    LaunchedEffect(viewModel) {
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is FeatureUiEvent.ShowPregnancy -> if (uiEvent.data.isMaintenance) {
                    // When no dialog host is provided, customDialog is null and the safe call
                    // skips the dialog, so a maintenance response then shows nothing.
                    customDialog?.showDialog(DialogType.CustomView { dismiss ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .clip(dialogShape)
                                .background(surface),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The dialog stacks the maintenance image, the server message and a
                            // full-width confirm button.
                            Image(
                                painterResource(Res.drawable.ic_pregnancy_maintain),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(top = 18.dp)
                                    .size(92.dp)
                            )
                            // A null message renders as an empty line rather than failing.
                            Text(
                                text = uiEvent.data.message.orEmpty(),
                                modifier = Modifier
                                    .padding(20.dp)
                                    .fillMaxWidth(),
                                color = onSurfaceVariantDarkGray700,
                                textAlign = TextAlign.Center,
                                style = semiBold18
                            )
                            // lightClick comes before padding in the chain, so the whole padded
                            // button area responds to taps and calls dismiss.
                            Text(
                                text = stringResource(Res.string.confirm),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RectangleShape)
                                    .background(primary)
                                    .lightClick(dismiss)
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                color = surface,
                                textAlign = TextAlign.Center,
                                style = bold16
                            )
                        }
                    })
                } else {
                    // Without maintenance, the member code and the five URLs from the response are
                    // passed unchanged into the Pregnancy route.
                    uiEvent.data.let { data ->
                        navigationController.navigate(
                            RootRoute.Pregnancy(
                                uiEvent.memberCode,
                                data.url, data.qrcodeUrl, data.gpsUrl,
                                data.qrcodeReceiveUrl, data.gpsReceiveUrl
                            )
                        )
                    }
                }

                is FeatureUiEvent.HandleSSOUrl -> openBrowser(uiEvent.url)
                is FeatureUiEvent.HandleTravelUrl -> openBrowser(uiEvent.url)
            }
        }
    }

    // Runs the action only when logged in. Otherwise the Login dialog only navigates to the login
    // screen, and the tapped action is dropped rather than replayed after login.
    val handleLoginRequired: (() -> Unit) -> Unit = { action ->
        if (Utils.isLogin()) action()
        else customDialog?.showDialog(DialogType.Login {
            navigationController.navigate(RootRoute.Login)
        })
    }

    // The explicit == true comparison means a false or missing activation flag both lead to the
    // ActivateWallet dialog. That dialog forwards the target route inside WalletCheck.
    val handleWalletRequired: (RootRoute) -> Unit = { route ->
        if (PreferenceManager.isWalletActivate == true) {
            navigationController.navigate(route)
        } else customDialog?.showDialog(DialogType.ActivateWallet {
            navigationController.navigate(RootRoute.WalletCheck(route))
        })
    }

    // The handler is rebuilt only when one of these four keys changes, and it keeps the gate
    // lambdas captured from that composition.
    return remember<(FeatureKey) -> Unit>(viewModel, navigationController, customDialog, coroutineScope) {
        { clickId ->
            when (clickId) {
                // A blank callUrl dials directly; otherwise the CallPhoneAlert dialog offers a
                // choice between dialing and opening callUrl in a browser.
                FeatureKey.Call -> PreferenceManager.callUrl.let { callUrl ->
                    if (callUrl.isBlank()) openPhoneApp("1999") else customDialog?.showDialog(
                        DialogType.CallPhoneAlert(
                            { openPhoneApp("1999") },
                            { openBrowser(callUrl) })
                    )
                }

                // Nothing navigates here. checkPregnancy is expected to emit ShowPregnancy, which
                // the collector above handles.
                FeatureKey.Pregnancy -> handleLoginRequired {
                    viewModel.checkPregnancy()
                }

                // Login is checked first, then the wallet. For example, a logged-in user without
                // an active wallet gets the ActivateWallet dialog, which leads to
                // WalletCheck(CarbonCheck).
                FeatureKey.Carbon -> handleLoginRequired {
                    handleWalletRequired(
                        RootRoute.CarbonCheck
                    )
                }

                FeatureKey.Library -> {
                    // The click is tracked before the login gate, so taps by logged-out users are
                    // counted too.
                    viewModel.sendClickEvent(TrackClickCode.NTPC_LIBRARY_ERESOURCE)
                    handleLoginRequired {
                        val profile = viewModel.profile
                        // A null profile counts the same as a non-advanced one and shows the
                        // advanceMessage alert instead of the library.
                        if (profile != null && profile.isAdvance)
                            navigationController.navigate(RootRoute.Library)
                        else coroutineScope.launch {
                            customDialog?.showDialog(
                                DialogType.SystemAlert(
                                    title = PreferenceManager.advanceMessage,
                                    textAlign = TextAlign.Start
                                )
                            )
                        }
                    }
                }

                FeatureKey.Hospital -> handleLoginRequired {
                    navigationController.navigate(
                        RootRoute.Hospital
                    )
                }

                // Bus, Parking and Garbage need neither login nor wallet activation.
                FeatureKey.Bus -> openBrowser(PreferenceManager.busUrl)
                FeatureKey.Parking -> navigationController.navigate(RootRoute.ParkingMap)
                FeatureKey.Garbage -> openBrowser(PreferenceManager.garbageUrl)
                // Serial, Transfer, Bind and WalletRecord use the same two gates as Carbon, each
                // with its own target route.
                FeatureKey.Serial -> handleLoginRequired { handleWalletRequired(RootRoute.EventSerial) }
                FeatureKey.Transfer -> handleLoginRequired {
                    handleWalletRequired(
                        RootRoute.Transfer
                    )
                }

                FeatureKey.Apply -> handleLoginRequired {
                    // getSSOUrl is expected to emit HandleSSOUrl, which the collector opens in a
                    // browser.
                    viewModel.getSSOUrl()
                }
                // Pet and Invoice require login but not wallet activation.
                FeatureKey.Pet -> handleLoginRequired { navigationController.navigate(RootRoute.Pet) }
                FeatureKey.Invoice ->
                    handleLoginRequired { navigationController.navigate(RootRoute.Invoice) }

                FeatureKey.Bind -> handleLoginRequired { handleWalletRequired(RootRoute.Binding) }
                FeatureKey.WalletRecord -> handleLoginRequired { handleWalletRequired(RootRoute.WalletRecord) }
                FeatureKey.Helper -> openBrowser(PreferenceManager.helperUrl)
                // The official-site click is tracked before the browser opens, so it is counted
                // whatever happens in openBrowser.
                FeatureKey.Web -> {
                    viewModel.sendClickEvent(TrackClickCode.NTPC_OFFICIAL_SITE)
                    openBrowser(PreferenceManager.websiteUrl)
                }
            }
        }
    }
}
