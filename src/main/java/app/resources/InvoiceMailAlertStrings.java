/*
 * Resolves an integer chosen at construction into one of thirty alert string resources, each
 * pointing at a byte span of the shared common strings file. As a Kotlin Function0, the choice
 * waits until invoke runs, and the final id field is the only state read. The switch is the sole
 * record tying each id to its key, offset and length. Changes to the numbering or to the spans
 * must be matched in callers and in the file.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * Maps a fixed integer id to one alert string resource. The id is set once at construction, so
 * each instance always yields the same key from the same file.
 */
public final class InvoiceMailAlertStrings implements Function0 {
    /**
     * Ids 0 through 28 each have their own case. Any other value, negatives included, reaches the
     * default branch instead of failing.
     */
    public final int id;

    /**
     * Stores the id without any range check, so an invalid value is accepted quietly and has its
     * effect only when invoke runs.
     */
    public InvoiceMailAlertStrings(int i) {
        this.id = i;
    }

    // Builds the string resource selected by id from the common strings file.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids follow neither key order nor position in the file. Id 1 points at 8486 and id 8 at
        // 9300, and both come before id 0 at 11809. Callers rely on each number meaning exactly
        // one key, so renumbering a case changes which text they show. Every call builds a new
        // StringResource, and nothing here caches it.
        switch (this.id) {
            // Every branch repeats one pattern. The key is passed once with a string: prefix as
            // the id and once bare. A single ResourceItem with an empty qualifier set carries the
            // offset pair, so each key has exactly one unqualified variant.
            case 0:
                // The number pairs line up end to end: a first number plus its second number plus
                // one gives another case's first number. For example, 11809 + 152 + 1 = 11962 for
                // the confirm title in case 2, and 12053 + 57 + 1 = 12111 for the success message
                // in case 4. Editing one pair by hand without its neighbours breaks that chain.
                return new StringResource("string:alert_invoice_donate_confirm_message", "alert_invoice_donate_confirm_message", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 11809L, 152L)));
            // The lowest offset in this class. With cases 13 and 25 it forms a run of three
            // adjacent entries, starting at 8486, 8555 and 8739, that lies apart from the runs
            // starting at 9300 and 11809.
            case 1:
                return new StringResource("string:alert_confirm_delete_photo_title", "alert_confirm_delete_photo_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 8486L, 68L)));
            case 2:
                return new StringResource("string:alert_invoice_donate_confirm_title", "alert_invoice_donate_confirm_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 11962L, 90L)));
            // Case 2 leads here: 11962 + 90 + 1 = 12053. From case 2 through case 7 the ids rise
            // with the offsets, each start being the previous start plus its length plus one.
            case 3:
                return new StringResource("string:alert_invoice_donate_failed_title", "alert_invoice_donate_failed_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12053L, 57L)));
            case 4:
                return new StringResource("string:alert_invoice_donate_success_message", "alert_invoice_donate_success_message", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12111L, 76L)));
            case 5:
                return new StringResource("string:alert_invoice_donate_success_title", "alert_invoice_donate_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12188L, 58L)));
            case 6:
                return new StringResource("string:alert_invoice_submit_success_title", "alert_invoice_submit_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12247L, 66L)));
            case 7:
                return new StringResource("string:alert_ipass_deposit_not_bind_subtitle", "alert_ipass_deposit_not_bind_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12314L, 109L)));
            // Starts a short run of its own, apart from both the 8486 group and the main chain at
            // 11809. 9300 + 75 + 1 = 9376 is where case 19 begins.
            case 8:
                return new StringResource("string:alert_delete_bookmark_title", "alert_delete_bookmark_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9300L, 75L)));
            // Resumes the main chain from case 7: 12314 + 109 + 1 = 12424. Ids 9 to 12 then follow
            // one another in file order.
            case 9:
                return new StringResource("string:alert_ipass_deposit_not_bind_title", "alert_ipass_deposit_not_bind_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12424L, 74L)));
            case 10:
                return new StringResource("string:alert_ipass_deposit_terms_update_subtitle", "alert_ipass_deposit_terms_update_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12499L, 141L)));
            case 11:
                return new StringResource("string:alert_ipass_deposit_terms_update_title", "alert_ipass_deposit_terms_update_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12641L, 78L)));
            case 12:
                return new StringResource("string:alert_location_permission_subtitle", "alert_location_permission_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12720L, 130L)));
            case 13:
                // The chain also holds here, across cases that are far apart: 8486 + 68 + 1 = 8555
                // links case 1 to this one, and 8555 + 183 + 1 = 8739 links this one to case 25.
                return new StringResource("string:alert_contact_exit_subtitle", "alert_contact_exit_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 8555L, 183L)));
            // Picks up after case 12 and skips the out-of-place case 13: 12720 + 130 + 1 = 12851.
            // From here, ids 14 to 18 step through the file in order, ending at 13120 for case 18.
            case 14:
                return new StringResource("string:alert_location_permission_title", "alert_location_permission_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12851L, 95L)));
            case 15:
                return new StringResource("string:alert_login_message", "alert_login_message", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 12947L, 79L)));
            case 16:
                return new StringResource("string:alert_login_title", "alert_login_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 13027L, 41L)));
            case 17:
                return new StringResource("string:alert_logout_title", "alert_logout_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 13069L, 50L)));
            case 18:
                return new StringResource("string:alert_mail_add_exit_subtitle", "alert_mail_add_exit_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 13120L, 112L)));
            // Continues the run begun by case 8, since 9300 + 75 + 1 = 9376. The next start, 9376
            // + 72 + 1 = 9449, is used by no case here, so that run holds only these two keys.
            case 19:
                return new StringResource("string:alert_delete_car_plate_success_title", "alert_delete_car_plate_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9376L, 72L)));
            // Case 18 leads here: 13120 + 112 + 1 = 13233. Ids 20 to 24 again run in file order.
            case 20:
                return new StringResource("string:alert_mail_add_exit_title", "alert_mail_add_exit_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 13233L, 125L)));
            // At 323 bytes this is the longest span in the class. 13359 + 323 + 1 = 13683 is where
            // case 22 starts.
            case 21:
                return new StringResource("string:alert_mail_add_success_subtitle", "alert_mail_add_success_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 13359L, 323L)));
            case 22:
                return new StringResource("string:alert_mail_add_success_title", "alert_mail_add_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 13683L, 96L)));
            case 23:
                return new StringResource("string:alert_mail_type_external_subtitle", "alert_mail_type_external_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 13780L, 145L)));
            case 24:
                return new StringResource("string:alert_mail_type_external_title", "alert_mail_type_external_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 13926L, 130L)));
            // Ends the run of cases 1, 13 and 25, because 8739 + 72 + 1 = 8812 is not a start used
            // by any case here.
            case 25:
                return new StringResource("string:alert_contact_exit_title", "alert_contact_exit_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 8739L, 72L)));
            // Case 24 leads here: 13926 + 130 + 1 = 14057. Cases 26, 27 and 28 then continue in
            // order, and case 28 leads to the default key at 14184 + 95 + 1 = 14280.
            case 26:
                return new StringResource("string:alert_no_bill_title", "alert_no_bill_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 14057L, 47L)));
            case 27:
                return new StringResource("string:alert_no_bookmark_subtitle", "alert_no_bookmark_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 14105L, 78L)));
            case 28:
                return new StringResource("string:alert_no_bookmark_title", "alert_no_bookmark_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 14184L, 95L)));
            // Ids 29 and up and every negative id land here. A mistyped id therefore shows the
            // no-contact subtitle and raises no error.
            default:
                // At 14280 this is the highest offset in the class. It closes the main run, which
                // starts at case 0 (11809) and passes through every case except 1, 8, 13, 19 and
                // 25 before reaching here.
                return new StringResource("string:alert_no_contact_info_subtitle", "alert_no_contact_info_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 14280L, 190L)));
        }
    }
}
