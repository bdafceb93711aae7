package dm

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background as ThemeBackground
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnShadow as ThemeBtnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ListCardShape as ThemeListCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium14 as ThemeMedium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal12 as ThemeNormal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfacePlaceholder300 as ThemeOnSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariant200 as ThemeOnSurfaceVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800 as ThemeOnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDarkGray700 as ThemeOnSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600 as ThemeOnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OutlineVariant as ThemeOutlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Primary as ThemePrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500 as ThemePrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Secondary as ThemeSecondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold18 as ThemeSemiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold20 as ThemeSemiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape as ThemeStadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface as ThemeSurface

/** The app's colours under the names these screens read them by; values from the theme. */
object AppColors {
    val Accent: Color = ThemeSecondary
    val BannerBackground: Color = ThemePrimary
    val BannerCount: Color = ThemeOnSurfaceVariantDarkGray700
    val BannerIcon: Color = ThemeOnSurfaceVariantDarkGray700
    val Border: Color = ThemeOutlineVariant
    val CardBackground: Color = ThemeSurface
    val CardShadow: Color = ThemeBtnShadow
    val ChevronTint: Color = ThemeOnSurfacePlaceholder300
    val IndicatorActive: Color = ThemePrimaryVariant500
    val IndicatorInactive: Color = ThemeOnSurfaceVariant200
    val ScreenBackground: Color = ThemeBackground
    val TextMuted: Color = ThemeOnSurfacePlaceholder300
    val TextPrimary: Color = ThemeOnSurfaceVariantDark800
    val TextSecondary: Color = ThemeOnSurfaceVariantUnedit600
    val TileShadow: Color = ThemeBtnShadow
}

/** The theme's shapes under the names these screens read them by. */
object AppShapes {
    val CardShape: Shape = ThemeListCardShape
    val ItemShape: Shape = ThemeListCardShape
    val rounded: Shape = ThemeStadiumShape
}

/** The theme's text styles under the names these screens read them by. */
object AppTypography {
    val Label: TextStyle = ThemeMedium14
    val Number: TextStyle = ThemeSemiBold20
    val RowTitle: TextStyle = ThemeSemiBold18
    val SmallLabel: TextStyle = ThemeNormal12
}

/** More of the theme's colours under the names these screens read them by. */
object Color2 {
    val background: Color = ThemeSurface
    val screenBackground: Color = ThemeBackground
    val shadow: Color = ThemeBtnShadow
}
