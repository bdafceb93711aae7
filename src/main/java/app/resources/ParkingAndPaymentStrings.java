package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;

/**
 * Same layout as DescriptorTableA with other supplier types in matching slots: GeneralStringKeys,
 * MemberParkingStringSupplier, ParkingMemberStrings and PaymentStringEntries. Up to descriptor36,
 * field k uses the same index as field k in DescriptorTableA, for example index 15 for descriptor1
 * in both. One hundred lazies are created, but four go unstored, so the last field is
 * descriptor96.
 */
public abstract class ParkingAndPaymentStrings {
    public static final Lazy descriptor1 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(15));
    public static final Lazy descriptor2 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(17));
    public static final Lazy descriptor3 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(29));
    public static final Lazy descriptor4 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(11));
    public static final Lazy descriptor5 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(23));
    public static final Lazy descriptor6 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(5));
    public static final Lazy descriptor7 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(17));
    public static final Lazy descriptor8 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(29));
    public static final Lazy descriptor9 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(11));
    public static final Lazy descriptor10 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(23));
    public static final Lazy descriptor11 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(26));
    public static final Lazy descriptor12 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(7));
    public static final Lazy descriptor13 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(18));
    public static final Lazy descriptor14 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(29));
    public static final Lazy descriptor15 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(10));
    public static final Lazy descriptor16 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(21));
    public static final Lazy descriptor17 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(2));
    public static final Lazy descriptor18 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(13));
    public static final Lazy descriptor19 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(24));
    public static final Lazy descriptor20 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(16));
    public static final Lazy descriptor21 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(18));
    public static final Lazy descriptor22 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(19));
    public static final Lazy descriptor23 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(20));
    public static final Lazy descriptor24 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(21));
    public static final Lazy descriptor25 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(22));
    public static final Lazy descriptor26 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(23));
    public static final Lazy descriptor27 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(24));
    public static final Lazy descriptor28 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(25));
    public static final Lazy descriptor29 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(27));
    public static final Lazy descriptor30 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(28));
    public static final Lazy descriptor31 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(0));
    public static final Lazy descriptor32 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(1));
    public static final Lazy descriptor33 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(2));
    public static final Lazy descriptor34 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(3));
    public static final Lazy descriptor35 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(4));
    public static final Lazy descriptor36 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(5));

    static {
        // created but never stored
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(6));
    }

    /**
     * MemberParkingStringSupplier(6) in the block above has no field, so the numbering parts from
     * DescriptorTableA here. descriptor37 is index 8 in this table but AlertStringSupplier(6)
     * there. Index 7 is descriptor12.
     */
    public static final Lazy descriptor37 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(8));
    public static final Lazy descriptor38 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(9));
    public static final Lazy descriptor39 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(10));
    public static final Lazy descriptor40 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(12));
    public static final Lazy descriptor41 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(13));
    public static final Lazy descriptor42 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(14));
    public static final Lazy descriptor43 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(15));
    public static final Lazy descriptor44 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(16));
    public static final Lazy descriptor45 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(17));
    public static final Lazy descriptor46 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(19));
    public static final Lazy descriptor47 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(20));
    public static final Lazy descriptor48 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(21));
    public static final Lazy descriptor49 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(22));
    public static final Lazy descriptor50 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(24));
    public static final Lazy descriptor51 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(25));
    public static final Lazy descriptor52 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(26));
    public static final Lazy descriptor53 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(27));
    public static final Lazy descriptor54 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(28));
    public static final Lazy descriptor55 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(0));
    public static final Lazy descriptor56 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(1));
    public static final Lazy descriptor57 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(2));
    public static final Lazy descriptor58 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(3));
    public static final Lazy descriptor59 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(4));
    public static final Lazy descriptor60 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(6));
    public static final Lazy descriptor61 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(7));
    public static final Lazy descriptor62 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(8));
    public static final Lazy descriptor63 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(9));
    public static final Lazy descriptor64 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(11));
    public static final Lazy descriptor65 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(12));
    public static final Lazy descriptor66 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(13));
    public static final Lazy descriptor67 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(14));
    public static final Lazy descriptor68 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(15));
    public static final Lazy descriptor69 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(16));
    public static final Lazy descriptor70 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(18));

    static {
        // created but never stored
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(19));
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(20));
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(22));
    }

    /**
     * ParkingMemberStrings 19, 20 and 22 are created without a field, so descriptor70 is index 18
     * and descriptor71 is index 23. Index 21 is held by descriptor16.
     */
    public static final Lazy descriptor71 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(23));
    public static final Lazy descriptor72 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(24));
    public static final Lazy descriptor73 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(25));
    public static final Lazy descriptor74 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(26));
    public static final Lazy descriptor75 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(27));
    public static final Lazy descriptor76 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(28));
    /**
     * PaymentStringEntries spans 0 to 24, like GeneralStringEntries in DescriptorTableA, and the
     * gaps are the same five indices stored earlier.
     */
    public static final Lazy descriptor77 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(0));
    public static final Lazy descriptor78 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(1));
    public static final Lazy descriptor79 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(3));
    public static final Lazy descriptor80 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(4));
    public static final Lazy descriptor81 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(5));
    public static final Lazy descriptor82 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(6));
    public static final Lazy descriptor83 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(7));
    public static final Lazy descriptor84 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(8));
    public static final Lazy descriptor85 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(9));
    public static final Lazy descriptor86 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(10));
    public static final Lazy descriptor87 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(12));
    public static final Lazy descriptor88 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(14));
    public static final Lazy descriptor89 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(15));
    public static final Lazy descriptor90 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(16));
    public static final Lazy descriptor91 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(17));
    public static final Lazy descriptor92 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(18));
    public static final Lazy descriptor93 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(19));
    public static final Lazy descriptor94 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(20));
    public static final Lazy descriptor95 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(21));
    public static final Lazy descriptor96 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(22));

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
