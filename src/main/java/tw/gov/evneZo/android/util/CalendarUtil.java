/*
 * Converts between Calendar objects, date strings and numeric date values, and compares or
 * measures spans between calendars. Every string conversion goes through getFormatter, which maps
 * one of the DATE_TYPE constants to a new SimpleDateFormat pattern in Locale.TAIWAN; a dateType
 * outside those constants yields no formatter. The parsing methods return null on empty input or
 * on a parse failure rather than throwing. The same-week, same-month, same-year and same-date
 * checks format clones of both calendars with one shared pattern and compare the resulting
 * strings, so the caller's calendars are left untouched.
 */
package tw.gov.evneZo.android.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtil {
	/**
	 * format yyyy
	 */
	public static final int DATE_TYPE_Y = 0;

	/**
	 * format MM
	 */
	public static final int DATE_TYPE_M = 1;

	/**
	 * format dd
	 */
	public static final int DATE_TYPE_D = 2;

	/**
	 * format yyyy/MM
	 */
	public static final int DATE_TYPE_YM = 3;

	/**
	 * format MM/dd
	 */
	public static final int DATE_TYPE_MD = 4;

	/**
	 * format HH:mm
	 */
	public static final int DATE_TYPE_HM = 5;
	
	/**
	 * format "yyyy/MM/dd"
	 */
	public static final int DATE_TYPE_YMD = 6;
	
	/**
	 * format "yyyy-MM-dd"
	 */
	public static final int DATE_TYPE_DASH_YMD = 7;
	
	/**
	 * format yyyyMMdd
	 */
	public static final int DATE_TYPE_YMD_NO_DELIMITER = 8;
	
	/**
	 * format MMMM yyyy
	 */
	public static final int DATE_TYPE_MY = 9;
	
	/**
	 * format yyyy/MM/dd HH:mm
	 */
	public static final int DATE_TYPE_YMD_HM = 10;
	
	/**
	 * format yyyy-MM-dd HH:mm
	 */
	public static final int DATE_TYPE_DASH_YMD_HM = 11;
	
	/**
	 * format yyyy/MM/dd HH:mm:ss
	 */
	public static final int DATE_TYPE_TIMESTAMP = 12;
	
	/**
	 * format yyyyMM
	 */
	public static final int DATE_TYPE_YM_NO_DELIMITER = 13;
	
	/**
	 * format HHmm
	 */
	public static final int DATE_TYPE_HM_NO_DELMITER = 14;

	/**
	 * format yyyy/MM/dd HHmm
	 */
	public static final int DATE_TYPE_YMD_HM_NO_DELIMITER = 15;

	/**
	 * format yyyy-MM-dd HH:mm:ss
	 */
	public static final int DATE_TYPE_DASH_TIMESTAMP = 16;

	/**
	 * Maps the DAY_OF_WEEK field to a one-character weekday label, Sunday through Saturday, and
	 * returns an empty string for any other value.
	 */
	public static String calendarToDayOfWeek(Calendar calendar) {
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

		if (dayOfWeek == Calendar.SUNDAY) {
			return "日";
		}
		else if (dayOfWeek == Calendar.MONDAY) {
			return "一";
		}
		else if (dayOfWeek == Calendar.TUESDAY) {
			return "二";
		}
		else if (dayOfWeek == Calendar.WEDNESDAY) {
			return "三";
		}
		else if (dayOfWeek == Calendar.THURSDAY) {
			return "四";
		}
		else if (dayOfWeek == Calendar.FRIDAY) {
			return "五";
		}
		else if (dayOfWeek == Calendar.SATURDAY) {
			return "六";
		}
		else {
			return "";
		}
	}

	public static long calendarToLong(Calendar calendar){
		// Packs the date into a yyyyMMdd number; MONTH is zero-based, hence the +1, so YEAR 2000,
		// MONTH 2 and day 5 give 20000000 + 300 + 5 = 20000305.
		return (long) calendar.get(Calendar.YEAR) * 10000 + (long) (calendar.get(Calendar.MONTH) + 1) * 100 + (long) calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Returns null for a null calendar; otherwise formats the calendar's instant with the pattern
	 * chosen by dateType.
	 */
	public static String calendarToString(Calendar calendar, int dateType) {
		if (calendar == null ) {
			return null;
		}

		SimpleDateFormat df = getFormatter(dateType);
		return df.format(calendar.getTime());
	}

	/**
	 * Parses with the dateType pattern into a fresh Calendar from Calendar.getInstance(), so the
	 * result carries the default time zone; null, empty or unparseable text gives null. Fields
	 * absent from the pattern take the parser's defaults, so HH:mm input lands on the epoch date.
	 */
	public static Calendar stringToCalendar(String dateTimeString, int dateType) {
		if (TextUtils.isEmpty(dateTimeString)) {
			return null;
		}
		SimpleDateFormat df = getFormatter(dateType);

		Date date = null;

		try {
			date = df.parse(dateTimeString);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

		Calendar retCal = Calendar.getInstance();
		retCal.setTime(date);

		return retCal;
	}

	/** create new Calendar of now */
	public static Calendar newCalendar(int dateType) {
		// Formats the current moment and parses it back with the same pattern, which drops every
		// field the pattern lacks: with DATE_TYPE_YMD the result is today at 00:00:00.000, and
		// with DATE_TYPE_YM it is the first day of this month at midnight.
		SimpleDateFormat df = getFormatter(dateType);
		Calendar currentCal = null;

		try {
			currentCal = stringToCalendar(df.format(Calendar.getInstance().getTime()), dateType);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

		return currentCal;
	}

	/**
	 * Reparses the string with the old pattern and reformats it with the new one, e.g.
	 * "2000/01/02" as DATE_TYPE_YMD becomes "2000-01-02" as DATE_TYPE_DASH_YMD; empty or
	 * unparseable input gives null.
	 */
	public static String stringToFormatString(String originalDateString, int originalDateType, int newDateType) {
		if (TextUtils.isEmpty(originalDateString)) {
			return null;
		}
		SimpleDateFormat df = getFormatter(originalDateType);

		Date date = null;

		try {
			date = df.parse(originalDateString);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

		SimpleDateFormat newDf = getFormatter(newDateType);

		return newDf.format(date);
	}

	/**
	 * Builds a new formatter on each call, so no SimpleDateFormat instance is shared between
	 * callers; unknown dateType values return null. Locale.TAIWAN matters for text fields such as
	 * the full month name in DATE_TYPE_MY.
	 */
	private static SimpleDateFormat getFormatter(int dateType) {
		SimpleDateFormat format;

		if (dateType == DATE_TYPE_YMD) {
			format = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_YMD_NO_DELIMITER) {
			format = new SimpleDateFormat("yyyyMMdd", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_DASH_YMD) {
			format = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_MY) {
			format = new SimpleDateFormat("MMMM yyyy", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_YM) {
			format = new SimpleDateFormat("yyyy/MM", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_Y) {
			format = new SimpleDateFormat("yyyy", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_MD) {
			format = new SimpleDateFormat("MM/dd", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_M) {
			format = new SimpleDateFormat("MM", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_D) {
			format = new SimpleDateFormat("dd", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_HM) {
			format = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_YMD_HM) {
			format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_DASH_YMD_HM) {
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_YMD_HM_NO_DELIMITER) {
			format = new SimpleDateFormat("yyyy/MM/dd HHmm", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_YM_NO_DELIMITER) {
			format = new SimpleDateFormat("yyyyMM", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_HM_NO_DELMITER) {
			format = new SimpleDateFormat("HHmm", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_TIMESTAMP) {
			format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
		}
		else if (dateType == DATE_TYPE_DASH_TIMESTAMP) {
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
		}
		else {
			return null;
		}

		return format;
	}
	
	/** is two calendar within the same week */
	public static boolean isTheSameWeek(Calendar cale1, Calendar cale2) {
		// Cloning keeps the caller's calendars unchanged when DAY_OF_WEEK is moved below.
		Calendar theCalendar1 = (Calendar) cale1.clone();
		Calendar theCalendar2 = (Calendar) cale2.clone();
		
		// Setting DAY_OF_WEEK to SUNDAY moves each clone to the Sunday of its own week, so two
		// days in one week end up with the same yyyy/MM/dd string.
		theCalendar1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		theCalendar2.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		
		String date1 = calendarToString(theCalendar1, DATE_TYPE_YMD);
		String date2 = calendarToString(theCalendar2, DATE_TYPE_YMD);
		
		// The strings hold only digits and slashes, so the case-insensitive comparison acts as
		// plain equality.
		return date1.compareToIgnoreCase(date2) == 0;
	}
	
	/** is two calendar within the same month */
	public static boolean isTheSameMonth(Calendar cale1, Calendar cale2) {
		Calendar theCalendar1 = (Calendar) cale1.clone();
		Calendar theCalendar2 = (Calendar) cale2.clone();
		
		// Two calendars match only when their yyyy/MM strings are equal, so the same month in
		// different years does not match.
		String date1 = calendarToString(theCalendar1, DATE_TYPE_YM);
		String date2 = calendarToString(theCalendar2, DATE_TYPE_YM);
		
		return date1.compareToIgnoreCase(date2) == 0;
	}
	
	/** is two calendar within the same year */
	public static boolean isTheSameYear(Calendar cale1, Calendar cale2) {
		Calendar theCalendar1 = (Calendar) cale1.clone();
		Calendar theCalendar2 = (Calendar) cale2.clone();
		
		String date1 = calendarToString(theCalendar1, DATE_TYPE_Y);
		String date2 = calendarToString(theCalendar2, DATE_TYPE_Y);
		
		return date1.compareToIgnoreCase(date2) == 0;
	}
	
	/** is two calendar within the same date */
	public static boolean isTheSameDate(Calendar cale1, Calendar cale2) {
		// Null on either side counts as not the same date instead of failing in the clone.
		if (cale1 == null || cale2 == null) {
			return false;
		}
		
		Calendar theCalendar1 = (Calendar) cale1.clone();
		Calendar theCalendar2 = (Calendar) cale2.clone();
		
		String date1 = calendarToString(theCalendar1, DATE_TYPE_YMD);
		String date2 = calendarToString(theCalendar2, DATE_TYPE_YMD);
		
		return date1.compareToIgnoreCase(date2) == 0;
	}
	
	/**
	 * Sets the time to 00:00:00.000 in place, keeping the date and time zone.
	 */
	public static void moveToBeginOfTheDay(Calendar cale) {
		cale.set(Calendar.HOUR_OF_DAY, 0);
		cale.set(Calendar.MINUTE, 0);
		cale.set(Calendar.SECOND, 0);
		cale.set(Calendar.MILLISECOND, 0);
	}
	
	/**
	 * Sets the time to 23:59:59.999 in place, the last millisecond of the same date.
	 */
	public static void moveToEndOfTheDay(Calendar cale) {
		cale.set(Calendar.HOUR_OF_DAY, 23);
		cale.set(Calendar.MINUTE, 59);
		cale.set(Calendar.SECOND, 59);
		cale.set(Calendar.MILLISECOND, 999);
	}
	
	public static int getDaysInBetween(Calendar startCale, Calendar endCale) {
		long diffInMilliSeconds = endCale.getTimeInMillis() - startCale.getTimeInMillis();
		// Divides by 86400000 milliseconds per day; the int cast drops the fraction and the +1
		// counts both ends, so calendars 36 hours apart give (int) 1.5 + 1 = 2, and the same
		// instant gives 1.
		float diffInDays = (float) diffInMilliSeconds / 86400000;
		
		return (int) diffInDays + 1;
	}
	
	public static int getYearsInBetween(Calendar startCale, Calendar endCale) {
		// Starts from the absolute year difference and subtracts one when the start's month and
		// day fall later in the year than the end's.
		int years = Math.abs(endCale.get(Calendar.YEAR) - startCale.get(Calendar.YEAR));
		// Month times 1000 plus day times 10 orders month-day pairs, since day times 10 stays
		// below 1000; start MONTH 4, day 10 gives 4100 against end MONTH 2, day 1 giving 2010, so
		// a ten-year difference becomes 9.
		int smallerThanYear = startCale.get(Calendar.MONTH) * 1000 + startCale.get(Calendar.DAY_OF_MONTH) * 10;
		int largerThanYear = endCale.get(Calendar.MONTH) * 1000 + endCale.get(Calendar.DAY_OF_MONTH) * 10;
		
		if (smallerThanYear <= largerThanYear) {
			return years;
		}
		else {
			return years - 1;
		}
	}
	
	public static int getSecondInBetween(Calendar startCale, Calendar endCale) {
		long startTime = startCale.getTimeInMillis();
		long endTime = endCale.getTimeInMillis();

		// An end before the start gives 0 instead of a negative count; otherwise the result is
		// whole seconds, truncated.
		if (startTime <= endTime) {
			return (int) ((endTime - startTime) / 1000);
		}
		else {
			return 0;
		}

	}
	
	/** 以 {@code DATE_TYPE_HM_NO_DELMITER} 作為格式傳入 */
	public static String getHourDiff(String startTime, String endTime) {
		Calendar startCale = CalendarUtil.stringToCalendar(startTime, CalendarUtil.DATE_TYPE_HM_NO_DELMITER);
		Calendar endCale = CalendarUtil.stringToCalendar(endTime, CalendarUtil.DATE_TYPE_HM_NO_DELMITER);
		
		// Either time failing to parse gives an empty string.
		if (startCale == null || endCale == null) {
			return "";
		}
		
		// Minutes since midnight for each time; only hour and minute are read.
		int startMinute = startCale.get(Calendar.HOUR_OF_DAY) * 60 + startCale.get(Calendar.MINUTE);
		int endMinute = endCale.get(Calendar.HOUR_OF_DAY) * 60 + endCale.get(Calendar.MINUTE);
		
		// An end earlier than the start is taken as the next day, so "2230" to "0130" gives 1350
		// and 90 + 1440 = 1530 minutes, a 180-minute span passed on as 3.0 hours.
		if (endMinute < startMinute) {
			endMinute += 1440;
		}
		
		return NumberUtil.formatDoubleToOneDecimal((double) (endMinute - startMinute) / 60.0);
	}
	
	public static int toChineseYear(int originalYear) {
		// Subtracts 1911 from the year, so 2000 becomes 89.
		return originalYear - 1911;
	}
}
