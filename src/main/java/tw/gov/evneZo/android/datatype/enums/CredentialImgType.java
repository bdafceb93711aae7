package tw.gov.evneZo.android.datatype.enums;

/**
 * 證件ImageType
 */
public enum CredentialImgType {
    /**
     * 身分證正面
     */
    IDFront,
    /**
     * 身分證背面
     */
    IDBack,
    /**
     * 駕照正面
     */
    DriverLicenseFront,
    /**
     * 駕照反面
     */
    DriverLicenseBack,
    /**
     * 健保卡正面
     */
    NHIFront

}
