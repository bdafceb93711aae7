/*
 * Holds one static kotlin Lazy per alert string key, each built from one of four provider classes
 * and a selector number. No StringResource is built until a field's getValue is first called, and
 * the Lazy then keeps it. Loading the class runs the field initializers from top to bottom and
 * then the static block, which assigns the remaining blank finals and creates one Lazy it never
 * stores. Two getters cast a field's value to StringResource, and every other field is exposed
 * only as a raw Lazy.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;

/**
 * Same layout as LibraryAndMailStrings with different providers: WalletAndAlertStrings,
 * InvoiceMailAlertStrings, AlertStringKeys, and BindingAlertStrings with selectors 0 to 14. Each
 * field is named after the key its provider builds. AlertStringKeys(2) has no field here, and
 * LibraryAndMailStrings has none for EsgAndLibraryStrings(24).
 */
public abstract class AlertStrings {
    /**
     * Same initialization rule as LibraryAndMailStrings: all initializers and the static block run
     * once, in textual order, on first use of any member.
     */
    public static final Lazy alertCarrierPwdUpdateMessage = kotlin.LazyKt.lazy(new WalletAndAlertStrings(5));
    /**
     * This class passes WalletAndAlertStrings only selectors 5 to 29: 5, 7 and 19 here, 16 and 27
     * further down, and the rest in rising order.
     */
    public static final Lazy alertCarrierPwdUpdateTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(7));
    public static final Lazy alertConfirmDeleteFileTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(19));
    /**
     * InvoiceMailAlertStrings gets every selector from 0 to 29, each in exactly one field: 1, 13
     * and 25 first, then 8 and 19, then the rest in rising order.
     */
    public static final Lazy alertConfirmDeletePhotoTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(1));
    public static final Lazy alertContactExitSubtitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(13));
    public static final Lazy alertContactExitTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(25));
    /**
     * AlertStringKeys selectors 7 and 19 are taken here. 0, 11 and 22 follow a few lines down, 1
     * goes to alertNoContactInfoTitle, and the static block covers the rest of 0 to 29.
     */
    public static final Lazy alertContactSuccessSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(7));
    public static final Lazy alertContactSuccessTitle = kotlin.LazyKt.lazy(new AlertStringKeys(19));
    /**
     * Resolves through BindingAlertStrings selector 1, whose key is string:alert_copy_success_title.
     * The alertCustomerServiceTitle field below resolves to string:alert_customer_service_title. Only
     * selectors up to 14 are passed from this class, so the default case of BindingAlertStrings is
     * never reached through these fields.
     */
    public static final Lazy alertCopySuccessTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(1));
    public static final Lazy alertCustomerServiceTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(13));
    public static final Lazy alertDeleteBookmarkSubtitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(16));
    public static final Lazy alertDeleteBookmarkSuccessTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(27));
    public static final Lazy alertDeleteBookmarkTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(8));
    public static final Lazy alertDeleteCarPlateSuccessTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(19));
    /**
     * Selectors 0, 11 and 22 keep the stride of eleven used by the other early groups. The Lazy
     * that is never stored is selector 2, in the static block.
     */
    public static final Lazy alertDeleteConfirmNoWalletSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(0));
    public static final Lazy alertDeleteConfirmTitle = kotlin.LazyKt.lazy(new AlertStringKeys(11));
    public static final Lazy alertDeleteConfirmWalletSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(22));
    /**
     * Selector 3 resolves to string:alert_delete_push_subtitle, and selector 14 on the next line
     * resolves to string:alert_delete_push_success_title.
     */
    public static final Lazy alertDeletePushSubtitle = kotlin.LazyKt.lazy(new BindingAlertStrings(3));
    /**
     * Counting the static block, BindingAlertStrings receives each selector from 0 to 14 exactly
     * once: 1, 13, 3 and 14 in initializers, and 0, 2 and 4 to 12 below.
     */
    public static final Lazy alertDeletePushSuccessTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(14));
    /**
     * From here on, each provider's selectors rise one by one, skipping those that earlier fields
     * already took.
     */
    public static final Lazy alertDeletePushTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(6));
    public static final Lazy alertDeleteSuccessSubtitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(8));
    public static final Lazy alertDeleteSuccessTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(9));
    public static final Lazy alertDoNotShowToday = kotlin.LazyKt.lazy(new WalletAndAlertStrings(10));
    public static final Lazy alertErrorContentTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(11));
    public static final Lazy alertEventDetailChallengeBeforeSubtitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(12));
    public static final Lazy alertEventDetailChallengeBeforeTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(13));
    public static final Lazy alertEventDetailChallengeOutOfPrizeSubtitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(14));
    public static final Lazy alertEventDetailChallengeOutOfPrizeTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(15));
    /**
     * Selector 16 is skipped between 15 and 17 because alertDeleteBookmarkSubtitle already holds
     * it.
     */
    public static final Lazy alertEventSerialErrorTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(17));
    public static final Lazy alertEventSerialSuccessSubtitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(18));
    public static final Lazy alertEventSerialSuccessTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(20));
    public static final Lazy alertForgetWalletPwdExitSubtitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(21));
    public static final Lazy alertForgetWalletPwdExitTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(22));
    public static final Lazy alertGoVerifyPhoneSubtitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(23));
    public static final Lazy alertGoVerifyPhoneTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(24));
    public static final Lazy alertHospitalBookingSuccessSubtitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(25));
    public static final Lazy alertHospitalBookingSuccessTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(26));
    /**
     * Selector 27 went to alertDeleteBookmarkSuccessTitle, so the run goes from 26 straight to 28.
     */
    public static final Lazy alertInputEmptyTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(28));
    public static final Lazy alertInvoiceDeleteSuccessTitle = kotlin.LazyKt.lazy(new WalletAndAlertStrings(29));
    /**
     * InvoiceMailAlertStrings restarts at 0. Selector 1 is skipped just below because
     * alertConfirmDeletePhotoTitle holds it.
     */
    public static final Lazy alertInvoiceDonateConfirmMessage = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(0));
    public static final Lazy alertInvoiceDonateConfirmTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(2));
    public static final Lazy alertInvoiceDonateFailedTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(3));
    public static final Lazy alertInvoiceDonateSuccessMessage = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(4));
    public static final Lazy alertInvoiceDonateSuccessTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(5));
    public static final Lazy alertInvoiceSubmitSuccessTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(6));
    public static final Lazy alertIpassDepositNotBindSubtitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(7));
    public static final Lazy alertIpassDepositNotBindTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(9));
    public static final Lazy alertIpassDepositTermsUpdateSubtitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(10));
    public static final Lazy alertIpassDepositTermsUpdateTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(11));
    public static final Lazy alertLocationPermissionSubtitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(12));
    public static final Lazy alertLocationPermissionTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(14));
    public static final Lazy alertLoginMessage = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(15));
    public static final Lazy alertLoginTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(16));
    public static final Lazy alertLogoutTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(17));
    public static final Lazy alertMailAddExitSubtitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(18));
    public static final Lazy alertMailAddExitTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(20));
    public static final Lazy alertMailAddSuccessSubtitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(21));
    public static final Lazy alertMailAddSuccessTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(22));
    public static final Lazy alertMailTypeExternalSubtitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(23));
    public static final Lazy alertMailTypeExternalTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(24));
    /**
     * Selector 25 is skipped here, as 8, 13 and 19 were earlier in this run, because fields above
     * already hold them.
     */
    public static final Lazy alertNoBillTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(26));
    public static final Lazy alertNoBookmarkSubtitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(27));
    public static final Lazy alertNoBookmarkTitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(28));
    public static final Lazy alertNoContactInfoSubtitle = kotlin.LazyKt.lazy(new InvoiceMailAlertStrings(29));
    /**
     * This is the last Lazy created in a field initializer. Every assignment after it runs in the
     * static block.
     */
    public static final Lazy alertNoContactInfoTitle = kotlin.LazyKt.lazy(new AlertStringKeys(1));
    /**
     * These fields are blank finals, each assigned exactly once in the static block below.
     * AlertStringKeys(2) has none of them.
     */
    public static final Lazy alertNoInvoiceDonateUnitTitle;
    public static final Lazy alertOtpAccountChangeEmailSendSubtitle;
    public static final Lazy alertOtpAccountChangeEmailSendTitle;
    public static final Lazy alertOtpAccountChangeSmsSendSubtitle;
    public static final Lazy alertOtpAccountChangeSmsSendTitle;
    public static final Lazy alertOtpAccountChangeSuccessSubtitle;
    public static final Lazy alertOtpAccountChangeSuccessTitle;
    public static final Lazy alertPayPointNotEnoughSubtitle;
    public static final Lazy alertPayPointNotEnoughTitle;
    public static final Lazy alertPaymentInvoiceCarrierEmpty;
    public static final Lazy alertPinPushSuccessTitle;
    public static final Lazy alertPointShopChangeSubtitle;
    public static final Lazy alertPointShopChangeTitle;
    public static final Lazy alertQrcodeNotValidTitle;
    public static final Lazy alertReadPushSuccessTitle;
    public static final Lazy alertRedeemPointNotEnoughSubtitle;
    public static final Lazy alertRedeemPointNotEnoughTitle;
    public static final Lazy alertRedeemSuccessTitle;
    public static final Lazy alertRegisterExitSubtitle;
    public static final Lazy alertRegisterExitTitle;
    public static final Lazy alertRemoveBookSubtitle;
    public static final Lazy alertRemoveBookSuccessTitle;
    public static final Lazy alertRemoveBookTitle;
    public static final Lazy alertRenewBookSuccessSubtitle;
    public static final Lazy alertRenewBookSuccessTitle;
    public static final Lazy alertRenewBookTitle;
    public static final Lazy alertResetPasswordSuccessSubtitle;
    public static final Lazy alertResetPasswordSuccessTitle;
    public static final Lazy alertResetWalletPasswordSuccessTitle;
    public static final Lazy alertScannedInvoiceDeleteTitle;
    public static final Lazy alertSetWalletPwdSuccessTitle;
    public static final Lazy alertTapjackingTitle;
    public static final Lazy alertTransferSuccessSubtitle;
    public static final Lazy alertTransferSuccessTitle;

    static {
        // Created but never stored.
        kotlin.LazyKt.lazy(new AlertStringKeys(2));
        // The selector 2 Lazy just above is never stored, so no getValue can reach it and its
        // provider is never invoked. Assignments resume at 3.
        alertNoInvoiceDonateUnitTitle = kotlin.LazyKt.lazy(new AlertStringKeys(3));
        alertOtpAccountChangeEmailSendSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(4));
        alertOtpAccountChangeEmailSendTitle = kotlin.LazyKt.lazy(new AlertStringKeys(5));
        alertOtpAccountChangeSmsSendSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(6));
        // 7 is skipped between 6 and 8, as are 11, 19 and 22 further on, because initializers
        // above already hold them.
        alertOtpAccountChangeSmsSendTitle = kotlin.LazyKt.lazy(new AlertStringKeys(8));
        alertOtpAccountChangeSuccessSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(9));
        alertOtpAccountChangeSuccessTitle = kotlin.LazyKt.lazy(new AlertStringKeys(10));
        alertPayPointNotEnoughSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(12));
        alertPayPointNotEnoughTitle = kotlin.LazyKt.lazy(new AlertStringKeys(13));
        alertPaymentInvoiceCarrierEmpty = kotlin.LazyKt.lazy(new AlertStringKeys(14));
        alertPinPushSuccessTitle = kotlin.LazyKt.lazy(new AlertStringKeys(15));
        alertPointShopChangeSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(16));
        alertPointShopChangeTitle = kotlin.LazyKt.lazy(new AlertStringKeys(17));
        alertQrcodeNotValidTitle = kotlin.LazyKt.lazy(new AlertStringKeys(18));
        alertReadPushSuccessTitle = kotlin.LazyKt.lazy(new AlertStringKeys(20));
        alertRedeemPointNotEnoughSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(21));
        alertRedeemPointNotEnoughTitle = kotlin.LazyKt.lazy(new AlertStringKeys(23));
        alertRedeemSuccessTitle = kotlin.LazyKt.lazy(new AlertStringKeys(24));
        alertRegisterExitSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(25));
        alertRegisterExitTitle = kotlin.LazyKt.lazy(new AlertStringKeys(26));
        alertRemoveBookSubtitle = kotlin.LazyKt.lazy(new AlertStringKeys(27));
        alertRemoveBookSuccessTitle = kotlin.LazyKt.lazy(new AlertStringKeys(28));
        // Selector 29 ends the AlertStringKeys run, and the BindingAlertStrings run starts on the
        // next line.
        alertRemoveBookTitle = kotlin.LazyKt.lazy(new AlertStringKeys(29));
        // BindingAlertStrings gets 0, 2 and 4 to 12 here. 1, 3, 13 and 14 were assigned in the
        // field initializers.
        alertRenewBookSuccessSubtitle = kotlin.LazyKt.lazy(new BindingAlertStrings(0));
        alertRenewBookSuccessTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(2));
        alertRenewBookTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(4));
        alertResetPasswordSuccessSubtitle = kotlin.LazyKt.lazy(new BindingAlertStrings(5));
        alertResetPasswordSuccessTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(6));
        alertResetWalletPasswordSuccessTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(7));
        alertScannedInvoiceDeleteTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(8));
        alertSetWalletPwdSuccessTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(9));
        alertTapjackingTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(10));
        alertTransferSuccessSubtitle = kotlin.LazyKt.lazy(new BindingAlertStrings(11));
        // After this assignment every field holds a Lazy whose provider has not run yet.
        alertTransferSuccessTitle = kotlin.LazyKt.lazy(new BindingAlertStrings(12));
    }

    /**
     * Reads AlertStringKeys(14) through alertPaymentInvoiceCarrierEmpty, not BindingAlertStrings. The cast rule is
     * the same as in the getters of LibraryAndMailStrings.
     */
    public static final StringResource getAlertPaymentInvoiceCarrierEmpty() {
        // The first call builds the StringResource through AlertStringKeys(14), and getValue keeps
        // it, so later calls return that same object. A provider exception reaches the caller, and
        // under the default Lazy mode the next call retries.
        return (StringResource) alertPaymentInvoiceCarrierEmpty.getValue();
    }

    /**
     * Reads AlertStringKeys(24) through alertRedeemSuccessTitle, with the same cast rule.
     */
    public static final StringResource getAlertRedeemSuccessTitle() {
        // This shares its Lazy with the public field, so a read through either path fills the
        // cache for both.
        return (StringResource) alertRedeemSuccessTitle.getValue();
    }
}
