package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core date (the core library is not available): year, month and day, written as ISO-8601. */
public class CoreDateOnly {
    private final int mYear;
    private final short mMonth;
    private final short mDay;

    public CoreDateOnly(int year, short month, short day) {
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", mYear, mMonth, mDay);
    }
}
