package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;

/**
 * This class holds only static members. Each field name ends in the selector passed to its
 * provider: stringPlain uses EsgAndLibraryStrings, stringTagged uses StringEntryFactory,
 * stringIndexed uses MailStringProvider, and stringRanged uses GeneralStringKeys. The stringRanged
 * fields stop at 14; the others go up to 29.
 */
public abstract class LibraryAndMailStrings {
    /**
     * Java runs these initializers and both static blocks once, in textual order, when the class
     * is first used. Reading any field or calling any getter triggers all of them. The JVM's class
     * initialization lock makes that single run visible to every thread.
     */
    public static final Lazy stringPlain5 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(5));
    public static final Lazy stringPlain7 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(7));
    public static final Lazy stringPlain19 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(19));
    public static final Lazy stringTagged1 = kotlin.LazyKt.lazy(new StringEntryFactory(1));
    public static final Lazy stringTagged13 = kotlin.LazyKt.lazy(new StringEntryFactory(13));
    public static final Lazy stringTagged25 = kotlin.LazyKt.lazy(new StringEntryFactory(25));
    public static final Lazy stringIndexed7 = kotlin.LazyKt.lazy(new MailStringProvider(7));
    public static final Lazy stringIndexed19 = kotlin.LazyKt.lazy(new MailStringProvider(19));
    public static final Lazy stringRanged1 = kotlin.LazyKt.lazy(new GeneralStringKeys(1));
    public static final Lazy stringRanged13 = kotlin.LazyKt.lazy(new GeneralStringKeys(13));
    public static final Lazy stringPlain16 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(16));
    public static final Lazy stringPlain27 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(27));
    public static final Lazy stringTagged8 = kotlin.LazyKt.lazy(new StringEntryFactory(8));
    public static final Lazy stringTagged19 = kotlin.LazyKt.lazy(new StringEntryFactory(19));
    public static final Lazy stringIndexed0 = kotlin.LazyKt.lazy(new MailStringProvider(0));
    public static final Lazy stringIndexed11 = kotlin.LazyKt.lazy(new MailStringProvider(11));
    public static final Lazy stringIndexed22 = kotlin.LazyKt.lazy(new MailStringProvider(22));
    public static final Lazy stringRanged3 = kotlin.LazyKt.lazy(new GeneralStringKeys(3));
    public static final Lazy stringRanged14 = kotlin.LazyKt.lazy(new GeneralStringKeys(14));
    public static final Lazy stringPlain6 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(6));
    public static final Lazy stringPlain8 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(8));
    public static final Lazy stringPlain9 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(9));
    public static final Lazy stringPlain10 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(10));
    public static final Lazy stringPlain11 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(11));
    public static final Lazy stringPlain12 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(12));
    public static final Lazy stringPlain13 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(13));
    public static final Lazy stringPlain14 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(14));
    public static final Lazy stringPlain15 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(15));
    public static final Lazy stringPlain17 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(17));
    public static final Lazy stringPlain18 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(18));
    public static final Lazy stringPlain20 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(20));
    public static final Lazy stringPlain21 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(21));
    public static final Lazy stringPlain22 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(22));
    public static final Lazy stringPlain23 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(23));

    static {
        // Created but never stored.
        kotlin.LazyKt.lazy(new EsgAndLibraryStrings(24));
    }

    /**
     * These fields have no initializers, so the static block below must assign each exactly once.
     * A missing or repeated assignment is a compile error. EsgAndLibraryStrings has no field for
     * selectors 0 to 4 or 24 in this class.
     */
    public static final Lazy stringPlain25;
    public static final Lazy stringPlain26;
    public static final Lazy stringPlain28;
    public static final Lazy stringPlain29;
    public static final Lazy stringTagged0;
    public static final Lazy stringTagged2;
    public static final Lazy stringTagged3;
    public static final Lazy stringTagged4;
    public static final Lazy stringTagged5;
    public static final Lazy stringTagged6;
    public static final Lazy stringTagged7;
    public static final Lazy stringTagged9;
    public static final Lazy stringTagged10;
    public static final Lazy stringTagged11;
    public static final Lazy stringTagged12;
    public static final Lazy stringTagged14;
    public static final Lazy stringTagged15;
    public static final Lazy stringTagged16;
    public static final Lazy stringTagged17;
    public static final Lazy stringTagged18;
    public static final Lazy stringTagged20;
    public static final Lazy stringTagged21;
    public static final Lazy stringTagged22;
    public static final Lazy stringTagged23;
    public static final Lazy stringTagged24;
    public static final Lazy stringTagged26;
    public static final Lazy stringTagged27;
    public static final Lazy stringTagged28;
    public static final Lazy stringTagged29;
    public static final Lazy stringIndexed1;
    public static final Lazy stringIndexed2;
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
        // Assigning through a local first has the same effect as assigning directly; stringPlain25
        // still receives exactly one write.
        Lazy createUnsafeLazy = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(25));
        stringPlain25 = createUnsafeLazy;
        stringPlain26 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(26));
        stringPlain28 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(28));
        stringPlain29 = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(29));
        stringTagged0 = kotlin.LazyKt.lazy(new StringEntryFactory(0));
        stringTagged2 = kotlin.LazyKt.lazy(new StringEntryFactory(2));
        stringTagged3 = kotlin.LazyKt.lazy(new StringEntryFactory(3));
        stringTagged4 = kotlin.LazyKt.lazy(new StringEntryFactory(4));
        stringTagged5 = kotlin.LazyKt.lazy(new StringEntryFactory(5));
        stringTagged6 = kotlin.LazyKt.lazy(new StringEntryFactory(6));
        stringTagged7 = kotlin.LazyKt.lazy(new StringEntryFactory(7));
        stringTagged9 = kotlin.LazyKt.lazy(new StringEntryFactory(9));
        stringTagged10 = kotlin.LazyKt.lazy(new StringEntryFactory(10));
        stringTagged11 = kotlin.LazyKt.lazy(new StringEntryFactory(11));
        stringTagged12 = kotlin.LazyKt.lazy(new StringEntryFactory(12));
        stringTagged14 = kotlin.LazyKt.lazy(new StringEntryFactory(14));
        stringTagged15 = kotlin.LazyKt.lazy(new StringEntryFactory(15));
        stringTagged16 = kotlin.LazyKt.lazy(new StringEntryFactory(16));
        stringTagged17 = kotlin.LazyKt.lazy(new StringEntryFactory(17));
        stringTagged18 = kotlin.LazyKt.lazy(new StringEntryFactory(18));
        stringTagged20 = kotlin.LazyKt.lazy(new StringEntryFactory(20));
        stringTagged21 = kotlin.LazyKt.lazy(new StringEntryFactory(21));
        stringTagged22 = kotlin.LazyKt.lazy(new StringEntryFactory(22));
        stringTagged23 = kotlin.LazyKt.lazy(new StringEntryFactory(23));
        stringTagged24 = kotlin.LazyKt.lazy(new StringEntryFactory(24));
        stringTagged26 = kotlin.LazyKt.lazy(new StringEntryFactory(26));
        stringTagged27 = kotlin.LazyKt.lazy(new StringEntryFactory(27));
        stringTagged28 = kotlin.LazyKt.lazy(new StringEntryFactory(28));
        stringTagged29 = kotlin.LazyKt.lazy(new StringEntryFactory(29));
        stringIndexed1 = kotlin.LazyKt.lazy(new MailStringProvider(1));
        stringIndexed2 = kotlin.LazyKt.lazy(new MailStringProvider(2));
        stringIndexed3 = kotlin.LazyKt.lazy(new MailStringProvider(3));
        stringIndexed4 = kotlin.LazyKt.lazy(new MailStringProvider(4));
        stringIndexed5 = kotlin.LazyKt.lazy(new MailStringProvider(5));
        stringIndexed6 = kotlin.LazyKt.lazy(new MailStringProvider(6));
        stringIndexed8 = kotlin.LazyKt.lazy(new MailStringProvider(8));
        stringIndexed9 = kotlin.LazyKt.lazy(new MailStringProvider(9));
        stringIndexed10 = kotlin.LazyKt.lazy(new MailStringProvider(10));
        stringIndexed12 = kotlin.LazyKt.lazy(new MailStringProvider(12));
        stringIndexed13 = kotlin.LazyKt.lazy(new MailStringProvider(13));
        stringIndexed14 = kotlin.LazyKt.lazy(new MailStringProvider(14));
        stringIndexed15 = kotlin.LazyKt.lazy(new MailStringProvider(15));
        stringIndexed16 = kotlin.LazyKt.lazy(new MailStringProvider(16));
        stringIndexed17 = kotlin.LazyKt.lazy(new MailStringProvider(17));
        stringIndexed18 = kotlin.LazyKt.lazy(new MailStringProvider(18));
        stringIndexed20 = kotlin.LazyKt.lazy(new MailStringProvider(20));
        stringIndexed21 = kotlin.LazyKt.lazy(new MailStringProvider(21));
        stringIndexed23 = kotlin.LazyKt.lazy(new MailStringProvider(23));
        stringIndexed24 = kotlin.LazyKt.lazy(new MailStringProvider(24));
        stringIndexed25 = kotlin.LazyKt.lazy(new MailStringProvider(25));
        stringIndexed26 = kotlin.LazyKt.lazy(new MailStringProvider(26));
        stringIndexed27 = kotlin.LazyKt.lazy(new MailStringProvider(27));
        stringIndexed28 = kotlin.LazyKt.lazy(new MailStringProvider(28));
        stringIndexed29 = kotlin.LazyKt.lazy(new MailStringProvider(29));
        stringRanged0 = kotlin.LazyKt.lazy(new GeneralStringKeys(0));
        stringRanged2 = kotlin.LazyKt.lazy(new GeneralStringKeys(2));
        stringRanged4 = kotlin.LazyKt.lazy(new GeneralStringKeys(4));
        stringRanged5 = kotlin.LazyKt.lazy(new GeneralStringKeys(5));
        stringRanged6 = kotlin.LazyKt.lazy(new GeneralStringKeys(6));
        stringRanged7 = kotlin.LazyKt.lazy(new GeneralStringKeys(7));
        stringRanged8 = kotlin.LazyKt.lazy(new GeneralStringKeys(8));
        stringRanged9 = kotlin.LazyKt.lazy(new GeneralStringKeys(9));
        stringRanged10 = kotlin.LazyKt.lazy(new GeneralStringKeys(10));
        stringRanged11 = kotlin.LazyKt.lazy(new GeneralStringKeys(11));
        stringRanged12 = kotlin.LazyKt.lazy(new GeneralStringKeys(12));
    }

    /**
     * Reads MailStringProvider(7) through stringIndexed7; the getter name does not reflect the
     * selector. The cast throws ClassCastException if getValue returns anything other than a StringResource,
     * while null passes the cast and is returned.
     */
    public static final StringResource getFirstString() {
        return (StringResource) stringIndexed7.getValue();
    }

    /**
     * Reads GeneralStringKeys(1) through stringRanged1, with the same cast rule as above.
     */
    public static final StringResource getSecondString() {
        return (StringResource) stringRanged1.getValue();
    }

    /**
     * Reads EsgAndLibraryStrings(16) through stringPlain16, with the same cast rule.
     */
    public static final StringResource getThirdString() {
        return (StringResource) stringPlain16.getValue();
    }
}
