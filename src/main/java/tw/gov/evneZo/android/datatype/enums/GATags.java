/*
 * String constants for event tracking, arranged as category values, each followed by the label
 * values used under it. The class has only static final fields and no methods, so each value is
 * fixed at compile time. A label is meaningful only together with its category, because some label
 * strings repeat across categories. Matching is by exact string, so the case of each value
 * matters; for example, "toolBar" and "Bookinglist" differ in case from their constant names.
 */
package tw.gov.evneZo.android.datatype.enums;

public class GATags {
    public static final String GA_CATEGORY_BUSGROUP = "BusGroup";
    public static final String GA_LABEL_BUSGROUP_BUS = "Bus";

    public static final String GA_CATEGORY_LIBRARYGROUP = "LibraryGroup";
    public static final String GA_LABEL_LIBRARYGROUP_BOOKINGQUERY = "BookingQuery";
    public static final String GA_LABEL_LIBRARYGROUP_BORROWLIST = "BorrowList";
    public static final String GA_LABEL_LIBRARYGROUP_BOOKINGLIST = "Bookinglist";
    public static final String GA_LABEL_LIBRARYGROUP_OVERDUELIST = "OverDueList";
    public static final String GA_LABEL_LIBRARYGROUP_DELIVERYLIST = "Deliverylist";

    public static final String GA_CATEGORY_PAYMENTGROUP = "PaymentGroup";
    public static final String GA_LABEL_PAYMENTGROUP_SCANQRCODE = "ScanQRcode";

    public static final String GA_CATEGORY_SETTINGGROUP = "SettingGroup";
    public static final String GA_LABEL_SETTINGGROUP_APPINFOLIST = "AppInfoList";

    /**
     * Note the lower-case first letter; this value is "toolBar", not "ToolBar".
     */
    public static final String GA_CATEGORY_TOOLBAR = "toolBar";
    public static final String GA_LABEL_TOOLBAR_HOME = "Home";

    public static final String GA_CATEGORY_MEMBERCENTER = "MemberCenter";
    public static final String GA_LABEL_MEMBERCENTER_MYMESSAGE = "MyMessage";
    public static final String GA_LABEL_MEMBERCENTER_PROPERTYPAYMENT = "PropertyPayment";
    public static final String GA_LABEL_MEMBERCENTER_DOCTORPROGRESS = "DoctorProgress";
    public static final String GA_LABEL_MEMBERCENTER_IBOOKVCARD = "iBookVCard";
    /**
     * The value "ntpcEservice" does not follow the constant's name, so search by constant rather
     * than by the string.
     */
    public static final String GA_LABEL_MEMBERCENTER_APPLY_ONLINE = "ntpcEservice";
    public static final String GA_LABEL_MEMBERCENTER_ADMINISTRATIVEFINE = "AdministrativeFine";
    public static final String GA_LABEL_MEMBERCENTER_MAYORMAILBOX = "MayorMailbox";
    public static final String GA_LABEL_MEMBERCENTER_SHOWCARD = "ShowCard";
    public static final String GA_LABEL_MEMBERCENTER_NFC = "NfcInduction";
    public static final String GA_LABEL_MEMBERCENTER_PARKINGFEE = "ParkingFee";

    public static final String GA_CATEGORY_MAINMENU = "MainMenu";
    public static final String GA_LABEL_MAINMENU_LUCKYPR = "luckypr";

    public static final String GA_CATEGORY_FOOTER = "Footer";
    /**
     * Same "ShowCard" string as GA_LABEL_MEMBERCENTER_SHOWCARD; only the category tells the two
     * events apart.
     */
    public static final String GA_LABEL_FOOTER_SHOWCARD = "ShowCard";
    public static final String GA_LABEL_FOOTER_HELPER = "Helper";

}
