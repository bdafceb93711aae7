/*
 * Maps a fixed integer index to one string resource descriptor, which is built afresh on each call
 * to invoke. The constructor stores the index, so each instance is a lazy factory for a single
 * entry. invoke switches on that index and builds a StringResource whose id is the key prefixed
 * with "string:", and whose only item points at a byte range inside the shared common strings .cvr
 * file. Indexes 0 to 28 pick named entries, and every other value, negative ones included, falls
 * through to the default entry.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 interface, so invoke is typed as returning Object and callers must
 * cast the result to StringResource themselves.
 */
public final class StringEntryLoaderA implements Function0 {
    /**
     * Chooses which entry invoke builds; it is final and assigned only in the constructor, so one
     * instance always yields the same key.
     */
    public final int index;

    /**
     * Any int is accepted without a range check; values outside 0 to 28 are not rejected here but
     * are routed to the default branch of invoke.
     */
    public StringEntryLoaderA(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached: every call constructs a new StringResource and a new one-element item
        // set, so repeated invokes return distinct objects with the same contents.
        switch(this.index) {
            case 0: {
                // The item has an empty qualifier set and is the only element of its set, so this
                // key has a single variant. The two long arguments are the byte offset and length
                // of the entry in the .cvr file: here 27592 and 55, covering bytes 27592 through
                // 27646.
                return new StringResource("string:event_detail_time_title", "event_detail_time_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27592L, 55L)));
            }
            case 1: {
                // Case order does not follow file layout: index 1 starts at 24033, earlier in the
                // file than index 0 at 27592, so an index tells nothing about where its bytes sit.
                return new StringResource("string:contact_us_cs_info_section", "contact_us_cs_info_section", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24033L, 58L)));
            }
            case 2: {
                // Offsets must match the file exactly; index 0 ends at 27592 + 55 = 27647 and this
                // entry starts at 27648, so lengthening one entry without moving the later offsets
                // would make neighbouring ranges overlap.
                return new StringResource("string:event_home", "event_home", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27648L, 42L)));
            }
            case 3: {
                return new StringResource("string:event_out_of_prize", "event_out_of_prize", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27691L, 46L)));
            }
            case 4: {
                // Lengths vary per entry, 115 here against 36 for index 5, so each case must carry
                // its own size rather than share a constant.
                return new StringResource("string:event_scan_qr_wrong", "event_scan_qr_wrong", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27738L, 115L)));
            }
            case 5: {
                return new StringResource("string:event_serial", "event_serial", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27897L, 36L)));
            }
            case 6: {
                // Index 6 precedes index 5 in the file: 27854 + 42 = 27896, and index 5 starts at
                // 27897.
                return new StringResource("string:event_serial_title", "event_serial_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27854L, 42L)));
            }
            case 7: {
                return new StringResource("string:event_success_check_in_title", "event_success_check_in_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27934L, 60L)));
            }
            case 8: {
                return new StringResource("string:event_success_coin_hint", "event_success_coin_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27995L, 91L)));
            }
            case 9: {
                // Another out-of-order entry: index 9 lies near the start of this file's ranges at
                // 23716, far below its numeric neighbours around 27995 and 28087.
                return new StringResource("string:confirm_delete", "confirm_delete", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23716L, 38L)));
            }
            case 10: {
                return new StringResource("string:event_success_coupon_hint", "event_success_coupon_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28087L, 93L)));
            }
            case 11: {
                return new StringResource("string:event_success_late_hint", "event_success_late_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28181L, 67L)));
            }
            case 12: {
                // Index 12 falls between index 1 and index 23 in the file: 24033 + 58 = 24091 ends
                // index 1, this entry starts at 24092, and 24092 + 42 = 24134 precedes index 23 at
                // 24135.
                return new StringResource("string:contact_us_cs_mail", "contact_us_cs_mail", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24092L, 42L)));
            }
            case 13: {
                return new StringResource("string:event_success_no_reward", "event_success_no_reward", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28249L, 43L)));
            }
            case 14: {
                return new StringResource("string:event_success_qa_title", "event_success_qa_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28293L, 58L)));
            }
            case 15: {
                return new StringResource("string:event_success_survey_title", "event_success_survey_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28352L, 62L)));
            }
            case 16: {
                return new StringResource("string:event_success_twice_hint", "event_success_twice_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28415L, 60L)));
            }
            case 17: {
                return new StringResource("string:event_tab_check_in", "event_tab_check_in", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28476L, 50L)));
            }
            case 18: {
                return new StringResource("string:event_tab_qa", "event_tab_qa", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28527L, 36L)));
            }
            case 19: {
                return new StringResource("string:event_tab_survey", "event_tab_survey", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28564L, 32L)));
            }
            case 20: {
                return new StringResource("string:event_title", "event_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28597L, 35L)));
            }
            case 21: {
                // Index 21 sits directly before index 9 in the file: 23661 + 54 = 23715, with
                // index 9 starting at 23716.
                return new StringResource("string:confirm_delete_account", "confirm_delete_account", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23661L, 54L)));
            }
            case 22: {
                return new StringResource("string:feature_section_coin", "feature_section_coin", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28633L, 48L)));
            }
            case 23: {
                return new StringResource("string:contact_us_cs_phone", "contact_us_cs_phone", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24135L, 43L)));
            }
            case 24: {
                return new StringResource("string:feature_section_helper", "feature_section_helper", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28682L, 50L)));
            }
            case 25: {
                return new StringResource("string:feature_section_hot", "feature_section_hot", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28733L, 35L)));
            }
            case 26: {
                return new StringResource("string:feature_section_service", "feature_section_service", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28769L, 47L)));
            }
            case 27: {
                // From index 22 onward the offsets rise in step with the indexes, apart from index
                // 23, which points back to 24135.
                return new StringResource("string:feature_title", "feature_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28817L, 37L)));
            }
            case 28: {
                // Index 28 is the highest explicit case; any further entry added here needs its
                // own case number, or it will be shadowed by the default branch.
                return new StringResource("string:fee_bill_bill_number", "fee_bill_bill_number", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28855L, 36L)));
            }
            default: {
                // Reached for index 29 and for every value outside 0 to 28, negatives included, so
                // an invalid index returns this entry instead of throwing. If a new case takes
                // index 29, this entry needs an explicit number so that it stays reachable.
                return new StringResource("string:fee_bill_cashier_fee", "fee_bill_cashier_fee", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28892L, 40L)));
            }
        }
    }
}
