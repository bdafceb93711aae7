package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background as ThemeBackground
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Bold20 as ThemeBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Bold24 as ThemeBold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BottomSheetShape as ThemeBottomSheetShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnShadow as ThemeBtnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ListCardShape as ThemeListCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium12 as ThemeMedium12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium14 as ThemeMedium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium16 as ThemeMedium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal12 as ThemeNormal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14 as ThemeNormal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal16 as ThemeNormal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnClickSys as ThemeOnClickSys
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnPrimary as ThemeOnPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfacePlaceholder300 as ThemeOnSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariant200 as ThemeOnSurfaceVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800 as ThemeOnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDarkGray700 as ThemeOnSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDisable100 as ThemeOnSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantGray400 as ThemeOnSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600 as ThemeOnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Outline as ThemeOutline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OutlineVariant as ThemeOutlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Primary as ThemePrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant100 as ThemePrimaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant50 as ThemePrimaryVariant50
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500 as ThemePrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Secondary as ThemeSecondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold14 as ThemeSemiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold16 as ThemeSemiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold18 as ThemeSemiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold20 as ThemeSemiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape as ThemeStadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface as ThemeSurface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SurfaceVariantGray as ThemeSurfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.TextFieldShape as ThemeTextFieldShape

/** The app's colours under the names these screens read them by; values from the theme. */
object AppColors {
    @get:JvmName("getAccentValue")
    val Accent: Color = ThemeSecondary
    val ActionIconEnd: Color = ThemeOnSurfaceVariantDarkGray700
    val ActionIconStart: Color = ThemeOnSurfaceVariantDarkGray700
    @get:JvmName("getBackgroundValue")
    val Background: Color = ThemeSurface
    val Body: Color = ThemeOnSurfaceVariantDarkGray700
    @get:JvmName("getBorderValue")
    val Border: Color = ThemeOutlineVariant
    val BorderLight: Color = ThemeOutlineVariant
    @get:JvmName("getButtonBackgroundValue")
    val ButtonBackground: Color = ThemePrimary
    val ButtonDisabled: Color = ThemeOnSurfaceVariantDisable100
    val ButtonEnabled: Color = ThemePrimary
    @get:JvmName("getCardShadowValue")
    val CardShadow: Color = ThemeBtnShadow
    @get:JvmName("getDividerValue")
    val Divider: Color = ThemeOutline
    val DotColor: Color = ThemePrimaryVariant500
    val FieldBackground: Color = ThemeSurface
    val FieldSurface: Color = ThemeSurface
    val HighlightedBorder: Color = ThemePrimary
    @get:JvmName("getHintValue")
    val Hint: Color = ThemeOnSurfacePlaceholder300
    val IconOnDark: Color = ThemeOnPrimary
    val IconSecondary: Color = ThemeOnSurfaceVariantUnedit600
    val Inactive: Color = ThemeOnSurfaceVariant200
    val Link: Color = ThemePrimaryVariant500
    val MutedColor: Color = ThemeOnSurfacePlaceholder300
    val Neutral: Color = ThemeOnSurfaceVariantDarkGray700
    val OnButton: Color = ThemeOnPrimary
    val OnButtonDisabled: Color = ThemeOnPrimary
    @get:JvmName("getOnPrimaryValue")
    val OnPrimary: Color = ThemeOnPrimary
    @get:JvmName("getPrimaryValue")
    val Primary: Color = ThemePrimary
    val PrimaryLight: Color = ThemePrimaryVariant100
    @get:JvmName("getScreenBackgroundValue")
    val ScreenBackground: Color = ThemeBackground
    @get:JvmName("getSelectedBorderValue")
    val SelectedBorder: Color = ThemePrimary
    @get:JvmName("getSurfaceValue")
    val Surface: Color = ThemeSurface
    val TextColor: Color = ThemeOnSurfaceVariantDarkGray700
    @get:JvmName("getTextPrimaryValue")
    val TextPrimary: Color = ThemeOnSurfaceVariantDark800
    @get:JvmName("getTextSecondaryValue")
    val TextSecondary: Color = ThemeOnSurfaceVariantUnedit600
    val TitleColor: Color = ThemeOnSurfaceVariantDark800
    val Track: Color = ThemeOutlineVariant
    val White: Color = Color.White
    val accent: Color = ThemeSecondary
    val announcementText: Color = ThemeOnSurfaceVariantDarkGray700
    val background: Color = ThemeSurface
    val border: Color = ThemeOutlineVariant
    val buttonBackground: Color = ThemePrimary
    val buttonText: Color = ThemePrimary
    val cardBackground: Color = ThemeSurface
    val cardShadow: Color = ThemeBtnShadow
    val cardText: Color = ThemeOnSurfaceVariantDarkGray700
    val chipBackground: Color = ThemePrimaryVariant50
    val chipBorder: Color = ThemeOutlineVariant
    val chipText: Color = ThemeOnSurfaceVariantDarkGray700
    val disabledBackground: Color = ThemeOnSurfaceVariantDisable100
    val disabledText: Color = ThemeOnSurfaceVariantGray400
    val divider: Color = ThemeOutline
    val headerBackground: Color = ThemePrimary
    val headerText: Color = ThemePrimary
    val highlight: Color = ThemePrimary
    val hint: Color = ThemeOnSurfacePlaceholder300
    val iconTint: Color = ThemePrimaryVariant500
    val imageBackground: Color = ThemeSurfaceVariantGray
    val itemBackground: Color = ThemeSurface
    val listBackground: Color = ThemeBackground
    val menuTint: Color = ThemePrimaryVariant500
    val onPrimary: Color = ThemeOnPrimary
    val pagerBackground: Color = ThemeBackground
    val pagerShadow: Color = ThemeBtnShadow
    val pressed: Color = ThemeOnClickSys
    val primary: Color = ThemePrimary
    val primaryText: Color = ThemeOnSurfaceVariantDark800
    val rowBackground: Color = ThemeSurface
    val screenBackground: Color = ThemeBackground
    val secondaryText: Color = ThemeOnSurfaceVariantUnedit600
    val selectedBackground: Color = ThemePrimaryVariant50
    val selectedBorder: Color = ThemePrimary
    val shadow: Color = ThemeBtnShadow
    val surface: Color = ThemeSurface
    val tagText: Color = ThemeOnSurfaceVariantDarkGray700
    val text: Color = ThemeOnSurfaceVariantDarkGray700
    val textPrimary: Color = ThemeOnSurfaceVariantDark800
    val textSecondary: Color = ThemeOnSurfaceVariantUnedit600
    val tileBackground: Color = ThemeSurface
    val tileText: Color = ThemeOnSurfaceVariantDarkGray700
    val unselected: Color = ThemeOnSurfaceVariant200
}

/** The theme's shapes under the names these screens read them by. */
object AppShapes {
    @get:JvmName("getButtonValue")
    val Button: Shape = ThemeStadiumShape
    @get:JvmName("getCardValue")
    val Card: Shape = ThemeListCardShape
    val ExtraLarge: Shape = RoundedCornerShape(24.dp)
    @get:JvmName("getFieldValue")
    val Field: Shape = ThemeTextFieldShape
    val FieldShape: Shape = ThemeTextFieldShape
    val Large: Shape = RoundedCornerShape(16.dp)
    val Medium: Shape = RoundedCornerShape(8.dp)
    val Pill: Shape = ThemeStadiumShape
    @get:JvmName("getRoundedValue")
    val Rounded: Shape = ThemeStadiumShape
    @get:JvmName("getSmallValue")
    val Small: Shape = RoundedCornerShape(4.dp)
    val bottomSheet: Shape = ThemeBottomSheetShape
    val button: Shape = ThemeStadiumShape
    val card: Shape = ThemeListCardShape
    val chip: Shape = ThemeStadiumShape
    val chipShape: Shape = ThemeStadiumShape
    val field: Shape = ThemeTextFieldShape
    val handleShape: Shape = ThemeBottomSheetShape
    val rounded: Shape = ThemeStadiumShape
    val sheet: Shape = ThemeBottomSheetShape
    val small: Shape = RoundedCornerShape(4.dp)
    val tag: Shape = ThemeStadiumShape
    val tile: Shape = ThemeListCardShape
}

/** The theme's text styles under the names these screens read them by. */
object AppTypography {
    @get:JvmName("getBodyValue")
    val Body: TextStyle = ThemeNormal14
    @get:JvmName("getBodyBoldValue")
    val BodyBold: TextStyle = ThemeSemiBold14
    val BodyLarge: TextStyle = ThemeNormal16
    val BodyMedium: TextStyle = ThemeNormal14
    @get:JvmName("getBodySmallValue")
    val BodySmall: TextStyle = ThemeNormal12
    val BodyStyle: TextStyle = ThemeNormal14
    @get:JvmName("getButtonValue")
    val Button: TextStyle = ThemeMedium16
    @get:JvmName("getCaptionValue")
    val Caption: TextStyle = ThemeNormal12
    val DotStyle: TextStyle = ThemeNormal12
    val Headline: TextStyle = ThemeBold20
    val HeadlineLarge: TextStyle = ThemeBold24
    val LabelLarge: TextStyle = ThemeMedium16
    val LabelMedium: TextStyle = ThemeMedium12
    val LabelSmall: TextStyle = ThemeNormal12
    val TitleLarge: TextStyle = ThemeSemiBold20
    val TitleMedium: TextStyle = ThemeSemiBold18
    val TitleSmall: TextStyle = ThemeSemiBold16
    val TitleStyle: TextStyle = ThemeSemiBold18
    val body: TextStyle = ThemeNormal14
    val bodyBold: TextStyle = ThemeSemiBold14
    val bodySmall: TextStyle = ThemeNormal12
    val button: TextStyle = ThemeMedium16
    val buttonLarge: TextStyle = ThemeSemiBold18
    val buttonSmall: TextStyle = ThemeMedium14
    val caption: TextStyle = ThemeNormal12
    val chipLabel: TextStyle = ThemeMedium14
    val label: TextStyle = ThemeMedium14
    val price: TextStyle = ThemeSemiBold20
    val sectionSubtitle: TextStyle = ThemeMedium14
    val sectionTitle: TextStyle = ThemeSemiBold18
    val tag: TextStyle = ThemeMedium14
    val tileLabel: TextStyle = ThemeMedium14
    val title: TextStyle = ThemeSemiBold18
}

/** More of the theme's colours under the names these screens read them by. */
object Color2 {
    @get:JvmName("getBackgroundValue")
    val Background: Color = ThemeSurface
    @get:JvmName("getDividerValue")
    val Divider: Color = ThemeOutline
    val Highlight: Color = ThemePrimary
    @get:JvmName("getOnPrimaryValue")
    val OnPrimary: Color = ThemeOnPrimary
    @get:JvmName("getPrimaryValue")
    val Primary: Color = ThemePrimary
    @get:JvmName("getShadowValue")
    val Shadow: Color = ThemeBtnShadow
    @get:JvmName("getSurfaceValue")
    val Surface: Color = ThemeSurface
    val TextHint: Color = ThemeOnSurfacePlaceholder300
    @get:JvmName("getTextPrimaryValue")
    val TextPrimary: Color = ThemeOnSurfaceVariantDark800
    @get:JvmName("getTextSecondaryValue")
    val TextSecondary: Color = ThemeOnSurfaceVariantUnedit600
    val TextTertiary: Color = ThemeOnSurfacePlaceholder300
    val amountColor: Color = ThemePrimary
    val background: Color = ThemeSurface
    val badgeBackground: Color = ThemePrimaryVariant50
    val badgeText: Color = ThemeOnSurfaceVariantDarkGray700
    val bodyText: Color = ThemeOnSurfaceVariantDarkGray700
    val border: Color = ThemeOutlineVariant
    val bullet: Color = ThemeOnSurfaceVariantDarkGray700
    val cardBackground: Color = ThemeSurface
    val cardText: Color = ThemeOnSurfaceVariantDarkGray700
    val chipBackground: Color = ThemePrimaryVariant50
    val chipTextColor: Color = ThemeOnSurfaceVariantDarkGray700
    val divider: Color = ThemeOutline
    val handleColor: Color = ThemeOnSurfaceVariantDarkGray700
    val hintText: Color = ThemeOnSurfacePlaceholder300
    val labelColor: Color = ThemeOnSurfaceVariantUnedit600
    val labelText: Color = ThemeOnSurfaceVariantUnedit600
    val onPrimary: Color = ThemeOnPrimary
    val onSurface: Color = ThemeSurface
    val placeholderBackground: Color = ThemeSurfaceVariantGray
    val price: Color = ThemePrimary
    val primary: Color = ThemePrimary
    val progressIndicator: Color = ThemePrimaryVariant500
    val progressTrack: Color = ThemeOutlineVariant
    val screenBackground: Color = ThemeBackground
    val screenColor: Color = ThemeBackground
    val secondaryText: Color = ThemeOnSurfaceVariantUnedit600
    val shadow: Color = ThemeBtnShadow
    val soldOutBackground: Color = ThemeSurfaceVariantGray
    val subtitleColor: Color = ThemeOnSurfaceVariantDark800
    val surface: Color = ThemeSurface
    val textGray: Color = ThemeOnSurfacePlaceholder300
    val textPrimary: Color = ThemeOnSurfaceVariantDark800
    val textSecondary: Color = ThemeOnSurfaceVariantUnedit600
    val titleColor: Color = ThemeOnSurfaceVariantDark800
    val unitLabelColor: Color = ThemeOnSurfacePlaceholder300
    val unselectedBorder: Color = ThemePrimary
    val unselectedText: Color = ThemeOnSurfaceVariant200
    val valueColor: Color = ThemeOnSurfaceVariantDarkGray700
}
