package app.resources;

import app.call.StringResource;
import lazyinit.LazyValue;
import support.LazyFactory;

/**
 * Same layout as DescriptorTableA with other supplier types in matching slots: GeneralStringKeys,
 * MemberParkingStringSupplier, ParkingMemberStrings and PaymentStringEntries. Up to descriptor36,
 * field k uses the same index as field k in DescriptorTableA, for example index 15 for descriptor1
 * in both. One hundred lazies are created, but four go unstored, so the last field is
 * descriptor96.
 */
public abstract class DescriptorTableB {
    public static final LazyValue descriptor1 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(15));
    public static final LazyValue descriptor2 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(17));
    public static final LazyValue descriptor3 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(29));
    public static final LazyValue descriptor4 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(11));
    public static final LazyValue descriptor5 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(23));
    public static final LazyValue descriptor6 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(5));
    public static final LazyValue descriptor7 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(17));
    public static final LazyValue descriptor8 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(29));
    public static final LazyValue descriptor9 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(11));
    public static final LazyValue descriptor10 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(23));
    public static final LazyValue descriptor11 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(26));
    public static final LazyValue descriptor12 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(7));
    public static final LazyValue descriptor13 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(18));
    public static final LazyValue descriptor14 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(29));
    public static final LazyValue descriptor15 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(10));
    public static final LazyValue descriptor16 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(21));
    public static final LazyValue descriptor17 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(2));
    public static final LazyValue descriptor18 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(13));
    public static final LazyValue descriptor19 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(24));
    public static final LazyValue descriptor20 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(16));
    public static final LazyValue descriptor21 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(18));
    public static final LazyValue descriptor22 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(19));
    public static final LazyValue descriptor23 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(20));
    public static final LazyValue descriptor24 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(21));
    public static final LazyValue descriptor25 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(22));
    public static final LazyValue descriptor26 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(23));
    public static final LazyValue descriptor27 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(24));
    public static final LazyValue descriptor28 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(25));
    public static final LazyValue descriptor29 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(27));
    public static final LazyValue descriptor30 = LazyFactory.createUnsafeLazy(new GeneralStringKeys(28));
    public static final LazyValue descriptor31 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(0));
    public static final LazyValue descriptor32 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(1));
    public static final LazyValue descriptor33 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(2));
    public static final LazyValue descriptor34 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(3));
    public static final LazyValue descriptor35 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(4));
    public static final LazyValue descriptor36 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(5));

    static {
        // created but never stored
        LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(6));
    }

    /**
     * MemberParkingStringSupplier(6) in the block above has no field, so the numbering parts from
     * DescriptorTableA here. descriptor37 is index 8 in this table but AlertStringSupplier(6)
     * there. Index 7 is descriptor12.
     */
    public static final LazyValue descriptor37 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(8));
    public static final LazyValue descriptor38 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(9));
    public static final LazyValue descriptor39 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(10));
    public static final LazyValue descriptor40 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(12));
    public static final LazyValue descriptor41 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(13));
    public static final LazyValue descriptor42 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(14));
    public static final LazyValue descriptor43 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(15));
    public static final LazyValue descriptor44 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(16));
    public static final LazyValue descriptor45 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(17));
    public static final LazyValue descriptor46 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(19));
    public static final LazyValue descriptor47 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(20));
    public static final LazyValue descriptor48 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(21));
    public static final LazyValue descriptor49 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(22));
    public static final LazyValue descriptor50 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(24));
    public static final LazyValue descriptor51 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(25));
    public static final LazyValue descriptor52 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(26));
    public static final LazyValue descriptor53 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(27));
    public static final LazyValue descriptor54 = LazyFactory.createUnsafeLazy(new MemberParkingStringSupplier(28));
    public static final LazyValue descriptor55 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(0));
    public static final LazyValue descriptor56 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(1));
    public static final LazyValue descriptor57 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(2));
    public static final LazyValue descriptor58 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(3));
    public static final LazyValue descriptor59 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(4));
    public static final LazyValue descriptor60 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(6));
    public static final LazyValue descriptor61 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(7));
    public static final LazyValue descriptor62 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(8));
    public static final LazyValue descriptor63 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(9));
    public static final LazyValue descriptor64 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(11));
    public static final LazyValue descriptor65 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(12));
    public static final LazyValue descriptor66 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(13));
    public static final LazyValue descriptor67 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(14));
    public static final LazyValue descriptor68 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(15));
    public static final LazyValue descriptor69 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(16));
    public static final LazyValue descriptor70 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(18));

    static {
        // created but never stored
        LazyFactory.createUnsafeLazy(new ParkingMemberStrings(19));
        LazyFactory.createUnsafeLazy(new ParkingMemberStrings(20));
        LazyFactory.createUnsafeLazy(new ParkingMemberStrings(22));
    }

    /**
     * ParkingMemberStrings 19, 20 and 22 are created without a field, so descriptor70 is index 18
     * and descriptor71 is index 23. Index 21 is held by descriptor16.
     */
    public static final LazyValue descriptor71 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(23));
    public static final LazyValue descriptor72 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(24));
    public static final LazyValue descriptor73 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(25));
    public static final LazyValue descriptor74 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(26));
    public static final LazyValue descriptor75 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(27));
    public static final LazyValue descriptor76 = LazyFactory.createUnsafeLazy(new ParkingMemberStrings(28));
    /**
     * PaymentStringEntries spans 0 to 24, like GeneralStringEntries in DescriptorTableA, and the
     * gaps are the same five indices stored earlier.
     */
    public static final LazyValue descriptor77 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(0));
    public static final LazyValue descriptor78 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(1));
    public static final LazyValue descriptor79 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(3));
    public static final LazyValue descriptor80 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(4));
    public static final LazyValue descriptor81 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(5));
    public static final LazyValue descriptor82 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(6));
    public static final LazyValue descriptor83 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(7));
    public static final LazyValue descriptor84 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(8));
    public static final LazyValue descriptor85 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(9));
    public static final LazyValue descriptor86 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(10));
    public static final LazyValue descriptor87 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(12));
    public static final LazyValue descriptor88 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(14));
    public static final LazyValue descriptor89 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(15));
    public static final LazyValue descriptor90 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(16));
    public static final LazyValue descriptor91 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(17));
    public static final LazyValue descriptor92 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(18));
    public static final LazyValue descriptor93 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(19));
    public static final LazyValue descriptor94 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(20));
    public static final LazyValue descriptor95 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(21));
    public static final LazyValue descriptor96 = LazyFactory.createUnsafeLazy(new PaymentStringEntries(22));

    /**
     * Reads GeneralStringKeys(24). A value that is not a StringResource fails with
     * ClassCastException on this call.
     */
    public static final StringResource getDescriptor27() {
        return (StringResource) descriptor27.getValue();

    }

    /**
     * Reads GeneralStringKeys(25).
     */
    public static final StringResource getDescriptor28() {
        return (StringResource) descriptor28.getValue();

    }

    /**
     * Reads MemberParkingStringSupplier(25). It is index 25, as DescriptorTableA's descriptor51
     * is, because each table drops one index before this point.
     */
    public static final StringResource getDescriptor51() {
        return (StringResource) descriptor51.getValue();

    }

    /**
     * Reads MemberParkingStringSupplier(27).
     */
    public static final StringResource getDescriptor53() {
        return (StringResource) descriptor53.getValue();

    }
}
