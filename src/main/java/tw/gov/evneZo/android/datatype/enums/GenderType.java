/*
 * Gender options, each with a display name, an English key and a code value. getType turns an
 * English key back into a constant, and getNames lists display names in declaration order.
 */
package tw.gov.evneZo.android.datatype.enums;

/**
 * 性別
 */
public enum GenderType {
    MALE("男", "male", "1"), FEMALE("女", "female", "0"), DEFAULT("不填寫", "", "2");

    private String s_name;
    private String s_enName;
    private String s_value;

    GenderType(String name, String enName, String value) {
        s_name = name;
        s_enName = enName;
        s_value = value;
    }

    public String getEnName() {
        return s_enName;
    }

    public String getName() {
        return s_name;
    }

    public String getValue() {
        return s_value;
    }

    /**
     * Case-sensitive match on the English key. "male" gives MALE, while "Male", null or any
     * unknown text falls back to DEFAULT.
     */
    public static GenderType getType(String s) {
        for (GenderType type : values()) {
            if (type.s_enName.equals(s)) return type;
        }
        return DEFAULT;
    }

    /**
     * Result index i matches values()[i], so a picker position maps straight back to its constant;
     * for example, position 2 maps to DEFAULT.
     */
    public static String[] getNames() {
        GenderType types[] = values();
        String names[] = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].s_name;
        }
        return names;
    }
}
