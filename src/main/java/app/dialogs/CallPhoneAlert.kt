/*
 * Dialog request carrying separate callbacks for the phone and web choices.
 */
package app.dialogs

data class CallPhoneAlert(
    val onPhoneClick: () -> Unit,
    val onWebClick: () -> Unit,
) : DialogType
