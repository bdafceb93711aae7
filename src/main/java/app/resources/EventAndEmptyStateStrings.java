/*
 * Keeps 99 public static Lazy fields, each over a numbered supplier of one of five types, and five
 * getters that cast a field's value to StringResource. The first use of any member initialises the
 * class, evaluating every initialiser in textual order, the static block included, so 100
 * suppliers and Lazy wrappers are built but no supplier runs. A supplier runs only on the first
 * getValue of its own Lazy, which keeps the result for later reads. LazyThreadSafetyMode.NONE
 * takes no lock, so that run-once behaviour holds only while a field's first read stays on one
 * thread.
 */
package app.resources;

import kotlin.Lazy;
import org.jetbrains.compose.resources.StringResource;

/**
 * Being abstract with only static members, the class is not instantiated itself; every caller goes
 * through a field or a getter, and the first such access triggers initialisation of all fields at
 * once.
 */
public abstract class EventAndEmptyStateStrings {
   /**
    * Each field is named after the key its supplier builds, not the index passed to it. For
    * example, currencyFormat wraps GeneralStringResources(3). To find an entry's index, read the
    * constructor argument, not the name.
    */
   public static final Lazy coinUnit = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(25));
   /**
    * confirm takes GeneralStringEntries(27) and has a getter; that type is used only with 25 to
    * 29, the other indices going to coinUnit, contactUsMemberInfoSection, contactUsSubtitle and
    * contactUsTitle.
    */
   public static final Lazy confirm = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(27));
   /**
    * confirmAdd and confirmBind hold GeneralStringResources 9 and 21, which is why the unbroken
    * run from continueEdit to emptyNoBookmark skips both numbers.
    */
   public static final Lazy confirmAdd = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(9));
   public static final Lazy confirmBind = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(21));
   /**
    * Counting the instance built in the static block, GeneralStringResources, EventStringSupplier
    * and StringEntryLoaderA each appear once with every index from 0 to 29. GeneralStringEntries
    * covers 25 to 29 and StringKeyFactory covers 0 to 4. Reusing an index gives a second Lazy
    * over the same supplier index.
    */
   public static final Lazy confirmBookingOpd = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(3));
   public static final Lazy confirmChange = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(15));
   public static final Lazy confirmClose = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(27));
   /**
    * confirmDelete, the one StringEntryLoaderA field with a getter, takes 9; together with
    * confirmDeleteAccount (21) and the three contactUsCs fields (1, 12, 23), these are the five
    * indices the run from eventDetailTimeTitle skips.
    */
   public static final Lazy confirmDelete = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(9));
   public static final Lazy confirmDeleteAccount = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(21));
   /**
    * confirmDonate takes StringKeyFactory(3), so despite its place among the confirm fields it
    * shares a supplier type with the three feeBill fields at the end rather than with its
    * neighbours.
    */
   public static final Lazy confirmDonate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringKeyFactory(3));
   /**
    * confirmExit, confirmInput and confirmReserve hold GeneralStringResources 6, 17 and 28; with 9
    * and 21 that is five of 30 indices, leaving exactly the 25 fields from continueEdit to
    * emptyNoBookmark.
    */
   public static final Lazy confirmExit = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(6));
   public static final Lazy confirmInput = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(17));
   public static final Lazy confirmReserve = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(28));
   /**
    * contactCs and contactUsCsBusinessHours take EventStringSupplier 9 and 20, so a search for the
    * field behind a given EventStringSupplier number must include this early block, not only the
    * run after emptyNoFile.
    */
   public static final Lazy contactCs = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(9));
   public static final Lazy contactUsCsBusinessHours = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(20));
   /**
    * Fields appear in name order, not grouped by supplier, which is why the contactUs fields
    * switch from StringEntryLoaderA here to StringKeyFactory and then GeneralStringEntries within
    * a few lines.
    */
   public static final Lazy contactUsCsInfoSection = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(1));
   public static final Lazy contactUsCsMail = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(12));
   public static final Lazy contactUsCsPhone = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(23));
   public static final Lazy contactUsMemberInfoHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringKeyFactory(4));
   public static final Lazy contactUsMemberInfoSection = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(26));
   public static final Lazy contactUsSubtitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(28));
   public static final Lazy contactUsTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(29));
   /**
    * continueEdit starts the GeneralStringResources run at 0; each gap in the numbers that follow
    * marks an index held above, for example delete (5) is followed by detail (7) because
    * confirmExit holds 6.
    */
   public static final Lazy continueEdit = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(0));
   public static final Lazy continueWithGuest = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(1));
   public static final Lazy copy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(2));
   /**
    * currencyFormat and emptyList are the two GeneralStringResources fields that have getters.
    */
   public static final Lazy currencyFormat = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(3));
   public static final Lazy currencyUnit = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(4));
   public static final Lazy delete = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(5));
   public static final Lazy detail = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(7));
   public static final Lazy documentUpload = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(8));
   public static final Lazy donate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(10));
   public static final Lazy donateInvoice = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(11));
   public static final Lazy donateUnitTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(12));
   public static final Lazy easyCardRecordTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(13));
   public static final Lazy edit = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(14));
   public static final Lazy emptyAppointmentRecordTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(15));
   public static final Lazy emptyBookmarkNoBook = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(16));
   /**
    * emptyCarPlateTitle takes 18 because confirmInput holds 17.
    */
   public static final Lazy emptyCarPlateTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(18));
   public static final Lazy emptyData = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(19));
   /**
    * emptyDataThree precedes emptyDataTwo only because of name order; the jump from 20 to 22 skips
    * 21, held by confirmBind.
    */
   public static final Lazy emptyDataThree = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(20));
   public static final Lazy emptyDataTwo = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(22));
   public static final Lazy emptyFilterListTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(23));
   public static final Lazy emptyInvoiceListTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(24));
   public static final Lazy emptyList = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(25));
   public static final Lazy emptyMailRecordTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(26));
   public static final Lazy emptyNoBook = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(27));
   /**
    * emptyNoBookmark takes 29 after emptyNoBook's 27, as confirmReserve holds 28; this closes the
    * GeneralStringResources run.
    */
   public static final Lazy emptyNoBookmark = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(29));
   /**
    * From here to eventDetailRewardCouponHint, EventStringSupplier indices rise by one but skip those
    * already taken above: 3, 9, 15, 20 and 27. Index 8 is not held in a field; it is the instance
    * built in the static block after enableNow.
    */
   public static final Lazy emptyNoFile = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(0));
   public static final Lazy emptyNoVoucher = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(1));
   public static final Lazy emptyPetInfoTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(2));
   public static final Lazy emptyPushTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(4));
   public static final Lazy emptyUnpaidBillTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(5));
   public static final Lazy emptyWalletRecordTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(6));
   /**
    * enableNow takes 7; the next field resumes at 10 because the static block's discarded instance
    * takes 8 and contactCs holds 9.
    */
   public static final Lazy enableNow = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(7));

   static {
      // Created but not stored in a field.
      kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(8));
   }

   /**
    * Java runs that static block between the initialisers of enableNow and this field, so
    * its supplier is constructed at that point in the sequence. The Lazy it returns is dropped at
    * once, so no code can read its value through this class.
    */
   public static final Lazy enterInvoiceScanInvoice = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(10));
   public static final Lazy enterInvoiceTabScan = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(11));
   public static final Lazy enterInvoiceTabType = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(12));
   public static final Lazy enterInvoiceTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(13));
   /**
    * eventCouponUnit takes 14 and eventDetailAgentTitle takes 16, since confirmChange holds 15.
    */
   public static final Lazy eventCouponUnit = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(14));
   public static final Lazy eventDetailAgentTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(16));
   public static final Lazy eventDetailChallengeRewardLeft = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(17));
   public static final Lazy eventDetailContentTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(18));
   public static final Lazy eventDetailMethodCheckInDescription = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(19));
   public static final Lazy eventDetailMethodQuestDescription = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(21));
   public static final Lazy eventDetailMethodTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(22));
   public static final Lazy eventDetailPlaceTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(23));
   public static final Lazy eventDetailPrizeTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(24));
   public static final Lazy eventDetailQaTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(25));
   public static final Lazy eventDetailQrcodeHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(26));
   /**
    * After eventDetailQrcodeHint (26) the run moves to 28, because confirmClose holds 27, and the
    * next line's 29 completes all 30 EventStringSupplier indices.
    */
   public static final Lazy eventDetailRewardCoinHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(28));
   public static final Lazy eventDetailRewardCouponHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(29));
   /**
    * eventDetailTimeTitle starts the StringEntryLoaderA run at 0; eventHome then takes 2 because
    * contactUsCsInfoSection holds 1.
    */
   public static final Lazy eventDetailTimeTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(0));
   public static final Lazy eventHome = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(2));
   public static final Lazy eventOutOfPrize = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(3));
   public static final Lazy eventScanQrWrong = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(4));
   public static final Lazy eventSerial = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(5));
   public static final Lazy eventSerialTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(6));
   public static final Lazy eventSuccessCheckInTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(7));
   public static final Lazy eventSuccessCoinHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(8));
   /**
    * eventSuccessCouponHint takes 10 after eventSuccessCoinHint's 8, since confirmDelete holds 9,
    * and eventSuccessNoReward later skips 12 for contactUsCsMail.
    */
   public static final Lazy eventSuccessCouponHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(10));
   public static final Lazy eventSuccessLateHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(11));
   public static final Lazy eventSuccessNoReward = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(13));
   public static final Lazy eventSuccessQaTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(14));
   public static final Lazy eventSuccessSurveyTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(15));
   public static final Lazy eventSuccessTwiceHint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(16));
   public static final Lazy eventTabCheckIn = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(17));
   public static final Lazy eventTabQa = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(18));
   public static final Lazy eventTabSurvey = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(19));
   public static final Lazy eventTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(20));
   /**
    * featureSectionCoin takes 22 because confirmDeleteAccount holds 21, and featureSectionHelper
    * below takes 24 because contactUsCsPhone holds 23.
    */
   public static final Lazy featureSectionCoin = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(22));
   public static final Lazy featureSectionHelper = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(24));
   public static final Lazy featureSectionHot = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(25));
   public static final Lazy featureSectionService = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(26));
   public static final Lazy featureTitle = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(27));
   public static final Lazy feeBillBillNumber = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(28));
   /**
    * feeBillCashierFee takes 29, ending the StringEntryLoaderA run.
    */
   public static final Lazy feeBillCashierFee = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(29));
   /**
    * StringKeyFactory indices 3 and 4 are held by confirmDonate and contactUsMemberInfoHint, so only 0
    * to 2 remain for these last three fields.
    */
   public static final Lazy feeBillDepartment = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringKeyFactory(0));
   public static final Lazy feeBillFinePaymentName = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringKeyFactory(1));
   public static final Lazy feeBillIdentity = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringKeyFactory(2));

   /**
    * Each getter casts whatever its Lazy yields to StringResource. If the supplier behind a field
    * produced another type, the call would throw ClassCastException rather than return null. Only
    * five fields have a getter; the rest are reached through the public field and its getValue.
    */
   public static final StringResource getCoinUnit() {
      // The first getValue runs the GeneralStringEntries(25) supplier and stores its result; later
      // calls return that stored object without running the supplier. If the supplier throws,
      // nothing is stored and the next call runs it again.
      return (StringResource)coinUnit.getValue();
   }

   /**
    * The getter and a direct confirm.getValue share one Lazy, so both return the same stored
    * object.
    */
   public static final StringResource getConfirm() {
      // A null value passes this cast and is returned as null; only a non-null value of another
      // type fails.
      return (StringResource)confirm.getValue();
   }

   /**
    * confirmDeleteAccount, a different entry at StringEntryLoaderA(21), has no getter and must be
    * read through its field.
    */
   public static final StringResource getConfirmDelete() {
      return (StringResource)confirmDelete.getValue();
   }

   /**
    * Calling any getter before the class is loaded first runs the whole static initialisation,
    * building every supplier and Lazy, but only this getter's supplier is then invoked.
    */
   public static final StringResource getCurrencyFormat() {
      return (StringResource)currencyFormat.getValue();
   }

   /**
    * emptyList uses GeneralStringResources(25) while coinUnit uses GeneralStringEntries(25); an
    * index is unique only within one supplier type, so type and number together identify an entry.
    */
   public static final StringResource getEmptyList() {
      return (StringResource)emptyList.getValue();
   }
}
