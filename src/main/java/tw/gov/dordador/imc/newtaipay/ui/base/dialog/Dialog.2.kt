package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import briraren.composeapp.generated.resources.*
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayTextField
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.openAppSetting

/**
 * Defaults to null, so an unprovided host is detected rather than failing.
 */
private val LocalCustomDialog = staticCompositionLocalOf<CustomDialog?> { null }

@Composable
fun ShowingDialog() {
    // Without a provided CustomDialog this renders nothing.
    val dialog = LocalCustomDialog.current ?: return
    // Every queued entry is drawn in list order, and the host recomposes whenever the list
    // changes.
    val dialogList by dialog.dialogState.collectAsState()
    dialogList.forEach { type ->
        when (type) {
            is DialogType.SystemAlert -> {
                // Every handler dismisses before running the caller's callback, so the entry
                // leaves the list even if the callback throws. A null cancel title becomes an
                // empty string, and a null OK title falls back to the localized confirm text.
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
                // Titles here are resource references resolved at composition. A null message
                // becomes an empty string.
                DialogView(
                    title = string(type.title),
                    message = type.message?.let { string(it) } ?: "",
                    textAlign = type.textAlign,
                    image = type.image,
                    imageSize = type.imageSize,
                    cancelTitle = type.cancelTitle?.let { string(it) } ?: "",
                    okTitle = type.okTitle?.let { string(it) } ?: stringResource(Res.string.confirm),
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
                // The text starts empty each time this entry enters composition. Only OK passes it
                // on; cancel discards it.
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
                CallDialogView(
                    onCall = {
                        dialog.dismissDialog(type)
                        type.onPhoneClick()
                    },
                    onWeb = {
                        dialog.dismissDialog(type)
                        type.onWebClick()
                    },
                    onDismiss = {
                        dialog.dismissDialog(type)
                    }
                )
            }

            is DialogType.SuccessAlert -> {
                // SuccessAlertType.big gets the payment image at 92dp. Any other value gets the
                // generic image at 54dp.
                val image = when (type.type) {
                    SuccessAlertType.big -> Res.drawable.ic_pay_success
                    else -> Res.drawable.ic_success
                }

                val imageSize = when (type.type) {
                    SuccessAlertType.big -> 92.dp
                    else -> 54.dp
                }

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

            is DialogType.SuccessToast -> {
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
                // Starts once when this entry enters composition. If the entry is removed before
                // the delay ends, the coroutine is cancelled, so neither the dismiss nor
                // onFinished runs.
                LaunchedEffect(Unit) {
                    delay(type.duration)
                    dialog.dismissDialog(type)
                    type.onFinished()
                }
                // Dismiss requests are ignored, so the timer above is the only path here that
                // removes this toast.
                BaseDialog(
                    onDismissRequest = {}
                ) {
                    type.content()
                }
            }

            is DialogType.LotteryAnimation -> {
                LotteryView(
                    onFinished = {
                        type.onFinished {
                            dialog.dismissDialog(type)
                        }
                    }
                )
            }

            is DialogType.CustomView -> {
                BaseDialog(
                    onDismissRequest = {}
                ) {
                    // Dismiss requests are ignored, so the content must call the lambda it is
                    // given to close itself.
                    type.content {
                        dialog.dismissDialog(type)
                    }
                }
            }

            is DialogType.PickSingleImage -> {
                UploadSingleImageView(
                    onSuccess = {
                        dialog.dismissDialog(type)
                        type.onSuccess(it)
                    },
                    onDismiss = {
                        dialog.dismissDialog(type)
                    }
                )
            }

            is DialogType.ActionSheet -> {
                // Each action is wrapped to dismiss the sheet first and then run the caller's
                // action. mapValues keeps the keys and their order.
                val list = type.selections.mapValues { entry ->
                    {
                        dialog.dismissDialog(type)
                        entry.value()
                    }
                }
                ActionSheetView(
                    selections = list,
                    onDismiss = {
                        dialog.dismissDialog(type)
                    }
                )
            }

            is DialogType.Login -> {
                // Cancel only dismisses. The caller is notified only on OK.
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
                    delay(40000L)
                    // If the entry is dismissed earlier, the effect is cancelled with it and this
                    // line never runs.
                    dialog.dismissDialog(type)
                }
                LoadingView()
            }

            is DialogType.Uploading -> {
                // There is no timeout here, unlike Loading, so this stays until something else
                // dismisses it.
                UploadingView()
            }

            is DialogType.PermissionAlert -> {

                // Exhaustive over PermissionDialogType, so a new value needs a label here.
                val typeStr = when (type.type) {
                    PermissionDialogType.CAMERA -> stringResource(Res.string.camera)
                    PermissionDialogType.GALLERY -> stringResource(Res.string.gallery)
                }

                // Both strings take the app name first and the permission label second as format
                // arguments.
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
                // Same input pattern as InputAlert. The typed text reaches onOkClick only on OK.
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

            // Renders nothing.
            DialogType.None -> {}
        }
    }
}
