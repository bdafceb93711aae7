package app.resources;

import app.call.c0_2;
import gh.q_2;
import app.ui5.se;

/**
 * Same layout as StringResourcesPrimary with different providers: stringPlain uses
 * WalletAndAlertStrings, stringTagged uses AlertStringProvider2, stringIndexed uses
 * AlertStringKeys, and stringRanged uses StringKeyFactory2 with selectors 0 to 14. The field sets
 * differ: this class has stringPlain24 but no stringIndexed2, the reverse of
 * StringResourcesPrimary, so code cannot switch between the two classes by field name alone.
 */
public abstract class StringResourcesSecondary {
    /**
     * Same initialization rule as the primary class: all initializers and the static block run
     * once, in textual order, on first use of any member.
     */
    public static final q_2 stringPlain5 = se.d(new WalletAndAlertStrings(5));
    public static final q_2 stringPlain7 = se.d(new WalletAndAlertStrings(7));
    public static final q_2 stringPlain19 = se.d(new WalletAndAlertStrings(19));
    public static final q_2 stringTagged1 = se.d(new AlertStringProvider2(1));
    public static final q_2 stringTagged13 = se.d(new AlertStringProvider2(13));
    public static final q_2 stringTagged25 = se.d(new AlertStringProvider2(25));
    public static final q_2 stringIndexed7 = se.d(new AlertStringKeys(7));
    public static final q_2 stringIndexed19 = se.d(new AlertStringKeys(19));
    /**
     * Resolves through StringKeyFactory2 selector 1, whose key is string:alert_copy_success_title.
     * The stringRanged13 field below resolves to string:alert_customer_service_title. Only
     * selectors up to 14 are passed from this class, so the default case of StringKeyFactory2 is
     * never reached through these fields.
     */
    public static final q_2 stringRanged1 = se.d(new StringKeyFactory2(1));
    public static final q_2 stringRanged13 = se.d(new StringKeyFactory2(13));
    public static final q_2 stringPlain16 = se.d(new WalletAndAlertStrings(16));
    public static final q_2 stringPlain27 = se.d(new WalletAndAlertStrings(27));
    public static final q_2 stringTagged8 = se.d(new AlertStringProvider2(8));
    public static final q_2 stringTagged19 = se.d(new AlertStringProvider2(19));
    public static final q_2 stringIndexed0 = se.d(new AlertStringKeys(0));
    public static final q_2 stringIndexed11 = se.d(new AlertStringKeys(11));
    public static final q_2 stringIndexed22 = se.d(new AlertStringKeys(22));
    /**
     * Selector 3 resolves to string:alert_delete_push_subtitle, and selector 14 on the next line
     * resolves to string:alert_delete_push_success_title.
     */
    public static final q_2 stringRanged3 = se.d(new StringKeyFactory2(3));
    public static final q_2 stringRanged14 = se.d(new StringKeyFactory2(14));
    public static final q_2 stringPlain6 = se.d(new WalletAndAlertStrings(6));
    public static final q_2 stringPlain8 = se.d(new WalletAndAlertStrings(8));
    public static final q_2 stringPlain9 = se.d(new WalletAndAlertStrings(9));
    public static final q_2 stringPlain10 = se.d(new WalletAndAlertStrings(10));
    public static final q_2 stringPlain11 = se.d(new WalletAndAlertStrings(11));
    public static final q_2 stringPlain12 = se.d(new WalletAndAlertStrings(12));
    public static final q_2 stringPlain13 = se.d(new WalletAndAlertStrings(13));
    public static final q_2 stringPlain14 = se.d(new WalletAndAlertStrings(14));
    public static final q_2 stringPlain15 = se.d(new WalletAndAlertStrings(15));
    public static final q_2 stringPlain17 = se.d(new WalletAndAlertStrings(17));
    public static final q_2 stringPlain18 = se.d(new WalletAndAlertStrings(18));
    public static final q_2 stringPlain20 = se.d(new WalletAndAlertStrings(20));
    public static final q_2 stringPlain21 = se.d(new WalletAndAlertStrings(21));
    public static final q_2 stringPlain22 = se.d(new WalletAndAlertStrings(22));
    public static final q_2 stringPlain23 = se.d(new WalletAndAlertStrings(23));
    public static final q_2 stringPlain24 = se.d(new WalletAndAlertStrings(24));
    public static final q_2 stringPlain25 = se.d(new WalletAndAlertStrings(25));
    public static final q_2 stringPlain26 = se.d(new WalletAndAlertStrings(26));
    public static final q_2 stringPlain28 = se.d(new WalletAndAlertStrings(28));
    public static final q_2 stringPlain29 = se.d(new WalletAndAlertStrings(29));
    public static final q_2 stringTagged0 = se.d(new AlertStringProvider2(0));
    public static final q_2 stringTagged2 = se.d(new AlertStringProvider2(2));
    public static final q_2 stringTagged3 = se.d(new AlertStringProvider2(3));
    public static final q_2 stringTagged4 = se.d(new AlertStringProvider2(4));
    public static final q_2 stringTagged5 = se.d(new AlertStringProvider2(5));
    public static final q_2 stringTagged6 = se.d(new AlertStringProvider2(6));
    public static final q_2 stringTagged7 = se.d(new AlertStringProvider2(7));
    public static final q_2 stringTagged9 = se.d(new AlertStringProvider2(9));
    public static final q_2 stringTagged10 = se.d(new AlertStringProvider2(10));
    public static final q_2 stringTagged11 = se.d(new AlertStringProvider2(11));
    public static final q_2 stringTagged12 = se.d(new AlertStringProvider2(12));
    public static final q_2 stringTagged14 = se.d(new AlertStringProvider2(14));
    public static final q_2 stringTagged15 = se.d(new AlertStringProvider2(15));
    public static final q_2 stringTagged16 = se.d(new AlertStringProvider2(16));
    public static final q_2 stringTagged17 = se.d(new AlertStringProvider2(17));
    public static final q_2 stringTagged18 = se.d(new AlertStringProvider2(18));
    public static final q_2 stringTagged20 = se.d(new AlertStringProvider2(20));
    public static final q_2 stringTagged21 = se.d(new AlertStringProvider2(21));
    public static final q_2 stringTagged22 = se.d(new AlertStringProvider2(22));
    public static final q_2 stringTagged23 = se.d(new AlertStringProvider2(23));
    public static final q_2 stringTagged24 = se.d(new AlertStringProvider2(24));
    public static final q_2 stringTagged26 = se.d(new AlertStringProvider2(26));
    public static final q_2 stringTagged27 = se.d(new AlertStringProvider2(27));
    public static final q_2 stringTagged28 = se.d(new AlertStringProvider2(28));
    public static final q_2 stringTagged29 = se.d(new AlertStringProvider2(29));
    public static final q_2 stringIndexed1 = se.d(new AlertStringKeys(1));
    /**
     * These fields are blank finals, each assigned exactly once in the static block below.
     * stringIndexed2 is not among them.
     */
    public static final q_2 stringIndexed3;
    public static final q_2 stringIndexed4;
    public static final q_2 stringIndexed5;
    public static final q_2 stringIndexed6;
    public static final q_2 stringIndexed8;
    public static final q_2 stringIndexed9;
    public static final q_2 stringIndexed10;
    public static final q_2 stringIndexed12;
    public static final q_2 stringIndexed13;
    public static final q_2 stringIndexed14;
    public static final q_2 stringIndexed15;
    public static final q_2 stringIndexed16;
    public static final q_2 stringIndexed17;
    public static final q_2 stringIndexed18;
    public static final q_2 stringIndexed20;
    public static final q_2 stringIndexed21;
    public static final q_2 stringIndexed23;
    public static final q_2 stringIndexed24;
    public static final q_2 stringIndexed25;
    public static final q_2 stringIndexed26;
    public static final q_2 stringIndexed27;
    public static final q_2 stringIndexed28;
    public static final q_2 stringIndexed29;
    public static final q_2 stringRanged0;
    public static final q_2 stringRanged2;
    public static final q_2 stringRanged4;
    public static final q_2 stringRanged5;
    public static final q_2 stringRanged6;
    public static final q_2 stringRanged7;
    public static final q_2 stringRanged8;
    public static final q_2 stringRanged9;
    public static final q_2 stringRanged10;
    public static final q_2 stringRanged11;
    public static final q_2 stringRanged12;

    static {
        // Created but never stored.
        se.d(new AlertStringKeys(2));
        stringIndexed3 = se.d(new AlertStringKeys(3));
        stringIndexed4 = se.d(new AlertStringKeys(4));
        stringIndexed5 = se.d(new AlertStringKeys(5));
        stringIndexed6 = se.d(new AlertStringKeys(6));
        stringIndexed8 = se.d(new AlertStringKeys(8));
        stringIndexed9 = se.d(new AlertStringKeys(9));
        stringIndexed10 = se.d(new AlertStringKeys(10));
        stringIndexed12 = se.d(new AlertStringKeys(12));
        stringIndexed13 = se.d(new AlertStringKeys(13));
        stringIndexed14 = se.d(new AlertStringKeys(14));
        stringIndexed15 = se.d(new AlertStringKeys(15));
        stringIndexed16 = se.d(new AlertStringKeys(16));
        stringIndexed17 = se.d(new AlertStringKeys(17));
        stringIndexed18 = se.d(new AlertStringKeys(18));
        stringIndexed20 = se.d(new AlertStringKeys(20));
        stringIndexed21 = se.d(new AlertStringKeys(21));
        stringIndexed23 = se.d(new AlertStringKeys(23));
        stringIndexed24 = se.d(new AlertStringKeys(24));
        stringIndexed25 = se.d(new AlertStringKeys(25));
        stringIndexed26 = se.d(new AlertStringKeys(26));
        stringIndexed27 = se.d(new AlertStringKeys(27));
        stringIndexed28 = se.d(new AlertStringKeys(28));
        stringIndexed29 = se.d(new AlertStringKeys(29));
        stringRanged0 = se.d(new StringKeyFactory2(0));
        stringRanged2 = se.d(new StringKeyFactory2(2));
        stringRanged4 = se.d(new StringKeyFactory2(4));
        stringRanged5 = se.d(new StringKeyFactory2(5));
        stringRanged6 = se.d(new StringKeyFactory2(6));
        stringRanged7 = se.d(new StringKeyFactory2(7));
        stringRanged8 = se.d(new StringKeyFactory2(8));
        stringRanged9 = se.d(new StringKeyFactory2(9));
        stringRanged10 = se.d(new StringKeyFactory2(10));
        stringRanged11 = se.d(new StringKeyFactory2(11));
        stringRanged12 = se.d(new StringKeyFactory2(12));
    }

    /**
     * Reads AlertStringKeys(14) through stringIndexed14, not StringKeyFactory2. The cast rule is
     * the same as in the primary getters.
     */
    public static final c0_2 getAltFirstString() {
        return (c0_2) stringIndexed14.getValue();
    }

    /**
     * Reads AlertStringKeys(24) through stringIndexed24, with the same cast rule.
     */
    public static final c0_2 getAltSecondString() {
        return (c0_2) stringIndexed24.getValue();
    }
}
