/*
 * Describes, as a closed set of immutable values, each dialog, toast, alert or sheet the UI can be
 * asked to show, together with the text, styling and callbacks that variant needs. A caller builds
 * one variant and hands it to the code that renders it, and results come back through the
 * variant's callbacks, such as the string typed into InputAlert or the MediaFile from
 * PickSingleImage. None stands for no dialog, and Loading and Uploading are the only members of
 * the nested Unique group.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

sealed interface DialogType {
    sealed interface Unique : DialogType

    data object None : DialogType

    /**
     * Each entry pairs a label with the action for that choice, so two choices cannot share the
     * same label.
     */
    data class ActionSheet(val selections: Map<String, () -> Unit>) : DialogType

    /**
     * Because these data classes hold lambdas, two values built with separate lambda instances
     * compare unequal even when all their other fields match.
     */
    data class CustomToast(val duration: Long = 1600, val onFinished: () -> Unit = {}, val content: @Composable () -> Unit) : DialogType
    /**
     * The content receives a no-argument callback from whoever renders it.
     */
    data class CustomView(val content: @Composable (() -> Unit) -> Unit) : DialogType
    data class MessageToast(val message: String, val duration: Long = 1000, val onFinished: () -> Unit = {}) : DialogType
    data class SuccessToast(val title: String, val message: String = "", val onFinished: () -> Unit = {}) : DialogType
    data class FailToast(val title: String, val message: String = "", val onFinished: () -> Unit = {}) : DialogType
    data class FailAlert(val title: String, val subTitle: String) : DialogType

    data class SystemAlert(val title: String, val message: String = "", val textAlign: TextAlign = TextAlign.Center, val image: DrawableResource? = null, val imageSize: Dp = 54.dp, val cancelTitle: String? = null, val okTitle: String? = null, val onCancelClick: () -> Unit = {}, val onOkClick: () -> Unit = {}) : DialogType

    /**
     * This mirrors SystemAlert but takes TextArgs instead of plain strings, and its message
     * defaults to null rather than an empty string.
     */
    data class SystemResourceAlert(
        val title: TextArgs, val message: TextArgs? = null, val textAlign: TextAlign = TextAlign.Center, val image: DrawableResource? = null, val imageSize: Dp = 54.dp, val cancelTitle: TextArgs? = null,  val okTitle: TextArgs? = null, val onCancelClick: () -> Unit = {}, val onOkClick: () -> Unit = {}): DialogType

    data class InputAlert(
        val title: String,
        val message: String = "",
        val placeholder: String = "",
        val cancelTitle: String? = null,
        val okTitle: String? = null,
        val onCancelClick: () -> Unit = {},
        val onOkClick: (String) -> Unit = {},
    ) : DialogType

    data class SuccessAlert(val title: String, val message: String = "", val type: SuccessAlertType = SuccessAlertType.big, val okTitle: String? = null, val onOkClick: () -> Unit = {}) : DialogType
    data class LotteryAnimation(val onFinished: (() -> Unit) -> Unit = {}) : DialogType

    data class CallPhoneAlert(val onPhoneClick: () -> Unit = {}, val onWebClick: () -> Unit = {}) : DialogType
    data class Login(val onOkClick: () -> Unit = {}): DialogType
    data class ActivateWallet(val onOkClick: () -> Unit = {}): DialogType
    data class AddBookmarkAlert(val onOkClick: (String) -> Unit = {}) : DialogType

    data class PermissionAlert(val type: PermissionDialogType) : DialogType
    data class PickSingleImage(val onSuccess: (MediaFile?) -> Unit = {}) : DialogType

    data object Loading : Unique
    data object Uploading : Unique
}
