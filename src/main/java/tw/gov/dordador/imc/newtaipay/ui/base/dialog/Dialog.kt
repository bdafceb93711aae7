/*
 * Renders the app's list of dialogs, alerts, toasts, action sheets and image pickers, taken from
 * the CustomDialog held in LocalCustomDialog. ShowingDialog collects that object's dialog list as
 * Compose state and composes a matching view for each DialogType entry. For most entries, a
 * button, timer or picker result first calls dismissDialog for that entry and then the entry's own
 * callback. Every view defined here opens through BaseDialog, so they share one set of window
 * properties. Alert-like entries mostly go through DialogView, which lays out an image, title,
 * message, optional content and a one- or two-button row.
 */
@file:OptIn(ExperimentalResourceApi::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import org.jetbrains.compose.resources.ExperimentalResourceApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.window.Dialog
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import briraren.composeapp.generated.resources.*
import org.jetbrains.compose.resources.painterResource
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayTextField
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import app.location.openAppSettings as openAppSetting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.open_camera
import briraren.composeapp.generated.resources.alert_uploading_title
import briraren.composeapp.generated.resources.use_gallery
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionManager
import tw.gov.dordador.imc.newtaipay.utils.photo.PickerType
import tw.gov.dordador.imc.newtaipay.utils.photo.rememberImageCapture
import tw.gov.dordador.imc.newtaipay.utils.photo.rememberMediaPicker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import briraren.composeapp.generated.resources.cancel
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.animateLottieCompositionAsState
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import briraren.composeapp.generated.resources.image_lottery
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal18
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.painter.Painter
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold22
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ToastShape
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import briraren.composeapp.generated.resources.alert_call_gov_subtitle
import briraren.composeapp.generated.resources.alert_call_gov_title
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.ic_webphone
import briraren.composeapp.generated.resources.image_close
import briraren.composeapp.generated.resources.phone_call
import briraren.composeapp.generated.resources.web_call
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.Dp
import briraren.composeapp.generated.resources.confirm
import org.jetbrains.compose.resources.DrawableResource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.RectangleShape

// Provides the custom dialog to the composition; null when none is set.
val LocalCustomDialog: ProvidableCompositionLocal<CustomDialog?> =
    staticCompositionLocalOf { null }

/**
 * Packs a string resource and its format arguments into a TextArgs, so the text can be stored and
 * resolved later during composition. The vararg array becomes a list; for example, strRes(r, 3,
 * "a") holds r with the list [3, "a"].
 */
fun strRes(res: StringResource, vararg args: Any) = TextArgs(res, args.toList())

/**
 * Resolves a TextArgs by spreading its stored list back into stringResource's varargs, so the
 * example above becomes stringResource(r, 3, "a"). Being composable, it can only run during
 * composition, as ShowingDialog does for SystemResourceAlert.
 */
@Composable
fun TextArgs.string(): String =
    stringResource(res, *args.toTypedArray())

/**
 * Wrapper used by each view in this file: it hands the dismiss callback and body to Compose's
 * Dialog with the properties from customDialogProperties. Callers that pass an empty lambda make
 * back presses and outside taps do nothing.
 */
@Composable
fun BaseDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    // The window properties come from one shared function, so changing them affects every view
    // that goes through BaseDialog.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = customDialogProperties(),
        content = content
    )
}

/**
 * Composes every entry of the dialog list at once, in list order, each as its own dialog. In most
 * branches the click or timer handler calls dismissDialog for the entry before invoking the
 * entry's own callback, so that callback runs after removal has been requested.
 */
@Composable
fun ShowingDialog() {
    // Returns with no UI when LocalCustomDialog still holds its null default, that is, when no
    // CustomDialog was provided above this point.
    val dialog = LocalCustomDialog.current ?: return
    // Reading the list through collectAsState makes this composable recompose whenever the list
    // changes, adding or removing views to match.
    val dialogList by dialog.dialogState.collectAsState()
    // key(type) binds each branch's remembered state and launched effects to its entry. When an
    // entry ahead of it is dismissed, an input field keeps its text and a running timer is not
    // restarted.
    dialogList.forEach { type -> key(type) {
        when (type) {
            is DialogType.SystemAlert -> {
                // A null cancelTitle becomes an empty string, which DialogViewContent treats as
                // blank, so only the confirm button shows. A null okTitle falls back to the
                // confirm string resource.
                DialogView(
                    title = type.title,
                    message = type.message,
                    textAlign = type.textAlign,
                    image = type.image,
                    imageSize = type.imageSize,
                    cancelTitle = type.cancelTitle ?: "",
                    okTitle = type.okTitle ?: stringResource(Res.string.confirm),
                    onCancel = {
                        dialog.dismissDialog(type)
                        type.onCancelClick()
                    },
                    onOk = {
                        dialog.dismissDialog(type)
                        type.onOkClick()
                    }
                )
            }
            is DialogType.SystemResourceAlert -> {
                // Same layout as SystemAlert, but each text is a TextArgs resolved here. A null
                // message becomes empty and is then hidden, and null button titles take the same
                // fallbacks as above.
                DialogView(
                    title = type.title.string(),
                    message = type.message?.let { it.string() } ?: "",
                    textAlign = type.textAlign,
                    image = type.image,
                    imageSize = type.imageSize,
                    cancelTitle = type.cancelTitle?.let { it.string() } ?: "",
                    okTitle = type.okTitle?.let { it.string() } ?: stringResource(Res.string.confirm),
                    onCancel = {
                        dialog.dismissDialog(type)
                        type.onCancelClick()
                    },
                    onOk = {
                        dialog.dismissDialog(type)
                        type.onOkClick()
                    }
                )
            }

            is DialogType.InputAlert -> {
                // The typed text starts empty and lives with this entry through key(type). On
                // confirm its current value, even when blank, goes to onOkClick; cancel discards
                // it.
                val text = remember { mutableStateOf("") }
                DialogView(
                    title = type.title,
                    message = type.message,
                    cancelTitle = type.cancelTitle ?: "",
                    okTitle = type.okTitle ?: stringResource(Res.string.confirm),
                    content = {
                        GrayTextField(
                            state = text,
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                            placeholder = type.placeholder
                        )
                    },
                    onCancel = {
                        dialog.dismissDialog(type)
                        type.onCancelClick()
                    },
                    onOk = {
                        dialog.dismissDialog(type)
                        type.onOkClick(text.value)
                    }
                )
            }

            is DialogType.CallPhoneAlert -> {
                // CallDialogView ignores dismiss requests, so only its close icon reaches
                // onCancelClick here. Phone and web clicks also remove the entry before calling
                // the entry's handler.
                CallDialogView(
                    onPhoneClick = {
                        dialog.dismissDialog(type)
                        type.onPhoneClick()
                    },
                    onWebClick = {
                        dialog.dismissDialog(type)
                        type.onWebClick()
                    },
                    onCancelClick = {
                        dialog.dismissDialog(type)
                    }
                )
            }

            is DialogType.SuccessAlert -> {
                // SuccessAlertType.big selects the payment success image; every other value
                // selects the plain success image.
                val image = when (type.type) {
                    SuccessAlertType.big -> Res.drawable.ic_pay_success
                    else -> Res.drawable.ic_success
                }

                // The size follows the image choice: 92 dp for big and 54 dp otherwise, which is
                // also DialogView's default.
                val imageSize = when (type.type) {
                    SuccessAlertType.big -> 92.dp
                    else -> 54.dp
                }

                // No cancel title is passed, so only the confirm button shows.
                DialogView(
                    title = type.title,
                    message = type.message,
                    image = image,
                    imageSize = imageSize,
                    okTitle = type.okTitle ?: stringResource(Res.string.confirm),
                    onOk = {
                        dialog.dismissDialog(type)
                        type.onOkClick()
                    }
                )
            }

            // A failure alert: the failed image, the title and the subtitle; OK closes it.
            is DialogType.FailAlert -> {
                // No okTitle or entry callback is passed, so the single button shows the default
                // confirm text and only removes the alert.
                DialogView(
                    title = type.title,
                    message = type.subTitle,
                    image = Res.drawable.ic_failed,
                    onOk = {
                        dialog.dismissDialog(type)
                    }
                )
            }

            is DialogType.SuccessToast -> {
                // There is no button; after ImageToastView's fixed delay the entry is removed and
                // its onFinished runs.
                ImageToastView(
                    image = painterResource(Res.drawable.ic_success),
                    title = type.title,
                    message = type.message,
                    onFinished = {
                        dialog.dismissDialog(type)
                        type.onFinished()
                    }
                )
            }

            is DialogType.FailToast -> {
                // Behaves like SuccessToast, but shows the failed image instead of the success
                // image.
                ImageToastView(
                    image = painterResource(Res.drawable.ic_failed),
                    title = type.title,
                    message = type.message,
                    onFinished = {
                        dialog.dismissDialog(type)
                        type.onFinished()
                    }
                )
            }

            is DialogType.MessageToast -> {
                // The entry's duration is passed through, together with a finish callback that
                // removes the entry and then calls its onFinished.
                MessageToastView(
                    message = type.message,
                    duration = type.duration,
                    onFinished = {
                        dialog.dismissDialog(type)
                        type.onFinished()
                    }
                )
            }

            is DialogType.CustomToast -> {
                // The timer starts once, when the entry enters composition. delay takes
                // milliseconds, so a duration of 2000 keeps the content up for two seconds before
                // removal and onFinished. If the entry leaves composition first, the coroutine is
                // cancelled and onFinished is skipped.
                LaunchedEffect(Unit) {
                    delay(type.duration)
                    dialog.dismissDialog(type)
                    type.onFinished()
                }
                // The empty dismiss lambda means back presses and outside taps cannot close the
                // toast; only the timer closes it.
                BaseDialog(
                    onDismissRequest = {}
                ) {
                    type.content()
                }
            }

            is DialogType.LotteryAnimation -> {
                // The entry is not removed when the animation ends. Instead, the entry's
                // onFinished receives a callback that removes it, so the caller decides when or
                // whether to close it.
                LotteryView(
                    onFinished = {
                        type.onFinished {
                            dialog.dismissDialog(type)
                        }
                    }
                )
            }

            is DialogType.CustomView -> {
                // The custom content receives a lambda that removes this entry. That lambda is its
                // only way to close, because the dialog ignores dismiss requests.
                BaseDialog(
                    onDismissRequest = {}
                ) {
                    type.content {
                        dialog.dismissDialog(type)
                    }
                }
            }

            is DialogType.PickSingleImage -> {
                // The entry is removed only when a picker or camera result arrives or the sheet is
                // cancelled, so the sheet stays up while permissions are requested. The result
                // passed on may be null.
                UploadSingleImageView(
                    onSuccess = {
                        dialog.dismissDialog(type)
                        type.onSuccess(it)
                    },
                    onCancel = {
                        dialog.dismissDialog(type)
                    }
                )
            }

            is DialogType.ActionSheet -> {
                // Wraps each selection so that a tap first removes the sheet and then runs the
                // caller's action. mapValues keeps the map's iteration order, which is the order
                // the rows appear in.
                val list = type.selections.mapValues { entry ->
                    {
                        dialog.dismissDialog(type)
                        entry.value()
                    }
                }
                ActionSheetView(
                    selections = list,
                    onCancel = {
                        dialog.dismissDialog(type)
                    }
                )
            }

            is DialogType.Login -> {
                // Fixed texts: the Later button only closes the alert, while the confirm button
                // closes it and then calls onOkClick.
                DialogView(
                    title = stringResource(Res.string.alert_login_title),
                    message = stringResource(Res.string.alert_login_message),
                    cancelTitle = stringResource(Res.string.later),
                    okTitle = stringResource(Res.string.login_now),
                    onCancel = {
                        dialog.dismissDialog(type)
                    },
                    onOk = {
                        dialog.dismissDialog(type)
                        type.onOkClick()
                    }
                )
            }

            is DialogType.ActivateWallet -> {
                // Same shape as the Login alert, with wallet activation texts instead.
                DialogView(
                    title = stringResource(Res.string.alert_activate_wallet_title),
                    message = stringResource(Res.string.alert_activate_wallet_message),
                    cancelTitle = stringResource(Res.string.later),
                    okTitle = stringResource(Res.string.activate_now),
                    onCancel = {
                        dialog.dismissDialog(type)
                    },
                    onOk = {
                        dialog.dismissDialog(type)
                        type.onOkClick()
                    }
                )
            }

            is DialogType.Loading -> {
                // The loading dialog closes itself if it is still shown after 40 seconds
                LaunchedEffect(Unit) {
                    // Keyed on Unit inside key(type), the countdown starts when the entry first
                    // appears. It is cancelled if the entry is removed sooner, so it cannot
                    // dismiss a later entry.
                    delay(40000L)
                    dialog.dismissDialog(type)
                }
                // LoadingView ignores dismiss requests, so only this timer or removal of the entry
                // from the list closes it.
                LoadingView()
            }

            is DialogType.Uploading -> {
                // Unlike Loading, there is no timeout, and UploadingView ignores dismiss requests,
                // so this entry stays until it is removed from the list.
                UploadingView()
            }

            is DialogType.PermissionAlert -> {

                // Used as an expression, this when must cover every PermissionDialogType, so a new
                // kind has to be handled here before the code compiles.
                val typeStr = when (type.type) {
                    PermissionDialogType.CAMERA -> stringResource(Res.string.camera)
                    PermissionDialogType.GALLERY -> stringResource(Res.string.gallery)
                }

                // Both texts are format strings filled with the app name and the permission name.
                // Confirming removes the alert before calling openAppSetting.
                DialogView(
                    title = stringResource(Res.string.alert_base_permission_title, BuildInfo.appName, typeStr),
                    message = stringResource(Res.string.alert_base_permission_subtitle, BuildInfo.appName, typeStr),
                    cancelTitle = stringResource(Res.string.later),
                    okTitle = stringResource(Res.string.go_now),
                    onCancel = {
                        dialog.dismissDialog(type)
                    },
                    onOk = {
                        dialog.dismissDialog(type)
                        openAppSetting()
                    }
                )
            }

            is DialogType.AddBookmarkAlert -> {
                // Follows the InputAlert pattern with fixed texts and a 44 dp bookmark image. The
                // field starts empty, and its current value, possibly blank, goes to onOkClick.
                val text = remember { mutableStateOf("") }
                DialogView(
                    title = stringResource(Res.string.alert_add_bookmark_title),
                    message = stringResource(Res.string.alert_add_bookmark_subtitle),
                    image = Res.drawable.ic_library_add_bookmark,
                    imageSize = 44.dp,
                    cancelTitle = stringResource(Res.string.cancel),
                    okTitle = stringResource(Res.string.confirm_add),
                    content = {
                        GrayTextField(
                            state = text,
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                            placeholder = stringResource(Res.string.input_add_bookmark_placeholder)
                        )
                    },
                    onCancel = {
                        dialog.dismissDialog(type)
                    },
                    onOk = {
                        dialog.dismissDialog(type)
                        type.onOkClick(text.value)
                    }
                )
            }

            // A None entry composes nothing.
            DialogType.None -> {}
        }
    } }
}

/**
 * A bare spinner in a dialog that ignores back presses and outside taps; ShowingDialog adds the 40
 * second limit for Loading entries.
 */
@Composable
fun LoadingView() {
    BaseDialog(
        onDismissRequest = {},
    ) {
        CircularProgressIndicator()
    }
}

/**
 * A spinner above the uploading title, centred and 36 dp apart; like LoadingView, the user cannot
 * dismiss it.
 */
@Composable
fun UploadingView() {
    BaseDialog(
        onDismissRequest = {},
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(36.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
            Text(stringResource(Res.string.alert_uploading_title), style = TextStyle(fontSize = 24.sp))
        }
    }
}

/**
 * Offers gallery or camera as an action sheet and reports the chosen image through onSuccess. Each
 * choice launches a coroutine that passes the permission manager, the matching launcher, the
 * current CustomDialog and showSettingDialog to requestGalleryPermission or
 * requestCameraPermission. The sheet itself never closes on selection; closing is left to the
 * onSuccess and onCancel callbacks.
 */
@Composable
fun UploadSingleImageView(
    onSuccess: (MediaFile?) -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // This scope belongs to this composable, so a permission request still running is cancelled
    // when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // remember keeps one PhotoPermissionManager for the life of this composable instead of
    // creating one on each recomposition.
    val photoPermissionManager = remember { PhotoPermissionManager() }

    // The picker is limited to one image. firstOrNull turns an empty result into null, which
    // reaches onSuccess as no image.
    val singleFilePickerLauncher = rememberMediaPicker(
        type = PickerType.IMAGE,
        limits = 1
    ) { files ->
        onSuccess(files.firstOrNull())
    }

    val singleFileCaptureLauncher = rememberImageCapture(mode = PickerType.IMAGE) {
        onSuccess(it)
    }

    // Read here during composition, because a CompositionLocal cannot be read from the coroutine
    // that handles the tap. The captured value may be null.
    val customDialog = LocalCustomDialog.current

    // Shows the alert that sends the user to the system permission settings
    fun showSettingDialog(
        dialog: CustomDialog?,
        type: PermissionDialogType
    ) {
        // With no CustomDialog provided, the safe call skips the request and no settings alert
        // appears.
        dialog?.showDialog(DialogType.PermissionAlert(type))
    }

    ActionSheetView(
        selections = mapOf(
            stringResource(Res.string.use_gallery) to {
                scope.launch {
                    requestGalleryPermission(
                        photoPermissionManager,
                        singleFilePickerLauncher,
                        customDialog,
                        ::showSettingDialog
                    )
                }
            },
            stringResource(Res.string.open_camera) to {
                scope.launch {
                    requestCameraPermission(
                        photoPermissionManager,
                        singleFileCaptureLauncher,
                        customDialog,
                        ::showSettingDialog
                    )
                }
            }
        ),
        onCancel = onCancel
    )
}

// Action sheet shown inside the base dialog: a bottom-aligned list of selection cells
// followed by a cancel button. Tapping outside the sheet also cancels.
@Composable
fun ActionSheetView(selections: Map<String, () -> Unit>, onCancel: () -> Unit = {}) {
    // Dismiss requests from the window cancel the sheet, just like a tap on the area around it.
    BaseDialog({ onCancel() }) {
        // The full-size box sends taps outside the sheet to onCancel through clearClick, and the
        // sheet is aligned to its bottom centre.
        Box(modifier = Modifier.fillMaxSize().clearClick(onCancel), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(10.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // spacedBy(1 dp) over the outlineVariant background lets that colour show between
                // the surface-coloured cells as 1 dp dividers; clip rounds the group's outer
                // corners.
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().clip(dialogShape)
                        .background(outlineVariant),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Rows follow the map's iteration order. Because the keys are labels, two
                    // selections with the same label leave only one row.
                    selections.forEach { (key, value) ->
                        ActionSheetCell(key, value)
                    }
                }
                // The cancel button sits 10 dp below the selection group in its own rounded
                // surface and calls onCancel when tapped.
                Box(
                    modifier = Modifier.padding(top = 10.dp).fillMaxWidth().clip(dialogShape)
                        .background(surface).darkClick { onCancel() },
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(Res.string.cancel),
                        modifier = Modifier.fillMaxWidth().padding(20.dp),
                        color = primaryVariant500,
                        textAlign = TextAlign.Center,
                        style = bold18
                    )
                }
            }
        }
    }
}

/**
 * One row of the sheet: the whole full-width box is clickable, with the label centred inside 20 dp
 * padding.
 */
@Composable
private fun ActionSheetCell(title: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(surface)
            .darkClick(onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            style = normal18,
            color = primaryVariant500,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Plays the lottery Lottie animation once in a dialog the user cannot dismiss, and calls
 * onFinished when the progress reaches its end.
 */
@Composable
fun LotteryView(onFinished: () -> Unit) {
    BaseDialog(onDismissRequest = {}) {
        // Reads the animation JSON from the compose resources as bytes and decodes it as UTF-8
        // text for the Lottie spec.
        val composition = rememberLottieComposition {
            LottieCompositionSpec.JsonString(Res.readBytes("files/Lottery_landscape.json").decodeToString())
        }
        // iterations = 1 makes progress run from 0 to 1 a single time, so the end value is reached
        // once.
        val progress by animateLottieCompositionAsState(composition.value, iterations = 1)
        // Notify the caller once the animation has played through
        LaunchedEffect(progress) {
            // The effect restarts on each change of progress, and only the exact value 1f triggers
            // the call, which the single iteration reaches at its end.
            if (progress == 1f) {
                onFinished()
            }
        }
        // Draws the frame for the current progress in a fixed 253 by 314 dp box, labelled with the
        // lottery image string for accessibility.
        Image(
            painter = rememberLottiePainter(
                composition = composition.value,
                progress = { progress }
            ),
            contentDescription = stringResource(Res.string.image_lottery),
            modifier = Modifier
                .height(314.dp)
                .width(253.dp),
        )
    }
}

// Image toast: an image, a title and an optional message; onFinished is called after 1.6 seconds.
@Composable
fun ImageToastView(
    image: Painter,
    title: String,
    message: String = "",
    onFinished: () -> Unit = {}
) {
    // Keyed on Unit, the timer starts once per appearance and uses the onFinished from the first
    // composition. It is cancelled, and onFinished skipped, if the toast leaves composition first.
    LaunchedEffect(Unit) {
        delay(1600L)
        onFinished()
    }

    // Dismiss requests are ignored, so only the timer ends the toast.
    BaseDialog(onDismissRequest = {}) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .wrapContentHeight()
                .clip(ToastShape)
                .background(Surface)
                .padding(horizontal = 16.dp, vertical = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is always drawn at 92 dp, whatever painter is passed.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier.size(92.dp)
            )

            Text(
                modifier = Modifier
                    .padding(top = 28.dp)
                    .fillMaxWidth(),
                text = title,
                color = OnSurfaceVariantDark800,
                textAlign = TextAlign.Center,
                style = SemiBold22
            )

            // A blank message, the default, hides the second line.
            if (message.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    text = message,
                    color = OnSurfaceVariantDarkGray700,
                    textAlign = TextAlign.Center,
                    style = Normal16
                )
            }
        }
    }
}

// Dialog offering a phone call or a web call, with an image, title,
// subtitle and a close control, shown inside the shared base dialog.
@Composable
fun CallDialogView(
    onCancelClick: () -> Unit = {},
    onPhoneClick: () -> Unit = {},
    onWebClick: () -> Unit = {},
) {
    // Back presses and outside taps are ignored, so the close icon is the only way to cancel.
    BaseDialog(onDismissRequest = {}) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 0.dp)
                .wrapContentHeight()
                .clip(dialogShape).background(surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_webphone),
                        contentDescription = null,
                        modifier = Modifier.size(92.dp),
                    )
                    Text(
                        text = stringResource(Res.string.alert_call_gov_title),
                        modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold18,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(Res.string.alert_call_gov_subtitle),
                        modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                        color = onSurfaceVariantMessage500,
                        style = normal14,
                        textAlign = TextAlign.Center,
                    )
                }
                // The click modifier comes before padding and size, so the tap area is the whole
                // 52 dp box (a 20 dp icon plus 16 dp on each side), pinned to the top end over the
                // text column.
                Image(
                    painter = painterResource(Res.drawable.ic_close),
                    contentDescription = stringResource(Res.string.image_close),
                    modifier = Modifier.align(Alignment.TopEnd)
                        .darkClick(onClick = { onCancelClick() })
                        .padding(16.dp)
                        .size(20.dp),
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
            ) {
                // Min intrinsic height lets the web button's fillMaxHeight match the taller of the
                // two labels.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weights of 1.1 and 2 split the row width at about 35 and 65 percent.
                    Box(modifier = Modifier.weight(1.1f).darkClick(onClick = { onPhoneClick() })) {
                        Text(
                            text = stringResource(Res.string.phone_call),
                            modifier = Modifier.align(Alignment.Center).padding(
                                horizontal = 16.dp,
                                vertical = 12.dp,
                            ),
                            color = onSurfaceVariantUnedit600,
                            style = medium16,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // The web call button gets the primary background across the full row height,
                    // as the confirm button does in DialogViewContent.
                    Box(
                        modifier = Modifier.weight(2f).fillMaxHeight().background(primary)
                            .darkClick(onClick = { onWebClick() }),
                    ) {
                        Text(
                            text = stringResource(Res.string.web_call),
                            modifier = Modifier.align(Alignment.Center).padding(
                                horizontal = 16.dp,
                                vertical = 12.dp,
                            ),
                            color = surface,
                            style = bold16,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // Shadow strip over the top of the button row
                Box(
                    modifier = Modifier.alpha(0.1f)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color(0x66000000),
                                    Color(0x00666666),
                                ),
                            ),
                        ).fillMaxWidth().height(11.dp),
                )
            }
        }
    }
}

// Builds a dialog with a title, message, optional image and extra content, and
// two buttons. It wraps its body in BaseDialog, which is dismissed through
// onCancelClick only when the dialog is cancelable.
@Composable
fun DialogView(
    title: String,
    message: String = "",
    textAlign: TextAlign = TextAlign.Center,
    image: DrawableResource? = null,
    imageSize: Dp = 54.dp,
    content: @Composable (ColumnScope.() -> Unit)? = null,
    cancelTitle: String = "",
    okTitle: String = stringResource(Res.string.confirm),
    onCancel: () -> Unit = {},
    onOk: () -> Unit = {},
    cancelable: Boolean = false
) {
    // Keyed on cancelable and onCancel so the dismiss lambda keeps one identity across
    // recompositions and is rebuilt only when either changes. A new value is therefore never
    // hidden behind an older captured one.
    BaseDialog(
        onDismissRequest = remember(key1 = cancelable, key2 = onCancel) {
            {
                // A non-cancelable dialog ignores every dismiss request. onCancel and
                // onOk still reach the buttons through DialogViewContent.
                if (cancelable) {
                    onCancel.invoke()
                }
            }
        },
        content = {
            DialogViewContent(
                image,
                imageSize,
                title,
                textAlign,
                message,
                content,
                cancelTitle,
                onCancel,
                okTitle,
                onOk
            )
        }
    )
}

// Lays out the body of the dialog: the image, title, message, optional custom content
// and the cancel and confirm buttons.
@Composable
private fun DialogViewContent(
    image: DrawableResource?,
    imageSize: Dp,
    title: String,
    titleAlign: TextAlign,
    message: String,
    content: @Composable (ColumnScope.() -> Unit)?,
    cancelText: String,
    onCancel: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit
) {
    // The outer card has 24 dp side margins and is rounded by dialogShape; it holds the scrolling
    // body above the button row.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 24.dp)
            .wrapContentHeight()
            .clip(shape = dialogShape)
            .background(surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight with fill = false lets the body take at most the height left after the button
        // row, which the Column measures first. verticalScroll makes long messages scroll instead
        // of pushing the buttons off screen, and short bodies keep their natural height.
        Column(
            modifier = Modifier.fillMaxWidth()
                .weight(1F, fill = false)
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null image skips both the picture and its 16 dp top padding.
            if (image != null) {
                Image(
                    painter = painterResource(resource = image),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 16.dp)
                        .size(imageSize)
                )
            }

            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = onSurfaceVariantDarkGray700,
                textAlign = titleAlign,
                style = semiBold18,
            )

            // A blank message is left out, so the default empty string shows only the title.
            if (message.isNotBlank()) {
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 8.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = onSurfaceVariantMessage500,
                    textAlign = titleAlign,
                    style = normal14,
                )
            }
            // Optional caller content, such as the input alerts' text field, is placed in this
            // scrolling column after the message.
            content?.invoke(this)
        }
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) {
            // Min intrinsic height gives the confirm button's fillMaxHeight a definite height, so
            // its background fills the row.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .clip(shape = RectangleShape),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank cancel text removes the cancel button, and the confirm button, weighted
                // 2, then fills the whole row. With both buttons present, the split is 1.1 to 2,
                // about 35 and 65 percent of the width.
                if (cancelText.isNotBlank()) {
                    Box(
                        modifier = Modifier.weight(1.1f)
                            .darkClick(onClick = onCancel)
                    ) {
                        Text(
                            text = cancelText,
                            modifier = Modifier.align(alignment = Alignment.Center)
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            color = onSurfaceVariantUnedit600,
                            textAlign = TextAlign.Center,
                            style = medium16
                        )
                    }
                }

                Box(
                    modifier = Modifier.weight(2F)
                        .fillMaxHeight()
                        .background(primary)
                        .darkClick(onClick = onConfirm)
                ) {
                    Text(
                        text = confirmText,
                        modifier = Modifier.align(alignment = Alignment.Center)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        color = surface,
                        textAlign = TextAlign.Center,
                        style = bold16
                    )
                }
            }
            // Drawn after the Row inside the same Box, this 11 dp strip lies over the top edge of
            // the buttons as a faint shadow.
            Box(
                modifier = Modifier.alpha(0.1F)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color(0x66000000), Color(0x00666666))
                        )
                    )
                    .fillMaxWidth()
                    .height(11.dp)
            )
        }
    }
}
