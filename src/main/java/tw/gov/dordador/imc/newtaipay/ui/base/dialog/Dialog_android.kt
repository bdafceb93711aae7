package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.ui.window.DialogProperties

/**
 * The Android actual returns default DialogProperties, with no platform-specific overrides.
 */
actual fun customDialogProperties(): DialogProperties = DialogProperties()
