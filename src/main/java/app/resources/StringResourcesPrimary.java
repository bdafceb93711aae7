package app.resources;

import app.call.c0_2;
import gh.q_2;
import app.ui5.se;

/**
 * This class holds only static members. Each field name ends in the selector passed to its
 * provider: stringPlain uses EsgAndLibraryStrings, stringTagged uses StringEntryFactory,
 * stringIndexed uses MailStringProvider, and stringRanged uses GeneralStringKeys. The stringRanged
 * fields stop at 14; the others go up to 29.
 */
public abstract class StringResourcesPrimary {
    /**
     * Java runs these initializers and both static blocks once, in textual order, when the class
     * is first used. Reading any field or calling any getter triggers all of them. The JVM's class
     * initialization lock makes that single run visible to every thread.
     */
    public static final q_2 stringPlain5 = se.d(new EsgAndLibraryStrings(5));
    public static final q_2 stringPlain7 = se.d(new EsgAndLibraryStrings(7));
    public static final q_2 stringPlain19 = se.d(new EsgAndLibraryStrings(19));
    public static final q_2 stringTagged1 = se.d(new StringEntryFactory(1));
    public static final q_2 stringTagged13 = se.d(new StringEntryFactory(13));
    public static final q_2 stringTagged25 = se.d(new StringEntryFactory(25));
    public static final q_2 stringIndexed7 = se.d(new MailStringProvider(7));
    public static final q_2 stringIndexed19 = se.d(new MailStringProvider(19));
    public static final q_2 stringRanged1 = se.d(new GeneralStringKeys(1));
    public static final q_2 stringRanged13 = se.d(new GeneralStringKeys(13));
    public static final q_2 stringPlain16 = se.d(new EsgAndLibraryStrings(16));
    public static final q_2 stringPlain27 = se.d(new EsgAndLibraryStrings(27));
    public static final q_2 stringTagged8 = se.d(new StringEntryFactory(8));
    public static final q_2 stringTagged19 = se.d(new StringEntryFactory(19));
    public static final q_2 stringIndexed0 = se.d(new MailStringProvider(0));
    public static final q_2 stringIndexed11 = se.d(new MailStringProvider(11));
    public static final q_2 stringIndexed22 = se.d(new MailStringProvider(22));
    public static final q_2 stringRanged3 = se.d(new GeneralStringKeys(3));
    public static final q_2 stringRanged14 = se.d(new GeneralStringKeys(14));
    public static final q_2 stringPlain6 = se.d(new EsgAndLibraryStrings(6));
    public static final q_2 stringPlain8 = se.d(new EsgAndLibraryStrings(8));
    public static final q_2 stringPlain9 = se.d(new EsgAndLibraryStrings(9));
    public static final q_2 stringPlain10 = se.d(new EsgAndLibraryStrings(10));
    public static final q_2 stringPlain11 = se.d(new EsgAndLibraryStrings(11));
    public static final q_2 stringPlain12 = se.d(new EsgAndLibraryStrings(12));
    public static final q_2 stringPlain13 = se.d(new EsgAndLibraryStrings(13));
    public static final q_2 stringPlain14 = se.d(new EsgAndLibraryStrings(14));
    public static final q_2 stringPlain15 = se.d(new EsgAndLibraryStrings(15));
    public static final q_2 stringPlain17 = se.d(new EsgAndLibraryStrings(17));
    public static final q_2 stringPlain18 = se.d(new EsgAndLibraryStrings(18));
    public static final q_2 stringPlain20 = se.d(new EsgAndLibraryStrings(20));
    public static final q_2 stringPlain21 = se.d(new EsgAndLibraryStrings(21));
    public static final q_2 stringPlain22 = se.d(new EsgAndLibraryStrings(22));
    public static final q_2 stringPlain23 = se.d(new EsgAndLibraryStrings(23));

    static {
        // Created but never stored.
        se.d(new EsgAndLibraryStrings(24));
    }

    /**
     * These fields have no initializers, so the static block below must assign each exactly once.
     * A missing or repeated assignment is a compile error. EsgAndLibraryStrings has no field for
     * selectors 0 to 4 or 24 in this class.
     */
    public static final q_2 stringPlain25;
    public static final q_2 stringPlain26;
    public static final q_2 stringPlain28;
    public static final q_2 stringPlain29;
    public static final q_2 stringTagged0;
    public static final q_2 stringTagged2;
    public static final q_2 stringTagged3;
    public static final q_2 stringTagged4;
    public static final q_2 stringTagged5;
    public static final q_2 stringTagged6;
    public static final q_2 stringTagged7;
    public static final q_2 stringTagged9;
    public static final q_2 stringTagged10;
    public static final q_2 stringTagged11;
    public static final q_2 stringTagged12;
    public static final q_2 stringTagged14;
    public static final q_2 stringTagged15;
    public static final q_2 stringTagged16;
    public static final q_2 stringTagged17;
    public static final q_2 stringTagged18;
    public static final q_2 stringTagged20;
    public static final q_2 stringTagged21;
    public static final q_2 stringTagged22;
    public static final q_2 stringTagged23;
    public static final q_2 stringTagged24;
    public static final q_2 stringTagged26;
    public static final q_2 stringTagged27;
    public static final q_2 stringTagged28;
    public static final q_2 stringTagged29;
    public static final q_2 stringIndexed1;
    public static final q_2 stringIndexed2;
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
        // Assigning through a local first has the same effect as assigning directly; stringPlain25
        // still receives exactly one write.
        q_2 createUnsafeLazy = se.d(new EsgAndLibraryStrings(25));
        stringPlain25 = createUnsafeLazy;
        stringPlain26 = se.d(new EsgAndLibraryStrings(26));
        stringPlain28 = se.d(new EsgAndLibraryStrings(28));
        stringPlain29 = se.d(new EsgAndLibraryStrings(29));
        stringTagged0 = se.d(new StringEntryFactory(0));
        stringTagged2 = se.d(new StringEntryFactory(2));
        stringTagged3 = se.d(new StringEntryFactory(3));
        stringTagged4 = se.d(new StringEntryFactory(4));
        stringTagged5 = se.d(new StringEntryFactory(5));
        stringTagged6 = se.d(new StringEntryFactory(6));
        stringTagged7 = se.d(new StringEntryFactory(7));
        stringTagged9 = se.d(new StringEntryFactory(9));
        stringTagged10 = se.d(new StringEntryFactory(10));
        stringTagged11 = se.d(new StringEntryFactory(11));
        stringTagged12 = se.d(new StringEntryFactory(12));
        stringTagged14 = se.d(new StringEntryFactory(14));
        stringTagged15 = se.d(new StringEntryFactory(15));
        stringTagged16 = se.d(new StringEntryFactory(16));
        stringTagged17 = se.d(new StringEntryFactory(17));
        stringTagged18 = se.d(new StringEntryFactory(18));
        stringTagged20 = se.d(new StringEntryFactory(20));
        stringTagged21 = se.d(new StringEntryFactory(21));
        stringTagged22 = se.d(new StringEntryFactory(22));
        stringTagged23 = se.d(new StringEntryFactory(23));
        stringTagged24 = se.d(new StringEntryFactory(24));
        stringTagged26 = se.d(new StringEntryFactory(26));
        stringTagged27 = se.d(new StringEntryFactory(27));
        stringTagged28 = se.d(new StringEntryFactory(28));
        stringTagged29 = se.d(new StringEntryFactory(29));
        stringIndexed1 = se.d(new MailStringProvider(1));
        stringIndexed2 = se.d(new MailStringProvider(2));
        stringIndexed3 = se.d(new MailStringProvider(3));
        stringIndexed4 = se.d(new MailStringProvider(4));
        stringIndexed5 = se.d(new MailStringProvider(5));
        stringIndexed6 = se.d(new MailStringProvider(6));
        stringIndexed8 = se.d(new MailStringProvider(8));
        stringIndexed9 = se.d(new MailStringProvider(9));
        stringIndexed10 = se.d(new MailStringProvider(10));
        stringIndexed12 = se.d(new MailStringProvider(12));
        stringIndexed13 = se.d(new MailStringProvider(13));
        stringIndexed14 = se.d(new MailStringProvider(14));
        stringIndexed15 = se.d(new MailStringProvider(15));
        stringIndexed16 = se.d(new MailStringProvider(16));
        stringIndexed17 = se.d(new MailStringProvider(17));
        stringIndexed18 = se.d(new MailStringProvider(18));
        stringIndexed20 = se.d(new MailStringProvider(20));
        stringIndexed21 = se.d(new MailStringProvider(21));
        stringIndexed23 = se.d(new MailStringProvider(23));
        stringIndexed24 = se.d(new MailStringProvider(24));
        stringIndexed25 = se.d(new MailStringProvider(25));
        stringIndexed26 = se.d(new MailStringProvider(26));
        stringIndexed27 = se.d(new MailStringProvider(27));
        stringIndexed28 = se.d(new MailStringProvider(28));
        stringIndexed29 = se.d(new MailStringProvider(29));
        stringRanged0 = se.d(new GeneralStringKeys(0));
        stringRanged2 = se.d(new GeneralStringKeys(2));
        stringRanged4 = se.d(new GeneralStringKeys(4));
        stringRanged5 = se.d(new GeneralStringKeys(5));
        stringRanged6 = se.d(new GeneralStringKeys(6));
        stringRanged7 = se.d(new GeneralStringKeys(7));
        stringRanged8 = se.d(new GeneralStringKeys(8));
        stringRanged9 = se.d(new GeneralStringKeys(9));
        stringRanged10 = se.d(new GeneralStringKeys(10));
        stringRanged11 = se.d(new GeneralStringKeys(11));
        stringRanged12 = se.d(new GeneralStringKeys(12));
    }

    /**
     * Reads MailStringProvider(7) through stringIndexed7; the getter name does not reflect the
     * selector. The cast throws ClassCastException if getValue returns anything other than a c0_2,
     * while null passes the cast and is returned.
     */
    public static final c0_2 getFirstString() {
        return (c0_2) stringIndexed7.getValue();
    }

    /**
     * Reads GeneralStringKeys(1) through stringRanged1, with the same cast rule as above.
     */
    public static final c0_2 getSecondString() {
        return (c0_2) stringRanged1.getValue();
    }

    /**
     * Reads EsgAndLibraryStrings(16) through stringPlain16, with the same cast rule.
     */
    public static final c0_2 getThirdString() {
        return (c0_2) stringPlain16.getValue();
    }
}
