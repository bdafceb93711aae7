/*
 * Holds a year and a month and shifts them by whole months.
 */
package app.location

import kotlinx.datetime.Month
import kotlinx.datetime.number

data class YearMonth(
    val year: Int,
    val month: Month,
) {

    fun plusMonths(months: Int): YearMonth {
        // January 2024 minus one month gives 24287 total months, which is year 2023 and index 11,
        // December. floorDiv and mod keep negative counts correct.
        val totalMonths = year * 12L + (month.number - 1) + months
        return YearMonth(
            year = totalMonths.floorDiv(12L).toInt(),
            month = Month.entries[totalMonths.mod(12L).toInt()],
        )
    }
}
