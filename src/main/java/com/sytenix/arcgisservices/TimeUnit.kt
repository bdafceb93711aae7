package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeUnit

/**
 * Units in which a time interval is measured.
 */
public sealed class TimeUnit(
    internal val coreTimeUnit: CoreTimeUnit
) {
    /**
     * A time interval measured in a number of centuries.
     */
    public object Centuries : TimeUnit(CoreTimeUnit.CENTURIES)

    /**
     * A time interval measured in a number of days.
     */
    public object Days : TimeUnit(CoreTimeUnit.DAYS)

    /**
     * A time interval measured in a number of decades.
     */
    public object Decades : TimeUnit(CoreTimeUnit.DECADES)

    /**
     * A time interval measured in a number of hours.
     */
    public object Hours : TimeUnit(CoreTimeUnit.HOURS)

    /**
     * A time interval measured in a number of milliseconds.
     */
    public object Milliseconds : TimeUnit(CoreTimeUnit.MILLISECONDS)

    /**
     * A time interval measured in a number of minutes.
     */
    public object Minutes : TimeUnit(CoreTimeUnit.MINUTES)

    /**
     * A time interval measured in a number of months.
     */
    public object Months : TimeUnit(CoreTimeUnit.MONTHS)

    /**
     * A time interval measured in a number of seconds.
     */
    public object Seconds : TimeUnit(CoreTimeUnit.SECONDS)

    /**
     * An unknown time unit.
     */
    public object Unknown : TimeUnit(CoreTimeUnit.UNKNOWN)

    /**
     * A time interval measured in a number of weeks.
     */
    public object Weeks : TimeUnit(CoreTimeUnit.WEEKS)

    /**
     * A time interval measured in a number of years.
     */
    public object Years : TimeUnit(CoreTimeUnit.YEARS)

    /**
     * The reverse mapping needs no table, because each object holds its core value in
     * coreTimeUnit.
     */
    internal object Factory {
        /**
         * Converts an internal [CoreTimeUnit] value to a [TimeUnit] type.
         */
        fun convertToPublic(coreTimeUnit: CoreTimeUnit): TimeUnit {
            // Branch order does not matter, since each core value matches one branch. A core unit
            // missing here throws IllegalArgumentException instead of falling back to Unknown.
            return when (coreTimeUnit) {
                // UNKNOWN maps to the Unknown object like any other unit, so it is not treated as
                // an error.
                CoreTimeUnit.UNKNOWN -> Unknown
                CoreTimeUnit.HOURS -> Hours
                CoreTimeUnit.DAYS -> Days
                CoreTimeUnit.WEEKS -> Weeks
                CoreTimeUnit.MONTHS -> Months
                CoreTimeUnit.YEARS -> Years
                CoreTimeUnit.MINUTES -> Minutes
                CoreTimeUnit.SECONDS -> Seconds
                CoreTimeUnit.MILLISECONDS -> Milliseconds
                CoreTimeUnit.DECADES -> Decades
                CoreTimeUnit.CENTURIES -> Centuries
                else -> throw IllegalArgumentException("Could not convert internal CoreTimeUnit enum value to public type.")
            }
        }
    }
}
