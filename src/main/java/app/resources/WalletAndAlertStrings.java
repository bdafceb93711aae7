/*
 * Maps a small integer to one Compose string resource description for wallet password, web call,
 * terms, transfer and a set of alert dialog keys. The constructor stores the index once, and only
 * invoke reads it. invoke switches on the index and returns a StringResource whose sole
 * ResourceItem has an empty qualifier set and names a byte range in one packed strings file. An
 * instance acts as a Kotlin no-argument function, so callers keep it and call invoke whenever they
 * need the resource. Every call on one instance describes the same key.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/** Builds one of the wallet, terms and alert string resources, chosen by index. */
public final class WalletAndAlertStrings implements Function0 {
    /**
     * Chooses the branch in invoke. Any value without a case label, such as 29 or a negative
     * number, reaches the default branch and yields alert_invoice_delete_success_title instead of
     * failing.
     */
    public final int index;

    /**
     * Stores the argument without checking its range, so an out-of-range index is visible only
     * through the default key returned by invoke.
     */
    public WalletAndAlertStrings(int i) {
        this.index = i;
    }

    /**
     * Each call constructs a new StringResource, and nothing is cached between calls. All branches
     * refer to the same strings.commonMain.cvr file under kotlin.collections.EmptySet.INSTANCE, so every number
     * pair has to agree with that single file.
     */
    @Override
    public final Object invoke() {
        // Case numbers follow neither file order nor grouping. Case 5 at offset 8274 is the
        // earliest entry, and cases 0 to 2 at 66627 onward are the latest. Each branch must
        // therefore be edited as a unit: key, name, offset and length together.
        switch (this.index) {
            case 0:
                // The two long values are byte offset and byte length. 66627 + 82 = 66709, so this
                // entry ends before 66709, and case 1 starts at 66710, leaving one byte between
                // adjacent entries, as holds for every neighbouring pair in this switch.
                return new StringResource("string:wallet_verify_pwd_subtitle", "wallet_verify_pwd_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 66627L, 82L)));
            case 1:
                // 66710 + 59 = 66769, so web_call follows at 66770. Cases 0, 1 and 2 form a
                // contiguous stretch ending before 66770 + 32 = 66802.
                return new StringResource("string:wallet_verify_pwd_title", "wallet_verify_pwd_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 66710L, 59L)));
            case 2:
                return new StringResource("string:web_call", "web_call", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 66770L, 32L)));
            case 3:
                // Isolated from its neighbours here: 61553 + 45 = 61598, well short of case 4 at
                // 62402. The bytes in between belong to entries this switch never returns.
                return new StringResource("string:terms_tab_privacy", "terms_tab_privacy", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61553L, 45L)));
            case 4:
                return new StringResource("string:transfer_send_title", "transfer_send_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62402L, 47L)));
            case 5:
                // Opens a short run: 8274 + 84 = 8358, so case 7 starts at 8359. Then 8359 + 58 =
                // 8417, so case 19 starts at 8418.
                return new StringResource("string:alert_carrier_pwd_update_message", "alert_carrier_pwd_update_message", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 8274L, 84L)));
            case 6:
                // Opens the long alert run: 10028 + 55 = 10083, so case 8 starts at 10084. The run
                // continues through cases 9 to 15, 17, 18, 20 to 26, 28 and the default branch,
                // each one byte after the last.
                return new StringResource("string:alert_delete_push_title", "alert_delete_push_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10028L, 55L)));
            case 7:
                return new StringResource("string:alert_carrier_pwd_update_title", "alert_carrier_pwd_update_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 8359L, 58L)));
            case 8:
                return new StringResource("string:alert_delete_success_subtitle", "alert_delete_success_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10084L, 65L)));
            case 9:
                return new StringResource("string:alert_delete_success_title", "alert_delete_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10150L, 58L)));
            case 10:
                return new StringResource("string:alert_do_not_show_today", "alert_do_not_show_today", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10209L, 55L)));
            case 11:
                // 10265 + 73 = 10338, so case 12 starts at 10339.
                return new StringResource("string:alert_error_content_title", "alert_error_content_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10265L, 73L)));
            case 12:
                // 10339 + 104 = 10443, and case 13 follows at 10444.
                return new StringResource("string:alert_event_detail_challenge_before_subtitle", "alert_event_detail_challenge_before_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10339L, 104L)));
            case 13:
                return new StringResource("string:alert_event_detail_challenge_before_title", "alert_event_detail_challenge_before_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10444L, 81L)));
            case 14:
                // 10526 + 138 = 10664, so case 15 starts at 10665.
                return new StringResource("string:alert_event_detail_challenge_out_of_prize_subtitle", "alert_event_detail_challenge_out_of_prize_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10526L, 138L)));
            case 15:
                // 10665 + 95 = 10760, and the run skips to case 17 at 10761 because case 16 lies
                // earlier in the file.
                return new StringResource("string:alert_event_detail_challenge_out_of_prize_title", "alert_event_detail_challenge_out_of_prize_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10665L, 95L)));
            case 16:
                // Forms a separate pair with case 27: 9121 + 114 = 9235, so case 27 begins at
                // 9236, between the case 19 entry and the alert run at 10028.
                return new StringResource("string:alert_delete_bookmark_subtitle", "alert_delete_bookmark_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9121L, 114L)));
            case 17:
                return new StringResource("string:alert_event_serial_error_title", "alert_event_serial_error_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10761L, 54L)));
            case 18:
                // 10816 + 63 = 10879, and case 20 follows at 10880, skipping case 19, which
                // belongs to the early run.
                return new StringResource("string:alert_event_serial_success_subtitle", "alert_event_serial_success_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10816L, 63L)));
            case 19:
                return new StringResource("string:alert_confirm_delete_file_title", "alert_confirm_delete_file_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 8418L, 67L)));
            case 20:
                return new StringResource("string:alert_event_serial_success_title", "alert_event_serial_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10880L, 56L)));
            case 21:
                return new StringResource("string:alert_forget_wallet_pwd_exit_subtitle", "alert_forget_wallet_pwd_exit_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 10937L, 97L)));
            case 22:
                return new StringResource("string:alert_forget_wallet_pwd_exit_title", "alert_forget_wallet_pwd_exit_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 11035L, 114L)));
            case 23:
                // The longest range in this switch at 150 bytes: 11150 + 150 = 11300, so case 24
                // starts at 11301.
                return new StringResource("string:alert_go_verify_phone_subtitle", "alert_go_verify_phone_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 11150L, 150L)));
            case 24:
                return new StringResource("string:alert_go_verify_phone_title", "alert_go_verify_phone_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 11301L, 123L)));
            case 25:
                return new StringResource("string:alert_hospital_booking_success_subtitle", "alert_hospital_booking_success_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 11425L, 139L)));
            case 26:
                // 11565 + 108 = 11673, and the next entry in the file is case 28 at 11674, not
                // case 27.
                return new StringResource("string:alert_hospital_booking_success_title", "alert_hospital_booking_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 11565L, 108L)));
            case 27:
                return new StringResource("string:alert_delete_bookmark_success_title", "alert_delete_bookmark_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9236L, 63L)));
            case 28:
                // 11674 + 63 = 11737, so the default entry starts at 11738.
                return new StringResource("string:alert_input_empty_title", "alert_input_empty_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 11674L, 63L)));
            default:
                // Serves any index without a label, so a caller passing a wrong number silently
                // gets this alert title. The range 11738 + 70 ends before 11808, closing the alert
                // run that case 6 opens.
                return new StringResource("string:alert_invoice_delete_success_title", "alert_invoice_delete_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 11738L, 70L)));
        }
    }
}
