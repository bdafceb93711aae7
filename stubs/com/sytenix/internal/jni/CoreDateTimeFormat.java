package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreDateTimeFormat (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreDateTimeFormat {
    LONGTIME(0),
    SHORTTIME(1),
    YEAR(2),
    SHORTMONTHYEAR(3),
    LONGMONTHYEAR(4),
    SHORTDATE(5),
    SHORTDATELESHORTTIME(6),
    SHORTDATELELONGTIME(7),
    SHORTDATESHORTTIME(8),
    SHORTDATELONGTIME(9),
    SHORTDATESHORTTIME24(10),
    SHORTDATELESHORTTIME24(11),
    SHORTDATELELONGTIME24(12),
    SHORTDATELONGTIME24(13),
    DAYSHORTMONTHYEAR(14),
    LONGMONTHDAYYEAR(15),
    LONGDATE(16),
    SHORTDATELE(17),
    DAYSHORTMONTHYEARSHORTTIME(18),
    DAYSHORTMONTHYEARSHORTTIME24(19),
    DAYSHORTMONTHYEARLONGTIME(20),
    DAYSHORTMONTHYEARLONGTIME24(21),
    LONGMONTHDAYYEARSHORTTIME(22),
    LONGMONTHDAYYEARSHORTTIME24(23),
    LONGMONTHDAYYEARLONGTIME(24),
    LONGMONTHDAYYEARLONGTIME24(25),
    LONGDATESHORTTIME(26),
    LONGDATESHORTTIME24(27),
    LONGDATELONGTIME(28),
    LONGDATELONGTIME24(29);

    private final int mValue;

    CoreDateTimeFormat(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreDateTimeFormat fromValue(int value) {
        for (CoreDateTimeFormat e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDateTimeFormat.values()");
    }
}
