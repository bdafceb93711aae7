/*
 * Describes a message toast whose duration defaults to 1000 and whose completion callback defaults
 * to a no-op.
 */
package app.dialogs

data class MessageToast(
    val message: String,
    val duration: Long = 1000L,
    val onFinished:()->Unit = {},
): DialogType
