package tw.gov.evneZo.android.datatype.enums;

/**
 * Each constant carries the login type text that getValue returns.
 */
public enum LoginType {
    MEMBER("member");

    private String s_value;

    LoginType(String s_value) {
        this.s_value = s_value;
    }

    public String getValue() {
        return s_value;
    }
}
