package app.functions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background as ThemeBackground
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnItemShape as ThemeBtnItemShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Error as ThemeError
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ErrorContainer as ThemeErrorContainer
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Notice as ThemeNotice
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NoticeTag as ThemeNoticeTag
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfacePlaceholder300 as ThemeOnSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800 as ThemeOnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDarkGray700 as ThemeOnSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600 as ThemeOnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500 as ThemePrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface as ThemeSurface

/** The theme's shapes under the names these screens read them by. */
object AppShapes {
    val actionShape: Shape = ThemeBtnItemShape
}

/** More of the theme's colours under the names these screens read them by. */
object Color2 {
    val bodyText: Color = ThemeOnSurfaceVariantDarkGray700
    val hintText: Color = ThemeOnSurfacePlaceholder300
    val linkText: Color = ThemePrimaryVariant500
    val rejectedBackground: Color = ThemeErrorContainer
    val rejectedDivider: Color = ThemeError
    val rejectedLabelText: Color = ThemeError
    val reviewingBackground: Color = ThemeNoticeTag
    val reviewingDivider: Color = ThemeNotice
    val screenBackground: Color = ThemeBackground
    val secondaryText: Color = ThemeOnSurfaceVariantUnedit600
    val surface: Color = ThemeSurface
    val titleText: Color = ThemeOnSurfaceVariantDark800
}
