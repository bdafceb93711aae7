/*
 * NFC error codes kept both as a string and as a number, with a lookup for each form. A code that
 * is not found gives DEFAULT.
 */
package tw.gov.evneZo.android.datatype.enums;

public enum NFCErrorType {
    UNAUTHENTICATION("1001", 1001),
    BINDED("1002", 1002),
    USED("1003", 1003),
    DEFAULT("0", 0);

    private String s_value;
    public int i_value;

    NFCErrorType(String s_value, int i_value) {
        this.s_value = s_value;
        this.i_value = i_value;
    }

    /**
     * "1002" gives BINDED; null or "9999" gives DEFAULT, because String.equals(null) is false.
     */
    public static NFCErrorType getType(String s) {
        for (NFCErrorType type : values()) {
            if (type.s_value.equals(s)) return type;
        }
        return DEFAULT;
    }

    public static NFCErrorType getType(int i) {
        for (NFCErrorType type : values()) {
            if (type.i_value == i) return type;
        }
        return DEFAULT;
    }
}
