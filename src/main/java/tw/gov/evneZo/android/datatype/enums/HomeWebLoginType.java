/*
 * Four login destinations, told apart only by constant, with no attached values.
 */
package tw.gov.evneZo.android.datatype.enums;

public enum HomeWebLoginType {
    /**
     * 登入圖書首頁
     */
    BOOK,
    /**
     * 登入公車首頁
     */
    BUS,
    /**
     * 登入環保資訊查詢首頁
     */
    GARBAGE,
    /**
     * 登入環保urban
     */
    GARBAGE_GIS;
}
