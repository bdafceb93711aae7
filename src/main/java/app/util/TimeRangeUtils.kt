/*
 * A conditional Compose modifier helper and checks of whether an instant falls inside a date
 * range.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import j7.ClosedDateRange
import j7.DateRange
import j7.LocalDateRange
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

object TimeRangeUtils {

    /**
     * Applies [block] to this modifier only when [condition] is true.
     */
    @Composable
    inline fun Modifier.applyIf(condition: Boolean, block: @Composable Modifier.() -> Modifier): Modifier =
        if (condition) this.block() else this

    /**
     * Both range kinds are half-open: start is inclusive and end is exclusive. A LocalDateRange's
     * ends are first turned into instants at offset.
     */
    fun isInstantInRange(instant: Instant, range: DateRange, offset: ZoneOffset?): Boolean {
        return when (range) {
            is ClosedDateRange -> instant >= range.start && instant < range.end
            is LocalDateRange -> instant >= range.start.toInstantAt(offset) && instant < range.end.toInstantAt(offset)
        }
    }

    fun LocalDateTime.toInstantAt(offset: ZoneOffset?): Instant {
        // A null offset falls back to the system default zone, so the same local time can map to
        // different instants on devices in different zones.
        return atZone(offset ?: ZoneId.systemDefault()).toInstant()
    }
}
