package app.resources;

import app.call.StringResource;
import app.lazy.Lazy2;
import app.ui5.LazyKt;

/**
 * Static holder for one Lazy2 per resource entry. Each field wraps a provider built with an
 * integer, and the field name's CaseN suffix repeats that integer, so renaming or renumbering must
 * change both together. The class is abstract and has only static members, so it cannot be
 * instantiated directly. Every field here is created when the class is first initialized, which
 * happens on the first access to any of these fields or getters.
 */
public abstract class StringResources4 {
    /**
     * The method body may name a field declared further down because forward-reference rules do
     * not apply inside methods. The cast throws ClassCastException if the Lazy2 yields anything
     * other than a StringResource. A null value passes the cast unchanged.
     */
    public static final StringResource getInvoiceStringSupplierCase21() {return (StringResource) invoiceStringSupplierCase21.getValue();}

    /**
     * The provider object is constructed during class initialization whether or not this field is
     * ever read. Any deferral of the actual value happens inside the Lazy2, not here.
     */
    public static final Lazy2 inputStringProviderCase25 = LazyKt.createUnsafeLazy(new InputStringProvider(25));

    /**
     * Only some entries have a typed getter; the rest are reached through the public field. This
     * getter reads inputStringProvider2Case14, which is declared further down.
     */
    public static final StringResource getInputStringProvider2Case14() {return (StringResource) inputStringProvider2Case14.getValue();}

    public static final Lazy2 inputStringProviderCase27 = LazyKt.createUnsafeLazy(new InputStringProvider(27));

    public static final StringResource getInputStringProvider2Case15() {return (StringResource) inputStringProvider2Case15.getValue();}

    public static final Lazy2 inputStringProvider2Case9 = LazyKt.createUnsafeLazy(new InputStringProvider2(9));

    /**
     * Reads invoiceStringSupplierCase16, declared further down. Like the other getters, it returns
     * whatever that one shared Lazy2 yields, so every caller sees the same value source.
     */
    public static final StringResource getInvoiceStringSupplierCase16() {return (StringResource) invoiceStringSupplierCase16.getValue();}

    public static final Lazy2 inputStringProvider2Case21 = LazyKt.createUnsafeLazy(new InputStringProvider2(21));

    /**
     * Same pattern with a different provider class. An integer names an entry only together with
     * its provider class: InputInvoiceStrings(3) and InvoiceStringSupplier(3) are unrelated
     * entries.
     */
    public static final Lazy2 inputInvoiceStringsCase3 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(3));

    public static final Lazy2 inputInvoiceStringsCase15 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(15));

    public static final Lazy2 inputInvoiceStringsCase27 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(27));

    /**
     * Each field holds its own Lazy2 instance. Two fields built from the same provider class with
     * different integers never share a value, and one field serves all of its readers.
     */
    public static final Lazy2 invoiceStringSupplierCase9 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(9));

    public static final Lazy2 invoiceStringSupplierCase21 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(21));

    public static final Lazy2 esgAndLibraryStringsCase3 = LazyKt.createUnsafeLazy(new EsgAndLibraryStrings(3));

    public static final Lazy2 inputStringProvider2Case6 = LazyKt.createUnsafeLazy(new InputStringProvider2(6));

    public static final Lazy2 inputStringProvider2Case17 = LazyKt.createUnsafeLazy(new InputStringProvider2(17));

    public static final Lazy2 inputStringProvider2Case28 = LazyKt.createUnsafeLazy(new InputStringProvider2(28));

    public static final Lazy2 inputInvoiceStringsCase9 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(9));

    public static final Lazy2 inputInvoiceStringsCase20 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(20));

    public static final Lazy2 invoiceStringSupplierCase1 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(1));

    public static final Lazy2 invoiceStringSupplierCase12 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(12));

    public static final Lazy2 invoiceStringSupplierCase23 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(23));

    public static final Lazy2 esgAndLibraryStringsCase4 = LazyKt.createUnsafeLazy(new EsgAndLibraryStrings(4));

    public static final Lazy2 inputStringProviderCase26 = LazyKt.createUnsafeLazy(new InputStringProvider(26));

    public static final Lazy2 inputStringProviderCase28 = LazyKt.createUnsafeLazy(new InputStringProvider(28));

    public static final Lazy2 inputStringProviderCase29 = LazyKt.createUnsafeLazy(new InputStringProvider(29));

    /**
     * Declaration order sets only the order in which providers are constructed during class
     * initialization. Lookup is by field name, so moving a declaration does not change which entry
     * it returns.
     */
    public static final Lazy2 inputStringProvider2Case0 = LazyKt.createUnsafeLazy(new InputStringProvider2(0));

    public static final Lazy2 inputStringProvider2Case1 = LazyKt.createUnsafeLazy(new InputStringProvider2(1));

    public static final Lazy2 inputStringProvider2Case2 = LazyKt.createUnsafeLazy(new InputStringProvider2(2));

    public static final Lazy2 inputStringProvider2Case3 = LazyKt.createUnsafeLazy(new InputStringProvider2(3));

    public static final Lazy2 inputStringProvider2Case4 = LazyKt.createUnsafeLazy(new InputStringProvider2(4));

    public static final Lazy2 inputStringProvider2Case5 = LazyKt.createUnsafeLazy(new InputStringProvider2(5));

    public static final Lazy2 inputStringProvider2Case7 = LazyKt.createUnsafeLazy(new InputStringProvider2(7));

    public static final Lazy2 inputStringProvider2Case8 = LazyKt.createUnsafeLazy(new InputStringProvider2(8));

    public static final Lazy2 inputStringProvider2Case10 = LazyKt.createUnsafeLazy(new InputStringProvider2(10));

    public static final Lazy2 inputStringProvider2Case11 = LazyKt.createUnsafeLazy(new InputStringProvider2(11));

    public static final Lazy2 inputStringProvider2Case12 = LazyKt.createUnsafeLazy(new InputStringProvider2(12));

    public static final Lazy2 inputStringProvider2Case13 = LazyKt.createUnsafeLazy(new InputStringProvider2(13));

    public static final Lazy2 inputStringProvider2Case14 = LazyKt.createUnsafeLazy(new InputStringProvider2(14));

    public static final Lazy2 inputStringProvider2Case15 = LazyKt.createUnsafeLazy(new InputStringProvider2(15));

    public static final Lazy2 inputStringProvider2Case16 = LazyKt.createUnsafeLazy(new InputStringProvider2(16));

    public static final Lazy2 inputStringProvider2Case18 = LazyKt.createUnsafeLazy(new InputStringProvider2(18));

    public static final Lazy2 inputStringProvider2Case19 = LazyKt.createUnsafeLazy(new InputStringProvider2(19));

    public static final Lazy2 inputStringProvider2Case20 = LazyKt.createUnsafeLazy(new InputStringProvider2(20));

    public static final Lazy2 inputStringProvider2Case22 = LazyKt.createUnsafeLazy(new InputStringProvider2(22));

    public static final Lazy2 inputStringProvider2Case23 = LazyKt.createUnsafeLazy(new InputStringProvider2(23));

    public static final Lazy2 inputStringProvider2Case24 = LazyKt.createUnsafeLazy(new InputStringProvider2(24));

    public static final Lazy2 inputStringProvider2Case25 = LazyKt.createUnsafeLazy(new InputStringProvider2(25));

    public static final Lazy2 inputStringProvider2Case26 = LazyKt.createUnsafeLazy(new InputStringProvider2(26));

    public static final Lazy2 inputStringProvider2Case27 = LazyKt.createUnsafeLazy(new InputStringProvider2(27));

    public static final Lazy2 inputStringProvider2Case29 = LazyKt.createUnsafeLazy(new InputStringProvider2(29));

    public static final Lazy2 inputInvoiceStringsCase0 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(0));

    public static final Lazy2 inputInvoiceStringsCase1 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(1));

    public static final Lazy2 inputInvoiceStringsCase2 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(2));

    public static final Lazy2 inputInvoiceStringsCase4 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(4));

    public static final Lazy2 inputInvoiceStringsCase5 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(5));

    public static final Lazy2 inputInvoiceStringsCase6 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(6));

    public static final Lazy2 inputInvoiceStringsCase7 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(7));

    public static final Lazy2 inputInvoiceStringsCase8 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(8));

    public static final Lazy2 inputInvoiceStringsCase10 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(10));

    public static final Lazy2 inputInvoiceStringsCase11 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(11));

    public static final Lazy2 inputInvoiceStringsCase12 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(12));

    public static final Lazy2 inputInvoiceStringsCase13 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(13));

    public static final Lazy2 inputInvoiceStringsCase14 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(14));

    public static final Lazy2 inputInvoiceStringsCase16 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(16));

    public static final Lazy2 inputInvoiceStringsCase17 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(17));

    public static final Lazy2 inputInvoiceStringsCase18 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(18));

    public static final Lazy2 inputInvoiceStringsCase19 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(19));

    public static final Lazy2 inputInvoiceStringsCase21 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(21));

    public static final Lazy2 inputInvoiceStringsCase22 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(22));

    public static final Lazy2 inputInvoiceStringsCase23 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(23));

    public static final Lazy2 inputInvoiceStringsCase24 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(24));

    public static final Lazy2 inputInvoiceStringsCase25 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(25));

    public static final Lazy2 inputInvoiceStringsCase26 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(26));

    public static final Lazy2 inputInvoiceStringsCase28 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(28));

    public static final Lazy2 inputInvoiceStringsCase29 = LazyKt.createUnsafeLazy(new InputInvoiceStrings(29));

    public static final Lazy2 invoiceStringSupplierCase0 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(0));

    public static final Lazy2 invoiceStringSupplierCase2 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(2));

    public static final Lazy2 invoiceStringSupplierCase3 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(3));

    public static final Lazy2 invoiceStringSupplierCase4 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(4));

    public static final Lazy2 invoiceStringSupplierCase5 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(5));

    public static final Lazy2 invoiceStringSupplierCase6 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(6));

    public static final Lazy2 invoiceStringSupplierCase7 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(7));

    public static final Lazy2 invoiceStringSupplierCase8 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(8));

    public static final Lazy2 invoiceStringSupplierCase10 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(10));

    public static final Lazy2 invoiceStringSupplierCase11 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(11));

    public static final Lazy2 invoiceStringSupplierCase13 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(13));

    public static final Lazy2 invoiceStringSupplierCase14 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(14));

    public static final Lazy2 invoiceStringSupplierCase15 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(15));

    public static final Lazy2 invoiceStringSupplierCase16 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(16));

    public static final Lazy2 invoiceStringSupplierCase17 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(17));

    public static final Lazy2 invoiceStringSupplierCase18 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(18));

    public static final Lazy2 invoiceStringSupplierCase19 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(19));

    public static final Lazy2 invoiceStringSupplierCase20 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(20));

    public static final Lazy2 invoiceStringSupplierCase22 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(22));

    public static final Lazy2 invoiceStringSupplierCase24 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(24));

    public static final Lazy2 invoiceStringSupplierCase25 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(25));

    public static final Lazy2 invoiceStringSupplierCase26 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(26));

    public static final Lazy2 invoiceStringSupplierCase27 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(27));

    public static final Lazy2 invoiceStringSupplierCase28 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(28));

    public static final Lazy2 invoiceStringSupplierCase29 = LazyKt.createUnsafeLazy(new InvoiceStringSupplier(29));

    /**
     * EsgAndLibraryStrings entries 3 and 4 are declared near the top of the class and 0 to 2 here.
     * The placement has no effect on which entry each field holds.
     */
    public static final Lazy2 esgAndLibraryStringsCase0 = LazyKt.createUnsafeLazy(new EsgAndLibraryStrings(0));

    public static final Lazy2 esgAndLibraryStringsCase1 = LazyKt.createUnsafeLazy(new EsgAndLibraryStrings(1));

    public static final Lazy2 esgAndLibraryStringsCase2 = LazyKt.createUnsafeLazy(new EsgAndLibraryStrings(2));
}
