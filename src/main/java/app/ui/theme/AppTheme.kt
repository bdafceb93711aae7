package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background as ThemeBackground
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Error as ThemeError
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ListCardShape as ThemeListCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14 as ThemeNormal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnPrimary as ThemeOnPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfacePlaceholder300 as ThemeOnSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariant200 as ThemeOnSurfaceVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800 as ThemeOnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDarkGray700 as ThemeOnSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600 as ThemeOnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Outline as ThemeOutline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OutlineVariant as ThemeOutlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Primary as ThemePrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant50 as ThemePrimaryVariant50
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500 as ThemePrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Secondary as ThemeSecondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape as ThemeStadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Success as ThemeSuccess
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface as ThemeSurface

/** The app's colours under the names these screens read them by; values from the theme. */
object AppColors {
    val Divider: Color = ThemeOutline
    val ScreenBackground: Color = ThemeBackground
    val TextPrimary: Color = ThemeOnSurfaceVariantDark800
    val TextSecondary: Color = ThemeOnSurfaceVariantUnedit600
    val accentText: Color = ThemeSecondary
    val bodyText: Color = ThemeOnSurfaceVariantDarkGray700
    val buttonText: Color = ThemePrimary
    val captionText: Color = ThemeOnSurfacePlaceholder300
    val chipBackground: Color = ThemePrimaryVariant50
    val dateText: Color = ThemeOnSurfaceVariantUnedit600
    val detailBackground: Color = ThemeBackground
    val dividerLine: Color = ThemeOutline
    val emptyBackground: Color = ThemeBackground
    val emptyText: Color = ThemeOnSurfaceVariantDarkGray700
    val goalPending: Color = ThemeOnSurfaceVariant200
    val goalReached: Color = ThemeSuccess
    val highlightText: Color = ThemePrimary
    val listBackground: Color = ThemeBackground
    val onPrimary: Color = ThemeOnPrimary
    val panelBackground: Color = ThemeSurface
    val primary: Color = ThemePrimary
    val progressCenter: Color = ThemeSurface
    val progressTrack: Color = ThemeOutlineVariant
    val recordBackground: Color = ThemeBackground
    val reductionText: Color = ThemeError
    val ringCenter: Color = ThemeSurface
    val ringTrack: Color = ThemeOutlineVariant
    val sectionTitle: Color = ThemeOnSurfaceVariantDark800
    val targetText: Color = ThemePrimary
    val titleText: Color = ThemeOnSurfaceVariantDark800
    val todayDot: Color = ThemePrimaryVariant500
}

/** The theme's shapes under the names these screens read them by. */
object AppShapes {
    val card: Shape = ThemeListCardShape
    val chip: Shape = ThemeStadiumShape
    val listItem: Shape = ThemeListCardShape
    val panel: Shape = ThemeListCardShape
}

/** The theme's text styles under the names these screens read them by. */
object AppTypography {
    val Body: TextStyle = ThemeNormal14
}

/** More of the theme's colours under the names these screens read them by. */
object Color2 {
    val pageBackground: Color = ThemeBackground
    val progressIndicator: Color = ThemePrimaryVariant500
    val progressTrack: Color = ThemeOutlineVariant
}
