/*
 * App-level helpers: Compose functions that build and remember barcode painters and barcode data,
 * the dates of the current week, and saving login tokens. The remember keys control when barcode
 * objects are rebuilt. Apart from the AppPrefs writes, nothing here holds state.
 */
package app.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime
import tw.gov.dordador.imc.newtaipay.model.LoginData

internal object AppServices {

    @Composable
    fun rememberBarcode(
        content: String,
        type: rf.e_2 = rf.e_2.Code39,
        scale: Float = 0.21428572f,
    ): BarcodePainter {
        // A scale outside 0.01 to 1 is clamped into that range.
        val resolvedScale = scale.coerceIn(0.01f, 1f)
        val brush = SolidColor(Color.b)
        // Through rememberUpdatedState, the remembered callback always calls the latest handler
        // without forcing vector to be rebuilt.
        val onError = rememberUpdatedState(rf.c_2.c)
        val vector = remember(content, type, brush) {
            // getOrThrow rethrows any construction failure to the caller.
            runCatching {
                rf.b_2(content, type, brush) { error -> onError.value(error) }
            }.getOrThrow()
        }
        return BarcodePainter(vector, resolvedScale)
    }

    @Composable
    fun rememberBarcodeData(content: String): qf.e_2 {
        val hints = lj.d_2()
        val qrHeight = com.google.firebase.messaging.y_2(20)
        val writer = sf.m_2()
        val orientation = sf.k_2.Auto
        // The constant false key never changes, so options are rebuilt only when one of the other
        // four keys changes.
        val options = remember(hints, qrHeight, writer, orientation, false) {
            sf.q_2(hints, qrHeight, writer, orientation)
        }
        return remember(content, options) { qf.e_2(content, options) }
    }

    // Start of each day of the current week, Monday first, in the system time zone.
    fun getRecentMonths(): ArrayList<LocalDateTime> {
        val zone = TimeZone.currentSystemDefault()
        val monthRange = LocalDate.today()
        // Monday gives an offset of 0. On a Thursday (4) the offset is 3, so index 0 lands on
        // Monday and index 6 on Sunday.
        val offset = monthRange.dayOfWeek.isoDayNumber - 1

        return (0..6).mapTo(arrayListOf<LocalDateTime>()) { index ->
            val month = monthRange.minus(offset, DateTimeUnit.DAY)
            val shifted = month.plus(index, DateTimeUnit.DAY)
            // java.time's atStartOfDay gives the first valid time of the day, even where midnight
            // does not exist in that zone.
            val date = shifted.toJavaLocalDate().atStartOfDay(zone.toJavaZoneId()).toInstant()
            date.toKotlinInstant().toLocalDateTime(zone)
        }
    }

    fun saveLoginData(data: LoginData) {
        // The access token is written before the refresh token.
        AppPrefs.setToken(data.accessToken)
        AppPrefs.setRefreshToken(data.refreshToken)
    }
}
