/*
 * User levels with a string key and a numeric rank. There are lookups by either form, and DEFAULT
 * is the fallback.
 */
package tw.gov.evneZo.android.datatype.enums;

public enum UserLevelType {
    /**
     * The ranks run ADVANCE 2, BASIC 1, DEFAULT 0, which is the reverse of ordinal(), where
     * ADVANCE is 0. Compare i_value, not ordinal.
     */
    ADVANCE("advance", 2), BASIC("basic", 1), DEFAULT("default", 0);

    private String s_value;
    public int i_value;

    UserLevelType(String s_value, int i_value) {
        this.s_value = s_value;
        this.i_value = i_value;
    }

    public static UserLevelType getType(String s) {
        for (UserLevelType type : values()) {
            if (type.s_value.equals(s)) return type;
        }
        return DEFAULT;
    }

    public static UserLevelType getType(int i) {
        for (UserLevelType type : values()) {
            if (type.i_value == i) return type;
        }
        return DEFAULT;
    }
}
