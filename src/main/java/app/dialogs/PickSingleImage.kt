/*
 * Image-picker request whose success callback receives one untyped result.
 */
package app.dialogs

data class PickSingleImage(
    val onSuccess: (Any?) -> Unit,
) : DialogType
