/*
 * Maps a small integer to one Compose string resource description: the ESG record keys, two
 * login-form input keys, and the library borrowing, card and reservation keys. The constructor
 * stores the index once, and only invoke reads it. invoke switches on the index and returns a
 * StringResource whose single ResourceItem names a byte range inside one packed strings file.
 * Callers hold an instance wherever a Kotlin no-argument function is expected and call invoke to
 * obtain the resource. Because the index is final, every call on one instance describes the same
 * key.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/** Builds one of the ESG record and library string resources, chosen by index. */
public final class EsgAndLibraryStrings implements Function0 {
    /**
     * Selects the branch in invoke. Any value not matched by a case label, such as 29 or -1, falls
     * through to the default branch and yields library_reserve_list rather than an error.
     */
    public final int index;

    /**
     * Accepts any int without a range check, so a wrong index shows up only as the default key
     * coming back from invoke.
     */
    public EsgAndLibraryStrings(int i) {
        this.index = i;
    }

    /**
     * Builds a new StringResource on every call and caches nothing, so repeated calls give
     * separate objects for the same key. Every branch reads the same strings.commonMain.cvr file
     * under kotlin.collections.EmptySet.INSTANCE, so all the number pairs must match that one file's layout.
     */
    @Override
    public final Object invoke() {
        // Case numbers do not follow the order of entries in the file. Case 3 sits at offset 39574
        // and case 4 at 40178, both before case 0 at 45001. A mapping change therefore means
        // editing the key and both numbers of that branch together, not shifting numbers by
        // position.
        switch (this.index) {
            // The two long values are the entry's byte offset and byte length in the file. Here
            // the range runs from 45001 for 66 bytes and ends just before 45067. Case 1 starts at
            // 45068, leaving one byte between the two, and that one-byte gap holds wherever two
            // entries in this switch are adjacent in the file.
            case 0:
                // The first argument is the name with a "string:" prefix and the second is the
                // bare name, so both must change together. The path literal is repeated in every
                // branch and must match in each.
                return new StringResource("string:ipass_esg_record_carbon_amount", "ipass_esg_record_carbon_amount", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45001L, 66L)));
            case 1:
                // 45068 + 240 = 45308, so this entry ends before 45308 and case 2 begins at 45309
                // after the one-byte gap.
                return new StringResource("string:ipass_esg_record_carbon_hint", "ipass_esg_record_carbon_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45068L, 240L)));
            case 2:
                // 45309 + 89 = 45398, and the next entry in the file is case 5 at 45399, not case
                // 3.
                return new StringResource("string:ipass_esg_record_redeem_ntp_ratio", "ipass_esg_record_redeem_ntp_ratio", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45309L, 89L)));
            case 3:
                // This entry and case 4 are not neighbours: 39574 + 64 = 39638, while case 4
                // starts at 40178. The bytes between them belong to entries no branch here
                // returns.
                return new StringResource("string:input_login_password_placeholder", "input_login_password_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39574L, 64L)));
            case 4:
                return new StringResource("string:input_mail_id_number_subtitle", "input_mail_id_number_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40178L, 133L)));
            case 5:
                // 45399 + 58 = 45457, so case 7 follows at 45458, skipping case 6, which lies in
                // the library block further on.
                return new StringResource("string:ipass_esg_record_reduce_amount", "ipass_esg_record_reduce_amount", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45399L, 58L)));
            case 6:
                // Opens the library borrow run: 46377 + 62 = 46439, so case 8 starts at 46440. The
                // run continues through cases 9 to 15, 17, 18, 20 to 26, 28 and the default
                // branch, with a one-byte gap each time.
                return new StringResource("string:library_borrow_return_date", "library_borrow_return_date", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46377L, 62L)));
            case 7:
                // 45458 + 51 = 45509, and case 19 picks up at 45510. Cases 0, 1, 2, 5, 7 and 19
                // thus form one contiguous stretch of the file from 45001 up to 45570.
                return new StringResource("string:ipass_esg_record_tab_carbon", "ipass_esg_record_tab_carbon", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45458L, 51L)));
            case 8:
                return new StringResource("string:library_borrow_start_barrow_date", "library_borrow_start_barrow_date", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46440L, 68L)));
            case 9:
                // 46509 + 45 = 46554, so case 10 begins at 46555.
                return new StringResource("string:library_borrow_status", "library_borrow_status", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46509L, 45L)));
            case 10:
                return new StringResource("string:library_borrow_tab_borrowing", "library_borrow_tab_borrowing", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46555L, 52L)));
            case 11:
                return new StringResource("string:library_borrow_tab_overdue", "library_borrow_tab_overdue", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46608L, 50L)));
            case 12:
                return new StringResource("string:library_borrow_title", "library_borrow_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46659L, 44L)));
            case 13:
                return new StringResource("string:library_borrowing", "library_borrowing", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46704L, 41L)));
            case 14:
                return new StringResource("string:library_can_pick_up", "library_can_pick_up", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46746L, 43L)));
            case 15:
                // 46790 + 50 = 46840, and the run carries on with case 17 at 46841 rather than
                // case 16.
                return new StringResource("string:library_card_owner", "library_card_owner", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46790L, 50L)));
            case 16:
                // This entry and case 27 form a separate pair earlier in the file: 45913 + 38 =
                // 45951, so case 27 begins at 45952.
                return new StringResource("string:library_book_publisher", "library_book_publisher", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45913L, 38L)));
            case 17:
                return new StringResource("string:library_card_title", "library_card_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46841L, 46L)));
            case 18:
                // 46888 + 60 = 46948, so case 20 follows at 46949.
                return new StringResource("string:library_change_library_title", "library_change_library_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46888L, 60L)));
            case 19:
                // Last of the ESG stretch: 45510 + 60 = 45570, the exclusive end of the block that
                // case 0 opens.
                return new StringResource("string:ipass_esg_record_tab_ntp", "ipass_esg_record_tab_ntp", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45510L, 60L)));
            case 20:
                return new StringResource("string:library_check_now", "library_check_now", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46949L, 41L)));
            case 21:
                return new StringResource("string:library_expire", "library_expire", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46991L, 38L)));
            case 22:
                return new StringResource("string:library_my_bookmark", "library_my_bookmark", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47030L, 43L)));
            case 23:
                return new StringResource("string:library_online_card", "library_online_card", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47074L, 47L)));
            case 24:
                return new StringResource("string:library_pick_book_volume_title", "library_pick_book_volume_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47122L, 54L)));
            case 25:
                return new StringResource("string:library_pick_library_title", "library_pick_library_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47177L, 50L)));
            case 26:
                return new StringResource("string:library_reserve_and_borrow", "library_reserve_and_borrow", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47228L, 62L)));
            case 27:
                // Ends at 45952 + 42 = 45994. The next branch in the library run, case 28, belongs
                // to the later block that case 26 precedes.
                return new StringResource("string:library_book_title", "library_book_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45952L, 42L)));
            case 28:
                // 47291 + 70 = 47361, so the default entry starts at 47362.
                return new StringResource("string:library_reserve_can_reserve_amount", "library_reserve_can_reserve_amount", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47291L, 70L)));
            default:
                // Serves any index not listed above, so a caller passing a wrong number silently
                // receives library_reserve_list. Its range is 47362 + 44, ending before 47406, the
                // end of the library run.
                return new StringResource("string:library_reserve_list", "library_reserve_list", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47362L, 44L)));
        }
    }
}
