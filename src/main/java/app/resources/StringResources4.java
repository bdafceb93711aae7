/*
 * Holds Kotlin Lazy wrappers around InputStringProvider, InputStringProvider2,
 * InputInvoiceStrings, InvoiceStringSupplier and EsgAndLibraryStrings instances, plus four static
 * getters that unwrap particular entries as StringResource. A getter calls getValue on its field.
 * The Lazy runs the provider on that first call, stores the result, and returns the stored object
 * on each later call. Field initializers run top to bottom during class initialization, but none
 * reads another field or calls a getter, so reordering declarations changes no value.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Static holder for one Lazy per resource entry. Each field wraps a provider built with an
 * integer, and the field name's CaseN suffix repeats that integer, so renaming or renumbering must
 * change both together. The class is abstract and has only static members, so it cannot be
 * instantiated directly. Every field here is created when the class is first initialized, which
 * happens on the first access to any of these fields or getters.
 */
public abstract class StringResources4 {
    /**
     * The method body may name a field declared further down because forward-reference rules do
     * not apply inside methods. The cast throws ClassCastException if the Lazy yields anything
     * other than a StringResource. A null value passes the cast unchanged.
     */
    public static final StringResource getInvoiceStringSupplierCase21() {return (StringResource) invoiceStringSupplierCase21.getValue();}

    /**
     * The provider object is constructed during class initialization whether or not this field is
     * ever read. Any deferral of the actual value happens inside the Lazy, not here.
     */
    public static final Lazy inputStringProviderCase25 = LazyKt.lazy(new InputStringProvider(25));

    /**
     * Returns the value of inputStringProvider2Case14, declared further down. No initializer in
     * the class calls a getter, and calling this static method completes class initialization
     * first, so the field already holds its Lazy when the body runs.
     */
    public static final StringResource getInputStringProvider2Case14() {return (StringResource) inputStringProvider2Case14.getValue();}

    /**
     * InputStringProvider appears only with 25 to 29 in this class. 25 is declared above, and 26,
     * 28 and 29 further down.
     */
    public static final Lazy inputStringProviderCase27 = LazyKt.lazy(new InputStringProvider(27));

    /**
     * Unwraps inputStringProvider2Case15 the same way. Its first call runs
     * InputStringProvider2(15) even if the 14 getter has already run its own provider.
     */
    public static final StringResource getInputStringProvider2Case15() {return (StringResource) inputStringProvider2Case15.getValue();}

    /**
     * InputStringProvider2 has a field for every integer 0 to 29. 6, 9, 17, 21 and 28 are declared
     * here among the getters, and the rest in the run starting at inputStringProvider2Case0.
     */
    public static final Lazy inputStringProvider2Case9 = LazyKt.lazy(new InputStringProvider2(9));

    /**
     * Reads invoiceStringSupplierCase16, declared further down. Like the other getters, it returns
     * whatever that one shared Lazy yields, so every caller sees the same value source.
     */
    public static final StringResource getInvoiceStringSupplierCase16() {return (StringResource) invoiceStringSupplierCase16.getValue();}

    public static final Lazy inputStringProvider2Case21 = LazyKt.lazy(new InputStringProvider2(21));

    /**
     * InputInvoiceStrings likewise covers 0 to 29 once each. 3, 9, 15, 20 and 27 are placed up
     * here, and the rest from inputInvoiceStringsCase0 on.
     */
    public static final Lazy inputInvoiceStringsCase3 = LazyKt.lazy(new InputInvoiceStrings(3));

    public static final Lazy inputInvoiceStringsCase15 = LazyKt.lazy(new InputInvoiceStrings(15));

    public static final Lazy inputInvoiceStringsCase27 = LazyKt.lazy(new InputInvoiceStrings(27));

    /**
     * Each field holds its own Lazy instance. Two fields built from the same provider class with
     * different integers never share a value, and one field serves all of its readers.
     */
    public static final Lazy invoiceStringSupplierCase9 = LazyKt.lazy(new InvoiceStringSupplier(9));

    /**
     * This is the field read by getInvoiceStringSupplierCase21 at the top of the class, so
     * removing or renaming it breaks that getter at compile time.
     */
    public static final Lazy invoiceStringSupplierCase21 = LazyKt.lazy(new InvoiceStringSupplier(21));

    /**
     * EsgAndLibraryStrings fields cover only 0 to 4: 3 here, 4 just below, and 0 to 2 at the end
     * of the class.
     */
    public static final Lazy esgAndLibraryStringsCase3 = LazyKt.lazy(new EsgAndLibraryStrings(3));

    public static final Lazy inputStringProvider2Case6 = LazyKt.lazy(new InputStringProvider2(6));

    public static final Lazy inputStringProvider2Case17 = LazyKt.lazy(new InputStringProvider2(17));

    public static final Lazy inputStringProvider2Case28 = LazyKt.lazy(new InputStringProvider2(28));

    public static final Lazy inputInvoiceStringsCase9 = LazyKt.lazy(new InputInvoiceStrings(9));

    public static final Lazy inputInvoiceStringsCase20 = LazyKt.lazy(new InputInvoiceStrings(20));

    /**
     * InvoiceStringSupplier covers 0 to 29 once each. 1, 9, 12, 21 and 23 sit up here, and the
     * rest follow from invoiceStringSupplierCase0.
     */
    public static final Lazy invoiceStringSupplierCase1 = LazyKt.lazy(new InvoiceStringSupplier(1));

    public static final Lazy invoiceStringSupplierCase12 = LazyKt.lazy(new InvoiceStringSupplier(12));

    public static final Lazy invoiceStringSupplierCase23 = LazyKt.lazy(new InvoiceStringSupplier(23));

    public static final Lazy esgAndLibraryStringsCase4 = LazyKt.lazy(new EsgAndLibraryStrings(4));

    public static final Lazy inputStringProviderCase26 = LazyKt.lazy(new InputStringProvider(26));

    public static final Lazy inputStringProviderCase28 = LazyKt.lazy(new InputStringProvider(28));

    public static final Lazy inputStringProviderCase29 = LazyKt.lazy(new InputStringProvider(29));

    /**
     * From here each family is listed in rising order, with the numbers already declared above
     * left out. A second declaration for one of those, such as inputStringProvider2Case9, would be
     * a duplicate field and would not compile.
     */
    public static final Lazy inputStringProvider2Case0 = LazyKt.lazy(new InputStringProvider2(0));

    public static final Lazy inputStringProvider2Case1 = LazyKt.lazy(new InputStringProvider2(1));

    public static final Lazy inputStringProvider2Case2 = LazyKt.lazy(new InputStringProvider2(2));

    public static final Lazy inputStringProvider2Case3 = LazyKt.lazy(new InputStringProvider2(3));

    public static final Lazy inputStringProvider2Case4 = LazyKt.lazy(new InputStringProvider2(4));

    public static final Lazy inputStringProvider2Case5 = LazyKt.lazy(new InputStringProvider2(5));

    public static final Lazy inputStringProvider2Case7 = LazyKt.lazy(new InputStringProvider2(7));

    public static final Lazy inputStringProvider2Case8 = LazyKt.lazy(new InputStringProvider2(8));

    public static final Lazy inputStringProvider2Case10 = LazyKt.lazy(new InputStringProvider2(10));

    public static final Lazy inputStringProvider2Case11 = LazyKt.lazy(new InputStringProvider2(11));

    public static final Lazy inputStringProvider2Case12 = LazyKt.lazy(new InputStringProvider2(12));

    public static final Lazy inputStringProvider2Case13 = LazyKt.lazy(new InputStringProvider2(13));

    /**
     * Read by getInputStringProvider2Case14. Fields without a getter expose only the raw Lazy,
     * whose getValue returns Object.
     */
    public static final Lazy inputStringProvider2Case14 = LazyKt.lazy(new InputStringProvider2(14));

    /**
     * Read by getInputStringProvider2Case15, the only other getter over this family.
     */
    public static final Lazy inputStringProvider2Case15 = LazyKt.lazy(new InputStringProvider2(15));

    public static final Lazy inputStringProvider2Case16 = LazyKt.lazy(new InputStringProvider2(16));

    public static final Lazy inputStringProvider2Case18 = LazyKt.lazy(new InputStringProvider2(18));

    public static final Lazy inputStringProvider2Case19 = LazyKt.lazy(new InputStringProvider2(19));

    public static final Lazy inputStringProvider2Case20 = LazyKt.lazy(new InputStringProvider2(20));

    public static final Lazy inputStringProvider2Case22 = LazyKt.lazy(new InputStringProvider2(22));

    public static final Lazy inputStringProvider2Case23 = LazyKt.lazy(new InputStringProvider2(23));

    public static final Lazy inputStringProvider2Case24 = LazyKt.lazy(new InputStringProvider2(24));

    public static final Lazy inputStringProvider2Case25 = LazyKt.lazy(new InputStringProvider2(25));

    public static final Lazy inputStringProvider2Case26 = LazyKt.lazy(new InputStringProvider2(26));

    public static final Lazy inputStringProvider2Case27 = LazyKt.lazy(new InputStringProvider2(27));

    public static final Lazy inputStringProvider2Case29 = LazyKt.lazy(new InputStringProvider2(29));

    /**
     * This is the lowest-numbered InputInvoiceStrings field. None of this family has a getter in
     * this class, so users go through the raw Lazy field.
     */
    public static final Lazy inputInvoiceStringsCase0 = LazyKt.lazy(new InputInvoiceStrings(0));

    public static final Lazy inputInvoiceStringsCase1 = LazyKt.lazy(new InputInvoiceStrings(1));

    public static final Lazy inputInvoiceStringsCase2 = LazyKt.lazy(new InputInvoiceStrings(2));

    public static final Lazy inputInvoiceStringsCase4 = LazyKt.lazy(new InputInvoiceStrings(4));

    public static final Lazy inputInvoiceStringsCase5 = LazyKt.lazy(new InputInvoiceStrings(5));

    public static final Lazy inputInvoiceStringsCase6 = LazyKt.lazy(new InputInvoiceStrings(6));

    public static final Lazy inputInvoiceStringsCase7 = LazyKt.lazy(new InputInvoiceStrings(7));

    public static final Lazy inputInvoiceStringsCase8 = LazyKt.lazy(new InputInvoiceStrings(8));

    public static final Lazy inputInvoiceStringsCase10 = LazyKt.lazy(new InputInvoiceStrings(10));

    public static final Lazy inputInvoiceStringsCase11 = LazyKt.lazy(new InputInvoiceStrings(11));

    public static final Lazy inputInvoiceStringsCase12 = LazyKt.lazy(new InputInvoiceStrings(12));

    public static final Lazy inputInvoiceStringsCase13 = LazyKt.lazy(new InputInvoiceStrings(13));

    public static final Lazy inputInvoiceStringsCase14 = LazyKt.lazy(new InputInvoiceStrings(14));

    public static final Lazy inputInvoiceStringsCase16 = LazyKt.lazy(new InputInvoiceStrings(16));

    public static final Lazy inputInvoiceStringsCase17 = LazyKt.lazy(new InputInvoiceStrings(17));

    public static final Lazy inputInvoiceStringsCase18 = LazyKt.lazy(new InputInvoiceStrings(18));

    public static final Lazy inputInvoiceStringsCase19 = LazyKt.lazy(new InputInvoiceStrings(19));

    public static final Lazy inputInvoiceStringsCase21 = LazyKt.lazy(new InputInvoiceStrings(21));

    public static final Lazy inputInvoiceStringsCase22 = LazyKt.lazy(new InputInvoiceStrings(22));

    public static final Lazy inputInvoiceStringsCase23 = LazyKt.lazy(new InputInvoiceStrings(23));

    public static final Lazy inputInvoiceStringsCase24 = LazyKt.lazy(new InputInvoiceStrings(24));

    public static final Lazy inputInvoiceStringsCase25 = LazyKt.lazy(new InputInvoiceStrings(25));

    public static final Lazy inputInvoiceStringsCase26 = LazyKt.lazy(new InputInvoiceStrings(26));

    public static final Lazy inputInvoiceStringsCase28 = LazyKt.lazy(new InputInvoiceStrings(28));

    public static final Lazy inputInvoiceStringsCase29 = LazyKt.lazy(new InputInvoiceStrings(29));

    public static final Lazy invoiceStringSupplierCase0 = LazyKt.lazy(new InvoiceStringSupplier(0));

    public static final Lazy invoiceStringSupplierCase2 = LazyKt.lazy(new InvoiceStringSupplier(2));

    public static final Lazy invoiceStringSupplierCase3 = LazyKt.lazy(new InvoiceStringSupplier(3));

    public static final Lazy invoiceStringSupplierCase4 = LazyKt.lazy(new InvoiceStringSupplier(4));

    public static final Lazy invoiceStringSupplierCase5 = LazyKt.lazy(new InvoiceStringSupplier(5));

    public static final Lazy invoiceStringSupplierCase6 = LazyKt.lazy(new InvoiceStringSupplier(6));

    public static final Lazy invoiceStringSupplierCase7 = LazyKt.lazy(new InvoiceStringSupplier(7));

    public static final Lazy invoiceStringSupplierCase8 = LazyKt.lazy(new InvoiceStringSupplier(8));

    public static final Lazy invoiceStringSupplierCase10 = LazyKt.lazy(new InvoiceStringSupplier(10));

    public static final Lazy invoiceStringSupplierCase11 = LazyKt.lazy(new InvoiceStringSupplier(11));

    public static final Lazy invoiceStringSupplierCase13 = LazyKt.lazy(new InvoiceStringSupplier(13));

    public static final Lazy invoiceStringSupplierCase14 = LazyKt.lazy(new InvoiceStringSupplier(14));

    public static final Lazy invoiceStringSupplierCase15 = LazyKt.lazy(new InvoiceStringSupplier(15));

    /**
     * Backs getInvoiceStringSupplierCase16. The first call to that getter runs
     * InvoiceStringSupplier(16), and later calls receive the stored result. Kotlin's lazy stores
     * no failure, so an exception thrown by the provider propagates and the next call tries again.
     */
    public static final Lazy invoiceStringSupplierCase16 = LazyKt.lazy(new InvoiceStringSupplier(16));

    public static final Lazy invoiceStringSupplierCase17 = LazyKt.lazy(new InvoiceStringSupplier(17));

    public static final Lazy invoiceStringSupplierCase18 = LazyKt.lazy(new InvoiceStringSupplier(18));

    public static final Lazy invoiceStringSupplierCase19 = LazyKt.lazy(new InvoiceStringSupplier(19));

    public static final Lazy invoiceStringSupplierCase20 = LazyKt.lazy(new InvoiceStringSupplier(20));

    public static final Lazy invoiceStringSupplierCase22 = LazyKt.lazy(new InvoiceStringSupplier(22));

    public static final Lazy invoiceStringSupplierCase24 = LazyKt.lazy(new InvoiceStringSupplier(24));

    public static final Lazy invoiceStringSupplierCase25 = LazyKt.lazy(new InvoiceStringSupplier(25));

    public static final Lazy invoiceStringSupplierCase26 = LazyKt.lazy(new InvoiceStringSupplier(26));

    public static final Lazy invoiceStringSupplierCase27 = LazyKt.lazy(new InvoiceStringSupplier(27));

    public static final Lazy invoiceStringSupplierCase28 = LazyKt.lazy(new InvoiceStringSupplier(28));

    public static final Lazy invoiceStringSupplierCase29 = LazyKt.lazy(new InvoiceStringSupplier(29));

    /**
     * These are the last three initializers. Once they finish, class initialization is done and
     * every field holds a Lazy, while the providers inside still wait for their first getValue.
     */
    public static final Lazy esgAndLibraryStringsCase0 = LazyKt.lazy(new EsgAndLibraryStrings(0));

    public static final Lazy esgAndLibraryStringsCase1 = LazyKt.lazy(new EsgAndLibraryStrings(1));

    public static final Lazy esgAndLibraryStringsCase2 = LazyKt.lazy(new EsgAndLibraryStrings(2));
}
