package app.ui4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background as ThemeBackground
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnShadow as ThemeBtnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Error as ThemeError
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ListCardShape as ThemeListCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnPrimary as ThemeOnPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800 as ThemeOnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600 as ThemeOnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Primary as ThemePrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface as ThemeSurface

/** The app's colours under the names these screens read them by; values from the theme. */
object AppColors {
    val header: Color = ThemePrimary
    val onHeader: Color = ThemeOnPrimary
    val shadow: Color = ThemeBtnShadow
    val surface: Color = ThemeSurface
}

/** The theme's shapes under the names these screens read them by. */
object AppShapes {
    val card: Shape = ThemeListCardShape
}

/** More of the theme's colours under the names these screens read them by. */
object Color2 {
    val Label: Color = ThemeOnSurfaceVariantUnedit600
    val RequiredMark: Color = ThemeError
    @get:JvmName("getScreenBackgroundValue")
    val ScreenBackground: Color = ThemeBackground
    val primaryText: Color = ThemeOnSurfaceVariantDark800
    val screenBackground: Color = ThemeBackground
    val secondaryText: Color = ThemeOnSurfaceVariantUnedit600
    val sectionBackground: Color = ThemeBackground
    val shadow: Color = ThemeBtnShadow
    val textPrimary: Color = ThemeOnSurfaceVariantDark800
}
