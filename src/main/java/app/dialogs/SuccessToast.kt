/*
 * Success toast with an optional message and a callback run when finished.
 */
package app.dialogs

data class SuccessToast(
    val title: String,
    val message: String = "",
    val onFinished: () -> Unit = {},
) : DialogType
