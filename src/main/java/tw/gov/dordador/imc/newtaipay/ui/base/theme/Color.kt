/*
 * Holds the app's color tokens as module-internal Compose colors, written as 0xAARRGGBB so the
 * first byte is opacity. Several tokens share one value under different names, so each can be
 * changed alone without moving the others.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.theme

import androidx.compose.ui.graphics.Color

internal val Primary = Color(0xff265BCF)
internal val OnPrimary = Color(0xffffffff)

/**
 * By their values, the variants get lighter as the number falls from 800 to 50.
 */
internal val PrimaryVariant800 = Color(0xff254BA8)
internal val PrimaryVariant500 = Color(0xff448DED)
internal val PrimaryVariant200 = Color(0xffC2DEFB)
internal val PrimaryVariant100 = Color(0xffDDECFC)
internal val PrimaryVariant50 = Color(0xffF0F7FE)

internal val Secondary = Color(0xffCC9C4A)
internal val SecondaryVariant200 = Color(0xffEEE0BA)
internal val SecondaryVariant100 = Color(0xffF7F1DD)

/**
 * Background shares its value with OnSurfaceVariantDisable100, Outline and OnClickSys.
 */
internal val Background = Color(0xffEDEEF1)

internal val Surface = Color(0xffffffff)
internal val SurfaceVariantPrime = Color(0xffF0F7FE)
internal val InputFocusContainer = Color(0xffF0F7FE)
internal val SurfaceVariantGray= Color(0xffF6F7F9)
internal val OnSurfaceVariantDisable100 = Color(0xffEDEEF1)
internal val OnSurfaceVariant200 = Color(0xffD4D4D8)
internal val OnSurfacePlaceholder300 = Color(0xff8893A8)
/**
 * Same value as OnSurfacePlaceholder300 and OutlineVariantDark, but they are kept as separate
 * tokens.
 */
internal val OnSurfaceVariantGray400 = Color(0xff8893A8)
internal val OnSurfaceVariantMessage500 = Color(0xff6E7A91)
internal val OnSurfaceVariantUnedit600 = Color(0xff5A657C)
internal val OnSurfaceVariantDarkGray700 = Color(0xff454D5F)
internal val OnSurfaceVariantDark800 = Color(0xff353A45)

/**
 * Mask keeps its alpha below ff: 0x4D is 77 of 255, about 30% opacity, so content under it still
 * shows.
 */
internal val Mask = Color(0x4D0A142A)

/**
 * Every shadow color is translucent, and its leading byte sets the strength; for example, 0x1F is
 * 31 of 255, about 12%.
 */
internal val Shadow = Color(0x1D335126)
internal val BtnShadow = Color(0x1F000000)
internal val LightShadow = Color(0x1A000000)
internal val PrimaryShadow = Color(0x406589BA)
internal val SecondaryShadow = Color(0x4FC3A674)
internal val FeeShadow = Color(0x664E7DE5)
internal val PetShadow = Color(0x211D67C9)
internal val LibraryShadow = Color(0x1F7EA4F6)
internal val LotteryShadow = Color(0x3338BDF8)

/**
 * This has the same name as the Compose Outline class. Files in this package that need the
 * graphics class import it explicitly; where the class is read as a value (Outline.Generic) this
 * property wins, so there it is written with its full name.
 */
internal val Outline = Color(0xffEDEEF1)
internal val OutlineVariant = Color(0xffD6D9E1)
internal val OutlineVariantDark = Color(0xff8893A8)
/**
 * OutlinePrimeFocus and OutlinePrimeFocusDark repeat PrimaryVariant200 and PrimaryVariant500.
 */
internal val OutlinePrimeFocus = Color(0xffC2DEFB)
internal val OutlinePrimeFocusDark = Color(0xff448DED)

internal val InputAlert = Color(0xffFB7189)
internal val Error = Color(0xffF43F5E)
internal val ErrorContainer = Color(0xffFFF1F3)
internal val ErrorProgressBar = Color(0xffFFE4E9)

internal val Success = Color(0xff22C55E)
internal val SuccessContainer = Color(0xffE1F3EB)

/**
 * Notice has the same value as NTPCoin400.
 */
internal val Notice = Color(0xffFBBF24)
internal val NoticeTag = Color(0xffFEEFC7)

internal val NTPGreen = Color(0xff5EC5DB)
internal val NTPBlue = Color(0xff3B82F6)
internal val NTPCoin300 = Color(0xffFCCB4D)
internal val NTPCoin400 = Color(0xffFBBF24)
internal val NTPRecycle = Color(0xff58C282)
internal val NTPPlatform = Color(0xff5992C1)
internal val NTPHappyGo = Color(0xff5341D3)
/**
 * LotteryShadow uses this RGB at alpha 0x33.
 */
internal val NTPCarbon = Color(0xff38BDF8)
internal val NTPCarbonGreen = Color(0xff5EDB6A)
internal val NTPCarbonAmber = Color(0xffF59E0B)
internal val NTPCarbonSelectionYellow = Color(0xffFEF08A)

/**
 * OnClickPrime and OnClickPrimeDark repeat PrimaryVariant100 and PrimaryVariant800.
 */
internal val OnClickPrime = Color(0xffDDECFC)
internal val OnClickPrimeDark = Color(0xff254BA8)
internal val OnClickSys = Color(0xffEDEEF1)
