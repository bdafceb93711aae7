package app.resources;

import app.call.StringResource;
import lazyinit.LazyValue;
import support.LazyFactory;

/**
 * Lazy string resources built from four supplier types, each given an index. Fields initialise in
 * declaration order during class init. Descriptor numbers do not follow the indices: descriptor1
 * is StringKeyFactory2(15), and descriptor31 is AlertStringSupplier(0). One hundred lazies are
 * created and 99 are stored.
 */
public abstract class DescriptorTableA {
    public static final LazyValue descriptor1 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(15));
    public static final LazyValue descriptor2 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(17));
    public static final LazyValue descriptor3 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(29));
    public static final LazyValue descriptor4 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(11));
    public static final LazyValue descriptor5 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(23));
    public static final LazyValue descriptor6 = LazyFactory.createUnsafeLazy(new ScreenStrings(5));
    public static final LazyValue descriptor7 = LazyFactory.createUnsafeLazy(new ScreenStrings(17));
    public static final LazyValue descriptor8 = LazyFactory.createUnsafeLazy(new ScreenStrings(29));
    public static final LazyValue descriptor9 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(11));
    public static final LazyValue descriptor10 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(23));
    public static final LazyValue descriptor11 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(26));
    public static final LazyValue descriptor12 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(7));
    public static final LazyValue descriptor13 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(18));
    public static final LazyValue descriptor14 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(29));
    public static final LazyValue descriptor15 = LazyFactory.createUnsafeLazy(new ScreenStrings(10));
    public static final LazyValue descriptor16 = LazyFactory.createUnsafeLazy(new ScreenStrings(21));
    public static final LazyValue descriptor17 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(2));
    public static final LazyValue descriptor18 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(13));
    public static final LazyValue descriptor19 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(24));
    public static final LazyValue descriptor20 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(16));
    public static final LazyValue descriptor21 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(18));
    public static final LazyValue descriptor22 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(19));
    public static final LazyValue descriptor23 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(20));
    public static final LazyValue descriptor24 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(21));
    public static final LazyValue descriptor25 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(22));
    public static final LazyValue descriptor26 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(23));
    public static final LazyValue descriptor27 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(24));
    public static final LazyValue descriptor28 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(25));
    public static final LazyValue descriptor29 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(27));
    public static final LazyValue descriptor30 = LazyFactory.createUnsafeLazy(new StringKeyFactory2(28));
    public static final LazyValue descriptor31 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(0));
    public static final LazyValue descriptor32 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(1));
    public static final LazyValue descriptor33 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(2));
    public static final LazyValue descriptor34 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(3));
    public static final LazyValue descriptor35 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(4));
    public static final LazyValue descriptor36 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(5));
    public static final LazyValue descriptor37 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(6));
    public static final LazyValue descriptor38 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(8));
    public static final LazyValue descriptor39 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(9));
    public static final LazyValue descriptor40 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(10));
    public static final LazyValue descriptor41 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(12));
    public static final LazyValue descriptor42 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(13));
    public static final LazyValue descriptor43 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(14));
    public static final LazyValue descriptor44 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(15));
    public static final LazyValue descriptor45 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(16));

    static {
        // created but never stored
        LazyFactory.createUnsafeLazy(new AlertStringSupplier(17));
    }

    /**
     * AlertStringSupplier(17) in the block above is held by no field, so nothing here can read it.
     * The numbering steps over it: descriptor45 is index 16 and descriptor46 is index 19, while
     * index 18 sits at descriptor13.
     */
    public static final LazyValue descriptor46 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(19));
    public static final LazyValue descriptor47 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(20));
    public static final LazyValue descriptor48 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(21));
    public static final LazyValue descriptor49 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(22));
    public static final LazyValue descriptor50 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(24));
    public static final LazyValue descriptor51 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(25));
    public static final LazyValue descriptor52 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(26));
    public static final LazyValue descriptor53 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(27));
    public static final LazyValue descriptor54 = LazyFactory.createUnsafeLazy(new AlertStringSupplier(28));
    /**
     * ScreenStrings covers indices 0 to 29. Indices 5, 10, 17, 21 and 29 are stored earlier, as
     * descriptor6, 15, 7, 16 and 8.
     */
    public static final LazyValue descriptor55 = LazyFactory.createUnsafeLazy(new ScreenStrings(0));
    public static final LazyValue descriptor56 = LazyFactory.createUnsafeLazy(new ScreenStrings(1));
    public static final LazyValue descriptor57 = LazyFactory.createUnsafeLazy(new ScreenStrings(2));
    public static final LazyValue descriptor58 = LazyFactory.createUnsafeLazy(new ScreenStrings(3));
    public static final LazyValue descriptor59 = LazyFactory.createUnsafeLazy(new ScreenStrings(4));
    public static final LazyValue descriptor60 = LazyFactory.createUnsafeLazy(new ScreenStrings(6));
    public static final LazyValue descriptor61 = LazyFactory.createUnsafeLazy(new ScreenStrings(7));
    public static final LazyValue descriptor62 = LazyFactory.createUnsafeLazy(new ScreenStrings(8));
    public static final LazyValue descriptor63 = LazyFactory.createUnsafeLazy(new ScreenStrings(9));
    public static final LazyValue descriptor64 = LazyFactory.createUnsafeLazy(new ScreenStrings(11));
    public static final LazyValue descriptor65 = LazyFactory.createUnsafeLazy(new ScreenStrings(12));
    public static final LazyValue descriptor66 = LazyFactory.createUnsafeLazy(new ScreenStrings(13));
    public static final LazyValue descriptor67 = LazyFactory.createUnsafeLazy(new ScreenStrings(14));
    public static final LazyValue descriptor68 = LazyFactory.createUnsafeLazy(new ScreenStrings(15));
    public static final LazyValue descriptor69 = LazyFactory.createUnsafeLazy(new ScreenStrings(16));
    public static final LazyValue descriptor70 = LazyFactory.createUnsafeLazy(new ScreenStrings(18));
    public static final LazyValue descriptor71 = LazyFactory.createUnsafeLazy(new ScreenStrings(19));
    public static final LazyValue descriptor72 = LazyFactory.createUnsafeLazy(new ScreenStrings(20));
    public static final LazyValue descriptor73 = LazyFactory.createUnsafeLazy(new ScreenStrings(22));
    public static final LazyValue descriptor74 = LazyFactory.createUnsafeLazy(new ScreenStrings(23));
    public static final LazyValue descriptor75 = LazyFactory.createUnsafeLazy(new ScreenStrings(24));
    public static final LazyValue descriptor76 = LazyFactory.createUnsafeLazy(new ScreenStrings(25));
    public static final LazyValue descriptor77 = LazyFactory.createUnsafeLazy(new ScreenStrings(26));
    public static final LazyValue descriptor78 = LazyFactory.createUnsafeLazy(new ScreenStrings(27));
    public static final LazyValue descriptor79 = LazyFactory.createUnsafeLazy(new ScreenStrings(28));
    /**
     * GeneralStringEntries runs only from 0 to 24 here. Indices 2, 11, 13, 23 and 24 were taken
     * earlier by descriptor17, 9, 18, 10 and 19.
     */
    public static final LazyValue descriptor80 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(0));
    public static final LazyValue descriptor81 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(1));
    public static final LazyValue descriptor82 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(3));
    public static final LazyValue descriptor83 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(4));
    public static final LazyValue descriptor84 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(5));
    public static final LazyValue descriptor85 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(6));
    public static final LazyValue descriptor86 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(7));
    public static final LazyValue descriptor87 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(8));
    public static final LazyValue descriptor88 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(9));
    public static final LazyValue descriptor89 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(10));
    public static final LazyValue descriptor90 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(12));
    public static final LazyValue descriptor91 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(14));
    public static final LazyValue descriptor92 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(15));
    public static final LazyValue descriptor93 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(16));
    public static final LazyValue descriptor94 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(17));
    public static final LazyValue descriptor95 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(18));
    public static final LazyValue descriptor96 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(19));
    public static final LazyValue descriptor97 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(20));
    public static final LazyValue descriptor98 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(21));
    public static final LazyValue descriptor99 = LazyFactory.createUnsafeLazy(new GeneralStringEntries(22));

    /**
     * Reads ScreenStrings(10). The cast happens on this call, so a supplier yielding anything
     * other than a StringResource throws ClassCastException here, not during class init.
     */
    public static final StringResource getDescriptor15() {
        return (StringResource) descriptor15.getValue();

    }

    /**
     * Reads ScreenStrings(21), with the same cast rule as getDescriptor15.
     */
    public static final StringResource getDescriptor16() {
        return (StringResource) descriptor16.getValue();

    }

    /**
     * Reads AlertStringSupplier(2).
     */
    public static final StringResource getDescriptor33() {
        return (StringResource) descriptor33.getValue();

    }

    /**
     * Reads AlertStringSupplier(3).
     */
    public static final StringResource getDescriptor34() {
        return (StringResource) descriptor34.getValue();

    }

    /**
     * Reads AlertStringSupplier(16), the last stored index before the unstored 17.
     */
    public static final StringResource getDescriptor45() {
        return (StringResource) descriptor45.getValue();

    }

    /**
     * Reads GeneralStringEntries(6).
     */
    public static final StringResource getDescriptor85() {
        return (StringResource) descriptor85.getValue();

    }

    /**
     * Reads GeneralStringEntries(21).
     */
    public static final StringResource getDescriptor98() {
        return (StringResource) descriptor98.getValue();
    }
}
