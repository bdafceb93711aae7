/*
 * Resolves an integer index into one of thirty Compose string resource descriptors on demand,
 * using the kotlin Function0 contract. The constructor stores the index, and each invoke runs a
 * switch over it and returns a newly built StringResource holding one ResourceItem. Most keys are
 * prefixed input_, with a few prefixed hospital_ mixed in, and all point into the same
 * strings.commonMain.cvr file with no qualifiers. Instances share nothing but that file path, and
 * since the index is final each instance keeps returning the same key.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * Because the raw Function0 type is used, invoke's declared result is Object, so a caller
 * expecting StringResource must cast it. Nothing here enforces that type for callers.
 */
public final class InputStringProvider implements Function0 {
    /**
     * Any int is accepted. Values 0 to 28 pick a specific case, and all other values, negative or
     * 29 and above, reach the default branch.
     */
    public final int index;

    /**
     * No range check is done here, so an invalid index shows up only in the text that invoke later
     * resolves.
     */
    public InputStringProvider(int index) {
        this.index = index;
    }

    /**
     * Each call builds a fresh StringResource and ResourceItem. Repeated calls give equal content
     * but distinct objects.
     */
    @Override
    public final Object invoke() {
        // In each branch the first string is "string:" plus the key and the second is the bare
        // key, and the two must be edited together. Case numbers are not in key order, so adding
        // or reordering cases changes which resource an existing index produces.
        switch (this.index) {
            case 0:
                // Worked example: new InputStringProvider(0).invoke() yields
                // input_error_content_invalid with a ResourceItem carrying 37604 and 59. These are
                // the position and length the resources library uses to read that entry from the
                // .cvr file.
                return new StringResource("string:input_error_content_invalid", "input_error_content_invalid", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 37604L, 59L)));
            case 1:
                return new StringResource("string:input_error_eight_digit", "input_error_eight_digit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 37664L, 59L)));
            case 2:
                // Index 2 returns a hospital_ key placed among input_ keys. Its offset 34605 lies
                // below case 0's 37604, which shows that offsets follow the file, not the switch.
                return new StringResource("string:hospital_cancel_success", "hospital_cancel_success", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34605L, 51L)));
            case 3:
                return new StringResource("string:input_error_empty", "input_error_empty", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 37724L, 49L)));
            case 4:
                return new StringResource("string:input_error_is_already_member", "input_error_is_already_member", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 37774L, 133L)));
            case 5:
                return new StringResource("string:input_error_mail_content_limit", "input_error_mail_content_limit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 37908L, 86L)));
            case 6:
                // Index 6 (input_error_pwd) sits at 38238, after the entries for indexes 7, 8 and
                // 9 (37995, 38075, 38152), so here too switch order and file order differ. Each
                // offset and length pair must match its own key's entry exactly.
                return new StringResource("string:input_error_pwd", "input_error_pwd", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38238L, 63L)));
            case 7:
                return new StringResource("string:input_error_pwd_invalid", "input_error_pwd_invalid", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 37995L, 79L)));
            case 8:
                return new StringResource("string:input_error_pwd_not_same", "input_error_pwd_not_same", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38075L, 76L)));
            case 9:
                return new StringResource("string:input_error_pwd_too_short", "input_error_pwd_too_short", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38152L, 85L)));
            case 10:
                return new StringResource("string:input_error_search_empty", "input_error_search_empty", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38369L, 80L)));
            case 11:
                // Index 11 is one of five hospital_ keys, with indexes 2, 13, 23 and 24. Every
                // other branch, the default included, returns an input_ key.
                return new StringResource("string:hospital_booking_info_title", "hospital_booking_info_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34221L, 71L)));
            case 12:
                return new StringResource("string:input_error_search_empty_short", "input_error_search_empty_short", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38302L, 66L)));
            case 13:
                return new StringResource("string:hospital_current_number_progress", "hospital_current_number_progress", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34657L, 76L)));
            case 14:
                return new StringResource("string:input_fee_identity_placeholder", "input_fee_identity_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38450L, 82L)));
            case 15:
                return new StringResource("string:input_fee_identity_title", "input_fee_identity_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38533L, 64L)));
            case 16:
                return new StringResource("string:input_identity_number_title", "input_identity_number_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38598L, 63L)));
            case 17:
                return new StringResource("string:input_identity_placeholder", "input_identity_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38662L, 62L)));
            case 18:
                return new StringResource("string:input_identity_title", "input_identity_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38725L, 44L)));
            case 19:
                return new StringResource("string:input_invoice_carrier_placeholder", "input_invoice_carrier_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38770L, 97L)));
            case 20:
                return new StringResource("string:input_invoice_date_title", "input_invoice_date_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38868L, 56L)));
            case 21:
                return new StringResource("string:input_invoice_no_prefix_placeholder", "input_invoice_no_prefix_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38925L, 47L)));
            case 22:
                return new StringResource("string:input_invoice_no_suffix_placeholder", "input_invoice_no_suffix_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38973L, 55L)));
            case 23:
                return new StringResource("string:hospital_booking_name", "hospital_booking_name", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34293L, 37L)));
            case 24:
                return new StringResource("string:hospital_current_progress", "hospital_current_progress", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34734L, 49L)));
            case 25:
                return new StringResource("string:input_invoice_no_title", "input_invoice_no_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39029L, 46L)));
            case 26:
                // Index 26 jumps to offset 40312 while index 27 goes back to 39076, so
                // neighbouring cases need not be neighbouring entries in the file.
                return new StringResource("string:input_mail_landline_placeholder", "input_mail_landline_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40312L, 67L)));
            case 27:
                return new StringResource("string:input_invoice_note_placeholder", "input_invoice_note_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39076L, 54L)));
            case 28:
                return new StringResource("string:input_mail_mobile_placeholder", "input_mail_mobile_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40380L, 65L)));
            // Index 29 and every unmatched value, such as -1, fall through to here and return
            // input_mail_place_district_placeholder. A mistaken index therefore gives a wrong
            // placeholder rather than an exception.
            default:
                // As in all branches, the ResourceItem gets kotlin's EmptySet as its qualifier
                // set. No locale or other qualifier selects among variants, so this single item is
                // the only one offered for the key.
                return new StringResource("string:input_mail_place_district_placeholder", "input_mail_place_district_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40446L, 65L)));
        }
    }
}
