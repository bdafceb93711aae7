/*
 * Keeps one static kotlin Lazy per string key and gives each a provider object whose number picks
 * the StringResource to build. Loading the class runs the three field initializers and then the
 * static block, in that order, and both only create Lazy wrappers. No provider runs until a
 * field's getValue is first called, and after that the Lazy keeps the built StringResource for
 * every later read. Four static getters read a field and cast its value; every other field exposes
 * only the raw Lazy.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;

/**
 * AdvancedMemberStrings, AlertStringProvider and BiometricAndBookAlertStrings are each used here for
 * every kind from 0 to 29. ResourceEntryProvider is used for kinds 20 to 29. Fields are named after
 * their keys, not provider or kind. For example, accountSettingBirthday, accountSettingChangePwd,
 * accountSettingDeleteAccount, accountSettingNotVerified and accountSettingTitle hold
 * BiometricAndBookAlertStrings kinds 4, 16, 28, 7 and 29.
 */
public abstract class AccountAndAlertStrings {
   /**
    * These three are set before the static block runs.
    */
   public static final Lazy accountBindingTitle = kotlin.LazyKt.lazy(new ResourceEntryProvider(20));
   /**
    * ResourceEntryProvider gets kinds 20 and 22 here and kinds 21 and 23 to 29 in the static
    * block, so this class passes it every kind from 20 to 29 and no lower one.
    */
   public static final Lazy accountDeleteHint = kotlin.LazyKt.lazy(new ResourceEntryProvider(22));
   /**
    * AdvancedMemberStrings kind 4 builds the account_delete_subtitle entry. That provider builds a
    * new StringResource on each invoke, so one value per field comes from this Lazy, which keeps
    * the first successful result.
    */
   public static final Lazy accountDeleteSubtitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(4));
   /**
    * These are assigned once each in the static block below; a missing or second assignment will
    * not compile.
    */
   public static final Lazy accountSettingAccount;
   /**
    * Fields are declared in alphabetical order of name, and that order plays no part in which
    * provider or kind a field gets. Only the assignments in the static block set that pairing.
    */
   public static final Lazy accountSettingAddress;
   public static final Lazy accountSettingBirthday;
   public static final Lazy accountSettingChangePwd;
   public static final Lazy accountSettingDeleteAccount;
   public static final Lazy accountSettingEmail;
   public static final Lazy accountSettingForgetWallet;
   public static final Lazy accountSettingIdNum;
   public static final Lazy accountSettingMobile;
   public static final Lazy accountSettingName;
   public static final Lazy accountSettingNickname;
   public static final Lazy accountSettingNotVerified;
   public static final Lazy accountSettingTitle;
   public static final Lazy accountSettingVerified;
   public static final Lazy activateNow;
   public static final Lazy add;
   public static final Lazy addBookmark;
   public static final Lazy addCarPlate;
   public static final Lazy addCarPlateHint;
   public static final Lazy addCarPlateTitle;
   public static final Lazy addInvoice;
   public static final Lazy addNow;
   public static final Lazy addToBookmark;
   public static final Lazy addToCommonVehicle;
   public static final Lazy advancedBackSideUpload;
   public static final Lazy advancedDoubleSideHint;
   public static final Lazy advancedDrivingTitle;
   public static final Lazy advancedFrontSideUpload;
   public static final Lazy advancedHealthTitle;
   public static final Lazy advancedNationalTitle;
   public static final Lazy advancedSingleSideHint;
   public static final Lazy advancedSingleSideUpload;
   public static final Lazy advancedStatusRejectSubtitle;
   public static final Lazy advancedStatusRejectTitle;
   public static final Lazy advancedStatusReviewSubtitle;
   public static final Lazy advancedStatusReviewTitle;
   public static final Lazy advancedVerifySubtitle;
   public static final Lazy advancedVerifyTitle;
   public static final Lazy agree;
   public static final Lazy alertAccountTypeSuggestSubtitle;
   public static final Lazy alertAccountTypeSuggestTitle;
   public static final Lazy alertActivateWalletMessage;
   public static final Lazy alertActivateWalletTitle;
   public static final Lazy alertAddBookmarkSubtitle;
   public static final Lazy alertAddBookmarkSuccessTitle;
   public static final Lazy alertAddBookmarkTitle;
   public static final Lazy alertAddSuccessTitle;
   public static final Lazy alertAddToBookmarkSubtitle;
   public static final Lazy alertAddToBookmarkSuccessTitle;
   public static final Lazy alertAddToBookmarkTitle;
   public static final Lazy alertAdvancedSuccessSubtitle;
   public static final Lazy alertAdvancedSuccessTitle;
   public static final Lazy alertAlreadyMemberSubtitle;
   public static final Lazy alertAlreadyMemberTitle;
   public static final Lazy alertAnswerWrongTitle;
   /**
    * alertApiNoInternet and alertApiTimeout are two of the four fields that also have a typed
    * getter at the end of the class.
    */
   public static final Lazy alertApiNoInternet;
   public static final Lazy alertApiTimeout;
   public static final Lazy alertBasePermissionSubtitle;
   public static final Lazy alertBasePermissionTitle;
   public static final Lazy alertBindDdpayCheckTitle;
   public static final Lazy alertBindDonateUnitMessage;
   public static final Lazy alertBindDonateUnitTitle;
   public static final Lazy alertBindEasycardNotMemberSubtitle;
   public static final Lazy alertBindEasycardNotMemberTitle;
   public static final Lazy alertBioNotSetSubtitle;
   public static final Lazy alertBioNotSetTitle;
   public static final Lazy alertBioResetSubtitle;
   public static final Lazy alertBioResetTitle;
   public static final Lazy alertBioStopSubtitle;
   public static final Lazy alertBioStopSuccessTitle;
   public static final Lazy alertBioStopTitle;
   public static final Lazy alertBiometricSetSubtitle;
   public static final Lazy alertBiometricSetTitle;
   public static final Lazy alertBiometricSuccessSubtitle;
   public static final Lazy alertBiometricSuccessTitle;
   public static final Lazy alertBookChangeLibrarySuccessTitle;
   public static final Lazy alertBookReserveCancelSubtitle;
   public static final Lazy alertBookReserveCancelSuccessTitle;
   public static final Lazy alertBookReserveCancelTitle;
   public static final Lazy alertBookReserveSuccessSubtitle;
   public static final Lazy alertBookReserveSuccessTitle;
   public static final Lazy alertCallGovSubtitle;
   public static final Lazy alertCallGovTitle;
   public static final Lazy alertCameraPermissionDenied;
   public static final Lazy alertCarbonNoEventSubtitle;
   public static final Lazy alertCarbonNoEventTitle;
   public static final Lazy alertCarbonQuestUpdateSubtitle;
   public static final Lazy alertCarbonQuestUpdateTitle;
   public static final Lazy alertCarbonVersionTooOldSubtitle;
   public static final Lazy alertCarbonVersionTooOldTitle;
   /**
    * With this field, every BiometricAndBookAlertStrings kind from 0 to 29 is handed to some Lazy
    * in this class. Kind 18 goes only to a Lazy that is dropped.
    */
   public static final Lazy alertCarrierInvoiceDeleteTitle;

   static {
      // some lazy values are created here but never kept
      kotlin.LazyKt.lazy(new AdvancedMemberStrings(16));
      // Kind 28 is the last explicit case in AdvancedMemberStrings, and its key is
      // account_setting_account.
      accountSettingAccount = kotlin.LazyKt.lazy(new AdvancedMemberStrings(28));
      // The returned Lazy is dropped. Nothing can call its getValue, so this provider is never
      // invoked and the call costs only two allocations.
      kotlin.LazyKt.lazy(new AlertStringProvider(10));
      // AlertStringProvider kinds 10, 21 and 25 reach only dropped Lazy objects. Each other kind
      // from 0 to 29 is stored in exactly one field.
      accountSettingAddress = kotlin.LazyKt.lazy(new AlertStringProvider(22));
      // The account_setting assignments step through each provider in jumps of eleven or twelve,
      // such as 4, 16 and 28 here. The sequential run further down skips those kinds, so giving a
      // kind to both places would make two fields return the same string.
      accountSettingBirthday = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(4));
      accountSettingChangePwd = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(16));
      accountSettingDeleteAccount = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(28));
      // AdvancedMemberStrings kinds 1, 12 and 23 build account_setting_email,
      // account_setting_forget_wallet and account_setting_id_num.
      accountSettingEmail = kotlin.LazyKt.lazy(new AdvancedMemberStrings(1));
      accountSettingForgetWallet = kotlin.LazyKt.lazy(new AdvancedMemberStrings(12));
      accountSettingIdNum = kotlin.LazyKt.lazy(new AdvancedMemberStrings(23));
      accountSettingMobile = kotlin.LazyKt.lazy(new AlertStringProvider(4));
      accountSettingName = kotlin.LazyKt.lazy(new AlertStringProvider(15));
      accountSettingNickname = kotlin.LazyKt.lazy(new AlertStringProvider(26));
      accountSettingNotVerified = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(7));
      // Kind 18 is account_setting_referral. No field in this class returns that key.
      kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(18));
      // BiometricAndBookAlertStrings has no case for kind 29, so this field gets that class's default,
      // account_setting_title. Editing that default changes what this field returns.
      accountSettingTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(29));
      // Kind 21 lies between kinds 20 and 22, which the field initializers gave to
      // accountBindingTitle and accountDeleteHint.
      accountSettingVerified = kotlin.LazyKt.lazy(new ResourceEntryProvider(21));
      activateNow = kotlin.LazyKt.lazy(new ResourceEntryProvider(23));
      add = kotlin.LazyKt.lazy(new ResourceEntryProvider(24));
      addBookmark = kotlin.LazyKt.lazy(new ResourceEntryProvider(25));
      addCarPlate = kotlin.LazyKt.lazy(new ResourceEntryProvider(26));
      addCarPlateHint = kotlin.LazyKt.lazy(new ResourceEntryProvider(27));
      addCarPlateTitle = kotlin.LazyKt.lazy(new ResourceEntryProvider(28));
      addInvoice = kotlin.LazyKt.lazy(new ResourceEntryProvider(29));
      // This starts the sequential run through AdvancedMemberStrings. Kinds 1, 4, 12, 16, 23 and
      // 28 are skipped because fields or dropped Lazy objects above already use them.
      addNow = kotlin.LazyKt.lazy(new AdvancedMemberStrings(0));
      addToBookmark = kotlin.LazyKt.lazy(new AdvancedMemberStrings(2));
      addToCommonVehicle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(3));
      // Kind 5 builds the advanced_apply_hint entry, but this Lazy is dropped, so no field in this
      // class returns that key.
      kotlin.LazyKt.lazy(new AdvancedMemberStrings(5));
      advancedBackSideUpload = kotlin.LazyKt.lazy(new AdvancedMemberStrings(6));
      advancedDoubleSideHint = kotlin.LazyKt.lazy(new AdvancedMemberStrings(7));
      advancedDrivingTitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(8));
      advancedFrontSideUpload = kotlin.LazyKt.lazy(new AdvancedMemberStrings(9));
      advancedHealthTitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(10));
      advancedNationalTitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(11));
      advancedSingleSideHint = kotlin.LazyKt.lazy(new AdvancedMemberStrings(13));
      advancedSingleSideUpload = kotlin.LazyKt.lazy(new AdvancedMemberStrings(14));
      advancedStatusRejectSubtitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(15));
      advancedStatusRejectTitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(17));
      advancedStatusReviewSubtitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(18));
      advancedStatusReviewTitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(19));
      advancedVerifySubtitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(20));
      advancedVerifyTitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(21));
      agree = kotlin.LazyKt.lazy(new AdvancedMemberStrings(22));
      alertAccountTypeSuggestSubtitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(24));
      alertAccountTypeSuggestTitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(25));
      alertActivateWalletMessage = kotlin.LazyKt.lazy(new AdvancedMemberStrings(26));
      alertActivateWalletTitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(27));
      // AdvancedMemberStrings has no case 29, so this falls to its default branch, which builds
      // alert_add_bookmark_subtitle. Adding a case 29 there would change what this field returns.
      alertAddBookmarkSubtitle = kotlin.LazyKt.lazy(new AdvancedMemberStrings(29));
      // The AlertStringProvider run starts here at 0. It skips kinds 4, 15, 22 and 26, which
      // account_setting fields hold, and kind 10, which went to a dropped Lazy.
      alertAddBookmarkSuccessTitle = kotlin.LazyKt.lazy(new AlertStringProvider(0));
      alertAddBookmarkTitle = kotlin.LazyKt.lazy(new AlertStringProvider(1));
      alertAddSuccessTitle = kotlin.LazyKt.lazy(new AlertStringProvider(2));
      alertAddToBookmarkSubtitle = kotlin.LazyKt.lazy(new AlertStringProvider(3));
      alertAddToBookmarkSuccessTitle = kotlin.LazyKt.lazy(new AlertStringProvider(5));
      alertAddToBookmarkTitle = kotlin.LazyKt.lazy(new AlertStringProvider(6));
      alertAdvancedSuccessSubtitle = kotlin.LazyKt.lazy(new AlertStringProvider(7));
      alertAdvancedSuccessTitle = kotlin.LazyKt.lazy(new AlertStringProvider(8));
      alertAlreadyMemberSubtitle = kotlin.LazyKt.lazy(new AlertStringProvider(9));
      alertAlreadyMemberTitle = kotlin.LazyKt.lazy(new AlertStringProvider(11));
      alertAnswerWrongTitle = kotlin.LazyKt.lazy(new AlertStringProvider(12));
      alertApiNoInternet = kotlin.LazyKt.lazy(new AlertStringProvider(13));
      alertApiTimeout = kotlin.LazyKt.lazy(new AlertStringProvider(14));
      alertBasePermissionSubtitle = kotlin.LazyKt.lazy(new AlertStringProvider(16));
      alertBasePermissionTitle = kotlin.LazyKt.lazy(new AlertStringProvider(17));
      alertBindDdpayCheckTitle = kotlin.LazyKt.lazy(new AlertStringProvider(18));
      alertBindDonateUnitMessage = kotlin.LazyKt.lazy(new AlertStringProvider(19));
      alertBindDonateUnitTitle = kotlin.LazyKt.lazy(new AlertStringProvider(20));
      // Kind 21 gets a Lazy that is dropped, so this class keeps no value for that entry.
      kotlin.LazyKt.lazy(new AlertStringProvider(21));
      alertBindEasycardNotMemberSubtitle = kotlin.LazyKt.lazy(new AlertStringProvider(23));
      alertBindEasycardNotMemberTitle = kotlin.LazyKt.lazy(new AlertStringProvider(24));
      // Like kind 21 above, kind 25 gets a Lazy that is never stored.
      kotlin.LazyKt.lazy(new AlertStringProvider(25));
      alertBioNotSetSubtitle = kotlin.LazyKt.lazy(new AlertStringProvider(27));
      alertBioNotSetTitle = kotlin.LazyKt.lazy(new AlertStringProvider(28));
      // Kind 29 is the highest AlertStringProvider kind this class passes, and it ends that
      // provider's run.
      alertBioResetSubtitle = kotlin.LazyKt.lazy(new AlertStringProvider(29));
      // From here to alertCarrierInvoiceDeleteTitle the BiometricAndBookAlertStrings kinds run in rising file position, from
      // 5882 for kind 0 up to kind 27. Kinds 4, 7, 16, 18, 28 and 29 are skipped because they
      // belong to the account_setting fields above.
      alertBioResetTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(0));
      alertBioStopSubtitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(1));
      alertBioStopSuccessTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(2));
      alertBioStopTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(3));
      alertBiometricSetSubtitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(5));
      alertBiometricSetTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(6));
      alertBiometricSuccessSubtitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(8));
      alertBiometricSuccessTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(9));
      alertBookChangeLibrarySuccessTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(10));
      alertBookReserveCancelSubtitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(11));
      alertBookReserveCancelSuccessTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(12));
      alertBookReserveCancelTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(13));
      alertBookReserveSuccessSubtitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(14));
      alertBookReserveSuccessTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(15));
      alertCallGovSubtitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(17));
      alertCallGovTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(19));
      alertCameraPermissionDenied = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(20));
      alertCarbonNoEventSubtitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(21));
      alertCarbonNoEventTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(22));
      alertCarbonQuestUpdateSubtitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(23));
      alertCarbonQuestUpdateTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(24));
      alertCarbonVersionTooOldSubtitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(25));
      alertCarbonVersionTooOldTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(26));
      alertCarrierInvoiceDeleteTitle = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(27));
   }

   /**
    * Reads AdvancedMemberStrings kind 0. The cast throws ClassCastException if that provider
    * returns anything but a StringResource.
    */
   public static final StringResource getAddNow() {
      // Only the first call runs AdvancedMemberStrings(0).invoke. Later calls return the
      // StringResource instance the Lazy already holds.
      return (StringResource) addNow.getValue();
   }

   /**
    * Reads AlertStringProvider kind 0.
    */
   public static final StringResource getAlertAddBookmarkSuccessTitle() {
      // The first call builds the entry through AlertStringProvider kind 0. If the provider
      // throws, the exception reaches this caller, and under the default synchronized Lazy mode
      // the next call tries again.
      return (StringResource) alertAddBookmarkSuccessTitle.getValue();
   }

   /**
    * Reads AlertStringProvider kind 13.
    */
   public static final StringResource getAlertApiNoInternet() {
      // This reads the same Lazy as the public alertApiNoInternet field, so both paths share one
      // cached StringResource.
      return (StringResource) alertApiNoInternet.getValue();
   }

   /**
    * Reads AlertStringProvider kind 14.
    */
   public static final StringResource getAlertApiTimeout() {
      // The JVM runs the static initializer before this method's first call, so the field is never
      // null here.
      return (StringResource) alertApiTimeout.getValue();
   }
}
