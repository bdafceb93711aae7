/*
 * Builds a table of lazily produced values, each holder wrapping one supplier object of four types
 * keyed by an int index, and exposes seven of them through getters typed as StringResource.
 * Loading the class constructs every holder and supplier object, but no supplier runs until a
 * holder's getValue is first called. The getters make that call and cast the cached result. Every
 * holder uses LazyThreadSafetyMode.NONE, which takes no lock, so Kotlin leaves the outcome of
 * concurrent first reads of one holder undefined.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;

/**
 * Lazy string resources built from four supplier types, each given an index. Fields initialise in
 * declaration order during class init. Descriptor numbers do not follow the indices: descriptor1
 * is BindingAlertStrings(15), and descriptor31 is AlertStringSupplier(0). One hundred lazies are
 * created and 99 are stored.
 */
public abstract class DescriptorTableA {
    /**
     * Each type uses each index at most once across all the lazies built here: BindingAlertStrings
     * covers 15 to 29, AlertStringSupplier and ScreenStrings cover 0 to 29, and
     * GeneralStringEntries covers 0 to 24.
     */
    public static final Lazy descriptor1 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(15));
    public static final Lazy descriptor2 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(17));
    public static final Lazy descriptor3 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(29));
    /**
     * Descriptors 1 to 19 hop between the four types in groups of one to three indices, such as
     * AlertStringSupplier 11 and 23 here, and every index used in that block is absent from the
     * type's later ascending run.
     */
    public static final Lazy descriptor4 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(11));
    public static final Lazy descriptor5 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(23));
    public static final Lazy descriptor6 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(5));
    public static final Lazy descriptor7 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(17));
    public static final Lazy descriptor8 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(29));
    public static final Lazy descriptor9 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(11));
    public static final Lazy descriptor10 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(23));
    /**
     * This lone BindingAlertStrings(26) is why the later run of that type goes from 25 straight to
     * 27.
     */
    public static final Lazy descriptor11 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(26));
    public static final Lazy descriptor12 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(7));
    public static final Lazy descriptor13 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(18));
    public static final Lazy descriptor14 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(29));
    public static final Lazy descriptor15 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(10));
    public static final Lazy descriptor16 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(21));
    /**
     * GeneralStringEntries 2, 13 and 24 form the last group of the mixed block, and 24 is the
     * highest index this type reaches anywhere in the table.
     */
    public static final Lazy descriptor17 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(2));
    public static final Lazy descriptor18 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(13));
    public static final Lazy descriptor19 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(24));
    /**
     * From here BindingAlertStrings fills its remaining indices in ascending order: 16, then 18 to
     * 25, then 27 and 28, giving descriptor20 through descriptor30. Indices 15, 17, 26 and 29
     * already appear in the mixed block.
     */
    public static final Lazy descriptor20 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(16));
    public static final Lazy descriptor21 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(18));
    public static final Lazy descriptor22 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(19));
    public static final Lazy descriptor23 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(20));
    public static final Lazy descriptor24 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(21));
    public static final Lazy descriptor25 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(22));
    public static final Lazy descriptor26 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(23));
    public static final Lazy descriptor27 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(24));
    public static final Lazy descriptor28 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(25));
    public static final Lazy descriptor29 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(27));
    public static final Lazy descriptor30 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BindingAlertStrings(28));
    /**
     * AlertStringSupplier runs up from here to index 28 at descriptor54. It skips 7, 11, 18 and
     * 23, which the mixed block took, and 17, which only the static block builds. Index 29 sits at
     * descriptor14.
     */
    public static final Lazy descriptor31 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(0));
    public static final Lazy descriptor32 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(1));
    public static final Lazy descriptor33 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(2));
    public static final Lazy descriptor34 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(3));
    public static final Lazy descriptor35 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(4));
    public static final Lazy descriptor36 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(5));
    public static final Lazy descriptor37 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(6));
    public static final Lazy descriptor38 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(8));
    public static final Lazy descriptor39 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(9));
    public static final Lazy descriptor40 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(10));
    public static final Lazy descriptor41 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(12));
    public static final Lazy descriptor42 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(13));
    public static final Lazy descriptor43 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(14));
    public static final Lazy descriptor44 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(15));
    public static final Lazy descriptor45 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(16));

    static {
        // created but never stored
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(17));
    }

    /**
     * Java runs static field initialisers and static blocks in textual order, so the block above
     * executes after descriptor45 and before this field.
     */
    public static final Lazy descriptor46 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(19));
    public static final Lazy descriptor47 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(20));
    public static final Lazy descriptor48 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(21));
    public static final Lazy descriptor49 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(22));
    public static final Lazy descriptor50 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(24));
    public static final Lazy descriptor51 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(25));
    public static final Lazy descriptor52 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(26));
    public static final Lazy descriptor53 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(27));
    public static final Lazy descriptor54 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AlertStringSupplier(28));
    /**
     * ScreenStrings runs from here up to index 28 at descriptor79, skipping 5, 10, 17 and 21 from
     * the mixed block. Index 29 sits at descriptor8, and descriptor15 and descriptor16 hold 10 and
     * 21.
     */
    public static final Lazy descriptor55 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(0));
    public static final Lazy descriptor56 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(1));
    public static final Lazy descriptor57 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(2));
    public static final Lazy descriptor58 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(3));
    public static final Lazy descriptor59 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(4));
    public static final Lazy descriptor60 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(6));
    public static final Lazy descriptor61 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(7));
    public static final Lazy descriptor62 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(8));
    public static final Lazy descriptor63 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(9));
    public static final Lazy descriptor64 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(11));
    public static final Lazy descriptor65 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(12));
    public static final Lazy descriptor66 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(13));
    public static final Lazy descriptor67 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(14));
    public static final Lazy descriptor68 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(15));
    public static final Lazy descriptor69 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(16));
    public static final Lazy descriptor70 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(18));
    public static final Lazy descriptor71 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(19));
    public static final Lazy descriptor72 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(20));
    public static final Lazy descriptor73 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(22));
    public static final Lazy descriptor74 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(23));
    public static final Lazy descriptor75 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(24));
    public static final Lazy descriptor76 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(25));
    public static final Lazy descriptor77 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(26));
    public static final Lazy descriptor78 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(27));
    public static final Lazy descriptor79 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ScreenStrings(28));
    /**
     * GeneralStringEntries runs from here up to index 22 at descriptor99, skipping 2, 11 and 13
     * from the mixed block. Indices 23 and 24 sit at descriptor10 and descriptor19.
     */
    public static final Lazy descriptor80 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(0));
    public static final Lazy descriptor81 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(1));
    public static final Lazy descriptor82 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(3));
    public static final Lazy descriptor83 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(4));
    public static final Lazy descriptor84 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(5));
    public static final Lazy descriptor85 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(6));
    public static final Lazy descriptor86 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(7));
    public static final Lazy descriptor87 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(8));
    public static final Lazy descriptor88 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(9));
    public static final Lazy descriptor89 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(10));
    public static final Lazy descriptor90 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(12));
    public static final Lazy descriptor91 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(14));
    public static final Lazy descriptor92 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(15));
    public static final Lazy descriptor93 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(16));
    public static final Lazy descriptor94 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(17));
    public static final Lazy descriptor95 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(18));
    public static final Lazy descriptor96 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(19));
    public static final Lazy descriptor97 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(20));
    public static final Lazy descriptor98 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(21));
    /**
     * Only seven fields have a getter below, so any other entry has to be read through its public
     * field by calling getValue and casting the result.
     */
    public static final Lazy descriptor99 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(22));

    /**
     * Returns the ScreenStrings(10) value: the first call runs that supplier through the lazy and
     * caches the result, and later calls return the same object.
     */
    public static final StringResource getDescriptor15() {
        return (StringResource) descriptor15.getValue();

    }

    /**
     * Reads ScreenStrings(21) the same way; if the supplier throws, Kotlin's lazy caches nothing,
     * so the next call runs the supplier again.
     */
    public static final StringResource getDescriptor16() {
        return (StringResource) descriptor16.getValue();

    }

    /**
     * Reads AlertStringSupplier(2). The cast throws ClassCastException on the first call if the
     * supplier yields anything other than a StringResource, while a null value passes the cast and
     * is returned.
     */
    public static final StringResource getDescriptor33() {
        return (StringResource) descriptor33.getValue();

    }

    /**
     * Reads AlertStringSupplier(3): from descriptor31 to descriptor37, the descriptor number minus
     * 31 gives the index, so 34 maps to 3.
     */
    public static final StringResource getDescriptor34() {
        return (StringResource) descriptor34.getValue();

    }

    /**
     * Reads AlertStringSupplier(16): after index 6 the run skips 7 and 11, so the offset grows by
     * two and descriptor45 maps to 45 minus 31 plus 2, which is 16.
     */
    public static final StringResource getDescriptor45() {
        return (StringResource) descriptor45.getValue();

    }

    /**
     * Reads GeneralStringEntries(6): descriptor80 holds index 0 and the run skips 2, so
     * descriptor85, five places later, holds 5 plus 1, which is 6.
     */
    public static final StringResource getDescriptor85() {
        return (StringResource) descriptor85.getValue();

    }

    /**
     * Reads GeneralStringEntries(21): indices 14 to 22 fill descriptor91 to descriptor99 without
     * gaps, so descriptor98 holds 21.
     */
    public static final StringResource getDescriptor98() {
        return (StringResource) descriptor98.getValue();
    }
}
