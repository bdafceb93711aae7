/*
 * Gives the package's colours, shapes and text styles second names in lower camel case, each read
 * once from the capitalised value in the same package. The colours are internal and so visible
 * only inside this module, while the shapes and text styles are public. All the values here are
 * top-level vals, so the first read of any one of them initialises every value in the file, in
 * order from the top. Changing a capitalised value changes its alias here too, because no alias
 * holds its own literal except the few built in this file.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The screens read the theme values under the names of their getters (Surface as surface,
 * QAListShape as qAListShape); each name here is the same value as the one in Color.kt, Shape.kt
 * or Type.kt.
 */
internal val primary = Primary
internal val onPrimary = OnPrimary
internal val primaryVariant800 = PrimaryVariant800
internal val primaryVariant500 = PrimaryVariant500
internal val primaryVariant200 = PrimaryVariant200
internal val primaryVariant100 = PrimaryVariant100
internal val primaryVariant50 = PrimaryVariant50
internal val secondary = Secondary
internal val secondaryVariant200 = SecondaryVariant200
internal val secondaryVariant100 = SecondaryVariant100
internal val background = Background
internal val surface = Surface
internal val surfaceVariantPrime = SurfaceVariantPrime
internal val inputFocusContainer = InputFocusContainer
internal val surfaceVariantGray = SurfaceVariantGray
internal val onSurfaceVariantDisable100 = OnSurfaceVariantDisable100
internal val onSurfaceVariant200 = OnSurfaceVariant200
internal val onSurfacePlaceholder300 = OnSurfacePlaceholder300
internal val onSurfaceVariantGray400 = OnSurfaceVariantGray400
internal val onSurfaceVariantMessage500 = OnSurfaceVariantMessage500
internal val onSurfaceVariantUnedit600 = OnSurfaceVariantUnedit600
internal val onSurfaceVariantDarkGray700 = OnSurfaceVariantDarkGray700
internal val onSurfaceVariantDark800 = OnSurfaceVariantDark800
internal val mask = Mask
internal val shadow = Shadow
/**
 * Modifier.dropShadow uses BtnShadow directly as its default colour, so this alias and that
 * default are always the same colour.
 */
internal val btnShadow = BtnShadow
internal val lightShadow = LightShadow
internal val primaryShadow = PrimaryShadow
internal val secondaryShadow = SecondaryShadow
internal val feeShadow = FeeShadow
internal val petShadow = PetShadow
internal val libraryShadow = LibraryShadow
internal val lotteryShadow = LotteryShadow
internal val outline = Outline
internal val outlineVariant = OutlineVariant
internal val outlineVariantDark = OutlineVariantDark
internal val outlinePrimeFocus = OutlinePrimeFocus
internal val outlinePrimeFocusDark = OutlinePrimeFocusDark
internal val inputAlert = InputAlert
internal val error = Error
internal val errorContainer = ErrorContainer
internal val errorProgressBar = ErrorProgressBar
internal val success = Success
internal val successContainer = SuccessContainer
internal val notice = Notice
internal val noticeTag = NoticeTag
internal val nTPGreen = NTPGreen
internal val nTPBlue = NTPBlue
internal val nTPCoin300 = NTPCoin300
internal val nTPCoin400 = NTPCoin400
internal val nTPRecycle = NTPRecycle
internal val nTPPlatform = NTPPlatform
internal val nTPHappyGo = NTPHappyGo
internal val nTPCarbon = NTPCarbon
internal val nTPCarbonGreen = NTPCarbonGreen
internal val nTPCarbonAmber = NTPCarbonAmber
internal val nTPCarbonSelectionYellow = NTPCarbonSelectionYellow
internal val onClickPrime = OnClickPrime
internal val onClickPrimeDark = OnClickPrimeDark
internal val onClickSys = OnClickSys

/**
 * This is the only colour here given as a literal rather than taken from another value, so it does
 * not follow any capitalised colour.
 */
internal val onSurfaceVariantGray600 = Color(0xff5A657C)
/**
 * contentPrimary and topTabSelectedUnderline are role names for Primary, so changing Primary
 * recolours both of them along with primary.
 */
internal val contentPrimary = Primary
internal val topTabSelectedUnderline = Primary
/**
 * scrim is the same value as mask, under a second role name.
 */
internal val scrim = Mask

/**
 * Unlike the colours above, the shapes are public and can be read from outside this module.
 */
val squareInputShape = SquareInputShape
val checkBoxShape = CheckBoxShape
val qAListShape = QAListShape
val carbonIndicatorShape = CarbonIndicatorShape
/**
 * CarbonFixedTab clips each of its tabs with this shape.
 */
val carbonTabShape = CarbonTabShape
val storeCardShape = StoreCardShape
val recordCardShape = RecordCardShape
val listCardShape = ListCardShape
val btnItemShape = BtnItemShape
val textFieldShape = TextFieldShape
val dialogShape = DialogShape
val settingBtnShape = SettingBtnShape
val toastShape = ToastShape
/**
 * Both FixedTab's pill and its segments use this shape, and so do the chips in ComboxField.
 */
val stadiumShape = StadiumShape
val carbonBubbleShape = CarbonBubbleShape
val forgetPageShape = ForgetPageShape
val libraryCardShape = LibraryCardShape
val libraryTagShape = LibraryTagShape
val bottomSheetShape = BottomSheetShape
val petContentShape = PetContentShape
/**
 * BindingFixedTab clips each of its tabs with this shape.
 */
val bindingTabShape = BindingTabShape
/**
 * This shape is built here instead of being aliased: only the top corners are rounded, at 16dp,
 * and the bottom corners stay square.
 */
val bottomSheetShapeMedium = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

/**
 * These are the text styles of Type.kt under their lower-camel names. For example, medium16 is
 * Medium16, which TextTab uses for its words.
 */
val normal10 = Normal10
val normal12 = Normal12
val normal14 = Normal14
val normal16 = Normal16
val normal18 = Normal18
val normal20 = Normal20
val normal32 = Normal32
val medium12 = Medium12
val medium14 = Medium14
val medium16 = Medium16
val medium18 = Medium18
val medium20 = Medium20
val medium36 = Medium36
val semiBold10 = SemiBold10
val semiBold11 = SemiBold11
val semiBold12 = SemiBold12
val semiBold14 = SemiBold14
val semiBold16 = SemiBold16
val semiBold18 = SemiBold18
val semiBold20 = SemiBold20
val semiBold22 = SemiBold22
val semiBold24 = SemiBold24
val semiBold48 = SemiBold48
val bold12 = Bold12
val bold14 = Bold14
val bold16 = Bold16
val bold18 = Bold18
val bold20 = Bold20
val bold24 = Bold24
val bold32 = Bold32
val bold38 = Bold38
val extraBold36 = ExtraBold36
