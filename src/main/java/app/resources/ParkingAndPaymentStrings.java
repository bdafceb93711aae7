/*
 * Declares a second set of string holders, each a kotlin lazy around one provider object built
 * with a selector number, and every one here passes LazyThreadSafetyMode.NONE. In that mode the
 * first getValue runs the provider without any lock and caches its result in a plain field. Class
 * initialization builds providers and holders in textual order and invokes none of them. The four
 * typed getters read a holder and cast its cached Object to StringResource. A number skipped in
 * one run of a provider type is either held by a field elsewhere in the class or built without a
 * field.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;

/**
 * Same layout as DescriptorTableA with other supplier types in matching slots: GeneralStringKeys,
 * MemberParkingStringSupplier, ParkingMemberStrings and PaymentStringEntries. Up to otpVerifyEmailTitle,
 * field k uses the same index as field k in DescriptorTableA, for example index 15 for memberCarPlate
 * in both. One hundred lazies are created, but four go unstored, so the last field is
 * petInfoStation.
 */
public abstract class ParkingAndPaymentStrings {
    /**
     * GeneralStringKeys selectors 15 to 29 each appear once here, continuing the 0 to 14 used by
     * LibraryAndMailStrings. This class holds 15, 17, 29 and 26 among the member fields, and 16,
     * 18 to 25, 27 and 28 in the run further down.
     */
    public static final Lazy memberCarPlate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(15));
    /**
     * memberCardTitle takes 17 while navHome further down takes 16, so member fields and nav
     * fields interleave within GeneralStringKeys.
     */
    public static final Lazy memberCardTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(17));
    /**
     * memberEventSerial takes 29, the highest GeneralStringKeys number in either class.
     */
    public static final Lazy memberEventSerial = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(29));
    /**
     * Every MemberParkingStringSupplier selector from 0 to 29 is built once in this class. 7, 11,
     * 18, 23 and 29 sit among the member fields and 6 gets no field. The rest run in order from
     * openCamera to parkingFeeVehicleType.
     */
    public static final Lazy memberGreeting = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(11));
    public static final Lazy memberLogin = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(23));
    /**
     * ParkingMemberStrings also covers 0 to 29 once each. 5, 10, 17, 21 and 29 are held in this
     * group, 19, 20 and 22 get no field, and the rest run from parkingHour to paymentNtpRemain.
     */
    public static final Lazy memberLogout = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(5));
    public static final Lazy memberNyCoupon = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(17));
    public static final Lazy memberPhoneCarrier = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(29));
    /**
     * PaymentStringEntries 11 and 23 here, and 2, 13 and 24 below, are the numbers that the later
     * run from paymentOrderAmount to petInfoStation steps over.
     */
    public static final Lazy memberQa = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(11));
    public static final Lazy memberSetAccount = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(23));
    public static final Lazy memberSettingTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(26));
    public static final Lazy memberSystemTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(7));
    public static final Lazy memberTerms = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(18));
    public static final Lazy memberTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(29));
    public static final Lazy memberWalletRemainCoin = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(10));
    public static final Lazy moneyRedeem = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(21));
    public static final Lazy more = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(2));
    /**
     * multiplePaymentMethod holds PaymentStringEntries(13), so petCardInfo further down jumps from
     * 12 to 14.
     */
    public static final Lazy multiplePaymentMethod = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(13));
    /**
     * NavAndLibraryDrawables also declares navGift, navHome, navMap, navMember and navSetting,
     * wrapping ResourceEntryProvider instead. After static imports from both classes, an
     * unqualified use of these names is ambiguous and fails to compile.
     */
    public static final Lazy navGift = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(24));
    /**
     * 16 lands here because the first member fields used 15, 17 and 29. 18 to 25 then follow in
     * order up to notBind and noticeTitle, which the getters below read.
     */
    public static final Lazy navHome = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(16));
    public static final Lazy navMap = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(18));
    public static final Lazy navMember = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(19));
    public static final Lazy navSetting = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(20));
    public static final Lazy newTaipei = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(21));
    public static final Lazy nextQuest = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(22));
    public static final Lazy nextStep = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(23));
    public static final Lazy notBind = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(24));
    public static final Lazy noticeTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(25));
    /**
     * ok takes 27 because memberSettingTitle already holds GeneralStringKeys(26).
     */
    public static final Lazy ok = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(27));
    public static final Lazy onlineRegister = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringKeys(28));
    /**
     * MemberParkingStringSupplier restarts at 0 here and goes to 5 before the fieldless 6.
     */
    public static final Lazy openCamera = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(0));
    public static final Lazy openNavigation = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(1));
    public static final Lazy otpVerifyContactHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(2));
    public static final Lazy otpVerifyEmailResendHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(3));
    public static final Lazy otpVerifyEmailSubtitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(4));
    /**
     * The next holder built after this one is the fieldless MemberParkingStringSupplier(6) in the
     * static block, so the stored numbers resume at 8.
     */
    public static final Lazy otpVerifyEmailTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(5));

    static {
        // created but never stored
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(6));
    }

    /**
     * MemberParkingStringSupplier(6) in the block above has no field, so the numbering parts from
     * DescriptorTableA here. otpVerifyResendHint is index 8 in this table but AlertStringSupplier(6)
     * there. Index 7 is memberSystemTitle.
     */
    public static final Lazy otpVerifyResendHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(8));
    public static final Lazy otpVerifySmsEmptySubtitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(9));
    public static final Lazy otpVerifySmsSubtitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(10));
    /**
     * 12 follows 10 because memberGreeting holds 11.
     */
    public static final Lazy otpVerifySmsTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(12));
    public static final Lazy paidBillTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(13));
    public static final Lazy parkingBillBillingTo = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(14));
    public static final Lazy parkingBillEmptyHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(15));
    public static final Lazy parkingBillParkDate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(16));
    public static final Lazy parkingBillPaymentName = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(17));
    /**
     * 19 follows 17 because memberTerms holds 18.
     */
    public static final Lazy parkingBillTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(19));
    public static final Lazy parkingBillVehicleNumber = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(20));
    public static final Lazy parkingDay = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(21));
    public static final Lazy parkingFeeCommonVehicle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(22));
    /**
     * 24 follows 22 because memberLogin holds 23. The fee type fields then take 25 to 28, and
     * memberTitle holds 29.
     */
    public static final Lazy parkingFeeTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(24));
    public static final Lazy parkingFeeTypeCar = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(25));
    public static final Lazy parkingFeeTypeHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(26));
    public static final Lazy parkingFeeTypeScooter = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(27));
    public static final Lazy parkingFeeVehicleType = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MemberParkingStringSupplier(28));
    /**
     * ParkingMemberStrings restarts at 0 here. This run skips 5, 10 and 17, which memberLogout,
     * memberWalletRemainCoin and memberNyCoupon hold.
     */
    public static final Lazy parkingHour = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(0));
    public static final Lazy parkingNameUnknown = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(1));
    public static final Lazy parkingPlace = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(2));
    public static final Lazy parkingRule = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(3));
    public static final Lazy parkingSpaceAvailable = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(4));
    /**
     * 6 follows 4 because memberLogout holds 5.
     */
    public static final Lazy parkingSpaceDisable = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(6));
    public static final Lazy parkingSpaceUsed = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(7));
    public static final Lazy parkingTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(8));
    public static final Lazy parkingUpdateHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(9));
    /**
     * 11 follows 9 because memberWalletRemainCoin holds 10.
     */
    public static final Lazy parkingUpdateTime = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(11));
    public static final Lazy pay = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(12));
    public static final Lazy payWithNtp = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(13));
    public static final Lazy paymentAmount = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(14));
    public static final Lazy paymentCashAmount = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(15));
    public static final Lazy paymentFailSubtitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(16));
    /**
     * 18 follows 16 because memberNyCoupon holds 17.
     */
    public static final Lazy paymentFailTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(18));

    static {
        // created but never stored
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(19));
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(20));
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(22));
    }

    /**
     * ParkingMemberStrings 19, 20 and 22 are created without a field, so paymentFailTitle is index 18
     * and paymentItemDonate is index 23. Index 21 is held by moneyRedeem.
     */
    public static final Lazy paymentItemDonate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(23));
    /**
     * The run climbs to 28. memberPhoneCarrier holds 29, so no ParkingMemberStrings number above
     * 28 appears in this block.
     */
    public static final Lazy paymentItemFee = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(24));
    public static final Lazy paymentItemRedeem = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(25));
    public static final Lazy paymentNtp = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(26));
    public static final Lazy paymentNtpRedeem = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(27));
    public static final Lazy paymentNtpRemain = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParkingMemberStrings(28));
    /**
     * PaymentStringEntries spans 0 to 24, like GeneralStringEntries in DescriptorTableA, and the
     * gaps are the same five indices stored earlier.
     */
    public static final Lazy paymentOrderAmount = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(0));
    public static final Lazy paymentSuccessCoin = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(1));
    /**
     * 3 follows 1 because more holds PaymentStringEntries(2).
     */
    public static final Lazy paymentSuccessHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(3));
    public static final Lazy paymentSuccessInvoice = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(4));
    public static final Lazy paymentSuccessItem = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(5));
    public static final Lazy paymentSuccessPaymentMethod = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(6));
    public static final Lazy paymentSuccessPrice = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(7));
    public static final Lazy paymentSuccessTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(8));
    public static final Lazy paymentSuccessTxAmount = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(9));
    public static final Lazy paymentTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(10));
    /**
     * 12 follows 10 because memberQa holds PaymentStringEntries(11).
     */
    public static final Lazy petCard = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(12));
    public static final Lazy petCardInfo = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(14));
    public static final Lazy petInfoBreed = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(15));
    public static final Lazy petInfoChip = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(16));
    public static final Lazy petInfoGender = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(17));
    public static final Lazy petInfoName = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(18));
    public static final Lazy petInfoRabiesDate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(19));
    public static final Lazy petInfoRabiesId = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(20));
    public static final Lazy petInfoRegisterDate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(21));
    /**
     * petInfoStation ends the run at 22, because memberSetAccount and navGift near the top hold 23
     * and 24.
     */
    public static final Lazy petInfoStation = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentStringEntries(22));

    /**
     * Reads GeneralStringKeys(24). A value that is not a StringResource fails with
     * ClassCastException on this call.
     */
    public static final StringResource getNotBind() {
        // The first call runs GeneralStringKeys(24) with no lock. Concurrent first calls from two
        // threads are not coordinated, so their outcome is not defined.
        return (StringResource) notBind.getValue();

    }

    /**
     * Reads GeneralStringKeys(25).
     */
    public static final StringResource getNoticeTitle() {
        // After one call succeeds, later calls return the stored object without running the
        // provider. If the provider threw, nothing was stored and the next call runs it again.
        return (StringResource) noticeTitle.getValue();

    }

    /**
     * Reads MemberParkingStringSupplier(25). It is index 25, as DescriptorTableA's descriptor51
     * is, because each table drops one index before this point.
     */
    public static final StringResource getParkingFeeTypeCar() {
        // The car holder is 25 because parkingFeeTitle takes MemberParkingStringSupplier(24)
        // directly before it in textual order.
        return (StringResource) parkingFeeTypeCar.getValue();

    }

    /**
     * Reads MemberParkingStringSupplier(27).
     */
    public static final StringResource getParkingFeeTypeScooter() {
        // The scooter holder is 27, not 26, because parkingFeeTypeHint takes 26 between the car
        // and scooter fields.
        return (StringResource) parkingFeeTypeScooter.getValue();

    }
}
