/*
 * Four error kinds, each holding a fixed label that getValue returns; for example, SERVER gives
 * "ServerError".
 */
package tw.gov.evneZo.android.datatype.enums;

public enum DBErrorType {
    SERVER("ServerError"), JSONPARSE("JSONParseError"), RESPONSE("ResponseError"),POC("POCError");

    private String s_value;

    DBErrorType(String s_value) {
        this.s_value = s_value;
    }

    public String getValue() {
        return s_value;
    }
}
