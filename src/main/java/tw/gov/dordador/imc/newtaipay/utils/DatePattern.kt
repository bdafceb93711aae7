/*
 * Fixed kotlinx-datetime formats for local date-times, with zero-padded month, day and time
 * fields.
 */
package tw.gov.dordador.imc.newtaipay.utils

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char

/**
 * The date and time formats the screens show, e.g. SLASH_DATE gives "2025/03/07".
 */
object DatePattern {
    /**
     * Gives e.g. 2025-03-07T14:05:09, with no fractional seconds and no offset, so it parses only
     * strings in exactly that shape.
     */
    val DATE_TIME: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        year(); char('-'); monthNumber(); char('-'); dayOfMonth()
        char('T'); hour(); char(':'); minute(); char(':'); second()
    }

    val SLASH_DATE: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        year(); char('/'); monthNumber(); char('/'); dayOfMonth()
    }

    /**
     * Gives e.g. 2025/03/07 14:05:09.
     */
    val SLASH_DATE_TIME: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        year(); char('/'); monthNumber(); char('/'); dayOfMonth()
        char(' '); hour(); char(':'); minute(); char(':'); second()
    }

    /**
     * Like SLASH_DATE_TIME without seconds, e.g. 2025/03/07 14:05.
     */
    val SLASH_DATE_TIME_MINUTE: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        year(); char('/'); monthNumber(); char('/'); dayOfMonth()
        char(' '); hour(); char(':'); minute()
    }

    /**
     * No year, e.g. 03/07.
     */
    val SLASH_MONTH_DAY: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        monthNumber(); char('/'); dayOfMonth()
    }

    val YEAR: DateTimeFormat<LocalDateTime> = LocalDateTime.Format { year() }
}
