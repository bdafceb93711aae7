/*
 * Wraps numbered suppliers of four kinds (StringKeyFactory, StringResourceFactory,
 * MainStringSupplier and SecondaryStringSupplier) in Kotlin Lazy holders, one per public static
 * field, so a supplier's result is built only when its field's getValue is first called and is
 * cached afterwards. The supplier objects themselves are constructed at class load. Every holder
 * here is made with the one-argument LazyKt.lazy, whose default mode is synchronized, so
 * concurrent first reads run each initializer once; EventAndEmptyStateStrings passes
 * LazyThreadSafetyMode.NONE instead. Three getters cast the cached values to StringResource for
 * callers.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds one lazily built value per field. Each field is named after the key that its factory or
 * supplier builds, so feeBillPrice wraps StringResourceFactory(13). The class is
 * abstract and has no instance members, so it serves only as a holder for these statics.
 */
public abstract class HomeAndFilterStrings {
    /**
     * Static fields are set in textual order when the class is first loaded. No line here reads
     * another field, so the lines can be reordered without changing any value.
     */
    public static final Lazy feeBillLand = LazyKt.lazy(new StringKeyFactory(5));
    /**
     * From feeBillPaid's 7 to feeBillUnselected, each index rises by 12, and a sum past 29 carries
     * into the next kind with 30 subtracted: StringKeyFactory 19 plus 12 is 31, so
     * feeBillPayBefore takes StringResourceFactory 1, and StringResourceFactory 25 plus 12 is 37,
     * so feeBillRentFee takes MainStringSupplier 7.
     */
    public static final Lazy feeBillPaid = LazyKt.lazy(new StringKeyFactory(7));
    public static final Lazy feeBillPayAt = LazyKt.lazy(new StringKeyFactory(19));
    /**
     * Four factory kinds share the same range of numbers. The same number in different factory
     * kinds builds different keys, so changing a field's index or its factory kind changes its key.
     */
    public static final Lazy feeBillPayBefore = LazyKt.lazy(new StringResourceFactory(1));
    public static final Lazy feeBillPrice = LazyKt.lazy(new StringResourceFactory(13));
    public static final Lazy feeBillRentDate = LazyKt.lazy(new StringResourceFactory(25));
    public static final Lazy feeBillRentFee = LazyKt.lazy(new MainStringSupplier(7));
    public static final Lazy feeBillRentPaymentName = LazyKt.lazy(new MainStringSupplier(19));
    public static final Lazy feeBillSelected = LazyKt.lazy(new SecondaryStringSupplier(1));
    public static final Lazy feeBillUnselected = LazyKt.lazy(new SecondaryStringSupplier(13));
    /**
     * A second run starts here and steps by 11 with the same carry, ending at feeTitle:
     * StringKeyFactory 27 plus 11 is 38, giving StringResourceFactory 8, and MainStringSupplier 22
     * plus 11 is 33, giving SecondaryStringSupplier 3.
     */
    public static final Lazy feeFine = LazyKt.lazy(new StringKeyFactory(16));
    public static final Lazy feeParking = LazyKt.lazy(new StringKeyFactory(27));
    public static final Lazy feeRent = LazyKt.lazy(new StringResourceFactory(8));
    public static final Lazy feeScan = LazyKt.lazy(new StringResourceFactory(19));
    public static final Lazy feeSearchFineTitle = LazyKt.lazy(new MainStringSupplier(0));
    public static final Lazy feeSearchHint = LazyKt.lazy(new MainStringSupplier(11));
    public static final Lazy feeSearchOr = LazyKt.lazy(new MainStringSupplier(22));
    public static final Lazy feeSearchRentTitle = LazyKt.lazy(new SecondaryStringSupplier(3));
    public static final Lazy feeTitle = LazyKt.lazy(new SecondaryStringSupplier(14));
    /**
     * From here the fields follow the alphabetical order of their names, and each kind fills its
     * remaining indices in ascending order, skipping those the two runs above took.
     * StringKeyFactory goes 6, 8 to 15, 17, 18, 20 to 26, 28 and 29, missing 7, 16, 19 and 27;
     * with feeBillLand this covers 5 to 29, while EventAndEmptyStateStrings uses 0 to 4.
     */
    public static final Lazy fillInNow = LazyKt.lazy(new StringKeyFactory(6));
    public static final Lazy filter = LazyKt.lazy(new StringKeyFactory(8));
    public static final Lazy filterAgentTitle = LazyKt.lazy(new StringKeyFactory(9));
    public static final Lazy filterAll = LazyKt.lazy(new StringKeyFactory(10));
    public static final Lazy filterDistance = LazyKt.lazy(new StringKeyFactory(11));
    public static final Lazy filterDonate = LazyKt.lazy(new StringKeyFactory(12));
    public static final Lazy filterKeywordTitle = LazyKt.lazy(new StringKeyFactory(13));
    public static final Lazy filterKeywordTypeTitle = LazyKt.lazy(new StringKeyFactory(14));
    public static final Lazy filterLibraryTitle = LazyKt.lazy(new StringKeyFactory(15));
    public static final Lazy filterNo = LazyKt.lazy(new StringKeyFactory(17));
    public static final Lazy filterOutOfPrizeTitle = LazyKt.lazy(new StringKeyFactory(18));
    public static final Lazy filterPopular = LazyKt.lazy(new StringKeyFactory(20));
    public static final Lazy filterRewardAll = LazyKt.lazy(new StringKeyFactory(21));
    public static final Lazy filterRewardCoin = LazyKt.lazy(new StringKeyFactory(22));
    public static final Lazy filterRewardCoupon = LazyKt.lazy(new StringKeyFactory(23));
    public static final Lazy filterRewardTitle = LazyKt.lazy(new StringKeyFactory(24));
    public static final Lazy filterSortDefault = LazyKt.lazy(new StringKeyFactory(25));
    public static final Lazy filterSortHighToLow = LazyKt.lazy(new StringKeyFactory(26));
    public static final Lazy filterSortLowToHigh = LazyKt.lazy(new StringKeyFactory(28));
    public static final Lazy filterSortNewToOld = LazyKt.lazy(new StringKeyFactory(29));
    /**
     * StringResourceFactory ascends from 0 here, skipping 1, 8, 13, 19 and 25 taken above; index 3
     * is built only in the static block below, so each index from 0 to 29 is constructed once in
     * this class.
     */
    public static final Lazy filterSortOldToNew = LazyKt.lazy(new StringResourceFactory(0));
    public static final Lazy filterSortPriceTitle = LazyKt.lazy(new StringResourceFactory(2));

    static {
        // Created but never stored
        LazyKt.lazy(new StringResourceFactory(3));
    }

    /**
     * The static block runs between filterSortPriceTitle and this initializer, so
     * StringResourceFactory(3) is constructed at that point in the sequence; no reference to its
     * Lazy is kept, so its value is never computed through this class.
     */
    public static final Lazy filterSortTitle = LazyKt.lazy(new StringResourceFactory(4));
    public static final Lazy filterSortTypeTitle = LazyKt.lazy(new StringResourceFactory(5));
    public static final Lazy filterTypeTitle = LazyKt.lazy(new StringResourceFactory(6));
    public static final Lazy filterYes = LazyKt.lazy(new StringResourceFactory(7));
    public static final Lazy finish = LazyKt.lazy(new StringResourceFactory(9));
    public static final Lazy forgetPassword = LazyKt.lazy(new StringResourceFactory(10));
    public static final Lazy forgetPasswordEmailSubtitle = LazyKt.lazy(new StringResourceFactory(11));
    public static final Lazy forgetPasswordEmailTitle = LazyKt.lazy(new StringResourceFactory(12));
    public static final Lazy forgetPasswordNoEmailHint = LazyKt.lazy(new StringResourceFactory(14));
    public static final Lazy forgetPasswordNoSmsHint = LazyKt.lazy(new StringResourceFactory(15));
    public static final Lazy forgetPasswordQuestion = LazyKt.lazy(new StringResourceFactory(16));
    public static final Lazy forgetPasswordSendEmail = LazyKt.lazy(new StringResourceFactory(17));
    public static final Lazy forgetPasswordSendSms = LazyKt.lazy(new StringResourceFactory(18));
    public static final Lazy forgetPasswordSmsSubtitle = LazyKt.lazy(new StringResourceFactory(20));
    public static final Lazy forgetPasswordSmsTitle = LazyKt.lazy(new StringResourceFactory(21));
    public static final Lazy forgetPasswordTitle = LazyKt.lazy(new StringResourceFactory(22));
    public static final Lazy gallery = LazyKt.lazy(new StringResourceFactory(23));
    public static final Lazy gallerySelect = LazyKt.lazy(new StringResourceFactory(24));
    public static final Lazy generateQrcode = LazyKt.lazy(new StringResourceFactory(26));
    public static final Lazy getLocationNow = LazyKt.lazy(new StringResourceFactory(27));
    public static final Lazy goFinish = LazyKt.lazy(new StringResourceFactory(28));
    public static final Lazy goNow = LazyKt.lazy(new StringResourceFactory(29));
    /**
     * MainStringSupplier resumes at 1 and skips 7, 11, 19 and 22, which the two runs above took;
     * with feeSearchFineTitle holding 0, each index from 0 to 29 appears once.
     */
    public static final Lazy goSetting = LazyKt.lazy(new MainStringSupplier(1));
    public static final Lazy goToTrafficReportSystem = LazyKt.lazy(new MainStringSupplier(2));
    public static final Lazy govAccount = LazyKt.lazy(new MainStringSupplier(3));
    public static final Lazy helperCall = LazyKt.lazy(new MainStringSupplier(4));
    public static final Lazy helperText = LazyKt.lazy(new MainStringSupplier(5));
    public static final Lazy hgRedeemTitle = LazyKt.lazy(new MainStringSupplier(6));
    public static final Lazy homeBigBtnEvent = LazyKt.lazy(new MainStringSupplier(8));
    public static final Lazy homeBigBtnFee = LazyKt.lazy(new MainStringSupplier(9));
    public static final Lazy homeBigBtnMail = LazyKt.lazy(new MainStringSupplier(10));
    public static final Lazy homeFuncApply = LazyKt.lazy(new MainStringSupplier(12));
    public static final Lazy homeFuncBind = LazyKt.lazy(new MainStringSupplier(13));
    public static final Lazy homeFuncBus = LazyKt.lazy(new MainStringSupplier(14));
    public static final Lazy homeFuncCall = LazyKt.lazy(new MainStringSupplier(15));
    public static final Lazy homeFuncCarbon = LazyKt.lazy(new MainStringSupplier(16));
    public static final Lazy homeFuncCs = LazyKt.lazy(new MainStringSupplier(17));
    public static final Lazy homeFuncGarbage = LazyKt.lazy(new MainStringSupplier(18));
    public static final Lazy homeFuncHelper = LazyKt.lazy(new MainStringSupplier(20));
    public static final Lazy homeFuncHospital = LazyKt.lazy(new MainStringSupplier(21));
    public static final Lazy homeFuncInvoice = LazyKt.lazy(new MainStringSupplier(23));
    public static final Lazy homeFuncLibrary = LazyKt.lazy(new MainStringSupplier(24));
    public static final Lazy homeFuncMore = LazyKt.lazy(new MainStringSupplier(25));
    public static final Lazy homeFuncParking = LazyKt.lazy(new MainStringSupplier(26));
    public static final Lazy homeFuncPet = LazyKt.lazy(new MainStringSupplier(27));
    public static final Lazy homeFuncPregnancy = LazyKt.lazy(new MainStringSupplier(28));
    public static final Lazy homeFuncPurchase = LazyKt.lazy(new MainStringSupplier(29));
    /**
     * SecondaryStringSupplier covers only 0 to 14. This run takes 0, 2 and 4 to 12; indices 1, 13,
     * 3 and 14 belong to feeBillSelected, feeBillUnselected, feeSearchRentTitle and feeTitle.
     */
    public static final Lazy homeFuncSerial = LazyKt.lazy(new SecondaryStringSupplier(0));
    public static final Lazy homeFuncTransfer = LazyKt.lazy(new SecondaryStringSupplier(2));
    public static final Lazy homeFuncTravel = LazyKt.lazy(new SecondaryStringSupplier(4));
    public static final Lazy homeFuncVenue = LazyKt.lazy(new SecondaryStringSupplier(5));
    public static final Lazy homeFuncWeb = LazyKt.lazy(new SecondaryStringSupplier(6));
    public static final Lazy homeNewsTitle = LazyKt.lazy(new SecondaryStringSupplier(7));
    public static final Lazy homeNtp = LazyKt.lazy(new SecondaryStringSupplier(8));
    public static final Lazy homeQr = LazyKt.lazy(new SecondaryStringSupplier(9));
    public static final Lazy homeScan = LazyKt.lazy(new SecondaryStringSupplier(10));
    public static final Lazy hospitalBookingBirthday = LazyKt.lazy(new SecondaryStringSupplier(11));
    public static final Lazy hospitalBookingBranch = LazyKt.lazy(new SecondaryStringSupplier(12));

    /**
     * The cast checks only what the lazy holder returns at this call, not at class load. Any other
     * type throws ClassCastException here, and null passes through unchanged.
     */
    public static final StringResource getFeeBillPrice() {
        // The first call runs the supplier of StringResourceFactory(13) under the holder's lock
        // and caches its result; later calls return that same object without running the supplier
        // again.
        return (StringResource) feeBillPrice.getValue();
    }

    /**
     * filterAll is built by StringKeyFactory, yet its value is cast to StringResource as well.
     * That factory has to keep returning a StringResource, or null, for this getter to work.
     */
    public static final StringResource getFilterAll() {
        // Reads StringKeyFactory(10), the kind that fills most filter fields above; this cast is
        // the only check here that its supplier yields a StringResource.
        return (StringResource) filterAll.getValue();
    }

    /**
     * Only these three fields have typed getters. Callers of every other field call getValue and
     * cast the result themselves.
     */
    public static final StringResource getFinish() {
        // finish wraps StringResourceFactory(9). If its supplier throws, the synchronized Lazy
        // stores nothing and the exception reaches this caller, so the next call runs the supplier
        // again.
        return (StringResource) finish.getValue();
    }

}
