package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background as ThemeBackground
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BottomSheetShape as ThemeBottomSheetShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnShadow as ThemeBtnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.DialogShape as ThemeDialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Error as ThemeError
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ListCardShape as ThemeListCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium14 as ThemeMedium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium16 as ThemeMedium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal12 as ThemeNormal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14 as ThemeNormal14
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
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant200 as ThemePrimaryVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant50 as ThemePrimaryVariant50
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500 as ThemePrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Secondary as ThemeSecondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold18 as ThemeSemiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold20 as ThemeSemiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape as ThemeStadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Success as ThemeSuccess
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface as ThemeSurface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SurfaceVariantGray as ThemeSurfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.TextFieldShape as ThemeTextFieldShape

/** The app's colours under the names these screens read them by; values from the theme. */
object AppColors {
    val AccentColor: Color = ThemeSecondary
    val BodyText: Color = ThemeOnSurfaceVariantDarkGray700
    @get:JvmName("getCardBackgroundValue")
    val CardBackground: Color = ThemeSurface
    @get:JvmName("getDisabledValue")
    val Disabled: Color = ThemeOnSurfaceVariantDisable100
    val DividerColor: Color = ThemeOutline
    val ImageBorder: Color = ThemeOutlineVariant
    @get:JvmName("getLabelTextValue")
    val LabelText: Color = ThemeOnSurfaceVariantUnedit600
    val LimitText: Color = ThemeError
    val MutedColor: Color = ThemeOnSurfacePlaceholder300
    @get:JvmName("getOnPrimaryValue")
    val OnPrimary: Color = ThemeOnPrimary
    @get:JvmName("getOutlineValue")
    val Outline: Color = ThemeOutlineVariant
    @get:JvmName("getPrimaryValue")
    val Primary: Color = ThemePrimary
    @get:JvmName("getPrimaryTextValue")
    val PrimaryText: Color = ThemeOnSurfaceVariantDark800
    val ProgressFill: Color = ThemePrimaryVariant500
    val RowText: Color = ThemeOnSurfaceVariantDarkGray700
    @get:JvmName("getScreenBackgroundValue")
    val ScreenBackground: Color = ThemeBackground
    @get:JvmName("getSecondaryTextValue")
    val SecondaryText: Color = ThemeOnSurfaceVariantUnedit600
    val SheetBackground: Color = ThemeSurface
    @get:JvmName("getSurfaceValue")
    val Surface: Color = ThemeSurface
    @get:JvmName("getTextPrimaryValue")
    val TextPrimary: Color = ThemeOnSurfaceVariantDark800
    @get:JvmName("getTextSecondaryValue")
    val TextSecondary: Color = ThemeOnSurfaceVariantUnedit600
    @get:JvmName("getTitleTextValue")
    val TitleText: Color = ThemeOnSurfaceVariantDark800
    val TrackBackground: Color = ThemeOutlineVariant
    val ValueText: Color = ThemeOnSurfaceVariantDarkGray700
    val accent: Color = ThemeSecondary
    val accentBorder: Color = ThemeOutlineVariant
    val alert: Color = ThemeError
    val amountText: Color = ThemePrimary
    val background: Color = ThemeSurface
    val border: Color = ThemeOutlineVariant
    val button: Color = ThemePrimary
    val buttonBackground: Color = ThemePrimary
    val buttonBackgroundDisabled: Color = ThemeOnSurfaceVariantDisable100
    val buttonDisabled: Color = ThemeOnSurfaceVariantDisable100
    val buttonEnabled: Color = ThemePrimary
    val buttonShadow: Color = ThemeBtnShadow
    val buttonText: Color = ThemePrimary
    val buttonTextDisabled: Color = ThemeOnSurfaceVariantGray400
    val buttonTextEnabled: Color = ThemePrimary
    val calledNumberText: Color = ThemePrimary
    val cardBackground: Color = ThemeSurface
    val cardBorder: Color = ThemeOutlineVariant
    val cardShadow: Color = ThemeBtnShadow
    val chipBackground: Color = ThemePrimaryVariant50
    val chipBorder: Color = ThemeOutlineVariant
    val disabled: Color = ThemeOnSurfaceVariantDisable100
    val divider: Color = ThemeOutline
    val error: Color = ThemeError
    val field: Color = ThemeSurface
    val formTitleText: Color = ThemeOnSurfaceVariantDark800
    val hospitalText: Color = ThemeOnSurfaceVariantDarkGray700
    val iconBorder: Color = ThemeOutlineVariant
    val iconTint: Color = ThemePrimaryVariant500
    val imageBackground: Color = ThemeSurfaceVariantGray
    val inputText: Color = ThemeOnSurfaceVariantDarkGray700
    val label: Color = ThemeOnSurfaceVariantUnedit600
    val labelText: Color = ThemeOnSurfaceVariantUnedit600
    val link: Color = ThemePrimaryVariant500
    val linkBackground: Color = ThemePrimaryVariant50
    val linkShadow: Color = ThemeBtnShadow
    val linkText: Color = ThemePrimaryVariant500
    val menuBackground: Color = ThemeSurface
    val onButton: Color = ThemeOnPrimary
    val onPrimary: Color = ThemeOnPrimary
    val optionOne: Color = ThemePrimary
    val optionThree: Color = ThemePrimary
    val optionTwo: Color = ThemePrimary
    val outline: Color = ThemeOutlineVariant
    val pagerShadow: Color = ThemeBtnShadow
    val panelBackground: Color = ThemeSurface
    val pin: Color = ThemePrimaryVariant500
    val placeholder: Color = ThemeOnSurfacePlaceholder300
    val primary: Color = ThemePrimary
    val primaryButton: Color = ThemePrimary
    val primaryText: Color = ThemeOnSurfaceVariantDark800
    val radioTint: Color = ThemePrimaryVariant500
    val regNumberText: Color = ThemePrimary
    val screenBackground: Color = ThemeBackground
    val secondaryButton: Color = ThemeOnSurfaceVariantUnedit600
    val secondarySurface: Color = ThemeSurface
    val secondaryText: Color = ThemeOnSurfaceVariantUnedit600
    val sectionTitleText: Color = ThemeOnSurfaceVariantDark800
    val selected: Color = ThemeOnSurfaceVariantDarkGray700
    val selectedBackground: Color = ThemePrimaryVariant50
    val shadow: Color = ThemeBtnShadow
    val surface: Color = ThemeSurface
    val surfaceSoft: Color = ThemeSurface
    val tagBackground: Color = ThemePrimaryVariant50
    val tagText: Color = ThemeOnSurfaceVariantDarkGray700
    val text: Color = ThemeOnSurfaceVariantDarkGray700
    val textHint: Color = ThemeOnSurfacePlaceholder300
    val textPrimary: Color = ThemeOnSurfaceVariantDark800
    val textSecondary: Color = ThemeOnSurfaceVariantUnedit600
    val textTertiary: Color = ThemeOnSurfacePlaceholder300
    val titleBarBackground: Color = ThemeSurface
    val titleText: Color = ThemeOnSurfaceVariantDark800
}

/** The theme's shapes under the names these screens read them by. */
object AppShapes {
    val BottomSheet: Shape = ThemeBottomSheetShape
    @get:JvmName("getButtonValue")
    val Button: Shape = ThemeStadiumShape
    @get:JvmName("getCardValue")
    val Card: Shape = ThemeListCardShape
    val Dialog: Shape = ThemeDialogShape
    val Image: Shape = ThemeListCardShape
    val Label: Shape = ThemeStadiumShape
    val Pill: Shape = ThemeStadiumShape
    val ProgressBar: Shape = ThemeStadiumShape
    val StepButton: Shape = ThemeStadiumShape
    val banner: Shape = ThemeListCardShape
    val button: Shape = ThemeStadiumShape
    val buttonShape: Shape = ThemeStadiumShape
    val card: Shape = ThemeListCardShape
    val cardShape: Shape = ThemeListCardShape
    val chip: Shape = ThemeStadiumShape
    val chipShape: Shape = ThemeStadiumShape
    val field: Shape = ThemeTextFieldShape
    val iconBox: Shape = ThemeListCardShape
    val inputShape: Shape = ThemeTextFieldShape
    val linkShape: Shape = ThemeStadiumShape
    val listCardShape: Shape = ThemeListCardShape
    val rounded: Shape = ThemeStadiumShape
    val roundedCard: Shape = ThemeStadiumShape
    val row: Shape = ThemeListCardShape
    val searchField: Shape = ThemeTextFieldShape
    val tag: Shape = ThemeStadiumShape
}

/** The theme's text styles under the names these screens read them by. */
object AppTypography {
    @get:JvmName("getBodyValue")
    val Body: TextStyle = ThemeNormal14
    val BodySmall: TextStyle = ThemeNormal12
    @get:JvmName("getButtonValue")
    val Button: TextStyle = ThemeMedium16
    @get:JvmName("getCaptionValue")
    val Caption: TextStyle = ThemeNormal12
    val ProductName: TextStyle = ThemeSemiBold18
    val Quantity: TextStyle = ThemeSemiBold20
    val Small: TextStyle = ThemeNormal12
    @get:JvmName("getTitleValue")
    val Title: TextStyle = ThemeSemiBold18
    val TitleMedium: TextStyle = ThemeSemiBold18
    val actionLabel: TextStyle = ThemeMedium16
    val actionStyle: TextStyle = ThemeMedium16
    val amountStyle: TextStyle = ThemeSemiBold20
    val body: TextStyle = ThemeNormal14
    val button: TextStyle = ThemeMedium16
    val buttonLabel: TextStyle = ThemeMedium16
    val caption: TextStyle = ThemeNormal12
    val cellAction: TextStyle = ThemeMedium16
    val cellLabel: TextStyle = ThemeMedium14
    val chipLabelStyle: TextStyle = ThemeMedium14
    val content: TextStyle = ThemeNormal14
    val eventTitle: TextStyle = ThemeSemiBold18
    val label: TextStyle = ThemeMedium14
    val linkStyle: TextStyle = ThemeMedium14
    val option: TextStyle = ThemeMedium14
    val subtitle: TextStyle = ThemeMedium14
    val tag: TextStyle = ThemeMedium14
    val title: TextStyle = ThemeSemiBold18
    val titleStyle: TextStyle = ThemeSemiBold18
}

/** More of the theme's colours under the names these screens read them by. */
object Color2 {
    val accent: Color = ThemeSecondary
    val background: Color = ThemeSurface
    val barColor: Color = ThemePrimary
    val body: Color = ThemeOnSurfaceVariantDarkGray700
    val borderColor: Color = ThemeOutlineVariant
    val borderColorSecondary: Color = ThemeOutlineVariant
    val buttonBackground: Color = ThemePrimary
    val buttonText: Color = ThemePrimary
    val cardBackground: Color = ThemeSurface
    val cardScreenColor: Color = ThemeBackground
    val cardText: Color = ThemeOnSurfaceVariantDarkGray700
    val dateTextColor: Color = ThemeOnSurfaceVariantUnedit600
    val deleteIcon: Color = ThemeError
    val dialogBackground: Color = ThemeSurface
    val dialogText: Color = ThemeOnSurfaceVariantDarkGray700
    val divider: Color = ThemeOutline
    val evenRowBackground: Color = ThemeBackground
    val heading: Color = ThemeOnSurfaceVariantDark800
    val highlight: Color = ThemePrimary
    val hintText: Color = ThemeOnSurfacePlaceholder300
    val iconBackground: Color = ThemePrimaryVariant50
    val labelText: Color = ThemeOnSurfaceVariantUnedit600
    val oddRowBackground: Color = ThemeSurfaceVariantGray
    val onAccent: Color = ThemeOnPrimary
    val onButton: Color = ThemeOnPrimary
    val onPrimary: Color = ThemeOnPrimary
    val overdue: Color = ThemeError
    val primary: Color = ThemePrimary
    val primaryText: Color = ThemeOnSurfaceVariantDark800
    val requiredMark: Color = ThemeError
    val rowText: Color = ThemeOnSurfaceVariantDarkGray700
    val screenBackground: Color = ThemeBackground
    val screenColor: Color = ThemeBackground
    val secondaryText: Color = ThemeOnSurfaceVariantUnedit600
    val settingsBackground: Color = ThemeBackground
    val shadow: Color = ThemeBtnShadow
    val shadowColor: Color = ThemeBtnShadow
    val statusActiveColor: Color = ThemeSuccess
    val statusInactiveColor: Color = ThemeOnSurfaceVariant200
    val statusNormal: Color = ThemeSuccess
    val subtitleText: Color = ThemeOnSurfaceVariantDark800
    val surface: Color = ThemeSurface
    val surfaceColor: Color = ThemeSurface
    val tagBackground: Color = ThemePrimaryVariant50
    val tagText: Color = ThemeOnSurfaceVariantDarkGray700
    val textBody: Color = ThemeOnSurfaceVariantDarkGray700
    val textHeading: Color = ThemeOnSurfaceVariantDark800
    val textHighlight: Color = ThemePrimary
    val textPrimary: Color = ThemeOnSurfaceVariantDark800
    val textSecondary: Color = ThemeOnSurfaceVariantUnedit600
    val textTitle: Color = ThemeOnSurfaceVariantDark800
    val thickDivider: Color = ThemeOutline
    val titleText: Color = ThemeOnSurfaceVariantDark800
    val uiHairline2: Color = ThemeOutline
    val uiPrimary200: Color = ThemePrimaryVariant200
    val uiPrimary300: Color = ThemePrimaryVariant200
    val uiText900: Color = ThemeOnSurfaceVariantDark800
}
