/*
 * Adds now, day-bound and arithmetic helpers to kotlinx-datetime types, each reading the device's
 * default time zone at call time. Time-based plus and minus add exact durations through an
 * Instant, while plusDays and minusDays add calendar days in the zone, so across a daylight-saving
 * change one day and 24 hours can differ.
 */
package tw.gov.dordador.imc.newtaipay.utils

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun LocalDateTime.Companion.now(): LocalDateTime =
    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

fun LocalDate.Companion.now(): LocalDate = LocalDateTime.now().date

fun LocalTime.Companion.now(): LocalTime = LocalDateTime.now().time

fun LocalTime.Companion.min(): LocalTime = LocalTime(0, 0)

/**
 * This is the last nanosecond of the day, so atEndOfDay suits inclusive end bounds of a day range.
 */
fun LocalTime.Companion.max(): LocalTime = LocalTime(23, 59, 59, 999_999_999)

fun LocalDate.atStartOfDay(): LocalDateTime = LocalDateTime(this, LocalTime.min())

fun LocalDate.atEndOfDay(): LocalDateTime = LocalDateTime(this, LocalTime.max())

fun LocalDateTime.toInstant() : Instant {
    val timeZone = TimeZone.currentSystemDefault()
    return this.toInstant(timeZone)
}

/**
 * The local value is converted to an instant first, so the result is exactly the given duration
 * later in absolute time.
 */
fun LocalDateTime.plus(value: Long, unit: DateTimeUnit.TimeBased): LocalDateTime {
    val timeZone = TimeZone.currentSystemDefault()
    return this.toInstant(timeZone).plus(value, unit).toLocalDateTime(timeZone)
}

fun LocalDateTime.minus(value: Long, unit: DateTimeUnit.TimeBased): LocalDateTime {
    val timeZone = TimeZone.currentSystemDefault()
    return this.toInstant(timeZone).minus(value, unit).toLocalDateTime(timeZone)
}

/**
 * DAY with the zone keeps the local clock time across daylight-saving changes where that time
 * exists.
 */
fun LocalDateTime.plusDays(value: Long): LocalDateTime {
    val timeZone = TimeZone.currentSystemDefault()
    return this.toInstant(timeZone).plus(value, DateTimeUnit.DAY, timeZone).toLocalDateTime(timeZone)
}

fun LocalDateTime.minusDays(value: Long): LocalDateTime {
    val timeZone = TimeZone.currentSystemDefault()
    return this.toInstant(timeZone).minus(value, DateTimeUnit.DAY, timeZone).toLocalDateTime(timeZone)
}
