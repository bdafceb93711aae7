package tw.gov.dordador.imc.newtaipay.ui.base.theme

import androidx.compose.ui.text.PlatformTextStyle

/**
 * Android actual for the shared declaration; includeFontPadding passes straight into
 * PlatformTextStyle.
 */
@Suppress("NOTHING_TO_INLINE")
internal actual inline fun getPlatformTextStyle(includeFontPadding: Boolean) = PlatformTextStyle(
    includeFontPadding = includeFontPadding
)
