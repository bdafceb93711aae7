/*
 * Gives the screens' many colour, shape and text style names a single source. Every entry is a
 * read-only alias of a base theme value, except White and the RoundedCornerShape entries, and each
 * is read once when its object is first used. Many names map to the same theme value, so changing
 * a theme value moves every alias that points at it, while changing an alias here affects only the
 * screens that read it. Where a lowercase and a capitalised name share an object, the capitalised
 * one gets a @get:JvmName ending in Value, since both getters would otherwise compile to the same
 * JVM name.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background as ThemeBackground
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Bold20 as ThemeBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Bold24 as ThemeBold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BottomSheetShape as ThemeBottomSheetShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnItemShape as ThemeBtnItemShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnShadow as ThemeBtnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.DialogShape as ThemeDialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Error as ThemeError
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ErrorContainer as ThemeErrorContainer
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ListCardShape as ThemeListCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium12 as ThemeMedium12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium14 as ThemeMedium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium16 as ThemeMedium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal12 as ThemeNormal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14 as ThemeNormal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal16 as ThemeNormal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Notice as ThemeNotice
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NoticeTag as ThemeNoticeTag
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
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant200 as ThemePrimaryVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant50 as ThemePrimaryVariant50
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500 as ThemePrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Secondary as ThemeSecondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold14 as ThemeSemiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold16 as ThemeSemiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold18 as ThemeSemiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold20 as ThemeSemiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape as ThemeStadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Success as ThemeSuccess
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface as ThemeSurface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SurfaceVariantGray as ThemeSurfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.TextFieldShape as ThemeTextFieldShape

/** The app's colours under the names these screens read them by; values from the theme. */
object AppColors {
    /**
     * AccentColor, accent, Accent and accentText all read the theme's Secondary, and no other
     * AppColors entry does.
     */
    val AccentColor: Color = ThemeSecondary
    /**
     * The getter is renamed to getBodyTextValue because bodyText below would also compile to
     * getBodyText. Java code must call the renamed form, while Kotlin code still writes BodyText.
     */
    @get:JvmName("getBodyTextValue")
    val BodyText: Color = ThemeOnSurfaceVariantDarkGray700
    @get:JvmName("getCardBackgroundValue")
    val CardBackground: Color = ThemeSurface
    @get:JvmName("getDisabledValue")
    val Disabled: Color = ThemeOnSurfaceVariantDisable100
    /**
     * DividerColor needs no renamed getter, because no dividerColor exists in this object.
     */
    val DividerColor: Color = ThemeOutline
    val ImageBorder: Color = ThemeOutlineVariant
    @get:JvmName("getLabelTextValue")
    val LabelText: Color = ThemeOnSurfaceVariantUnedit600
    /**
     * LimitText reads the theme's Error, the same value as alert, error and reductionText.
     */
    val LimitText: Color = ThemeError
    val MutedColor: Color = ThemeOnSurfacePlaceholder300
    @get:JvmName("getOnPrimaryValue")
    val OnPrimary: Color = ThemeOnPrimary
    /**
     * Outline is the theme's OutlineVariant, not the theme's Outline. The theme's Outline is what
     * DividerColor, divider, Divider and dividerLine give.
     */
    @get:JvmName("getOutlineValue")
    val Outline: Color = ThemeOutlineVariant
    @get:JvmName("getPrimaryValue")
    val Primary: Color = ThemePrimary
    @get:JvmName("getPrimaryTextValue")
    val PrimaryText: Color = ThemeOnSurfaceVariantDark800
    /**
     * ProgressFill takes PrimaryVariant500, the value also behind link, pin, iconTint and
     * radioTint.
     */
    val ProgressFill: Color = ThemePrimaryVariant500
    val RowText: Color = ThemeOnSurfaceVariantDarkGray700
    @get:JvmName("getScreenBackgroundValue")
    val ScreenBackground: Color = ThemeBackground
    @get:JvmName("getSecondaryTextValue")
    val SecondaryText: Color = ThemeOnSurfaceVariantUnedit600
    /**
     * SheetBackground, Surface and CardBackground all resolve to the theme's Surface.
     * ScreenBackground reads the theme's Background, a separate value.
     */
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
    /**
     * background here is the theme's Surface, while screenBackground is its Background, so the two
     * names are not interchangeable.
     */
    val background: Color = ThemeSurface
    val border: Color = ThemeOutlineVariant
    val button: Color = ThemePrimary
    val buttonBackground: Color = ThemePrimary
    /**
     * The disabled button fill is Disable100, while buttonTextDisabled uses Gray400, a different
     * theme value.
     */
    val buttonBackgroundDisabled: Color = ThemeOnSurfaceVariantDisable100
    val buttonDisabled: Color = ThemeOnSurfaceVariantDisable100
    val buttonEnabled: Color = ThemePrimary
    /**
     * buttonShadow and every other shadow name here and in Color2 read BtnShadow.
     */
    val buttonShadow: Color = ThemeBtnShadow
    val buttonText: Color = ThemePrimary
    val buttonTextDisabled: Color = ThemeOnSurfaceVariantGray400
    val buttonTextEnabled: Color = ThemePrimary
    val calledNumberText: Color = ThemePrimary
    val cardBackground: Color = ThemeSurface
    val cardBorder: Color = ThemeOutlineVariant
    val cardShadow: Color = ThemeBtnShadow
    /**
     * chipBackground reads PrimaryVariant50, shared with linkBackground, selectedBackground and
     * tagBackground.
     */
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
    /**
     * imageBackground is the only AppColors entry that reads the theme's SurfaceVariantGray.
     */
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
    /**
     * optionOne, optionTwo and optionThree all give Primary, so a screen reading them gets the
     * same colour for each.
     */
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
    /**
     * secondaryButton reads Unedit600, the same grey as secondaryText and labelText.
     */
    val secondaryButton: Color = ThemeOnSurfaceVariantUnedit600
    val secondarySurface: Color = ThemeSurface
    val secondaryText: Color = ThemeOnSurfaceVariantUnedit600
    val sectionTitleText: Color = ThemeOnSurfaceVariantDark800
    /**
     * selected resolves to DarkGray700, the value behind text and bodyText, not to Primary.
     */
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
    /**
     * Accent gets getAccentValue because accent above already compiles to getAccent.
     */
    @get:JvmName("getAccentValue")
    val Accent: Color = ThemeSecondary
    val ActionIconEnd: Color = ThemeOnSurfaceVariantDarkGray700
    val ActionIconStart: Color = ThemeOnSurfaceVariantDarkGray700
    /**
     * Background is the theme's Surface, like background. Both differ from ScreenBackground, which
     * reads the theme's Background.
     */
    @get:JvmName("getBackgroundValue")
    val Background: Color = ThemeSurface
    val Body: Color = ThemeOnSurfaceVariantDarkGray700
    @get:JvmName("getBorderValue")
    val Border: Color = ThemeOutlineVariant
    val BorderLight: Color = ThemeOutlineVariant
    @get:JvmName("getButtonBackgroundValue")
    val ButtonBackground: Color = ThemePrimary
    @get:JvmName("getButtonDisabledValue")
    val ButtonDisabled: Color = ThemeOnSurfaceVariantDisable100
    @get:JvmName("getButtonEnabledValue")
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
    /**
     * IconOnDark and OnButtonDisabled read OnPrimary, as onButton and onPrimary do.
     */
    val IconOnDark: Color = ThemeOnPrimary
    val IconSecondary: Color = ThemeOnSurfaceVariantUnedit600
    /**
     * Inactive, unselected, goalPending and IndicatorInactive all read OnSurfaceVariant200.
     */
    val Inactive: Color = ThemeOnSurfaceVariant200
    @get:JvmName("getLinkValue")
    val Link: Color = ThemePrimaryVariant500
    val Neutral: Color = ThemeOnSurfaceVariantDarkGray700
    @get:JvmName("getOnButtonValue")
    val OnButton: Color = ThemeOnPrimary
    val OnButtonDisabled: Color = ThemeOnPrimary
    /**
     * PrimaryLight is the only AppColors entry on PrimaryVariant100.
     */
    val PrimaryLight: Color = ThemePrimaryVariant100
    @get:JvmName("getSelectedBorderValue")
    val SelectedBorder: Color = ThemePrimary
    val TextColor: Color = ThemeOnSurfaceVariantDarkGray700
    val TitleColor: Color = ThemeOnSurfaceVariantDark800
    val Track: Color = ThemeOutlineVariant
    /**
     * White is the only AppColors entry not taken from the theme, so theme changes never reach it.
     */
    val White: Color = Color.White
    val announcementText: Color = ThemeOnSurfaceVariantDarkGray700
    val cardText: Color = ThemeOnSurfaceVariantDarkGray700
    val chipText: Color = ThemeOnSurfaceVariantDarkGray700
    val disabledBackground: Color = ThemeOnSurfaceVariantDisable100
    val disabledText: Color = ThemeOnSurfaceVariantGray400
    val headerBackground: Color = ThemePrimary
    val headerText: Color = ThemePrimary
    val highlight: Color = ThemePrimary
    val hint: Color = ThemeOnSurfacePlaceholder300
    val itemBackground: Color = ThemeSurface
    val listBackground: Color = ThemeBackground
    val menuTint: Color = ThemePrimaryVariant500
    val pagerBackground: Color = ThemeBackground
    /**
     * pressed is the only entry on the theme's OnClickSys.
     */
    val pressed: Color = ThemeOnClickSys
    val rowBackground: Color = ThemeSurface
    val selectedBorder: Color = ThemePrimary
    val tileBackground: Color = ThemeSurface
    val tileText: Color = ThemeOnSurfaceVariantDarkGray700
    val unselected: Color = ThemeOnSurfaceVariant200
    val accentText: Color = ThemeSecondary
    val bodyText: Color = ThemeOnSurfaceVariantDarkGray700
    val captionText: Color = ThemeOnSurfacePlaceholder300
    val dateText: Color = ThemeOnSurfaceVariantUnedit600
    val detailBackground: Color = ThemeBackground
    val dividerLine: Color = ThemeOutline
    val emptyBackground: Color = ThemeBackground
    val emptyText: Color = ThemeOnSurfaceVariantDarkGray700
    val goalPending: Color = ThemeOnSurfaceVariant200
    /**
     * goalReached is the only AppColors entry on the theme's Success.
     */
    val goalReached: Color = ThemeSuccess
    val highlightText: Color = ThemePrimary
    val progressCenter: Color = ThemeSurface
    val progressTrack: Color = ThemeOutlineVariant
    val recordBackground: Color = ThemeBackground
    val reductionText: Color = ThemeError
    val ringCenter: Color = ThemeSurface
    val ringTrack: Color = ThemeOutlineVariant
    val sectionTitle: Color = ThemeOnSurfaceVariantDark800
    val targetText: Color = ThemePrimary
    val todayDot: Color = ThemePrimaryVariant500
    val BannerBackground: Color = ThemePrimary
    /**
     * BannerCount and BannerIcon share DarkGray700, while BannerBackground reads Primary.
     */
    val BannerCount: Color = ThemeOnSurfaceVariantDarkGray700
    val BannerIcon: Color = ThemeOnSurfaceVariantDarkGray700
    val ChevronTint: Color = ThemeOnSurfacePlaceholder300
    val IndicatorActive: Color = ThemePrimaryVariant500
    val IndicatorInactive: Color = ThemeOnSurfaceVariant200
    val TextMuted: Color = ThemeOnSurfacePlaceholder300
    val TileShadow: Color = ThemeBtnShadow
    /**
     * header and onHeader pair Primary with OnPrimary.
     */
    val header: Color = ThemePrimary
    val onHeader: Color = ThemeOnPrimary
}

/** The theme's shapes under the names these screens read them by. */
object AppShapes {
    /**
     * getBottomSheetValue keeps this getter apart from bottomSheet's getBottomSheet, while Kotlin
     * callers still write BottomSheet.
     */
    @get:JvmName("getBottomSheetValue")
    val BottomSheet: Shape = ThemeBottomSheetShape
    /**
     * Button is the theme's StadiumShape, also behind button, Pill, Label, chip, tag and rounded.
     */
    @get:JvmName("getButtonValue")
    val Button: Shape = ThemeStadiumShape
    /**
     * Card, card and CardShape all give ListCardShape. CardShape and cardShape likewise need
     * distinct JVM getter names.
     */
    @get:JvmName("getCardValue")
    val Card: Shape = ThemeListCardShape
    /**
     * Dialog is the only AppShapes entry on DialogShape.
     */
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
    /**
     * field, inputShape, searchField, Field and FieldShape all read TextFieldShape.
     */
    val field: Shape = ThemeTextFieldShape
    val iconBox: Shape = ThemeListCardShape
    val inputShape: Shape = ThemeTextFieldShape
    val linkShape: Shape = ThemeStadiumShape
    val listCardShape: Shape = ThemeListCardShape
    val rounded: Shape = ThemeStadiumShape
    /**
     * roundedCard reads StadiumShape, like rounded and Rounded, not the ListCardShape behind card.
     */
    val roundedCard: Shape = ThemeStadiumShape
    val row: Shape = ThemeListCardShape
    val searchField: Shape = ThemeTextFieldShape
    val tag: Shape = ThemeStadiumShape
    /**
     * ExtraLarge, Large, Medium, Small and small are built here with fixed corner radii of 24, 16,
     * 8, 4 and 4 dp, so theme changes do not reach them.
     */
    val ExtraLarge: Shape = RoundedCornerShape(24.dp)
    @get:JvmName("getFieldValue")
    val Field: Shape = ThemeTextFieldShape
    val FieldShape: Shape = ThemeTextFieldShape
    val Large: Shape = RoundedCornerShape(16.dp)
    val Medium: Shape = RoundedCornerShape(8.dp)
    /**
     * Rounded and rounded both give StadiumShape. The renamed getter avoids two methods both named
     * getRounded.
     */
    @get:JvmName("getRoundedValue")
    val Rounded: Shape = ThemeStadiumShape
    /**
     * Small and small each build their own 4 dp RoundedCornerShape, and only the getter name tells
     * them apart on the JVM.
     */
    @get:JvmName("getSmallValue")
    val Small: Shape = RoundedCornerShape(4.dp)
    val bottomSheet: Shape = ThemeBottomSheetShape
    /**
     * handleShape and sheet reuse BottomSheetShape, as BottomSheet and bottomSheet do.
     */
    val handleShape: Shape = ThemeBottomSheetShape
    val sheet: Shape = ThemeBottomSheetShape
    val small: Shape = RoundedCornerShape(4.dp)
    val tile: Shape = ThemeListCardShape
    val listItem: Shape = ThemeListCardShape
    val panel: Shape = ThemeListCardShape
    @get:JvmName("getCardShapeValue")
    val CardShape: Shape = ThemeListCardShape
    val ItemShape: Shape = ThemeListCardShape
    val thumbnail: Shape = ThemeListCardShape
    /**
     * actionShape is the only AppShapes entry on BtnItemShape.
     */
    val actionShape: Shape = ThemeBtnItemShape
}

/** The theme's text styles under the names these screens read them by. */
object AppTypography {
    /**
     * Body and body both give Normal14, and the rename to getBodyValue keeps their getters apart
     * in the compiled class.
     */
    @get:JvmName("getBodyValue")
    val Body: TextStyle = ThemeNormal14
    @get:JvmName("getBodySmallValue")
    val BodySmall: TextStyle = ThemeNormal12
    /**
     * Button is Medium16, the style also behind actionLabel, buttonLabel, cellAction and
     * LabelLarge, whereas buttonLarge uses SemiBold18.
     */
    @get:JvmName("getButtonValue")
    val Button: TextStyle = ThemeMedium16
    @get:JvmName("getCaptionValue")
    val Caption: TextStyle = ThemeNormal12
    /**
     * ProductName, Title, TitleMedium, eventTitle and the other title names read SemiBold18.
     */
    val ProductName: TextStyle = ThemeSemiBold18
    /**
     * Quantity, amountStyle, price and Number read SemiBold20, as TitleLarge does.
     */
    val Quantity: TextStyle = ThemeSemiBold20
    /**
     * Small needs no renamed getter, because AppTypography has no lowercase small.
     */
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
    /**
     * cellLabel, label, tag, chipLabel and subtitle all read Medium14.
     */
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
    /**
     * BodyBold and bodyBold are the only entries on SemiBold14.
     */
    @get:JvmName("getBodyBoldValue")
    val BodyBold: TextStyle = ThemeSemiBold14
    /**
     * BodyLarge is the only entry on Normal16.
     */
    val BodyLarge: TextStyle = ThemeNormal16
    val BodyMedium: TextStyle = ThemeNormal14
    val BodyStyle: TextStyle = ThemeNormal14
    val DotStyle: TextStyle = ThemeNormal12
    /**
     * Headline and HeadlineLarge are the only entries on the Bold styles, Bold20 and Bold24.
     */
    val Headline: TextStyle = ThemeBold20
    val HeadlineLarge: TextStyle = ThemeBold24
    val LabelLarge: TextStyle = ThemeMedium16
    /**
     * LabelMedium is the only entry on Medium12.
     */
    val LabelMedium: TextStyle = ThemeMedium12
    val LabelSmall: TextStyle = ThemeNormal12
    val TitleLarge: TextStyle = ThemeSemiBold20
    /**
     * TitleSmall is the only entry on SemiBold16.
     */
    val TitleSmall: TextStyle = ThemeSemiBold16
    /**
     * TitleStyle and titleStyle would both compile to getTitleStyle, hence getTitleStyleValue.
     */
    @get:JvmName("getTitleStyleValue")
    val TitleStyle: TextStyle = ThemeSemiBold18
    val bodyBold: TextStyle = ThemeSemiBold14
    val bodySmall: TextStyle = ThemeNormal12
    val buttonLarge: TextStyle = ThemeSemiBold18
    val buttonSmall: TextStyle = ThemeMedium14
    val chipLabel: TextStyle = ThemeMedium14
    val price: TextStyle = ThemeSemiBold20
    val sectionSubtitle: TextStyle = ThemeMedium14
    val sectionTitle: TextStyle = ThemeSemiBold18
    val tileLabel: TextStyle = ThemeMedium14
    /**
     * Label is renamed to getLabelValue because label above already owns getLabel.
     */
    @get:JvmName("getLabelValue")
    val Label: TextStyle = ThemeMedium14
    val Number: TextStyle = ThemeSemiBold20
    val RowTitle: TextStyle = ThemeSemiBold18
    val SmallLabel: TextStyle = ThemeNormal12
}

/** More of the theme's colours under the names these screens read them by. */
object Color2 {
    /**
     * Color2 repeats many AppColors names with the same theme values. As a separate object its
     * getters cannot clash with AppColors', so only pairs inside Color2 need renaming.
     */
    val accent: Color = ThemeSecondary
    val background: Color = ThemeSurface
    val barColor: Color = ThemePrimary
    val body: Color = ThemeOnSurfaceVariantDarkGray700
    val borderColor: Color = ThemeOutlineVariant
    val borderColorSecondary: Color = ThemeOutlineVariant
    val buttonBackground: Color = ThemePrimary
    val buttonText: Color = ThemePrimary
    val cardBackground: Color = ThemeSurface
    /**
     * cardScreenColor, screenColor and evenRowBackground read the theme's Background, while
     * cardBackground reads its Surface.
     */
    val cardScreenColor: Color = ThemeBackground
    val cardText: Color = ThemeOnSurfaceVariantDarkGray700
    val dateTextColor: Color = ThemeOnSurfaceVariantUnedit600
    /**
     * deleteIcon, overdue, requiredMark, RequiredMark, rejectedDivider and rejectedLabelText all
     * read the theme's Error.
     */
    val deleteIcon: Color = ThemeError
    val dialogBackground: Color = ThemeSurface
    val dialogText: Color = ThemeOnSurfaceVariantDarkGray700
    val divider: Color = ThemeOutline
    /**
     * evenRowBackground takes Background and oddRowBackground takes SurfaceVariantGray, so even
     * and odd rows differ.
     */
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
    /**
     * statusActiveColor and statusNormal read Success, while statusInactiveColor reads
     * OnSurfaceVariant200.
     */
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
    val uiHairline: Color = ThemeOutline
    val uiPrimary200: Color = ThemePrimaryVariant200
    val uiPrimary300: Color = ThemePrimaryVariant200
    val uiText900: Color = ThemeOnSurfaceVariantDark800
    /**
     * Background reads Surface, like background, and getBackgroundValue keeps it apart from
     * background's getter. The same rename in AppColors causes no conflict because it belongs to
     * another class.
     */
    @get:JvmName("getBackgroundValue")
    val Background: Color = ThemeSurface
    @get:JvmName("getDividerValue")
    val Divider: Color = ThemeOutline
    @get:JvmName("getHighlightValue")
    val Highlight: Color = ThemePrimary
    @get:JvmName("getOnPrimaryValue")
    val OnPrimary: Color = ThemeOnPrimary
    @get:JvmName("getPrimaryValue")
    val Primary: Color = ThemePrimary
    @get:JvmName("getShadowValue")
    val Shadow: Color = ThemeBtnShadow
    @get:JvmName("getSurfaceValue")
    val Surface: Color = ThemeSurface
    /**
     * TextHint needs no rename, because Color2 has hintText but no textHint.
     */
    val TextHint: Color = ThemeOnSurfacePlaceholder300
    @get:JvmName("getTextPrimaryValue")
    val TextPrimary: Color = ThemeOnSurfaceVariantDark800
    @get:JvmName("getTextSecondaryValue")
    val TextSecondary: Color = ThemeOnSurfaceVariantUnedit600
    /**
     * TextTertiary, textGray and unitLabelColor read Placeholder300, as TextHint and hintText do.
     */
    val TextTertiary: Color = ThemeOnSurfacePlaceholder300
    val amountColor: Color = ThemePrimary
    val badgeBackground: Color = ThemePrimaryVariant50
    val badgeText: Color = ThemeOnSurfaceVariantDarkGray700
    val bodyText: Color = ThemeOnSurfaceVariantDarkGray700
    val border: Color = ThemeOutlineVariant
    val bullet: Color = ThemeOnSurfaceVariantDarkGray700
    val chipBackground: Color = ThemePrimaryVariant50
    val chipTextColor: Color = ThemeOnSurfaceVariantDarkGray700
    val handleColor: Color = ThemeOnSurfaceVariantDarkGray700
    val labelColor: Color = ThemeOnSurfaceVariantUnedit600
    val onSurface: Color = ThemeSurface
    val placeholderBackground: Color = ThemeSurfaceVariantGray
    val price: Color = ThemePrimary
    val progressIndicator: Color = ThemePrimaryVariant500
    val progressTrack: Color = ThemeOutlineVariant
    val soldOutBackground: Color = ThemeSurfaceVariantGray
    val subtitleColor: Color = ThemeOnSurfaceVariantDark800
    val textGray: Color = ThemeOnSurfacePlaceholder300
    val titleColor: Color = ThemeOnSurfaceVariantDark800
    val unitLabelColor: Color = ThemeOnSurfacePlaceholder300
    val unselectedBorder: Color = ThemePrimary
    val unselectedText: Color = ThemeOnSurfaceVariant200
    val valueColor: Color = ThemeOnSurfaceVariantDarkGray700
    val pageBackground: Color = ThemeBackground
    /**
     * Label needs no renamed getter, because Color2 has labelText and labelColor but no label.
     */
    val Label: Color = ThemeOnSurfaceVariantUnedit600
    /**
     * RequiredMark and requiredMark both read Error and differ only in their getter names on the
     * JVM.
     */
    @get:JvmName("getRequiredMarkValue")
    val RequiredMark: Color = ThemeError
    @get:JvmName("getScreenBackgroundValue")
    val ScreenBackground: Color = ThemeBackground
    val sectionBackground: Color = ThemeBackground
    val linkText: Color = ThemePrimaryVariant500
    /**
     * The rejected colours use ErrorContainer for the background and Error for the divider and
     * label text.
     */
    val rejectedBackground: Color = ThemeErrorContainer
    val rejectedDivider: Color = ThemeError
    val rejectedLabelText: Color = ThemeError
    /**
     * The reviewing pair are the only entries on the theme's NoticeTag and Notice.
     */
    val reviewingBackground: Color = ThemeNoticeTag
    val reviewingDivider: Color = ThemeNotice
}
