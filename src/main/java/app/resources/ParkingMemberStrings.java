/*
 * Maps an integer id to one of 30 Compose `StringResource` descriptors covering parking, payment
 * and member text: ids 0 to 28 each select a case, and any other id selects the default. Every
 * descriptor wraps one `ResourceItem` with no qualifiers, pointing at a byte range in the shared
 * `strings.commonMain.cvr` file. A caller builds an instance with an id and calls `invoke`, then
 * casts the returned `Object` to `StringResource`. The final id is the only state, so the mapping
 * for an instance never changes after construction.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

// Lazily builds one of several string resources, chosen by id.
public final class ParkingMemberStrings implements Function0 {
    /**
     * Selects the branch taken by `invoke`. It is assigned once by the constructor and is never
     * range-checked, so values outside 0 to 28 quietly reach the default branch.
     */
    public final int $id;

    /**
     * Keeps the id unchanged. For example, `new ParkingMemberStrings(9).invoke()` gives
     * `parking_update_hint`, and `new ParkingMemberStrings(30)` or `new ParkingMemberStrings(-5)`
     * gives `member_phone_carrier`.
     */
    public ParkingMemberStrings(int id) {
        this.$id = id;
    }

    /**
     * Each call constructs a new StringResource. Nothing in this class caches the result.
     */
    @Override
    public final Object invoke() {
        // The ids interleave three regions of the file. Parking and payment entries chain from
        // 54172 to 55472. Member and money entries sit near 51196 to 51670. `pay` stands alone at
        // 55984.
        switch (this.$id) {
            case 0:
                // Every case uses the same kotlin.collections.EmptySet.INSTANCE and the same file path; only the key and the two
                // numbers differ. Within a run, the first number plus the second plus one gives
                // the next entry's first number. For example, 54172 + 36 + 1 = 54209 for
                // parking_name_unknown.
                return new StringResource("string:parking_hour", "parking_hour", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54172L, 36L)));
            case 1:
                return new StringResource("string:parking_name_unknown", "parking_name_unknown", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54209L, 48L)));
            case 2:
                return new StringResource("string:parking_place", "parking_place", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54258L, 37L)));
            case 3:
                return new StringResource("string:parking_rule", "parking_rule", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54296L, 36L)));
            case 4:
                return new StringResource("string:parking_space_available", "parking_space_available", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54333L, 51L)));
            case 5:
                // Starts the member chain, which ids 17 and the default continue: 51196 + 29 + 1 =
                // 51226 for `member_ny_coupon`, then 51226 + 44 + 1 = 51271 for
                // `member_phone_carrier`.
                return new StringResource("string:member_logout", "member_logout", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51196L, 29L)));
            case 6:
                return new StringResource("string:parking_space_disable", "parking_space_disable", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54385L, 41L)));
            case 7:
                return new StringResource("string:parking_space_used", "parking_space_used", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54427L, 46L)));
            case 8:
                return new StringResource("string:parking_title", "parking_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54474L, 37L)));
            case 9:
                // With 147 bytes, this is the longest range in this switch. The chain then skips
                // id 10 and resumes at case 11: 54512 + 147 + 1 = 54660.
                return new StringResource("string:parking_update_hint", "parking_update_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54512L, 147L)));
            case 10:
                // Belongs to the member region and chains only to case 21: 51576 + 53 + 1 = 51630,
                // which is the offset of `money_redeem`.
                return new StringResource("string:member_wallet_remain_coin", "member_wallet_remain_coin", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51576L, 53L)));
            case 11:
                return new StringResource("string:parking_update_time", "parking_update_time", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54660L, 51L)));
            case 12:
                // Chains to no other entry here. The parking run ends at 55441 + 31 = 55472, well
                // short of this offset of 55984.
                return new StringResource("string:pay", "pay", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55984L, 19L)));
            case 13:
                // Continues the parking run after skipping case 12: 54660 + 51 + 1 = 54712.
                return new StringResource("string:pay_with_ntp", "pay_with_ntp", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54712L, 40L)));
            case 14:
                return new StringResource("string:payment_amount", "payment_amount", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54753L, 38L)));
            case 15:
                return new StringResource("string:payment_cash_amount", "payment_cash_amount", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54792L, 43L)));
            case 16:
                // This is the second-longest range at 133 bytes. It leads past member case 17 to
                // case 18: 54836 + 133 + 1 = 54970.
                return new StringResource("string:payment_fail_subtitle", "payment_fail_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54836L, 133L)));
            case 17:
                return new StringResource("string:member_ny_coupon", "member_ny_coupon", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51226L, 44L)));
            case 18:
                return new StringResource("string:payment_fail_title", "payment_fail_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54970L, 42L)));
            case 19:
                return new StringResource("string:payment_invoice_at_least_one", "payment_invoice_at_least_one", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55013L, 88L)));
            case 20:
                return new StringResource("string:payment_invoice_carrier", "payment_invoice_carrier", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55102L, 47L)));
            case 21:
                return new StringResource("string:money_redeem", "money_redeem", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51630L, 40L)));
            case 22:
                return new StringResource("string:payment_invoice_setting", "payment_invoice_setting", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55150L, 47L)));
            case 23:
                return new StringResource("string:payment_item_donate", "payment_item_donate", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55198L, 43L)));
            case 24:
                return new StringResource("string:payment_item_fee", "payment_item_fee", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55242L, 40L)));
            case 25:
                return new StringResource("string:payment_item_redeem", "payment_item_redeem", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55283L, 43L)));
            case 26:
                // Comes after cases 27 and 28 in the file, not before them: 55374 + 66 + 1 =
                // 55441. With 31 bytes it closes the parking run at 55472.
                return new StringResource("string:payment_ntp", "payment_ntp", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55441L, 31L)));
            case 27:
                // Follows case 25 directly: 55283 + 43 + 1 = 55327. It then leads to case 28 at
                // 55327 + 46 + 1 = 55374.
                return new StringResource("string:payment_ntp_redeem", "payment_ntp_redeem", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55327L, 46L)));
            case 28:
                return new StringResource("string:payment_ntp_remain", "payment_ntp_remain", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55374L, 66L)));
            default:
                // Reached for every id outside 0 to 28. Its offset of 51271 places it in the
                // member chain right after `member_ny_coupon`.
                return new StringResource("string:member_phone_carrier", "member_phone_carrier", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51271L, 44L)));
        }
    }
}
