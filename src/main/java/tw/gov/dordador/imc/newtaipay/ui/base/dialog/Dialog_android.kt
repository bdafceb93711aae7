package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.ui.window.DialogProperties

/**
 * Returns default DialogProperties, with no platform-specific overrides.
 */
fun customDialogProperties(): DialogProperties = DialogProperties()
