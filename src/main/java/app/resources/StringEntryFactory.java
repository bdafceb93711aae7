/*
 * Maps an integer chosen at construction to one Compose Multiplatform StringResource descriptor,
 * built anew on each call. invoke switches on the stored index and returns a StringResource whose
 * id is the key prefixed with "string:". Its single ResourceItem points at a byte range inside one
 * generated strings file. Indices 0 to 28 each have their own case, and every other value,
 * negative or above 28, falls to the default. Because the class implements Kotlin's Function0, an
 * instance can be handed to LazyKt.lazy, which calls invoke once and keeps the result.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * The only state is the index. Two instances with the same index produce descriptors with
 * identical contents but as distinct objects, so any caching has to happen in whatever calls
 * invoke.
 */
public final class StringEntryFactory implements Function0 {
    /**
     * Set once at construction and not validated. Any int is accepted, and which entry it selects
     * is decided only in invoke.
     */
    public final int index;

    public StringEntryFactory(int i) {
        this.index = i;
    }

    /**
     * Function0 is implemented as a raw type, so invoke is declared to return Object, and callers
     * needing a StringResource must cast the result.
     */
    @Override
    public final Object invoke() {
        // Every branch returns. Each call allocates a new StringResource, a new ResourceItem and a
        // new set, even when the same index is used again.
        switch (this.index) {
            // In each ResourceItem the third argument is the byte offset and the fourth is the
            // byte size within the file. Case 0 reads 55 bytes starting at 47407, up to 47462
            // exclusive.
            case 0:
                // Every entry uses kotlin.collections.EmptySet.INSTANCE, the same generated path and a
                // one-element collection. The two long values are literals tied to that file, and
                // nothing here checks them against it.
                return new StringResource("string:library_reserve_pick_up_library", "library_reserve_pick_up_library", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47407L, 55L)));
            // Case 1 covers 62 bytes from 45571, ending at 45633 exclusive, and case 13 starts at
            // 45634. Neighboring ranges are one byte apart, so a size larger by two or more would
            // reach into case 13's range.
            case 1:
                return new StringResource("string:ipass_esg_record_title", "ipass_esg_record_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45571L, 62L)));
            case 2:
                return new StringResource("string:library_reserve_record_end_date", "library_reserve_record_end_date", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47463L, 67L)));
            case 3:
                return new StringResource("string:library_reserve_record_pick_up_code", "library_reserve_record_pick_up_code", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47531L, 79L)));
            case 4:
                return new StringResource("string:library_reserve_record_reserve_date", "library_reserve_record_reserve_date", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47611L, 71L)));
            case 5:
                return new StringResource("string:library_reserve_record_start_date", "library_reserve_record_start_date", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47683L, 69L)));
            case 6:
                return new StringResource("string:library_reserve_record_status", "library_reserve_record_status", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47753L, 53L)));
            case 7:
                return new StringResource("string:library_reserve_record_tab_pick_up", "library_reserve_record_tab_pick_up", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47807L, 58L)));
            // Offsets do not follow case order. Case 8 sits at 45995, below case 2's 47463, so the
            // index only selects an entry and says nothing about its position in the file.
            case 8:
                return new StringResource("string:library_book_vol", "library_book_vol", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45995L, 32L)));
            case 9:
                return new StringResource("string:library_reserve_record_tab_reserving", "library_reserve_record_tab_reserving", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47866L, 60L)));
            case 10:
                return new StringResource("string:library_reserve_record_title", "library_reserve_record_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47927L, 52L)));
            case 11:
                return new StringResource("string:library_reserve_record_waiting", "library_reserve_record_waiting", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47980L, 66L)));
            case 12:
                return new StringResource("string:library_reserve_select_volume", "library_reserve_select_volume", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48047L, 53L)));
            case 13:
                return new StringResource("string:ipass_esg_record_use_carbon_point", "ipass_esg_record_use_carbon_point", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45634L, 61L)));
            case 14:
                return new StringResource("string:library_reserve_title", "library_reserve_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48101L, 37L)));
            case 15:
                return new StringResource("string:library_search_book", "library_search_book", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48139L, 43L)));
            case 16:
                return new StringResource("string:library_search_title", "library_search_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48183L, 44L)));
            case 17:
                return new StringResource("string:library_title", "library_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48228L, 37L)));
            // As in every case here, the id is the key with the "string:" prefix, so renaming a
            // key means changing both strings together.
            case 18:
                return new StringResource("string:login", "login", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48416L, 21L)));
            case 19:
                return new StringResource("string:library_bookmark_detail_title", "library_bookmark_detail_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46028L, 53L)));
            case 20:
                return new StringResource("string:login_not_member", "login_not_member", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48266L, 60L)));
            case 21:
                return new StringResource("string:login_now", "login_now", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48327L, 33L)));
            case 22:
                return new StringResource("string:login_other_method", "login_other_method", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48361L, 54L)));
            case 23:
                return new StringResource("string:logout", "logout", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48438L, 22L)));
            case 24:
                return new StringResource("string:mail_add", "mail_add", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48807L, 32L)));
            case 25:
                return new StringResource("string:ipass_redeem_title", "ipass_redeem_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45696L, 58L)));
            // This is the largest size in the switch, 165 bytes, spanning 48461 to 48626
            // exclusive. Case 27 begins at 48627.
            case 26:
                return new StringResource("string:mail_add_info_hidden_hint", "mail_add_info_hidden_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48461L, 165L)));
            case 27:
                return new StringResource("string:mail_add_title", "mail_add_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48627L, 38L)));
            case 28:
                return new StringResource("string:mail_add_upload_file_subtitle", "mail_add_upload_file_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48666L, 89L)));
            // Reached for 29 and for any index outside 0 to 28, including negatives, so an
            // out-of-range index yields this entry instead of failing. Its range, 50 bytes from
            // 48756, ends at 48806 exclusive, one byte before case 24 at 48807.
            default:
                return new StringResource("string:mail_add_upload_file_title", "mail_add_upload_file_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48756L, 50L)));
        }
    }
}
