package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupDateFormat
import java.time.format.DateTimeFormatter

/**
 * The format in which a popup shows a date field's value. "Le" formats put the day before the
 * month; "24" formats use the 24-hour clock.
 */
public sealed class PopupDateFormat(internal val corePopupDateFormat: CorePopupDateFormat, pattern: String) {

    /**
     * The formatter for this format's pattern.
     */
    internal val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)

    /**
     * Formats as "yyyy".
     */
    public object Year : PopupDateFormat(CorePopupDateFormat.YEAR, "yyyy")

    /**
     * Formats as "MMM yyyy".
     */
    public object ShortMonthYear : PopupDateFormat(CorePopupDateFormat.SHORTMONTHYEAR, "MMM yyyy")

    /**
     * Formats as "MMMM yyyy".
     */
    public object LongMonthYear : PopupDateFormat(CorePopupDateFormat.LONGMONTHYEAR, "MMMM yyyy")

    /**
     * Formats as "MM/dd/yyyy".
     */
    public object ShortDate : PopupDateFormat(CorePopupDateFormat.SHORTDATE, "MM/dd/yyyy")

    /**
     * Formats as "dd/MM/yyyy".
     */
    public object ShortDateLe : PopupDateFormat(CorePopupDateFormat.SHORTDATELE, "dd/MM/yyyy")

    /**
     * Formats as "MMMM dd, yyyy".
     */
    public object LongMonthDayYear : PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEAR, "MMMM dd, yyyy")

    /**
     * Formats as "dd MMM yyyy".
     */
    public object DayShortMonthYear : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEAR, "dd MMM yyyy")

    /**
     * Formats as "EEEE, MMMM dd, yyyy".
     */
    public object LongDate : PopupDateFormat(CorePopupDateFormat.LONGDATE, "EEEE, MMMM dd, yyyy")

    /**
     * Formats as "MM/dd/yyyy h:mm a".
     */
    public object ShortDateShortTime : PopupDateFormat(CorePopupDateFormat.SHORTDATESHORTTIME, "MM/dd/yyyy h:mm a")

    /**
     * Formats as "dd/MM/yyyy h:mm a".
     */
    public object ShortDateLeShortTime : PopupDateFormat(CorePopupDateFormat.SHORTDATELESHORTTIME, "dd/MM/yyyy h:mm a")

    /**
     * Formats as "MM/dd/yyyy HH:mm".
     */
    public object ShortDateShortTime24 : PopupDateFormat(CorePopupDateFormat.SHORTDATESHORTTIME24, "MM/dd/yyyy HH:mm")

    /**
     * Formats as "dd/MM/yyyy HH:mm".
     */
    public object ShortDateLeShortTime24 : PopupDateFormat(CorePopupDateFormat.SHORTDATELESHORTTIME24, "dd/MM/yyyy HH:mm")

    /**
     * Formats as "MM/dd/yyyy h:mm:ss a".
     */
    public object ShortDateLongTime : PopupDateFormat(CorePopupDateFormat.SHORTDATELONGTIME, "MM/dd/yyyy h:mm:ss a")

    /**
     * Formats as "dd/MM/yyyy h:mm:ss a".
     */
    public object ShortDateLeLongTime : PopupDateFormat(CorePopupDateFormat.SHORTDATELELONGTIME, "dd/MM/yyyy h:mm:ss a")

    /**
     * Formats as "MM/dd/yyyy HH:mm:ss".
     */
    public object ShortDateLongTime24 : PopupDateFormat(CorePopupDateFormat.SHORTDATELONGTIME24, "MM/dd/yyyy HH:mm:ss")

    /**
     * Formats as "dd/MM/yyyy HH:mm:ss".
     */
    public object ShortDateLeLongTime24 : PopupDateFormat(CorePopupDateFormat.SHORTDATELELONGTIME24, "dd/MM/yyyy HH:mm:ss")

    /**
     * Formats as "dd MMM yyyy h:mm a".
     */
    public object DayShortMonthYearShortTime : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEARSHORTTIME, "dd MMM yyyy h:mm a")

    /**
     * Formats as "dd MMM yyyy HH:mm".
     */
    public object DayShortMonthYearShortTime24 : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEARSHORTTIME24, "dd MMM yyyy HH:mm")

    /**
     * Formats as "dd MMM yyyy h:mm:ss a".
     */
    public object DayShortMonthYearLongTime : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEARLONGTIME, "dd MMM yyyy h:mm:ss a")

    /**
     * Formats as "dd MMM yyyy HH:mm:ss".
     */
    public object DayShortMonthYearLongTime24 : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEARLONGTIME24, "dd MMM yyyy HH:mm:ss")

    /**
     * Formats as "MMMM dd, yyyy h:mm a".
     */
    public object LongMonthDayYearShortTime : PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEARSHORTTIME, "MMMM dd, yyyy h:mm a")

    /**
     * Formats as "MMMM dd, yyyy HH:mm".
     */
    public object LongMonthDayYearShortTime24 : PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEARSHORTTIME24, "MMMM dd, yyyy HH:mm")

    /**
     * Formats as "MMMM dd, yyyy h:mm:ss a".
     */
    public object LongMonthDayYearLongTime : PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEARLONGTIME, "MMMM dd, yyyy h:mm:ss a")

    /**
     * Formats as "MMMM dd, yyyy HH:mm:ss".
     */
    public object LongMonthDayYearLongTime24 : PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEARLONGTIME24, "MMMM dd, yyyy HH:mm:ss")

    /**
     * Formats as "EEEE, MMMM dd, yyyy h:mm a".
     */
    public object LongDateShortTime : PopupDateFormat(CorePopupDateFormat.LONGDATESHORTTIME, "EEEE, MMMM dd, yyyy h:mm a")

    /**
     * Formats as "EEEE, MMMM dd, yyyy HH:mm".
     */
    public object LongDateShortTime24 : PopupDateFormat(CorePopupDateFormat.LONGDATESHORTTIME24, "EEEE, MMMM dd, yyyy HH:mm")

    /**
     * Formats as "EEEE, MMMM dd, yyyy h:mm:ss a".
     */
    public object LongDateLongTime : PopupDateFormat(CorePopupDateFormat.LONGDATELONGTIME, "EEEE, MMMM dd, yyyy h:mm:ss a")

    /**
     * Formats as "EEEE, MMMM dd, yyyy HH:mm:ss".
     */
    public object LongDateLongTime24 : PopupDateFormat(CorePopupDateFormat.LONGDATELONGTIME24, "EEEE, MMMM dd, yyyy HH:mm:ss")

    /**
     * Maps each core enum constant to its singleton.
     */
    internal object Factory {
        fun convertToPublic(corePopupDateFormat: CorePopupDateFormat): PopupDateFormat {
            return when (corePopupDateFormat) {
                CorePopupDateFormat.YEAR -> Year
                CorePopupDateFormat.SHORTMONTHYEAR -> ShortMonthYear
                CorePopupDateFormat.LONGMONTHYEAR -> LongMonthYear
                CorePopupDateFormat.SHORTDATE -> ShortDate
                CorePopupDateFormat.SHORTDATELE -> ShortDateLe
                CorePopupDateFormat.LONGMONTHDAYYEAR -> LongMonthDayYear
                CorePopupDateFormat.DAYSHORTMONTHYEAR -> DayShortMonthYear
                CorePopupDateFormat.LONGDATE -> LongDate
                CorePopupDateFormat.SHORTDATESHORTTIME -> ShortDateShortTime
                CorePopupDateFormat.SHORTDATELESHORTTIME -> ShortDateLeShortTime
                CorePopupDateFormat.SHORTDATESHORTTIME24 -> ShortDateShortTime24
                CorePopupDateFormat.SHORTDATELESHORTTIME24 -> ShortDateLeShortTime24
                CorePopupDateFormat.SHORTDATELONGTIME -> ShortDateLongTime
                CorePopupDateFormat.SHORTDATELELONGTIME -> ShortDateLeLongTime
                CorePopupDateFormat.SHORTDATELONGTIME24 -> ShortDateLongTime24
                CorePopupDateFormat.SHORTDATELELONGTIME24 -> ShortDateLeLongTime24
                CorePopupDateFormat.DAYSHORTMONTHYEARSHORTTIME -> DayShortMonthYearShortTime
                CorePopupDateFormat.DAYSHORTMONTHYEARSHORTTIME24 -> DayShortMonthYearShortTime24
                CorePopupDateFormat.DAYSHORTMONTHYEARLONGTIME -> DayShortMonthYearLongTime
                CorePopupDateFormat.DAYSHORTMONTHYEARLONGTIME24 -> DayShortMonthYearLongTime24
                CorePopupDateFormat.LONGMONTHDAYYEARSHORTTIME -> LongMonthDayYearShortTime
                CorePopupDateFormat.LONGMONTHDAYYEARSHORTTIME24 -> LongMonthDayYearShortTime24
                CorePopupDateFormat.LONGMONTHDAYYEARLONGTIME -> LongMonthDayYearLongTime
                CorePopupDateFormat.LONGMONTHDAYYEARLONGTIME24 -> LongMonthDayYearLongTime24
                CorePopupDateFormat.LONGDATESHORTTIME -> LongDateShortTime
                CorePopupDateFormat.LONGDATESHORTTIME24 -> LongDateShortTime24
                CorePopupDateFormat.LONGDATELONGTIME -> LongDateLongTime
                CorePopupDateFormat.LONGDATELONGTIME24 -> LongDateLongTime24
            }
        }
    }
}
