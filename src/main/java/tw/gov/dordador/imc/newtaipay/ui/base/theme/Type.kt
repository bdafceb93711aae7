/*
 * Builds the app's text styles from five bases, one per font weight, all sharing
 * getPlatformTextStyle(false). Each sized style copies its base and changes only the font size. A
 * Material Typography then maps library roles onto some of these styles. Roles that Typography is
 * not given, such as the display and headline ones, keep Material's own defaults and do not go
 * through these bases.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every style starts from one of these bases, so the font padding setting is shared; the sized
 * styles below only add the font size, e.g. SemiBold16 is 16sp in SemiBold.
 */
val baseNormalTextStyle = TextStyle(fontWeight = FontWeight.Normal, platformStyle = getPlatformTextStyle(false))
/**
 * The bases come before the sized styles because top-level values in this file initialise in order
 * from the top.
 */
val baseMediumTextStyle = TextStyle(fontWeight = FontWeight.Medium, platformStyle = getPlatformTextStyle(false))
val baseSemiBoldTextStyle = TextStyle(fontWeight = FontWeight.SemiBold, platformStyle = getPlatformTextStyle(false))
val baseBoldTextStyle = TextStyle(fontWeight = FontWeight.Bold, platformStyle = getPlatformTextStyle(false))
val baseExtraBoldTextStyle = TextStyle(fontWeight = FontWeight.ExtraBold, platformStyle = getPlatformTextStyle(false))

/**
 * copy keeps every other field of the base, so changing baseNormalTextStyle changes all seven
 * Normal sizes at once.
 */
val Normal10 = baseNormalTextStyle.copy(fontSize = 10.sp)
val Normal12 = baseNormalTextStyle.copy(fontSize = 12.sp)
val Normal14 = baseNormalTextStyle.copy(fontSize = 14.sp)
val Normal16 = baseNormalTextStyle.copy(fontSize = 16.sp)
val Normal18 = baseNormalTextStyle.copy(fontSize = 18.sp)
val Normal20 = baseNormalTextStyle.copy(fontSize = 20.sp)
val Normal32 = baseNormalTextStyle.copy(fontSize = 32.sp)

/**
 * For example, Medium14 is the Medium weight at 14sp; it serves as both titleSmall and labelLarge
 * in the typography below.
 */
val Medium12 = baseMediumTextStyle.copy(fontSize = 12.sp)
val Medium14 = baseMediumTextStyle.copy(fontSize = 14.sp)
val Medium16 = baseMediumTextStyle.copy(fontSize = 16.sp)
val Medium18 = baseMediumTextStyle.copy(fontSize = 18.sp)
val Medium20 = baseMediumTextStyle.copy(fontSize = 20.sp)
val Medium36 = baseMediumTextStyle.copy(fontSize = 36.sp)

/**
 * SemiBold has the most sizes, from 10sp to 48sp, including 11sp and 22sp, which no other weight
 * has.
 */
val SemiBold10 = baseSemiBoldTextStyle.copy(fontSize = 10.sp)
val SemiBold11 = baseSemiBoldTextStyle.copy(fontSize = 11.sp)
val SemiBold12 = baseSemiBoldTextStyle.copy(fontSize = 12.sp)
val SemiBold14 = baseSemiBoldTextStyle.copy(fontSize = 14.sp)
val SemiBold16 = baseSemiBoldTextStyle.copy(fontSize = 16.sp)
val SemiBold18 = baseSemiBoldTextStyle.copy(fontSize = 18.sp)
val SemiBold20 = baseSemiBoldTextStyle.copy(fontSize = 20.sp)
val SemiBold22 = baseSemiBoldTextStyle.copy(fontSize = 22.sp)
val SemiBold24 = baseSemiBoldTextStyle.copy(fontSize = 24.sp)
val SemiBold48 = baseSemiBoldTextStyle.copy(fontSize = 48.sp)

/**
 * Each Bold style differs from the others only in font size, with the weight and platform style
 * coming from baseBoldTextStyle.
 */
val Bold12 = baseBoldTextStyle.copy(fontSize = 12.sp)
val Bold14 = baseBoldTextStyle.copy(fontSize = 14.sp)
val Bold16 = baseBoldTextStyle.copy(fontSize = 16.sp)
val Bold18 = baseBoldTextStyle.copy(fontSize = 18.sp)
val Bold20 = baseBoldTextStyle.copy(fontSize = 20.sp)
val Bold24 = baseBoldTextStyle.copy(fontSize = 24.sp)
val Bold32 = baseBoldTextStyle.copy(fontSize = 32.sp)
val Bold38 = baseBoldTextStyle.copy(fontSize = 38.sp)

/**
 * ExtraBold has a single size, so baseExtraBoldTextStyle is used only here.
 */
val ExtraBold36 = baseExtraBoldTextStyle.copy(fontSize = 36.sp)

/**
 * The Material roles that library components read fall back to the app's own sizes.
 */
val typography = Typography(
    titleLarge = SemiBold20,
    titleMedium = SemiBold16,
    titleSmall = Medium14,
    bodyLarge = Normal16,
    bodyMedium = Normal14,
    bodySmall = Normal12,
    labelLarge = Medium14,
    labelMedium = Medium12,
    labelSmall = Normal10,
)
