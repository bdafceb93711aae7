/*
 * Groups app helpers: login state stored in PreferenceManager, a Monday-to-Sunday date list, and
 * Compose painters for QR codes and barcodes. setLoginData writes the member, both tokens and the
 * wallet flag, and setTokenData replaces only the two tokens. clearLoginData nulls those fields
 * plus the carbon-quest flag, which makes isLogin false. The barcode painter wraps the library
 * painter to give it a fixed height-to-width ratio.
 */
package tw.gov.dordador.imc.newtaipay.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import io.github.alexzhirkevich.qrose.QrCodePainter
import io.github.alexzhirkevich.qrose.oned.BarcodeType
import io.github.alexzhirkevich.qrose.oned.rememberBarcodePainter
import io.github.alexzhirkevich.qrose.rememberQrCodePainter
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import tw.gov.dordador.imc.newtaipay.model.LoginData

object Utils {

    fun isLogin(): Boolean = !PreferenceManager.token.isNullOrEmpty()

    /**
     * 設定登入後的資料
     */
    fun setLoginData(data: LoginData) {
        PreferenceManager.currentMember = data.identifier
        PreferenceManager.token = data.accessToken
        PreferenceManager.refreshToken = data.refreshToken
        // Both flags must be explicit: a null isWalletPasswordSet or needMobileVerify leaves the
        // wallet flag false.
        PreferenceManager.isWalletActivate =
            data.isWalletPasswordSet == true && data.needMobileVerify == false
    }

    /**
     * 刷新登入後的資料
     */
    fun setTokenData(data: LoginData) {
        PreferenceManager.token = data.accessToken
        PreferenceManager.refreshToken = data.refreshToken
    }

    fun clearLoginData() {
        PreferenceManager.currentMember = null
        PreferenceManager.token = null
        PreferenceManager.refreshToken = null
        PreferenceManager.hasTakenCarbonQuest = null
        PreferenceManager.isWalletActivate = null
    }

    fun getThisWeekDateList(timeZone: TimeZone = TimeZone.currentSystemDefault()): List<LocalDateTime> {
        val today = LocalDate.now()
        // isoDayNumber runs from Monday 1 to Sunday 7, so on a Thursday (4) this steps back 3
        // days.
        val monday = today.minus(today.dayOfWeek.isoDayNumber - 1, DateTimeUnit.DAY)
        // Gives seven entries, Monday first, each at midnight in timeZone.
        return List(7) { index ->
            monday.plus(index, DateTimeUnit.DAY).atStartOfDayIn(timeZone)
                .toLocalDateTime(timeZone)
        }
    }


    @Composable
    fun getQrCode(content: String): QrCodePainter = rememberQrCodePainter(content)


    @Composable
    fun getBarCode(
        content: String,
        type: BarcodeType = BarcodeType.Code39,
        ratio: Float = 3f / 14f // 固定比例
    ): Painter {
        // The ratio is clamped to 0.01..1, so 2f becomes 1f, and the default 3/14 makes a 280-wide
        // barcode 60 tall.
        return rememberCustomBarcodePainter(content, type, ratio.coerceIn(0.01f, 1f))
    }

    @Composable
    fun rememberCustomBarcodePainter(
        data: String,
        type: BarcodeType,
        ratio: Float
    ): Painter {
        val basePainter = rememberBarcodePainter(data, type)

        return object : Painter() {
            override val intrinsicSize: Size
                get() {
                    val originalSize = basePainter.intrinsicSize
                    // Height follows width times ratio, and the width is unchanged.
                    val newHeight = originalSize.width * ratio
                    return Size(originalSize.width, newHeight)
                }

            override fun DrawScope.onDraw() {
                with(basePainter) {
                    // Draws the base barcode into the full size the layout gives, not its
                    // intrinsic size.
                    draw(size = this@onDraw.size)
                }
            }
        }
    }

}
