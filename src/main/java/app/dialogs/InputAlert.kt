/*
 * Describes a text-input alert: labels, a placeholder, nullable button titles, a no-op cancel
 * default, and an OK callback receiving a String.
 */
package app.dialogs

data class InputAlert(
    val title: String,
    val message: String,
    val placeholder: String,
    val cancelTitle: String?,
    val okTitle: String?,
    val onCancelClick:()->Unit = {},
    val onOkClick: (String) -> Unit,
): DialogType
