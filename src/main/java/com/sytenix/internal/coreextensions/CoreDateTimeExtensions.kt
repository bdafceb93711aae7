/*
 * Maps each CoreDateTimeFormat to a java.time DateTimeFormatter and uses it to render an Instant
 * as local wall-clock text. The two pure time formats get fixed 24-hour patterns built here. Every
 * other case borrows the formatter of the like-named PopupDateFormat entry, so changing those
 * entries changes this output too. formatInstant first converts the instant to a LocalDateTime in
 * the device's default zone, so the same instant yields different text on devices in different
 * zones.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreDateTimeFormat
import com.sytenix.mapping.popup.PopupDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Formats [instant] in the system default time zone using this CoreDateTimeFormat.
 */
fun CoreDateTimeFormat.formatInstant(instant: Instant): String {
    // The default zone is read on each call, so a change to the system zone takes effect on the
    // next format; the resulting LocalDateTime carries no zone or offset.
    val dateFormat = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
    return dateFormat.format(formatter)
}

/**
 * The two time branches build a new DateTimeFormatter on every read; all other branches return
 * whatever formatter the PopupDateFormat entry holds.
 */
val CoreDateTimeFormat.formatter: DateTimeFormatter
    get() = when(this) {
        // HH is the 0–23 hour, so 13:05:09 prints as 13:05:09 rather than a 12-hour form;
        // SHORTTIME drops the seconds and gives 13:05.
        CoreDateTimeFormat.LONGTIME -> DateTimeFormatter.ofPattern("HH:mm:ss")
        CoreDateTimeFormat.SHORTTIME -> DateTimeFormatter.ofPattern("HH:mm")
        CoreDateTimeFormat.YEAR -> PopupDateFormat.Year.formatter
        CoreDateTimeFormat.SHORTMONTHYEAR -> PopupDateFormat.ShortMonthYear.formatter
        CoreDateTimeFormat.LONGMONTHYEAR -> PopupDateFormat.LongMonthYear.formatter
        CoreDateTimeFormat.SHORTDATE -> PopupDateFormat.ShortDate.formatter
        CoreDateTimeFormat.SHORTDATELESHORTTIME -> PopupDateFormat.ShortDateLeShortTime.formatter
        CoreDateTimeFormat.SHORTDATELELONGTIME -> PopupDateFormat.ShortDateLeLongTime.formatter
        CoreDateTimeFormat.SHORTDATESHORTTIME -> PopupDateFormat.ShortDateShortTime.formatter
        CoreDateTimeFormat.SHORTDATELONGTIME -> PopupDateFormat.ShortDateLongTime.formatter
        CoreDateTimeFormat.SHORTDATESHORTTIME24 -> PopupDateFormat.ShortDateShortTime24.formatter
        CoreDateTimeFormat.SHORTDATELESHORTTIME24 -> PopupDateFormat.ShortDateLeShortTime24.formatter
        CoreDateTimeFormat.SHORTDATELELONGTIME24 -> PopupDateFormat.ShortDateLeLongTime24.formatter
        CoreDateTimeFormat.SHORTDATELONGTIME24 -> PopupDateFormat.ShortDateLongTime24.formatter
        CoreDateTimeFormat.DAYSHORTMONTHYEAR -> PopupDateFormat.DayShortMonthYear.formatter
        CoreDateTimeFormat.LONGMONTHDAYYEAR -> PopupDateFormat.LongMonthDayYear.formatter
        CoreDateTimeFormat.LONGDATE -> PopupDateFormat.LongDate.formatter
        CoreDateTimeFormat.SHORTDATELE -> PopupDateFormat.ShortDateLe.formatter
        CoreDateTimeFormat.DAYSHORTMONTHYEARSHORTTIME -> PopupDateFormat.DayShortMonthYearShortTime.formatter
        CoreDateTimeFormat.DAYSHORTMONTHYEARSHORTTIME24 -> PopupDateFormat.DayShortMonthYearShortTime24.formatter
        CoreDateTimeFormat.DAYSHORTMONTHYEARLONGTIME -> PopupDateFormat.DayShortMonthYearLongTime.formatter
        CoreDateTimeFormat.DAYSHORTMONTHYEARLONGTIME24 -> PopupDateFormat.DayShortMonthYearLongTime24.formatter
        CoreDateTimeFormat.LONGMONTHDAYYEARSHORTTIME -> PopupDateFormat.LongMonthDayYearShortTime.formatter
        CoreDateTimeFormat.LONGMONTHDAYYEARSHORTTIME24 -> PopupDateFormat.LongMonthDayYearShortTime24.formatter
        CoreDateTimeFormat.LONGMONTHDAYYEARLONGTIME -> PopupDateFormat.LongMonthDayYearLongTime.formatter
        CoreDateTimeFormat.LONGMONTHDAYYEARLONGTIME24 -> PopupDateFormat.LongMonthDayYearLongTime24.formatter
        CoreDateTimeFormat.LONGDATESHORTTIME -> PopupDateFormat.LongDateShortTime.formatter
        CoreDateTimeFormat.LONGDATESHORTTIME24 -> PopupDateFormat.LongDateShortTime24.formatter
        CoreDateTimeFormat.LONGDATELONGTIME -> PopupDateFormat.LongDateLongTime.formatter
        CoreDateTimeFormat.LONGDATELONGTIME24 -> PopupDateFormat.LongDateLongTime24.formatter
    }
