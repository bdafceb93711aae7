package tw.gov.dordador.imc.newtaipay.ui.base.theme

import androidx.compose.ui.text.PlatformTextStyle

/**
 * includeFontPadding passes straight into
 * PlatformTextStyle.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun getPlatformTextStyle(includeFontPadding: Boolean) = PlatformTextStyle(
    includeFontPadding = includeFontPadding
)
