/*
 * Defines shared rounded shapes. All but StadiumShape use fixed Dp radii, and all of them are
 * public, unlike the internal colors.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val SquareInputShape = RoundedCornerShape(4.dp)
val CheckBoxShape = RoundedCornerShape(4.dp)
val QAListShape = RoundedCornerShape(6.dp)
val CarbonIndicatorShape = RoundedCornerShape(7.dp)
val CarbonTabShape = RoundedCornerShape(8.dp)
val StoreCardShape = RoundedCornerShape(8.dp)
val RecordCardShape = RoundedCornerShape(10.dp)
val ListCardShape = RoundedCornerShape(12.dp)
val BtnItemShape = RoundedCornerShape(12.dp)
val TextFieldShape = RoundedCornerShape(12.dp)
val DialogShape = RoundedCornerShape(16.dp)
val SettingBtnShape = RoundedCornerShape(24.dp)
val ToastShape = RoundedCornerShape(32.dp)
/**
 * The Int argument is a percent of the shorter side, so 50 turns that side into full half circles
 * at any size.
 */
val StadiumShape = RoundedCornerShape(50)

/**
 * The positional order is topStart, topEnd, bottomEnd, bottomStart, so the 6.dp corner is
 * bottom-left in left-to-right layouts and bottom-right in right-to-left, unlike
 * AbsoluteRoundedCornerShape.
 */
val CarbonBubbleShape = RoundedCornerShape(20.dp, 20.dp, 20.dp, 6.dp)
/**
 * Zero bottom radii leave the lower corners square.
 */
val ForgetPageShape = RoundedCornerShape(
    topStart = 20.dp,
    topEnd = 20.dp,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)
val LibraryCardShape = RoundedCornerShape(
    topStart = 12.dp,
    topEnd = 12.dp,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)
val LibraryTagShape = RoundedCornerShape(
    topStart = 0.dp,
    topEnd = 0.dp,
    bottomEnd = 6.dp,
    bottomStart = 6.dp
)
val BottomSheetShape = RoundedCornerShape(
    topStart = 24.dp,
    topEnd = 24.dp,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)
val PetContentShape = RoundedCornerShape(
    topStart = 0.dp,
    topEnd = 0.dp,
    bottomEnd = 12.dp,
    bottomStart = 12.dp
)
val BindingTabShape = RoundedCornerShape(
    topStart = 8.dp,
    topEnd = 8.dp,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)
