/*
 * Resolves an integer id, fixed at construction, to a Compose Multiplatform StringResource for one
 * of a set of store, transfer, unbind, update, verify and voucher labels. invoke switches on the
 * stored id: ids 0 to 28 pick their own entry, and any other int falls to the default. Each result
 * carries a key and a single byte range inside the shared strings.commonMain.cvr file, which the
 * resources library reads when the text is needed.
 */
package app.resources;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * As a raw Function0 it returns Object, so a caller must cast the result to StringResource.
 */
public final class VoucherAndTransferStrings implements Function0 {
    /**
     * Final and never validated. The same instance always maps to the same entry, and a bad value
     * shows up only as the default entry.
     */
    public final int $id;

    public VoucherAndTransferStrings(int id) {
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids follow neither name order nor file order, since store, terms and transfer entries
        // are mixed in among later names. The table itself is the only record of which id means
        // which string.
        switch (this.$id) {
            case 0:
                // The ResourceItem has no qualifiers, and its numbers are the offset and length in
                // the cvr file. Here 61136 plus 57 is 61193, and case 2 starts one byte later, at
                // 61194.
                return new StringResource("string:store_btn_map", "store_btn_map", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61136L, 57L)));
            case 1:
                // Case 1's span ends at 62450 plus 65, which is 62515. Case 3 follows at 62516,
                // then case 4 at 62617 and case 5 at 62677, each one byte past the end of the one
                // before.
                return new StringResource("string:transfer_send_user_wallet", "transfer_send_user_wallet", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62450L, 65L)));
            case 2:
                return new StringResource("string:store_btn_platform", "store_btn_platform", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61194L, 42L)));
            case 3:
                return new StringResource("string:transfer_send_verify_message", "transfer_send_verify_message", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62516L, 100L)));
            case 4:
                return new StringResource("string:transfer_send_wallet_amount", "transfer_send_wallet_amount", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62617L, 59L)));
            case 5:
                return new StringResource("string:transfer_title", "transfer_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62677L, 42L)));
            case 6:
                return new StringResource("string:unbind", "unbind", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62749L, 30L)));
            case 7:
                // Case 7 comes before case 6 in the file: 62720 plus 28 is 62748, and case 6
                // begins at 62749. The short and long unbind strings are therefore stored in the
                // reverse of their id order.
                return new StringResource("string:unbind_short", "unbind_short", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62720L, 28L)));
            case 8:
                return new StringResource("string:unpin_top", "unpin_top", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62780L, 33L)));
            case 9:
                return new StringResource("string:update", "update", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62849L, 22L)));
            case 10:
                // The same reversal appears here: case 10, at 62814 plus 34, ends at 62848, just
                // before case 9 at 62849.
                return new StringResource("string:update_now", "update_now", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62814L, 34L)));
            case 11:
                return new StringResource("string:terms_tab_use", "terms_tab_use", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61599L, 37L)));
            case 12:
                return new StringResource("string:use_gallery", "use_gallery", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62872L, 35L)));
            case 13:
                return new StringResource("string:use_now", "use_now", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62908L, 31L)));
            case 14:
                return new StringResource("string:store_btn_recycle", "store_btn_recycle", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61237L, 45L)));
            case 15:
                return new StringResource("string:venue_platform_title", "venue_platform_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62940L, 44L)));
            case 16:
                return new StringResource("string:venue_recycle_title", "venue_recycle_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62985L, 47L)));
            case 17:
                return new StringResource("string:verify", "verify", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63068L, 22L)));
            case 18:
                // Case 18 at 63033 plus 34 reaches 63067, and case 17 follows at 63068, again the
                // reverse of id order.
                return new StringResource("string:verify_now", "verify_now", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63033L, 34L)));
            case 19:
                return new StringResource("string:video_attachment", "video_attachment", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63091L, 44L)));
            case 20:
                return new StringResource("string:voucher_detail_expired_time", "voucher_detail_expired_time", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63136L, 59L)));
            case 21:
                return new StringResource("string:voucher_detail_qrcode", "voucher_detail_qrcode", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63196L, 41L)));
            case 22:
                return new StringResource("string:terms_title", "terms_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61637L, 59L)));
            case 23:
                return new StringResource("string:voucher_detail_serial", "voucher_detail_serial", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63369L, 37L)));
            case 24:
                // At 130 bytes this is the largest span in the table. 63238 plus 130 is 63368, and
                // case 23 starts at 63369, so this entry also comes before a lower id in the file.
                return new StringResource("string:voucher_detail_serial_hint", "voucher_detail_serial_hint", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63238L, 130L)));
            case 25:
                return new StringResource("string:voucher_detail_title", "voucher_detail_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63407L, 44L)));
            case 26:
                return new StringResource("string:store_detail_info", "store_detail_info", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61283L, 45L)));
            case 27:
                return new StringResource("string:voucher_detail_url", "voucher_detail_url", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63452L, 42L)));
            case 28:
                return new StringResource("string:voucher_detail_use_info", "voucher_detail_use_info", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63634L, 51L)));
            default:
                // Reached by 29 and by every other unmatched id, negatives included, so an id
                // outside 0 to 28 yields this entry rather than an error. Its span, 63495 plus 67,
                // ends at 63562, before case 28 at 63634.
                return new StringResource("string:voucher_detail_use_info_pay", "voucher_detail_use_info_pay", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63495L, 67L)));
        }
    }
}
