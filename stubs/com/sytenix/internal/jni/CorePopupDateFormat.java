package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePopupDateFormat (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePopupDateFormat {
    YEAR(0),
    SHORTMONTHYEAR(1),
    LONGMONTHYEAR(2),
    SHORTDATE(3),
    SHORTDATELE(4),
    LONGMONTHDAYYEAR(5),
    DAYSHORTMONTHYEAR(6),
    LONGDATE(7),
    SHORTDATESHORTTIME(8),
    SHORTDATELESHORTTIME(9),
    SHORTDATESHORTTIME24(10),
    SHORTDATELESHORTTIME24(11),
    SHORTDATELONGTIME(12),
    SHORTDATELELONGTIME(13),
    SHORTDATELONGTIME24(14),
    SHORTDATELELONGTIME24(15),
    DAYSHORTMONTHYEARSHORTTIME(16),
    DAYSHORTMONTHYEARSHORTTIME24(17),
    DAYSHORTMONTHYEARLONGTIME(18),
    DAYSHORTMONTHYEARLONGTIME24(19),
    LONGMONTHDAYYEARSHORTTIME(20),
    LONGMONTHDAYYEARSHORTTIME24(21),
    LONGMONTHDAYYEARLONGTIME(22),
    LONGMONTHDAYYEARLONGTIME24(23),
    LONGDATESHORTTIME(24),
    LONGDATESHORTTIME24(25),
    LONGDATELONGTIME(26),
    LONGDATELONGTIME24(27);

    private final int mValue;

    CorePopupDateFormat(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CorePopupDateFormat fromValue(int value) {
        for (CorePopupDateFormat e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
