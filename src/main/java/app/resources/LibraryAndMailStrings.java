/*
 * Groups string lookups into holders, each a kotlin.LazyKt.lazy around one provider object built
 * with a selector number. Class loading constructs every provider and holder but invokes no
 * provider. The first getValue on a holder runs its provider and caches the result. The default
 * lazy mode used here synchronizes that first run, so concurrent readers get one shared value. The
 * three typed getters read their holder and cast the cached Object to StringResource. Across this
 * class and ParkingAndPaymentStrings, each GeneralStringKeys selector from 0 to 29 is used once: 0
 * to 14 here and 15 to 29 there.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;

/**
 * This class holds only static members. Each field is named after the key its provider builds:
 * EsgAndLibraryStrings, StringEntryFactory, MailStringProvider, or GeneralStringKeys. The
 * GeneralStringKeys selectors stop at 14; the others go up to 29.
 */
public abstract class LibraryAndMailStrings {
    /**
     * Java runs these initializers and both static blocks once, in textual order, when the class
     * is first used. Reading any field or calling any getter triggers all of them. The JVM's class
     * initialization lock makes that single run visible to every thread.
     */
    public static final Lazy ipassEsgRecordReduceAmount = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(5));
    /**
     * The same number recurs under different provider types, so a holder is identified by the pair
     * of type and number. For example, 7 is used by EsgAndLibraryStrings here, by
     * MailStringProvider for later, and by StringEntryFactory for libraryReserveRecordTabPickUp.
     */
    public static final Lazy ipassEsgRecordTabCarbon = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(7));
    /**
     * Fields follow the alphabetical order of their names rather than selector order. To find the
     * holder for a given type and number, search both the initialized fields and the static block
     * below.
     */
    public static final Lazy ipassEsgRecordTabNtp = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(19));
    /**
     * StringEntryFactory uses every selector from 0 to 29 exactly once in this class: 1, 8, 13, 19
     * and 25 in these initializers, and the other twenty-five in the static block.
     */
    public static final Lazy ipassEsgRecordTitle = kotlin.LazyKt.lazy(new StringEntryFactory(1));
    public static final Lazy ipassEsgRecordUseCarbonPoint = kotlin.LazyKt.lazy(new StringEntryFactory(13));
    public static final Lazy ipassRedeemTitle = kotlin.LazyKt.lazy(new StringEntryFactory(25));
    /**
     * MailStringProvider also covers 0 to 29 once each: 0, 7, 11, 19 and 22 are initialized here,
     * and the rest are assigned in the static block.
     */
    public static final Lazy later = kotlin.LazyKt.lazy(new MailStringProvider(7));
    public static final Lazy leaveNow = kotlin.LazyKt.lazy(new MailStringProvider(19));
    /**
     * GeneralStringKeys 1, 3, 13 and 14 are initialized here. 0, 2 and 4 to 12 are assigned below,
     * which completes the 0 to 14 range this class uses.
     */
    public static final Lazy libraryBookAuthor = kotlin.LazyKt.lazy(new GeneralStringKeys(1));
    public static final Lazy libraryBookPublishYear = kotlin.LazyKt.lazy(new GeneralStringKeys(13));
    /**
     * libraryBookPublisher takes EsgAndLibraryStrings(16) and libraryBookTitle takes 27, ahead of
     * the ascending run that follows.
     */
    public static final Lazy libraryBookPublisher = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(16));
    public static final Lazy libraryBookTitle = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(27));
    public static final Lazy libraryBookVol = kotlin.LazyKt.lazy(new StringEntryFactory(8));
    public static final Lazy libraryBookmarkDetailTitle = kotlin.LazyKt.lazy(new StringEntryFactory(19));
    public static final Lazy libraryBookmarkTitle = kotlin.LazyKt.lazy(new MailStringProvider(0));
    public static final Lazy libraryBorrowBarcodeNumber = kotlin.LazyKt.lazy(new MailStringProvider(11));
    public static final Lazy libraryBorrowCallNumber = kotlin.LazyKt.lazy(new MailStringProvider(22));
    public static final Lazy libraryBorrowLibraryName = kotlin.LazyKt.lazy(new GeneralStringKeys(3));
    /**
     * libraryBorrowRenewCount holds GeneralStringKeys(14), the highest GeneralStringKeys number
     * used in this class.
     */
    public static final Lazy libraryBorrowRenewCount = kotlin.LazyKt.lazy(new GeneralStringKeys(14));
    /**
     * From here to libraryOnlineCard the EsgAndLibraryStrings numbers climb from 6 to 23. They
     * step over 7, 16 and 19, which ipassEsgRecordTabCarbon, libraryBookPublisher and
     * ipassEsgRecordTabNtp hold.
     */
    public static final Lazy libraryBorrowReturnDate = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(6));
    public static final Lazy libraryBorrowStartBarrowDate = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(8));
    public static final Lazy libraryBorrowStatus = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(9));
    public static final Lazy libraryBorrowTabBorrowing = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(10));
    public static final Lazy libraryBorrowTabOverdue = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(11));
    public static final Lazy libraryBorrowTitle = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(12));
    public static final Lazy libraryBorrowing = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(13));
    public static final Lazy libraryCanPickUp = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(14));
    public static final Lazy libraryCardOwner = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(15));
    public static final Lazy libraryCardTitle = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(17));
    public static final Lazy libraryChangeLibraryTitle = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(18));
    public static final Lazy libraryCheckNow = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(20));
    public static final Lazy libraryExpire = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(21));
    public static final Lazy libraryMyBookmark = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(22));
    /**
     * libraryOnlineCard ends the initialized EsgAndLibraryStrings run at 23. The next block builds
     * 24 without a field, and 25 onward are assigned in the later static block.
     */
    public static final Lazy libraryOnlineCard = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(23));

    static {
        // Created but never stored.
        kotlin.LazyKt.lazy(new EsgAndLibraryStrings(24));
    }

    /**
     * These fields have no initializers, so the static block below must assign each exactly once.
     * A missing or repeated assignment is a compile error. EsgAndLibraryStrings has no field for
     * selectors 0 to 4 or 24 in this class.
     */
    public static final Lazy libraryPickLibraryTitle;
    public static final Lazy libraryReserveAndBorrow;
    public static final Lazy libraryReserveCanReserveAmount;
    public static final Lazy libraryReserveList;
    public static final Lazy libraryReservePickUpLibrary;
    public static final Lazy libraryReserveRecordEndDate;
    public static final Lazy libraryReserveRecordPickUpCode;
    public static final Lazy libraryReserveRecordReserveDate;
    public static final Lazy libraryReserveRecordStartDate;
    public static final Lazy libraryReserveRecordStatus;
    public static final Lazy libraryReserveRecordTabPickUp;
    public static final Lazy libraryReserveRecordTabReserving;
    public static final Lazy libraryReserveRecordTitle;
    public static final Lazy libraryReserveRecordWaiting;
    public static final Lazy libraryReserveSelectVolume;
    public static final Lazy libraryReserveTitle;
    public static final Lazy librarySearchBook;
    public static final Lazy librarySearchTitle;
    public static final Lazy libraryTitle;
    public static final Lazy login;
    public static final Lazy loginNotMember;
    public static final Lazy loginNow;
    public static final Lazy loginOtherMethod;
    public static final Lazy logout;
    public static final Lazy mailAdd;
    public static final Lazy mailAddInfoHiddenHint;
    public static final Lazy mailAddTitle;
    public static final Lazy mailAddUploadFileSubtitle;
    public static final Lazy mailAddUploadFileTitle;
    public static final Lazy mailContentHint;
    public static final Lazy mailContentLimit;
    public static final Lazy mailContentTitle;
    public static final Lazy mailPlaceHint;
    public static final Lazy mailPlaceTitle;
    public static final Lazy mailRecord;
    public static final Lazy mailRecordCreateTime;
    public static final Lazy mailRecordDetailContent;
    public static final Lazy mailRecordDetailFillQuestionnaire;
    public static final Lazy mailRecordDetailPhoto;
    public static final Lazy mailRecordDetailPlace;
    public static final Lazy mailRecordDetailQuestionnaireLink;
    public static final Lazy mailRecordDetailQuestionnaireText;
    public static final Lazy mailRecordDetailReply;
    public static final Lazy mailRecordDetailReplyAttachment;
    public static final Lazy mailRecordDetailReplyContact;
    public static final Lazy mailRecordDetailReplyContent;
    public static final Lazy mailRecordDetailReplyTime;
    public static final Lazy mailRecordDetailReplyUnit;
    public static final Lazy mailRecordDetailTitle;
    public static final Lazy mailRecordTitle;
    public static final Lazy mailRecordTotal;
    public static final Lazy mailTermsAccept;
    public static final Lazy mailTermsTitle;
    public static final Lazy mailTitle;
    public static final Lazy mailTypeMenuTitle;
    public static final Lazy mailTypeSubmenuTitle;
    public static final Lazy memberAccessVerify;
    public static final Lazy memberAdvanceCard;
    public static final Lazy memberAdvanceVerify;
    public static final Lazy memberBioEnableNow;
    public static final Lazy memberBioEnabled;
    public static final Lazy memberBioNeedUpdate;
    public static final Lazy memberBioStop;
    public static final Lazy memberBioStopping;
    public static final Lazy memberBioVerify;

    static {
        // These assignments run in the order written, after every initializer above. No holder
        // reads another, so reordering them changes nothing observable, though each final field
        // still needs its single assignment.
        libraryPickLibraryTitle = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(25));
        libraryReserveAndBorrow = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(26));
        // Selector 28 follows 26 because libraryBookTitle holds EsgAndLibraryStrings(27).
        libraryReserveCanReserveAmount = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(28));
        libraryReserveList = kotlin.LazyKt.lazy(new EsgAndLibraryStrings(29));
        // StringEntryFactory restarts at 0 here and climbs to 29, skipping only the five numbers
        // whose fields were initialized earlier.
        libraryReservePickUpLibrary = kotlin.LazyKt.lazy(new StringEntryFactory(0));
        libraryReserveRecordEndDate = kotlin.LazyKt.lazy(new StringEntryFactory(2));
        libraryReserveRecordPickUpCode = kotlin.LazyKt.lazy(new StringEntryFactory(3));
        libraryReserveRecordReserveDate = kotlin.LazyKt.lazy(new StringEntryFactory(4));
        libraryReserveRecordStartDate = kotlin.LazyKt.lazy(new StringEntryFactory(5));
        libraryReserveRecordStatus = kotlin.LazyKt.lazy(new StringEntryFactory(6));
        libraryReserveRecordTabPickUp = kotlin.LazyKt.lazy(new StringEntryFactory(7));
        // 9 follows 7 because libraryBookVol holds StringEntryFactory(8).
        libraryReserveRecordTabReserving = kotlin.LazyKt.lazy(new StringEntryFactory(9));
        libraryReserveRecordTitle = kotlin.LazyKt.lazy(new StringEntryFactory(10));
        libraryReserveRecordWaiting = kotlin.LazyKt.lazy(new StringEntryFactory(11));
        libraryReserveSelectVolume = kotlin.LazyKt.lazy(new StringEntryFactory(12));
        // 14 follows 12 because ipassEsgRecordUseCarbonPoint holds 13.
        libraryReserveTitle = kotlin.LazyKt.lazy(new StringEntryFactory(14));
        librarySearchBook = kotlin.LazyKt.lazy(new StringEntryFactory(15));
        librarySearchTitle = kotlin.LazyKt.lazy(new StringEntryFactory(16));
        libraryTitle = kotlin.LazyKt.lazy(new StringEntryFactory(17));
        login = kotlin.LazyKt.lazy(new StringEntryFactory(18));
        // 20 follows 18 because libraryBookmarkDetailTitle holds 19.
        loginNotMember = kotlin.LazyKt.lazy(new StringEntryFactory(20));
        loginNow = kotlin.LazyKt.lazy(new StringEntryFactory(21));
        loginOtherMethod = kotlin.LazyKt.lazy(new StringEntryFactory(22));
        logout = kotlin.LazyKt.lazy(new StringEntryFactory(23));
        mailAdd = kotlin.LazyKt.lazy(new StringEntryFactory(24));
        // 26 follows 24 because ipassRedeemTitle holds StringEntryFactory(25).
        mailAddInfoHiddenHint = kotlin.LazyKt.lazy(new StringEntryFactory(26));
        mailAddTitle = kotlin.LazyKt.lazy(new StringEntryFactory(27));
        mailAddUploadFileSubtitle = kotlin.LazyKt.lazy(new StringEntryFactory(28));
        mailAddUploadFileTitle = kotlin.LazyKt.lazy(new StringEntryFactory(29));
        // MailStringProvider restarts at 1 here because libraryBookmarkTitle already holds 0.
        mailContentHint = kotlin.LazyKt.lazy(new MailStringProvider(1));
        mailContentLimit = kotlin.LazyKt.lazy(new MailStringProvider(2));
        mailContentTitle = kotlin.LazyKt.lazy(new MailStringProvider(3));
        mailPlaceHint = kotlin.LazyKt.lazy(new MailStringProvider(4));
        mailPlaceTitle = kotlin.LazyKt.lazy(new MailStringProvider(5));
        mailRecord = kotlin.LazyKt.lazy(new MailStringProvider(6));
        // 8 follows 6 because later holds MailStringProvider(7), the value getLater reads.
        mailRecordCreateTime = kotlin.LazyKt.lazy(new MailStringProvider(8));
        mailRecordDetailContent = kotlin.LazyKt.lazy(new MailStringProvider(9));
        mailRecordDetailFillQuestionnaire = kotlin.LazyKt.lazy(new MailStringProvider(10));
        // 12 follows 10 because libraryBorrowBarcodeNumber holds 11.
        mailRecordDetailPhoto = kotlin.LazyKt.lazy(new MailStringProvider(12));
        mailRecordDetailPlace = kotlin.LazyKt.lazy(new MailStringProvider(13));
        mailRecordDetailQuestionnaireLink = kotlin.LazyKt.lazy(new MailStringProvider(14));
        mailRecordDetailQuestionnaireText = kotlin.LazyKt.lazy(new MailStringProvider(15));
        mailRecordDetailReply = kotlin.LazyKt.lazy(new MailStringProvider(16));
        mailRecordDetailReplyAttachment = kotlin.LazyKt.lazy(new MailStringProvider(17));
        mailRecordDetailReplyContact = kotlin.LazyKt.lazy(new MailStringProvider(18));
        // 20 follows 18 because leaveNow holds 19.
        mailRecordDetailReplyContent = kotlin.LazyKt.lazy(new MailStringProvider(20));
        mailRecordDetailReplyTime = kotlin.LazyKt.lazy(new MailStringProvider(21));
        // 23 follows 21 because libraryBorrowCallNumber holds 22.
        mailRecordDetailReplyUnit = kotlin.LazyKt.lazy(new MailStringProvider(23));
        mailRecordDetailTitle = kotlin.LazyKt.lazy(new MailStringProvider(24));
        mailRecordTitle = kotlin.LazyKt.lazy(new MailStringProvider(25));
        mailRecordTotal = kotlin.LazyKt.lazy(new MailStringProvider(26));
        mailTermsAccept = kotlin.LazyKt.lazy(new MailStringProvider(27));
        mailTermsTitle = kotlin.LazyKt.lazy(new MailStringProvider(28));
        mailTitle = kotlin.LazyKt.lazy(new MailStringProvider(29));
        // The GeneralStringKeys assignments end at 12, because libraryBookPublishYear and
        // libraryBorrowRenewCount hold 13 and 14.
        mailTypeMenuTitle = kotlin.LazyKt.lazy(new GeneralStringKeys(0));
        mailTypeSubmenuTitle = kotlin.LazyKt.lazy(new GeneralStringKeys(2));
        // 4 follows 2 because libraryBorrowLibraryName holds 3, and 2 follows 0 because
        // libraryBookAuthor holds 1.
        memberAccessVerify = kotlin.LazyKt.lazy(new GeneralStringKeys(4));
        memberAdvanceCard = kotlin.LazyKt.lazy(new GeneralStringKeys(5));
        memberAdvanceVerify = kotlin.LazyKt.lazy(new GeneralStringKeys(6));
        memberBioEnableNow = kotlin.LazyKt.lazy(new GeneralStringKeys(7));
        memberBioEnabled = kotlin.LazyKt.lazy(new GeneralStringKeys(8));
        memberBioNeedUpdate = kotlin.LazyKt.lazy(new GeneralStringKeys(9));
        memberBioStop = kotlin.LazyKt.lazy(new GeneralStringKeys(10));
        memberBioStopping = kotlin.LazyKt.lazy(new GeneralStringKeys(11));
        // memberBioVerify is the last assignment, so static initialization completes here. Only
        // after that can other threads read the class's fields.
        memberBioVerify = kotlin.LazyKt.lazy(new GeneralStringKeys(12));
    }

    /**
     * Reads MailStringProvider(7) through later. The cast throws ClassCastException if getValue
     * returns anything other than a StringResource, while null passes the cast and is returned.
     */
    public static final StringResource getLater() {
        // The first call runs MailStringProvider(7) under the lazy's lock and stores the result,
        // and later calls return that stored object. If the provider throws, nothing is stored:
        // the exception reaches the caller and the next call runs the provider again.
        return (StringResource) later.getValue();
    }

    /**
     * Reads GeneralStringKeys(1) through libraryBookAuthor, with the same cast rule as above.
     */
    public static final StringResource getLibraryBookAuthor() {
        // If this getter is the first use of the class, the full static initialization runs first,
        // constructing every provider object. Only then is GeneralStringKeys(1) invoked.
        return (StringResource) libraryBookAuthor.getValue();
    }

    /**
     * Reads EsgAndLibraryStrings(16) through libraryBookPublisher, with the same cast rule.
     */
    public static final StringResource getLibraryBookPublisher() {
        // Because the field is a raw Lazy, getValue returns Object. The explicit cast is the only
        // type check here between the provider's result and the StringResource return type.
        return (StringResource) libraryBookPublisher.getValue();
    }
}
