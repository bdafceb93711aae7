/*
 * Supplies Compose Multiplatform string resource descriptors lazily through Kotlin's Function0
 * interface. A caller fixes the choice once by passing a selector to the constructor, then calls
 * invoke() as often as needed. Each call switches on that selector and assembles a StringResource
 * from constant key, path and number arguments. The selector is the only state and is final, so
 * every call on one instance builds from the same arguments and calls need no ordering. Because
 * the raw Function0 makes invoke() return Object, callers must cast the result to StringResource.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

/**
 * Maps one int selector to one string resource descriptor, built on each call to invoke(). Every
 * case uses the same resource file path and the same kotlin.collections.EmptySet.INSTANCE value. Only the key and the two numbers
 * after the path differ between cases.
 */
public final class EventStringSupplier implements Function0 {

    // Picks which string resource invoke() builds.
    public final int selector;

    /**
     * Accepts any int without a range check. A selector outside 0 to 28 is not rejected here; the
     * default branch in invoke() resolves it later.
     */
    public EventStringSupplier(int selector) {
        this.selector = selector;
    }

    /**
     * Builds a new StringResource on every call and caches nothing in this class. A caller that needs a
     * single instance has to keep the result itself.
     */
    @Override
    public final Object invoke() {
        // Cases 0 through 28 are explicit, and every other value, including negatives, falls
        // through to default. For example, selectors 29, 100 and -1 all produce
        // event_detail_reward_coupon_hint. Adding a case numbered 29 or higher would take that
        // selector away from the default key.
        switch (this.selector) {
            case 0:
                // Each case passes the key prefixed with string: as the id, then the bare key,
                // then a one-element set from SetsKt.setOf holding a single ResourceItem with no
                // qualifiers. In the Compose resources ResourceItem constructor, the two trailing
                // numbers are the offset and size of the entry inside the file at the path. Here
                // 25809 plus 53 gives 25862, and case 1 starts right after it at 25863.
                return new StringResource("string:empty_no_file", "empty_no_file", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25809, 53)));
            case 1:
                return new StringResource("string:empty_no_voucher", "empty_no_voucher", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25863, 56)));
            case 2:
                return new StringResource("string:empty_pet_info_title", "empty_pet_info_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25920, 60)));
            case 3:
                // Selector numbers do not follow position in the file. Case 3 points at offset
                // 23540, before case 2's 25920, and cases 9, 15, 20 and 27 also jump back to
                // offsets in the 23000s. Sorting or renumbering the cases would change which
                // string each existing selector returns.
                return new StringResource("string:confirm_booking_opd", "confirm_booking_opd", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23540, 43)));
            case 4:
                return new StringResource("string:empty_push_title", "empty_push_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25981, 44)));
            case 5:
                return new StringResource("string:empty_unpaid_bill_title", "empty_unpaid_bill_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26026, 55)));
            case 6:
                return new StringResource("string:empty_wallet_record_title", "empty_wallet_record_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26082, 57)));
            case 7:
                // File order resumes from case 6: 26082 plus 57 is 26139, and enable_now starts at
                // 26140. The key strings and the number pair are separate arguments, and nothing
                // here checks that they agree, so each key must keep its own offset and size when
                // cases are edited.
                return new StringResource("string:enable_now", "enable_now", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26140, 34)));
            case 8:
                return new StringResource("string:enter_invoice_resubmit", "enter_invoice_resubmit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26175, 54)));
            case 9:
                return new StringResource("string:contact_cs", "contact_cs", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23933, 34)));
            case 10:
                return new StringResource("string:enter_invoice_scan_invoice", "enter_invoice_scan_invoice", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26230, 58)));
            case 11:
                return new StringResource("string:enter_invoice_tab_scan", "enter_invoice_tab_scan", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26289, 46)));
            case 12:
                return new StringResource("string:enter_invoice_tab_type", "enter_invoice_tab_type", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26336, 46)));
            case 13:
                return new StringResource("string:enter_invoice_title", "enter_invoice_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26383, 51)));
            case 14:
                return new StringResource("string:event_coupon_unit", "event_coupon_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26435, 37)));
            case 15:
                return new StringResource("string:confirm_change", "confirm_change", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23584, 38)));
            case 16:
                return new StringResource("string:event_detail_agent_title", "event_detail_agent_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26473, 48)));
            case 17:
                return new StringResource("string:event_detail_challenge_reward_left", "event_detail_challenge_reward_left", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26522, 66)));
            case 18:
                return new StringResource("string:event_detail_content_title", "event_detail_content_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26589, 50)));
            case 19:
                // At 164, this entry's size is the largest so far. The next entry in file order
                // still starts right after it: 26640 plus 164 is 26804, and case 21 begins at
                // 26805, the same one-unit gap seen between cases 0 and 1.
                return new StringResource("string:event_detail_method_check_in_description", "event_detail_method_check_in_description", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26640, 164)));
            case 20:
                return new StringResource("string:contact_us_cs_business_hours", "contact_us_cs_business_hours", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23968, 64)));
            case 21:
                return new StringResource("string:event_detail_method_quest_description", "event_detail_method_quest_description", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26805, 109)));
            case 22:
                return new StringResource("string:event_detail_method_title", "event_detail_method_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26915, 49)));
            case 23:
                return new StringResource("string:event_detail_place_title", "event_detail_place_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26965, 48)));
            case 24:
                return new StringResource("string:event_detail_prize_title", "event_detail_prize_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27014, 48)));
            case 25:
                return new StringResource("string:event_detail_qa_title", "event_detail_qa_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27063, 45)));
            case 26:
                // Case 26 has the largest size in this class, 216, ending at 27324. The next entry
                // in file order is case 28 at 27326, because case 27, which sits between them in
                // the switch, points back to offset 23623.
                return new StringResource("string:event_detail_qrcode_hint", "event_detail_qrcode_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27109, 216)));
            case 27:
                return new StringResource("string:confirm_close", "confirm_close", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23623, 37)));
            case 28:
                return new StringResource("string:event_detail_reward_coin_hint", "event_detail_reward_coin_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27326, 129)));
            // Default is reached by selector 29 and by every value outside 0 to 28. Its entry at
            // 27456 follows case 28 in the file, since 27326 plus 129 is 27455.
            default:
                return new StringResource("string:event_detail_reward_coupon_hint", "event_detail_reward_coupon_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27456, 135)));
        }
    }
}
