/*
 * Dialog request whose OK callback receives a single untyped value.
 */
package app.dialogs

data class AddBookmarkAlert(
    val onOkClick: (Any?) -> Unit,
) : DialogType
