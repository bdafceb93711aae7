/*
 * Renders the app's queued dialog requests as Compose dialogs and supplies the building blocks
 * they share. ShowContent reads the dialog list from LocalDialogQueue and maps each request type
 * to a composable such as ShowListItem, ShowImageItem, DismissContent or ShowMediaPicker. Every
 * one of these ends up inside ShowOptions, a full-width Dialog. Button callbacks report back to
 * the same queue through cancel, confirm or dismiss, usually before running the request's own
 * callback. Timed variants close themselves from a LaunchedEffect, and keying each request keeps
 * remembered input and effects tied to that request.
 */
package app.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import app.picker.PickedFile
import app.picker.PickerState
import app.picker.PickerType
import app.picker.rememberCameraLauncher
import app.picker.rememberGalleryLauncher
import app.platform.appContext
import briraren.composeapp.generated.resources.Res
import app.resources.cancel
import app.resources.confirm
import app.resources.ic_failure
import app.resources.ic_input_dialog
import app.resources.ic_success
import app.resources.ic_success_big
import app.resources.input_dialog_cancel
import app.resources.input_dialog_confirm
import app.resources.input_dialog_message
import app.resources.input_dialog_title
import app.resources.open_settings
import app.resources.permission_camera
import app.resources.permission_gallery
import app.resources.permission_message
import app.resources.permission_title
import app.resources.picker_option_camera
import app.resources.picker_option_gallery
import app.resources.preset_confirm_button
import app.resources.preset_confirm_message
import app.resources.preset_confirm_title
import app.resources.preset_prompt_button
import app.resources.preset_prompt_message
import app.resources.preset_prompt_title
import app.theme.DialogBackground
import app.theme.DialogTextColor
import app.theme.DialogTitleStyle
import app.theme.OptionShape
import app.theme.OptionTextColor
import app.theme.OptionTextStyle
import app.theme.ShadowColor
import app.ui.dropShadow
import app.ui.noRippleClickable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * A full-width tappable row with centred title text, used as one option in a list. Tapping
 * anywhere in the box runs onDismissRequest, which in DismissContent is the option's own action
 * rather than a close handler.
 */
@Composable
fun PlaceholderContent(title: String, onDismissRequest: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(DialogBackground)
            .noRippleClickable(onDismissRequest)
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            color = DialogTextColor,
            textAlign = TextAlign.Center,
            style = DialogTitleStyle
        )
    }
}

/**
 * Shows one PlaceholderContent row per map entry, stacked in a column, in the map's iteration
 * order. Insertion-ordered maps such as mapOf and mapValues results keep the order the caller
 * built. onDismissRequest only runs on back press or an outside tap, not when a row is chosen.
 */
@Composable
fun DismissContent(map: Map<String, () -> Unit>, onDismissRequest: () -> Unit) {
    ShowOptions(onDismissRequest) {
        Column {
            map.forEach { (label, action) ->
                PlaceholderContent(label, action)
            }
        }
    }
}

/**
 * Shared wrapper for every dialog in this file. usePlatformDefaultWidth = false lets the content
 * span the full window width instead of the platform's narrower default. onDismissRequest is what
 * Dialog calls on back press or an outside tap, so passing an empty lambda makes a dialog closable
 * only from its own controls.
 */
@Composable
fun ShowOptions(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = content
    )
}

/**
 * The dismiss handler is empty, so the user must pick one of the three actions to leave the
 * dialog.
 */
@Composable
fun ShowDialog(onClick: () -> Unit, onSecondClick: () -> Unit, onThirdClick: () -> Unit) {
    ShowOptions(onDismissRequest = {}) {
        ThreeActionContent(onClick, onSecondClick, onThirdClick)
    }
}

/**
 * Pushes the content down by width (16 dp by default) and lays an 11 dp vertical gradient strip
 * over its top edge. The zIndex keeps the strip above the content even if the content raises its
 * own layers.
 */
@Composable
fun ShowDivider(width: Dp = 16.dp, content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(top = width)) {
        content()
        // Shadow gradient drawn over the top edge of the content
        Box(
            modifier = Modifier
                .zIndex(0.1f)
                .background(Brush.verticalGradient(listOf(Color(0x66000000), Color(0x666666))))
                .fillMaxWidth()
                .height(11.dp)
        )
    }
}

/**
 * Generic alert layout: an optional icon, a title, an optional subtitle aligned by index, optional
 * trailing content, then a row of buttons. The tag1 button appears only when tag1 is non-null and
 * non-empty, and it runs onClick. The tag2 button always appears, with empty text when tag2 is
 * null, and runs onLongClick. onClick also handles back press and outside taps, so with tag1 = ""
 * and the default onClick, only the tag2 button can close the dialog.
 */
@Composable
fun ShowListItem(
    title: String,
    subtitle: String?,
    index: TextAlign = TextAlign.Center,
    icon: DrawableResource? = null,
    size: Dp = 54.dp,
    trailing: (@Composable ColumnScope.() -> Unit)? = null,
    tag1: String? = "",
    tag2: String?,
    onClick: (() -> Unit)? = {},
    onLongClick: (() -> Unit)?
) {
    ShowOptions(onDismissRequest = { onClick?.invoke() }) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            if (icon != null) {
                Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(size))
            }
            Text(text = title, textAlign = TextAlign.Center, style = DialogTitleStyle)
            if (subtitle != null) {
                Text(text = subtitle, textAlign = index)
            }
            // The trailing block runs in this Column's scope, which is how callers insert a
            // TextField between the texts and the buttons.
            trailing?.invoke(this)
            Row {
                if (!tag1.isNullOrEmpty()) {
                    TextButton(onClick = { onClick?.invoke() }) { Text(tag1) }
                }
                TextButton(onClick = { onLongClick?.invoke() }) { Text(tag2.orEmpty()) }
            }
        }
    }
}

/**
 * A toast-style dialog that closes itself. The effect starts once when this item enters
 * composition, waits TOAST_DURATION_MILLIS and then calls onClick. Back press and outside taps are
 * ignored, so the timer is the only way it leaves.
 */
@Composable
fun ShowImageItem(image: Painter, title: String, subtitle: String?, onClick: (() -> Unit)?) {
    LaunchedEffect(Unit) {
        delay(TOAST_DURATION_MILLIS)
        onClick?.invoke()
    }
    ShowOptions(onDismissRequest = {}) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = image, contentDescription = null)
            Text(text = title, textAlign = TextAlign.Center)
            if (subtitle != null) {
                Text(text = subtitle, textAlign = TextAlign.Center)
            }
        }
    }
}

/**
 * A modal spinner with no way to dismiss it by the user. It stays until its request is removed
 * from the queue.
 */
@Composable
fun ShowBlankState() {
    ShowOptions(onDismissRequest = {}) {
        CircularProgressIndicator()
    }
}

/**
 * Outside taps are ignored, so only CompletionContent can call onFinished and close this dialog.
 */
@Composable
fun ShowOnFinished(onFinished: () -> Unit) {
    ShowOptions(onDismissRequest = {}) {
        CompletionContent(onFinished)
    }
}

/**
 * Shows message for duration milliseconds, then calls onFinished. For example, duration = 2000
 * keeps the text up for two seconds, and back press and outside taps have no effect in the
 * meantime.
 */
@Composable
fun ShowTimedMessage(message: String, duration: Long, onFinished: (() -> Unit)?) {
    LaunchedEffect(Unit) {
        delay(duration)
        onFinished?.invoke()
    }
    ShowOptions(onDismissRequest = {}) {
        Text(text = message, textAlign = TextAlign.Center)
    }
}

/**
 * Draws every request currently in the queue at once, each as its own Dialog. Without a
 * LocalDialogQueue it returns and shows nothing. key(request) ties remembered state and
 * LaunchedEffect blocks to that request's identity. When the list changes, a surviving dialog
 * keeps its typed text and running timer, and a new request starts its effects fresh.
 */
@Composable
fun ShowContent() {
    val dialogQueue = LocalDialogQueue.current ?: return
    val dialogs by dialogQueue.dialogs.collectAsState()
    for (request in dialogs) key(request) {
        when (request) {
            is AlertRequest -> ShowListItem(
                title = request.title,
                subtitle = request.message,
                index = request.textAlign,
                icon = request.icon,
                size = request.iconSize,
                tag1 = request.dismissText ?: "",
                tag2 = request.confirmText ?: stringResource(Res.string.confirm),
                onClick = { dialogQueue.cancel(request) },
                onLongClick = { dialogQueue.confirm(request) }
            )

            is TextAlertRequest -> {
                // The title and message go through resolveDialogText first; a null message becomes
                // an empty subtitle rather than a missing one.
                val title = resolveDialogText(request.title)
                val message = resolveDialogText(request.message) ?: ""
                ShowListItem(
                    title = title,
                    subtitle = message,
                    index = TextAlign.Center,
                    icon = null,
                    size = request.iconSize,
                    tag1 = "",
                    tag2 = stringResource(Res.string.confirm),
                    onClick = { dialogQueue.cancel(request) },
                    onLongClick = { dialogQueue.confirm(request) }
                )
            }

            is InputRequest -> {
                // Typed text lives in remembered state under this request's key, and the current
                // value is handed to confirm when the confirm button is pressed.
                val input = remember { mutableStateOf("") }
                ShowListItem(
                    title = request.title,
                    subtitle = request.message,
                    trailing = {
                        TextField(value = input.value, onValueChange = { input.value = it })
                    },
                    tag1 = request.dismissText ?: "",
                    tag2 = request.confirmText ?: stringResource(Res.string.confirm),
                    onClick = { dialogQueue.dismiss(request) },
                    onLongClick = { dialogQueue.confirm(request, input.value) }
                )
            }

            is ThreeActionRequest -> ShowDialog(
                onClick = { dialogQueue.dismiss(request); request.onClick() },
                onSecondClick = { dialogQueue.dismiss(request); request.onSecondClick() },
                onThirdClick = { dialogQueue.dismiss(request); request.onThirdClick() }
            )

            is SuccessAlertRequest -> ShowListItem(
                title = request.title,
                subtitle = request.message,
                icon = if (request.size == AlertSize.big) Res.drawable.ic_success_big else Res.drawable.ic_success,
                size = if (request.size == AlertSize.big) 92.dp else 54.dp,
                tag2 = request.confirmText ?: stringResource(Res.string.confirm),
                onLongClick = { dialogQueue.dismiss(request) }
            )

            is FailureAlertRequest -> ShowListItem(
                title = request.title,
                subtitle = request.message,
                icon = Res.drawable.ic_failure,
                tag2 = stringResource(Res.string.confirm),
                onLongClick = { dialogQueue.dismiss(request) }
            )

            is SuccessToastRequest -> ShowImageItem(
                image = painterResource(Res.drawable.ic_success),
                title = request.title,
                subtitle = request.message,
                onClick = { dialogQueue.dismiss(request) }
            )

            is FailureToastRequest -> ShowImageItem(
                image = painterResource(Res.drawable.ic_failure),
                title = request.title,
                subtitle = request.message,
                onClick = { dialogQueue.dismiss(request) }
            )

            is MessageToastRequest -> ShowTimedMessage(
                message = request.message,
                duration = request.duration,
                onFinished = { dialogQueue.dismiss(request) }
            )

            is CompletionRequest -> ShowOnFinished(
                onFinished = { dialogQueue.dismiss(request); request.onFinished() }
            )

            is CustomContentRequest -> ShowOptions(onDismissRequest = {}) {
                // The custom content receives the queue itself so it can close or confirm its own
                // request.
                request.content(dialogQueue)
            }

            is TimedContentRequest -> {
                LaunchedEffect(Unit) {
                    // onShown runs once, when this request first appears, not on every
                    // recomposition.
                    dialogQueue.onShown(request)
                }
                ShowOptions(onDismissRequest = {}) {
                    request.content()
                }
            }

            is ImagePickRequest -> ShowMediaPicker(
                picker = { file -> dialogQueue.dismiss(request); request.onPicked(file) },
                onFinished = { dialogQueue.dismiss(request) }
            )

            is OptionsRequest -> {
                // Each option closes the dialog before running its action
                val options = request.options.mapValues { (_, action) ->
                    { dialogQueue.dismiss(request); action() }
                }
                DismissContent(options, onDismissRequest = { dialogQueue.dismiss(request) })
            }

            is PresetConfirmRequest -> ShowListItem(
                title = stringResource(Res.string.preset_confirm_title),
                subtitle = stringResource(Res.string.preset_confirm_message),
                tag1 = stringResource(Res.string.cancel),
                tag2 = stringResource(Res.string.preset_confirm_button),
                onClick = { dialogQueue.cancel(request) },
                onLongClick = { dialogQueue.confirm(request) }
            )

            is PresetPromptRequest -> ShowListItem(
                title = stringResource(Res.string.preset_prompt_title),
                subtitle = stringResource(Res.string.preset_prompt_message),
                tag1 = stringResource(Res.string.cancel),
                tag2 = stringResource(Res.string.preset_prompt_button),
                onClick = { dialogQueue.cancel(request) },
                onLongClick = { dialogQueue.confirm(request) }
            )

            // LoadingRequest is matched as a single object, not a type. It reports onShown once
            // and then shows a spinner that the user cannot dismiss.
            LoadingRequest -> {
                LaunchedEffect(Unit) {
                    dialogQueue.onShown(request)
                }
                ShowBlankState()
            }

            // Unlike LoadingRequest, this case sends no onShown notification.
            StaticRequest -> ShowDismissableBlank()

            is PermissionRequest -> {
                // The when is exhaustive over PermissionKind, so adding a kind means adding its
                // label string here.
                val permissionName = when (request.kind) {
                    PermissionKind.CAMERA -> stringResource(Res.string.permission_camera)
                    PermissionKind.GALLERY -> stringResource(Res.string.permission_gallery)
                }
                val context = appContext()
                // The app's visible label comes from the Android package manager and fills both
                // the title and message format strings along with the permission name. The confirm
                // button is the one labelled open settings.
                val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
                ShowListItem(
                    title = stringResource(Res.string.permission_title, appName, permissionName),
                    subtitle = stringResource(Res.string.permission_message, appName, permissionName),
                    tag1 = stringResource(Res.string.cancel),
                    tag2 = stringResource(Res.string.open_settings),
                    onClick = { dialogQueue.cancel(request) },
                    onLongClick = { dialogQueue.confirm(request) }
                )
            }

            is IconInputRequest -> {
                // Same input flow as InputRequest, but with fixed resource texts, an icon of 44 dp
                // and its own button labels.
                val input = remember { mutableStateOf("") }
                ShowListItem(
                    title = stringResource(Res.string.input_dialog_title),
                    subtitle = stringResource(Res.string.input_dialog_message),
                    icon = Res.drawable.ic_input_dialog,
                    size = 44.dp,
                    trailing = {
                        TextField(value = input.value, onValueChange = { input.value = it })
                    },
                    tag1 = stringResource(Res.string.input_dialog_cancel),
                    tag2 = stringResource(Res.string.input_dialog_confirm),
                    onClick = { dialogQueue.dismiss(request) },
                    onLongClick = { dialogQueue.confirm(request, input.value) }
                )
            }

            is FileSourceRequest -> ShowPickerSheet(
                onCameraClick = { dialogQueue.dismiss(request); request.onCameraClick() },
                onGalleryClick = { dialogQueue.dismiss(request); request.onGalleryClick() },
                onDocumentClick = { dialogQueue.dismiss(request); request.onDocumentClick() },
                onCancel = { dialogQueue.dismiss(request) }
            )

            // EmptyRequest and any request type not listed above render nothing, yet stay in the
            // queue until something removes them.
            EmptyRequest -> {}

            else -> {}
        }
    }
}

/**
 * An icon and text row styled as a floating card. The modifier order matters: the outer horizontal
 * padding comes before the shadow, clip and click handler, so the margin is neither shaded nor
 * tappable. The last padding sits inside the background, giving the text 16 dp by 12 dp of inset.
 */
@Composable
fun ShowLabel(icon: DrawableResource, text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .dropShadow(OptionShape, ShadowColor, 22.dp, 4.dp, 0.dp)
            .clip(OptionShape)
            .background(DialogBackground)
            .noRippleClickable(onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = OptionTextColor,
            style = OptionTextStyle
        )
    }
}

/**
 * Outside taps are ignored, so the user leaves only through one of the four callbacks, onCancel
 * included.
 */
@Composable
fun ShowPickerSheet(onCameraClick: () -> Unit, onGalleryClick: () -> Unit, onDocumentClick: () -> Unit, onCancel: () -> Unit) {
    ShowOptions(onDismissRequest = {}) {
        FileSourceContent(onCameraClick, onGalleryClick, onDocumentClick, onCancel)
    }
}

/**
 * Offers gallery and camera as a two-row option list for image picking. Both launchers are created
 * up front because the remember-based launchers must be set up during composition. A tap launches
 * the chosen one through PickerState in a coroutine scope tied to this composable, passing the
 * dialog queue along. A picked file goes to picker, and the gallery launcher is created with a
 * limit of 1. Back press or an outside tap calls onFinished.
 */
@Composable
fun ShowMediaPicker(picker: (PickedFile) -> Unit, onFinished: () -> Unit) {
    val scope = rememberCoroutineScope()
    val pickerState = remember { PickerState() }
    val type = PickerType.IMAGE
    val galleryLauncher = rememberGalleryLauncher(type, 1) { picker(it) }
    val cameraLauncher = rememberCameraLauncher(type) { picker(it) }
    val dialogQueue = LocalDialogQueue.current
    val galleryLabel = stringResource(Res.string.picker_option_gallery)
    val onGalleryClick: () -> Unit = { scope.launch { pickerState.launch(galleryLauncher, dialogQueue) } }
    val cameraLabel = stringResource(Res.string.picker_option_camera)
    val onCameraClick: () -> Unit = { scope.launch { pickerState.launch(cameraLauncher, dialogQueue) } }
    DismissContent(mapOf(galleryLabel to onGalleryClick, cameraLabel to onCameraClick), onFinished)
}

/**
 * Shows a spinner with an empty dismiss handler, so back press and outside taps do nothing here
 * either.
 */
@Composable
fun ShowDismissableBlank() {
    ShowOptions(onDismissRequest = {}) {
        CircularProgressIndicator()
    }
}
