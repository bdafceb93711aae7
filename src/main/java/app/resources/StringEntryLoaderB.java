/*
 * Builds one string resource descriptor per call, chosen by an integer index fixed at
 * construction. invoke switches on the index and constructs a StringResource whose id is "string:"
 * followed by the key, and whose single item names a byte offset and length in the common strings
 * .cvr file. Cases 0 to 28 are explicit; every other index, including negative ones and 29,
 * reaches the default entry. No state is shared or cached, so instances can be created and invoked
 * in any order.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * Uses the raw Function0 type, so invoke returns Object and callers must cast to StringResource.
 */
public final class StringEntryLoaderB implements Function0 {
    /**
     * Set once by the constructor and never changed, so an instance always produces the same key
     * on every call.
     */
    public final int index;

    public StringEntryLoaderB(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch allocates a new StringResource and a new one-element set, so two calls on
        // one instance return separate objects with the same contents.
        switch(this.index) {
            case 0: {
                // The item's qualifier set is empty and it is the sole member of the set, giving
                // one variant for the key; the longs are offset 59716 and length 48, covering
                // bytes 59716 through 59763.
                return new StringResource("string:search_paid_bill", "search_paid_bill", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59716L, 48L)));
            }
            case 1: {
                // Index order does not track file order: index 1 points back to 57181, well before
                // index 0 at 59716.
                return new StringResource("string:point_shop_detail_redeem_quantity", "point_shop_detail_redeem_quantity", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57181L, 49L)));
            }
            case 2: {
                return new StringResource("string:search_result_title", "search_result_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59765L, 43L)));
            }
            case 3: {
                return new StringResource("string:search_unpaid_bill", "search_unpaid_bill", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59809L, 50L)));
            }
            case 4: {
                // The shortest entry in this file, with a length of 20; lengths are per entry and
                // must match the stored bytes exactly.
                return new StringResource("string:seen", "seen", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59883L, 20L)));
            }
            case 5: {
                return new StringResource("string:select_agent_title", "select_agent_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59904L, 50L)));
            }
            case 6: {
                return new StringResource("string:select_all", "select_all", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59955L, 26L)));
            }
            case 7: {
                return new StringResource("string:select_file", "select_file", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59982L, 35L)));
            }
            case 8: {
                // Index 8 lies after index 14 in the file: 60123 + 38 = 60161, and this entry
                // starts at 60162.
                return new StringResource("string:send", "send", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60162L, 20L)));
            }
            case 9: {
                // Index 9 sits directly before index 21: 56767 + 38 = 56805, with index 21
                // starting at 56806.
                return new StringResource("string:picture_taking", "picture_taking", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56767L, 38L)));
            }
            case 10: {
                return new StringResource("string:send_info", "send_info", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60018L, 33L)));
            }
            case 11: {
                return new StringResource("string:send_mail", "send_mail", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60052L, 33L)));
            }
            case 12: {
                return new StringResource("string:point_shop_detail_redeem_title", "point_shop_detail_redeem_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57231L, 46L)));
            }
            case 13: {
                return new StringResource("string:send_otp", "send_otp", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60086L, 36L)));
            }
            case 14: {
                return new StringResource("string:send_to_cs", "send_to_cs", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60123L, 38L)));
            }
            case 15: {
                // Index 15 follows index 27 in the file: 60901 + 29 = 60930, and this entry begins
                // at 60931.
                return new StringResource("string:setting", "setting", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60931L, 23L)));
            }
            case 16: {
                return new StringResource("string:setting_app_tutorial", "setting_app_tutorial", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60183L, 48L)));
            }
            case 17: {
                return new StringResource("string:setting_app_version", "setting_app_version", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60232L, 51L)));
            }
            case 18: {
                // Indexes 18 and 19 are adjacent: 60284 + 66 = 60350, and index 19 starts at
                // 60351.
                return new StringResource("string:setting_customer_service_email", "setting_customer_service_email", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60284L, 66L)));
            }
            case 19: {
                return new StringResource("string:setting_customer_service_phone", "setting_customer_service_phone", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60351L, 66L)));
            }
            case 20: {
                return new StringResource("string:setting_issue_report", "setting_issue_report", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60764L, 44L)));
            }
            case 21: {
                return new StringResource("string:pin_top", "pin_top", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56806L, 23L)));
            }
            case 22: {
                // The longest entry here, 281 bytes, ending at 60418 + 281 = 60699 exclusive;
                // index 24 starts at 60700, so a changed length here would require shifting later
                // offsets to keep the ranges apart.
                return new StringResource("string:setting_issue_report_mail_context", "setting_issue_report_mail_context", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60418L, 281L)));
            }
            case 23: {
                // Index 23 follows index 12 in the file: 57231 + 46 = 57277, and this entry starts
                // at 57278.
                return new StringResource("string:point_shop_detail_redeem_total", "point_shop_detail_redeem_total", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57278L, 46L)));
            }
            case 24: {
                return new StringResource("string:setting_issue_report_mail_title", "setting_issue_report_mail_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60700L, 63L)));
            }
            case 25: {
                return new StringResource("string:setting_personal_message", "setting_personal_message", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60809L, 56L)));
            }
            case 26: {
                return new StringResource("string:setting_qa", "setting_qa", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60866L, 34L)));
            }
            case 27: {
                return new StringResource("string:setting_title", "setting_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60901L, 29L)));
            }
            case 28: {
                // Index 28 is the last explicit case; its range of 60955 plus 34 ends at 60989,
                // just before the default entry at 60990.
                return new StringResource("string:share_link", "share_link", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60955L, 34L)));
            }
            default: {
                // Taken for index 29 and any index outside 0 to 28, negatives included, so a bad
                // index silently yields this entry. Giving another key index 29 would require this
                // one to move to its own case so that it stays reachable.
                return new StringResource("string:share_message", "share_message", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 60990L, 37L)));
            }
        }
    }
}
