package tw.gov.evneZo.android.datatype.enums;

/**
 * 證件TYPE
 */
public enum CredentialsType {
    /**
     * 身分證
     */
    ID,
    /**
     * 駕照
     */
    DRIVER_LICENSE,
    /**
     * 健保卡
     */
    NHI

}
