package app.ui

import androidx.compose.ui.graphics.Color
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface as ThemeSurface

/** The app's colours under the names these screens read them by; values from the theme. */
object AppColors {
    val background: Color = ThemeSurface
}
