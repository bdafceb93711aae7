/*
 * Maps an integer id, fixed at construction, to a Compose Multiplatform StringResource that
 * describes one input-field string. The id is stored once and read by invoke, which switches on it
 * to build the descriptor. Ids 0 to 28 select their own entries, and every other id, negatives
 * included, falls to the default. Each descriptor names a key and points at one byte range of the
 * shared strings.commonMain.cvr file; reading the text itself is left to the resources library
 * that receives the descriptor.
 */
package app.resources;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Implements the raw Kotlin Function0 interface, so a caller holding it as a zero-argument
 * function gets back an untyped Object and must cast it to StringResource.
 */
public final class InputFieldStrings implements Function0 {
    /**
     * Selector read by every invoke call. It is final, so an instance always yields the same
     * entry, and nothing checks its range when it is set.
     */
    public final int $id;

    /**
     * Accepts any int. An id outside 0 to 28 is not rejected here; it resolves to the default
     * entry later.
     */
    public InputFieldStrings(int id) {
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case numbers follow neither the alphabetical order of the names nor the order of their
        // offsets in the file. Only this table fixes which id means which string, so renumbering a
        // case changes the text that every holder of that id receives.
        switch (this.$id) {
            case 0:
                // The key is the name with a "string:" prefix. The single ResourceItem has an
                // empty qualifier set, so it is not tied to any language or theme, and its last
                // two numbers are the byte offset and length in the cvr file. Here 40512 plus 108
                // is 40620, and case 1 begins one byte after that, at 40621.
                return new StringResource("string:input_mail_place_gps_placeholder", "input_mail_place_gps_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40512L, 108L)));
            case 1:
                return new StringResource("string:input_mail_place_gps_title", "input_mail_place_gps_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40621L, 46L)));
            case 2:
                return new StringResource("string:input_mail_place_manual_placeholder", "input_mail_place_manual_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40668L, 87L)));
            case 3:
                return new StringResource("string:input_mail_place_manual_title", "input_mail_place_manual_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40756L, 53L)));
            case 4:
                return new StringResource("string:input_mail_place_placeholder", "input_mail_place_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40810L, 72L)));
            case 5:
                return new StringResource("string:input_mail_place_title", "input_mail_place_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40883L, 46L)));
            case 6:
                // Offset 39639 lies well before the mail_place entries around it, so ids are not
                // laid out in file order. If the cvr file changes and bytes shift, the offsets of
                // every affected case here must shift with them.
                return new StringResource("string:input_login_username_placeholder", "input_login_username_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39639L, 100L)));
            case 7:
                return new StringResource("string:input_name_placeholder", "input_name_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40930L, 58L)));
            case 8:
                return new StringResource("string:input_name_title", "input_name_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40989L, 32L)));
            case 9:
                // Case 9 sits at 39131 with length 60, and 39131 plus 60 is 39191. Case 21 starts
                // at 39192, so the two invoice strings are neighbours in the file even though
                // their ids are far apart.
                return new StringResource("string:input_invoice_note_title", "input_invoice_note_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39131L, 60L)));
            case 10:
                return new StringResource("string:input_new_pwd_placeholder", "input_new_pwd_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41022L, 97L)));
            case 11:
                return new StringResource("string:input_nickname_placeholder", "input_nickname_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41120L, 66L)));
            case 12:
                return new StringResource("string:input_old_pwd_placeholder", "input_old_pwd_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41187L, 61L)));
            case 13:
                return new StringResource("string:input_others", "input_others", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41249L, 28L)));
            case 14:
                return new StringResource("string:input_phone_taiwan_placeholder", "input_phone_taiwan_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41278L, 70L)));
            case 15:
                return new StringResource("string:input_phone_taiwan_title", "input_phone_taiwan_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41349L, 40L)));
            case 16:
                return new StringResource("string:input_phone_title", "input_phone_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41390L, 41L)));
            case 17:
                // Case 17 starts at 39740, one byte past the end of case 6 (39639 plus 100 is
                // 39739). Case 28 follows it in the same way, at 39790.
                return new StringResource("string:input_mail_category_title", "input_mail_category_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39740L, 49L)));
            case 18:
                return new StringResource("string:input_pickup_library_placeholder", "input_pickup_library_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41432L, 68L)));
            case 19:
                return new StringResource("string:input_pwd_placeholder", "input_pwd_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41501L, 69L)));
            case 20:
                return new StringResource("string:input_pwd_title", "input_pwd_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41571L, 31L)));
            case 21:
                // Case 21 ends the invoice pair: 39192 plus 63 is 39255.
                return new StringResource("string:input_invoice_price_placeholder", "input_invoice_price_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39192L, 63L)));
            case 22:
                return new StringResource("string:input_register_email_placeholder", "input_register_email_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41603L, 64L)));
            case 23:
                return new StringResource("string:input_register_email_title", "input_register_email_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41668L, 42L)));
            case 24:
                return new StringResource("string:input_search_store_placeholder", "input_search_store_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41711L, 54L)));
            case 25:
                return new StringResource("string:input_select_hospital_placeholder", "input_select_hospital_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41766L, 61L)));
            case 26:
                return new StringResource("string:input_select_placeholder", "input_select_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41828L, 44L)));
            case 27:
                return new StringResource("string:input_sender_gender_placeholder", "input_sender_gender_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41873L, 59L)));
            case 28:
                // Case 28's span ends at 39790 plus 77, which is 39867, well before case 0 starts
                // at 40512.
                return new StringResource("string:input_mail_content_detail_placeholder", "input_mail_content_detail_placeholder", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39790L, 77L)));
            // Catches every id not matched above, not only 29, so an out-of-range id yields the
            // sender-gender title rather than an error. Its span, 41933 plus 41, reaches 41974,
            // the highest end in this table.
            default:
                return new StringResource("string:input_sender_gender_title", "input_sender_gender_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41933L, 41L)));
        }
    }
}
