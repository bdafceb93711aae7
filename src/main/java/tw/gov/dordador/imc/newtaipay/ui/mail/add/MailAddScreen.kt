/*
 * Runs a multi-step "add mail" flow in which every step page shares one MailAddViewModel and
 * reports user actions through a callback that this screen turns into navigation, dialogs or view
 * model calls. Steps live in a child NavHost with its own controller, while the root controller is
 * popped to leave the flow entirely. Submission goes through the view model, and its applySuccess
 * flow is collected here to show a success dialog that returns to the previous root destination.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_location_permission_subtitle
import briraren.composeapp.generated.resources.alert_location_permission_title
import briraren.composeapp.generated.resources.alert_mail_add_exit_subtitle
import briraren.composeapp.generated.resources.alert_mail_add_exit_title
import briraren.composeapp.generated.resources.alert_mail_add_success_subtitle
import briraren.composeapp.generated.resources.alert_mail_add_success_title
import briraren.composeapp.generated.resources.back_to_mail
import briraren.composeapp.generated.resources.confirm_exit
import briraren.composeapp.generated.resources.continue_edit
import briraren.composeapp.generated.resources.later
import briraren.composeapp.generated.resources.setting
import org.jetbrains.compose.resources.getString
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.PermissionDialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.mail.add.content.MailContentPage
import tw.gov.dordador.imc.newtaipay.ui.mail.add.info.MailInfoActionType
import tw.gov.dordador.imc.newtaipay.ui.mail.add.info.MailInfoPage
import tw.gov.dordador.imc.newtaipay.ui.mail.add.place.MailPlaceActionType
import tw.gov.dordador.imc.newtaipay.ui.mail.add.place.MailPlacePage
import tw.gov.dordador.imc.newtaipay.ui.mail.add.terms.MailTermsActionType
import tw.gov.dordador.imc.newtaipay.ui.mail.add.terms.MailTermsPage
import tw.gov.dordador.imc.newtaipay.ui.mail.add.type.MailTypeActionType
import tw.gov.dordador.imc.newtaipay.ui.mail.add.type.MailTypePage
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.openAppSetting
import tw.gov.dordador.imc.newtaipay.utils.openBrowser
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionType

@Composable
fun MailAddScreen(viewModel: MailAddViewModel = koinViewModel()) {
    val rootNavController = localRootNavController.current
    // Kept apart from the root controller, so popping this one moves between steps and popping the
    // root one discards the whole flow.
    val childNavController = rememberNavController()
    val scope = rememberCoroutineScope()
    val customDialog = localCustomDialog.current

    // Keyed on Unit, so the collector starts once when the screen enters composition and runs
    // until it leaves; emissions of false are ignored.
    LaunchedEffect(Unit) {
        viewModel.applySuccess.collect { success ->
            if (success) {
                // The safe call means nothing is shown when no dialog host is provided; getString
                // is suspending, which this coroutine allows.
                customDialog?.showDialog(DialogType.SuccessAlert(
                    title = getString(Res.string.alert_mail_add_success_title),
                    message = getString(Res.string.alert_mail_add_success_subtitle),
                    okTitle = getString(Res.string.back_to_mail),
                    onOkClick = { rootNavController.popBackStack() }
                ))
            }
        }
    }

    // Each step fades in and out over 500 ms.
    NavHost(
        navController = childNavController,
        startDestination = MailAddRoute.Terms,
        modifier = Modifier.fillMaxSize(),
        enterTransition = { fadeIn(tween(500)) },
        exitTransition = { fadeOut(tween(500)) },
    ) {
        composable<MailAddRoute.Terms> {
            MailTermsPage(viewModel) { action ->
                when (action) {
                    MailTermsActionType.Back -> rootNavController.popBackStack()
                    MailTermsActionType.Next -> {
                        // Terms is removed with popUpTo inclusive and replaced by Info, then Type
                        // is pushed on top, so the stack becomes Info, Type and backing out of
                        // Type lands on Info rather than the terms.
                        childNavController.navigate(MailAddRoute.Info) { popUpTo(MailAddRoute.Terms) { inclusive = true } }
                        childNavController.navigate(MailAddRoute.Type)
                    }
                    MailTermsActionType.TrafficReport -> openBrowser(PreferenceManager.trafficUrl)
                }
            }
        }
        composable<MailAddRoute.Info> {
            MailInfoPage(viewModel) { action ->
                when (action) {
                    // Launched in a coroutine because getString suspends; OK pops the root stack
                    // and drops all entered data, while cancel does nothing so editing continues.
                    MailInfoActionType.Back -> scope.launch {
                        customDialog?.showDialog(DialogType.SystemAlert(
                            title = getString(Res.string.alert_mail_add_exit_title),
                            message = getString(Res.string.alert_mail_add_exit_subtitle),
                            okTitle = getString(Res.string.confirm_exit),
                            cancelTitle = getString(Res.string.continue_edit),
                            onCancelClick = {},
                            onOkClick = { rootNavController.popBackStack() }
                        ))
                    }
                    is MailInfoActionType.NavTo -> childNavController.navigate(action.route)
                    is MailInfoActionType.Setting -> {
                        // CAMERA maps to the camera dialog and every other photo permission type
                        // maps to the gallery dialog; no coroutine is needed because no strings
                        // are loaded here.
                        customDialog?.showDialog(DialogType.PermissionAlert(
                            if (action.permissionType == PhotoPermissionType.CAMERA) PermissionDialogType.CAMERA
                            else PermissionDialogType.GALLERY
                        ))
                    }
                    // Validation and submission happen in the view model, and the outcome comes
                    // back through applySuccess collected above.
                    MailInfoActionType.Send -> viewModel.checkDataAndApply()
                }
            }
        }
        composable<MailAddRoute.Type> {
            MailTypePage(viewModel) { action ->
                when (action) {
                    // Back only pops the child stack, which returns to Info because Next placed
                    // Info beneath Type, while End pops the root stack and exits the flow.
                    MailTypeActionType.Back -> childNavController.popBackStack()
                    MailTypeActionType.End -> rootNavController.popBackStack()
                }
            }
        }
        composable<MailAddRoute.Place> {
            MailPlacePage(viewModel) { action ->
                when (action) {
                    MailPlaceActionType.Back -> childNavController.popBackStack()
                    is MailPlaceActionType.Confirm -> {
                        // Stores district and place joined by one space, e.g. district "A" and
                        // place "B" give "A B", before popping back to the step that opened this
                        // page.
                        viewModel.place.value = "${action.district} ${action.place}"
                        childNavController.popBackStack()
                    }
                    // Asks for location access, and OK opens this app's system settings, where the
                    // permission can be granted.
                    MailPlaceActionType.Setting -> scope.launch {
                        customDialog?.showDialog(DialogType.SystemAlert(
                            title = getString(Res.string.alert_location_permission_title),
                            message = getString(Res.string.alert_location_permission_subtitle),
                            okTitle = getString(Res.string.setting),
                            cancelTitle = getString(Res.string.later),
                            onCancelClick = {},
                            onOkClick = { openAppSetting() }
                        ))
                    }
                }
            }
        }
        composable<MailAddRoute.Content> {
            // Any callback from the content page simply returns to the previous step.
            MailContentPage(viewModel) { childNavController.popBackStack() }
        }
    }
}

@Preview
@Composable
private fun PagePreview() {
    // Uses the default koinViewModel argument, so the preview builds the full flow starting at the
    // terms step.
    PreviewWrapper { MailAddScreen() }
}
