/*
 * A login dialog type that carries only the callback run on confirmation.
 */
package app.dialogs

data class Login(
    val onOkClick:()-> Unit
): DialogType
