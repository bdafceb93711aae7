/*
 * Maps an integer fixed at construction to one of thirty alert string resource descriptors,
 * building the chosen descriptor only when the object is invoked. Each instance is a Kotlin
 * no-argument function whose only state is the final index. invoke switches on that index and
 * returns a StringResource whose single ResourceItem names a byte range in one shared strings
 * file. Since the raw Function0 interface is implemented, invoke is typed to return Object, and
 * callers cast the result to StringResource.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Implementing Function0 lets an instance be passed wherever Kotlin expects a () -> Any? value.
 * One example is lazy(...), where the descriptor would be built on first access and not before.
 */
public final class AlertStringKeys implements Function0 {

    /**
     * Indices 0 to 28 each have their own case. Every other value, including negatives and
     * anything from 29 up, reaches the default branch and yields alert_remove_book_title. Because
     * the field is final, a given instance always describes the same string.
     */
    public final int index;

    /**
     * No range check happens here. An out-of-range index is accepted quietly, and its only effect
     * shows later, when invoke falls through to the default branch.
     */
    public AlertStringKeys(int i) {
        this.index = i;
    }

    // Builds the string resource entry (key, offset and size in the .cvr file) selected by index.
    @Override
    public final Object invoke() {
        // The variable starts unassigned. Every branch of the switch, default included, assigns it
        // before breaking, which is what lets the compiler accept the return that follows.
        StringResource stringResource;
        // Case numbers follow neither key order nor offset order. For example, case 7 points at
        // byte 8812 while case 0 points at 9449. The index is therefore only a label, and
        // renumbering or swapping cases changes which text every existing index resolves to.
        switch (this.index) {
            case 0:
                // Each descriptor is built from three parts: an id (the key prefixed with
                // "string:"), the bare key, and a one-element set. That set holds a ResourceItem
                // with an empty qualifier set, the file path, a start offset and a byte length.
                // This entry starts at 9449 and is 167 bytes long, so 9449 + 167 = 9616 is the
                // first byte past it.
                stringResource = new StringResource("string:alert_delete_confirm_no_wallet_subtitle", "alert_delete_confirm_no_wallet_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9449L, 167L)));
                break;
            case 1:
                stringResource = new StringResource("string:alert_no_contact_info_title", "alert_no_contact_info_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 14471L, 63L)));
                break;
            case 2:
                stringResource = new StringResource("string:alert_no_invoice_carrier_title", "alert_no_invoice_carrier_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 14535L, 78L)));
                break;
            case 3:
                stringResource = new StringResource("string:alert_no_invoice_donate_unit_title", "alert_no_invoice_donate_unit_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 14614L, 74L)));
                break;
            case 4:
                stringResource = new StringResource("string:alert_otp_account_change_email_send_subtitle", "alert_otp_account_change_email_send_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 14689L, 200L)));
                break;
            case 5:
                stringResource = new StringResource("string:alert_otp_account_change_email_send_title", "alert_otp_account_change_email_send_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 14890L, 81L)));
                break;
            case 6:
                stringResource = new StringResource("string:alert_otp_account_change_sms_send_subtitle", "alert_otp_account_change_sms_send_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 14972L, 162L)));
                break;
            case 7:
                stringResource = new StringResource("string:alert_contact_success_subtitle", "alert_contact_success_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 8812L, 130L)));
                break;
            case 8:
                stringResource = new StringResource("string:alert_otp_account_change_sms_send_title", "alert_otp_account_change_sms_send_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15135L, 83L)));
                break;
            case 9:
                stringResource = new StringResource("string:alert_otp_account_change_success_subtitle", "alert_otp_account_change_success_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15219L, 97L)));
                break;
            case 10:
                stringResource = new StringResource("string:alert_otp_account_change_success_title", "alert_otp_account_change_success_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15317L, 70L)));
                break;
            case 11:
                // Offset and length are literal byte positions, so they have to stay in step with
                // the strings file. Neighbouring entries here sit one byte apart. The no_wallet
                // subtitle ends before 9616, this title starts at 9617 and ends before 9617 + 70 =
                // 9687, and the wallet subtitle in case 22 begins at 9688.
                stringResource = new StringResource("string:alert_delete_confirm_title", "alert_delete_confirm_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9617L, 70L)));
                break;
            case 12:
                stringResource = new StringResource("string:alert_pay_point_not_enough_subtitle", "alert_pay_point_not_enough_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15388L, 87L)));
                break;
            case 13:
                stringResource = new StringResource("string:alert_pay_point_not_enough_title", "alert_pay_point_not_enough_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15476L, 76L)));
                break;
            case 14:
                stringResource = new StringResource("string:alert_payment_invoice_carrier_empty", "alert_payment_invoice_carrier_empty", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15553L, 71L)));
                break;
            case 15:
                stringResource = new StringResource("string:alert_pin_push_success_title", "alert_pin_push_success_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15625L, 56L)));
                break;
            case 16:
                stringResource = new StringResource("string:alert_point_shop_change_subtitle", "alert_point_shop_change_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15682L, 140L)));
                break;
            case 17:
                stringResource = new StringResource("string:alert_point_shop_change_title", "alert_point_shop_change_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15823L, 81L)));
                break;
            case 18:
                stringResource = new StringResource("string:alert_qrcode_not_valid_title", "alert_qrcode_not_valid_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15905L, 60L)));
                break;
            case 19:
                // This title pairs with the subtitle in case 7. That subtitle ends before 8812 +
                // 130 = 8942, and this entry starts at 8943, again one byte later.
                stringResource = new StringResource("string:alert_contact_success_title", "alert_contact_success_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 8943L, 63L)));
                break;
            case 20:
                stringResource = new StringResource("string:alert_read_push_success_title", "alert_read_push_success_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 15966L, 53L)));
                break;
            case 21:
                stringResource = new StringResource("string:alert_redeem_point_not_enough_subtitle", "alert_redeem_point_not_enough_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16020L, 66L)));
                break;
            case 22:
                // This is the third of the delete-confirm entries in file order, even though it
                // sits at case 22. It starts at 9688 and ends before 9688 + 204 = 9892.
                stringResource = new StringResource("string:alert_delete_confirm_wallet_subtitle", "alert_delete_confirm_wallet_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9688L, 204L)));
                break;
            case 23:
                stringResource = new StringResource("string:alert_redeem_point_not_enough_title", "alert_redeem_point_not_enough_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16087L, 67L)));
                break;
            case 24:
                stringResource = new StringResource("string:alert_redeem_success_title", "alert_redeem_success_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16155L, 50L)));
                break;
            case 25:
                stringResource = new StringResource("string:alert_register_exit_subtitle", "alert_register_exit_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16206L, 88L)));
                break;
            case 26:
                stringResource = new StringResource("string:alert_register_exit_title", "alert_register_exit_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16295L, 69L)));
                break;
            case 27:
                stringResource = new StringResource("string:alert_remove_book_subtitle", "alert_remove_book_subtitle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16365L, 66L)));
                break;
            case 28:
                stringResource = new StringResource("string:alert_remove_book_success_title", "alert_remove_book_success_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16432L, 75L)));
                break;
            default:
                // Reached for index 29 and for every value outside 0 to 28. As a result, a
                // mistaken index returns the remove-book title instead of failing. The range runs
                // from 16508 to before 16508 + 87 = 16595, the highest offset among the alert
                // entries.
                stringResource = new StringResource("string:alert_remove_book_title", "alert_remove_book_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16508L, 87L)));
                break;
        }
        // A new StringResource and a new one-element set are built on every call. Nothing is cached, so two
        // calls never return the same instance.
        return stringResource;
    }
}
