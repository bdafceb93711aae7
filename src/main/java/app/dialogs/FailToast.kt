/*
 * Describes a failure toast as a DialogType: a title, a message defaulting to empty, and a
 * required completion callback.
 */
package app.dialogs

data class FailToast (
    val title:String,
    val message: String = "",
    val onFinished:()->Unit
): DialogType
