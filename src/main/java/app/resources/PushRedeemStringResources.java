/*
 * Supplies Compose string resource descriptors for push, preference, redeem and register texts,
 * chosen by an integer fixed at construction. Each invoke call switches on that id and builds a
 * new StringResource whose one ResourceItem names a byte offset and length in the shared common
 * strings file. Ids 0 through 28 map to explicit keys, and any other int returns the default key,
 * so no id fails. The result comes back as Object through Function0, and callers cast it.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

/**
 * Raw Function0 implementation acting as a zero-argument supplier of one descriptor. Because the
 * type parameter is absent, the compiler does not check the cast callers make from Object to
 * StringResource.
 */
public final class PushRedeemStringResources implements Function0 {
    /**
     * Selector read only by invoke; final, so an instance keeps returning the same key for its
     * whole life.
     */
    public final int $id;

    /**
     * Stores the id as given, with no range check; unlisted values such as 29 or -1 are handled
     * only by invoke's default branch.
     */
    public PushRedeemStringResources(int id) {
        this.$id = id;
    }

    /**
     * Allocates on every call, so repeated calls on one instance give distinct objects carrying
     * identical key, id and byte range.
     */
    @Override
    public final Object invoke() {
        // Ids are not in key or offset order. Ids 6, 9, 17, 21 and 28 select point_shop and pet
        // entries lying between offsets 56580 and 57066, while every other case points at 57527 or
        // higher, and register at id 26 sits at 59217, beyond register_account_section at 58605.
        // An id's key must be read from its case, not guessed from its neighbours.
        switch (this.$id) {
            case 0:
                // The descriptor id is "string:" followed by the key, and the item has an empty
                // qualifier set, so no locale or environment condition is attached. The numbers
                // give where the entry starts in the cvr file and how many bytes it spans.
                return new StringResource("string:preference_setting_get_push", "preference_setting_get_push", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57527, 51)));
            case 1:
                return new StringResource("string:preference_setting_hint", "preference_setting_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57579, 99)));
            case 2:
                return new StringResource("string:preference_setting_message_type", "preference_setting_message_type", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57679, 55)));
            case 3:
                return new StringResource("string:preference_setting_title", "preference_setting_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57735, 56)));
            case 4:
                return new StringResource("string:pregnancy_title", "pregnancy_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57792, 39)));
            case 5:
                return new StringResource("string:progress_continue", "progress_continue", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57832, 33)));
            case 6:
                // Worked example: id 6 reads 60 bytes from 56867, ending at 56926, and id 17
                // starts at 56928, so the two point_shop column entries are adjacent in the file
                // despite their ids being 11 apart.
                return new StringResource("string:point_shop_detail_address_column", "point_shop_detail_address_column", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56867, 60)));
            case 7:
                return new StringResource("string:push_detail_title", "push_detail_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57866, 33)));
            case 8:
                return new StringResource("string:push_tab_personal", "push_tab_personal", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57900, 33)));
            case 9:
                return new StringResource("string:pet_news", "pet_news", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56580, 32)));
            case 10:
                return new StringResource("string:push_tab_system", "push_tab_system", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57934, 31)));
            case 11:
                return new StringResource("string:push_title", "push_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57966, 34)));
            case 12:
                return new StringResource("string:redeem", "redeem", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58456, 22)));
            case 13:
                // Worked example: redeem_current_ratio spans 48 bytes from 58001, so its last byte
                // is at 58048, one byte before redeem_hg_unit begins at 58050. Offsets and lengths
                // must match the cvr file exactly, or the read returns the wrong bytes.
                return new StringResource("string:redeem_current_ratio", "redeem_current_ratio", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58001, 48)));
            case 14:
                return new StringResource("string:redeem_hg_unit", "redeem_hg_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58050, 42)));
            case 15:
                return new StringResource("string:redeem_ipass_deposit_unit", "redeem_ipass_deposit_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58093, 45)));
            case 16:
                return new StringResource("string:redeem_ipass_esg_unit", "redeem_ipass_esg_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58139, 41)));
            case 17:
                return new StringResource("string:point_shop_detail_channel_column", "point_shop_detail_channel_column", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56928, 60)));
            case 18:
                return new StringResource("string:redeem_ntp_unit", "redeem_ntp_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58181, 35)));
            case 19:
                return new StringResource("string:redeem_out_of_stock", "redeem_out_of_stock", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58217, 43)));
            case 20:
                return new StringResource("string:redeem_ratio_hint", "redeem_ratio_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58261, 57)));
            case 21:
                return new StringResource("string:pet_notice", "pet_notice", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56613, 34)));
            case 22:
                return new StringResource("string:redeem_remain", "redeem_remain", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58414, 41)));
            case 23:
                return new StringResource("string:redeem_remain_amount", "redeem_remain_amount", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58319, 56)));
            case 24:
                return new StringResource("string:redeem_remain_percent", "redeem_remain_percent", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58376, 37)));
            case 25:
                return new StringResource("string:refresh_network", "refresh_network", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58479, 39)));
            case 26:
                return new StringResource("string:register", "register", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59217, 24)));
            case 27:
                return new StringResource("string:register_account_section", "register_account_section", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58605, 40)));
            case 28:
                // The longest point_shop entry: 78 bytes from 56989, ending at 57066, the highest
                // offset among the low-offset group of ids.
                return new StringResource("string:point_shop_detail_max_quantity", "point_shop_detail_max_quantity", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56989, 78)));
            // Every id without a case, negative values included, lands here and gets
            // register_account_section_subtitle (85 bytes from 58519). An out-of-range id
            // therefore shows this text instead of failing, and a new key must get its own case
            // rather than rely on this branch.
            default:
                return new StringResource("string:register_account_section_subtitle", "register_account_section_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58519, 85)));
        }
    }
}
