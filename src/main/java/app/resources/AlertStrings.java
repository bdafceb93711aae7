package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;

/**
 * Same layout as LibraryAndMailStrings with different providers: stringPlain uses
 * WalletAndAlertStrings, stringTagged uses InvoiceMailAlertStrings, stringIndexed uses
 * AlertStringKeys, and stringRanged uses BindingAlertStrings with selectors 0 to 14. The field sets
 * differ: this class has stringPlain24 but no stringIndexed2, the reverse of
 * LibraryAndMailStrings, so code cannot switch between the two classes by field name alone.
 */
public abstract class AlertStrings {
    /**
     * Same initialization rule as the primary class: all initializers and the static block run
     * once, in textual order, on first use of any member.
     */
    public static final Lazy stringPlain5 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(5));
    public static final Lazy stringPlain7 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(7));
    public static final Lazy stringPlain19 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(19));
    public static final Lazy stringTagged1 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(1));
    public static final Lazy stringTagged13 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(13));
    public static final Lazy stringTagged25 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(25));
    public static final Lazy stringIndexed7 = kotlin.LazyKt.lazy(new AlertStringKeys(7));
    public static final Lazy stringIndexed19 = kotlin.LazyKt.lazy(new AlertStringKeys(19));
    /**
     * Resolves through BindingAlertStrings selector 1, whose key is string:alert_copy_success_title.
     * The stringRanged13 field below resolves to string:alert_customer_service_title. Only
     * selectors up to 14 are passed from this class, so the default case of BindingAlertStrings is
     * never reached through these fields.
     */
    public static final Lazy stringRanged1 = kotlin.LazyKt.lazy(new BindingAlertStrings(1));
    public static final Lazy stringRanged13 = kotlin.LazyKt.lazy(new BindingAlertStrings(13));
    public static final Lazy stringPlain16 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(16));
    public static final Lazy stringPlain27 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(27));
    public static final Lazy stringTagged8 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(8));
    public static final Lazy stringTagged19 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(19));
    public static final Lazy stringIndexed0 = kotlin.LazyKt.lazy(new AlertStringKeys(0));
    public static final Lazy stringIndexed11 = kotlin.LazyKt.lazy(new AlertStringKeys(11));
    public static final Lazy stringIndexed22 = kotlin.LazyKt.lazy(new AlertStringKeys(22));
    /**
     * Selector 3 resolves to string:alert_delete_push_subtitle, and selector 14 on the next line
     * resolves to string:alert_delete_push_success_title.
     */
    public static final Lazy stringRanged3 = kotlin.LazyKt.lazy(new BindingAlertStrings(3));
    public static final Lazy stringRanged14 = kotlin.LazyKt.lazy(new BindingAlertStrings(14));
    public static final Lazy stringPlain6 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(6));
    public static final Lazy stringPlain8 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(8));
    public static final Lazy stringPlain9 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(9));
    public static final Lazy stringPlain10 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(10));
    public static final Lazy stringPlain11 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(11));
    public static final Lazy stringPlain12 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(12));
    public static final Lazy stringPlain13 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(13));
    public static final Lazy stringPlain14 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(14));
    public static final Lazy stringPlain15 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(15));
    public static final Lazy stringPlain17 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(17));
    public static final Lazy stringPlain18 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(18));
    public static final Lazy stringPlain20 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(20));
    public static final Lazy stringPlain21 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(21));
    public static final Lazy stringPlain22 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(22));
    public static final Lazy stringPlain23 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(23));
    public static final Lazy stringPlain24 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(24));
    public static final Lazy stringPlain25 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(25));
    public static final Lazy stringPlain26 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(26));
    public static final Lazy stringPlain28 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(28));
    public static final Lazy stringPlain29 = kotlin.LazyKt.lazy(new WalletAndAlertStrings(29));
    public static final Lazy stringTagged0 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(0));
    public static final Lazy stringTagged2 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(2));
    public static final Lazy stringTagged3 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(3));
    public static final Lazy stringTagged4 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(4));
    public static final Lazy stringTagged5 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(5));
    public static final Lazy stringTagged6 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(6));
    public static final Lazy stringTagged7 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(7));
    public static final Lazy stringTagged9 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(9));
    public static final Lazy stringTagged10 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(10));
    public static final Lazy stringTagged11 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(11));
    public static final Lazy stringTagged12 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(12));
    public static final Lazy stringTagged14 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(14));
    public static final Lazy stringTagged15 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(15));
    public static final Lazy stringTagged16 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(16));
    public static final Lazy stringTagged17 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(17));
    public static final Lazy stringTagged18 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(18));
    public static final Lazy stringTagged20 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(20));
    public static final Lazy stringTagged21 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(21));
    public static final Lazy stringTagged22 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(22));
    public static final Lazy stringTagged23 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(23));
    public static final Lazy stringTagged24 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(24));
    public static final Lazy stringTagged26 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(26));
    public static final Lazy stringTagged27 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(27));
    public static final Lazy stringTagged28 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(28));
    public static final Lazy stringTagged29 = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(29));
    public static final Lazy stringIndexed1 = kotlin.LazyKt.lazy(new AlertStringKeys(1));
    /**
     * These fields are blank finals, each assigned exactly once in the static block below.
     * stringIndexed2 is not among them.
     */
    public static final Lazy stringIndexed3;
    public static final Lazy stringIndexed4;
    public static final Lazy stringIndexed5;
    public static final Lazy stringIndexed6;
    public static final Lazy stringIndexed8;
    public static final Lazy stringIndexed9;
    public static final Lazy stringIndexed10;
    public static final Lazy stringIndexed12;
    public static final Lazy stringIndexed13;
    public static final Lazy stringIndexed14;
    public static final Lazy stringIndexed15;
    public static final Lazy stringIndexed16;
    public static final Lazy stringIndexed17;
    public static final Lazy stringIndexed18;
    public static final Lazy stringIndexed20;
    public static final Lazy stringIndexed21;
    public static final Lazy stringIndexed23;
    public static final Lazy stringIndexed24;
    public static final Lazy stringIndexed25;
    public static final Lazy stringIndexed26;
    public static final Lazy stringIndexed27;
    public static final Lazy stringIndexed28;
    public static final Lazy stringIndexed29;
    public static final Lazy stringRanged0;
    public static final Lazy stringRanged2;
    public static final Lazy stringRanged4;
    public static final Lazy stringRanged5;
    public static final Lazy stringRanged6;
    public static final Lazy stringRanged7;
    public static final Lazy stringRanged8;
    public static final Lazy stringRanged9;
    public static final Lazy stringRanged10;
    public static final Lazy stringRanged11;
    public static final Lazy stringRanged12;

    static {
        // Created but never stored.
        kotlin.LazyKt.lazy(new AlertStringKeys(2));
        stringIndexed3 = kotlin.LazyKt.lazy(new AlertStringKeys(3));
        stringIndexed4 = kotlin.LazyKt.lazy(new AlertStringKeys(4));
        stringIndexed5 = kotlin.LazyKt.lazy(new AlertStringKeys(5));
        stringIndexed6 = kotlin.LazyKt.lazy(new AlertStringKeys(6));
        stringIndexed8 = kotlin.LazyKt.lazy(new AlertStringKeys(8));
        stringIndexed9 = kotlin.LazyKt.lazy(new AlertStringKeys(9));
        stringIndexed10 = kotlin.LazyKt.lazy(new AlertStringKeys(10));
        stringIndexed12 = kotlin.LazyKt.lazy(new AlertStringKeys(12));
        stringIndexed13 = kotlin.LazyKt.lazy(new AlertStringKeys(13));
        stringIndexed14 = kotlin.LazyKt.lazy(new AlertStringKeys(14));
        stringIndexed15 = kotlin.LazyKt.lazy(new AlertStringKeys(15));
        stringIndexed16 = kotlin.LazyKt.lazy(new AlertStringKeys(16));
        stringIndexed17 = kotlin.LazyKt.lazy(new AlertStringKeys(17));
        stringIndexed18 = kotlin.LazyKt.lazy(new AlertStringKeys(18));
        stringIndexed20 = kotlin.LazyKt.lazy(new AlertStringKeys(20));
        stringIndexed21 = kotlin.LazyKt.lazy(new AlertStringKeys(21));
        stringIndexed23 = kotlin.LazyKt.lazy(new AlertStringKeys(23));
        stringIndexed24 = kotlin.LazyKt.lazy(new AlertStringKeys(24));
        stringIndexed25 = kotlin.LazyKt.lazy(new AlertStringKeys(25));
        stringIndexed26 = kotlin.LazyKt.lazy(new AlertStringKeys(26));
        stringIndexed27 = kotlin.LazyKt.lazy(new AlertStringKeys(27));
        stringIndexed28 = kotlin.LazyKt.lazy(new AlertStringKeys(28));
        stringIndexed29 = kotlin.LazyKt.lazy(new AlertStringKeys(29));
        stringRanged0 = kotlin.LazyKt.lazy(new BindingAlertStrings(0));
        stringRanged2 = kotlin.LazyKt.lazy(new BindingAlertStrings(2));
        stringRanged4 = kotlin.LazyKt.lazy(new BindingAlertStrings(4));
        stringRanged5 = kotlin.LazyKt.lazy(new BindingAlertStrings(5));
        stringRanged6 = kotlin.LazyKt.lazy(new BindingAlertStrings(6));
        stringRanged7 = kotlin.LazyKt.lazy(new BindingAlertStrings(7));
        stringRanged8 = kotlin.LazyKt.lazy(new BindingAlertStrings(8));
        stringRanged9 = kotlin.LazyKt.lazy(new BindingAlertStrings(9));
        stringRanged10 = kotlin.LazyKt.lazy(new BindingAlertStrings(10));
        stringRanged11 = kotlin.LazyKt.lazy(new BindingAlertStrings(11));
        stringRanged12 = kotlin.LazyKt.lazy(new BindingAlertStrings(12));
    }

    /**
     * Reads AlertStringKeys(14) through stringIndexed14, not BindingAlertStrings. The cast rule is
     * the same as in the primary getters.
     */
    public static final StringResource getAltFirstString() {
        return (StringResource) stringIndexed14.getValue();
    }

    /**
     * Reads AlertStringKeys(24) through stringIndexed24, with the same cast rule.
     */
    public static final StringResource getAltSecondString() {
        return (StringResource) stringIndexed24.getValue();
    }
}
