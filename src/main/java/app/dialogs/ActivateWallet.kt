/*
 * Dialog request holding only the callback run when OK is clicked.
 */
package app.dialogs

data class ActivateWallet(
    val onOkClick: () -> Unit,
) : DialogType
