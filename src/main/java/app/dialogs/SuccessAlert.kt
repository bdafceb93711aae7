/*
 * Success dialog with an optional message and OK title, big-sized by default.
 */
package app.dialogs

data class SuccessAlert(
    val title: String,
    val message: String = "",
    val type: DialogSize = DialogSize.big,
    val okTitle: String? = null,
    val onOkClick: () -> Unit = {},
) : DialogType
