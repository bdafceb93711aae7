/*
 * Turns an integer index into one Compose StringResource and implements Kotlin's Function0, so an
 * instance can be handed to a lazy holder or to any caller that wants a no-argument factory.
 * invoke() switches on the index. Each branch pairs an id made of "string:" plus the key with the
 * bare key, and adds a single ResourceItem that locates the text by byte offset and length. All
 * thirty branches, the 29 numbered cases plus default, read the same generated .cvr file with an
 * empty qualifier set.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptySet;

/**
 * Maps a fixed index to one string key entry. The index is final and set only in the constructor.
 * Every invoke() call builds a new StringResource, and nothing is cached in this class.
 */
public final class StringKeyFactory implements Function0 {

    /**
     * Read by invoke() on every call. Values 0 through 28 select their own case, and every other
     * value selects the default branch.
     */
    public final int index;

    /**
     * Accepts any int without checking, so an out-of-range index shows up only in the text it
     * yields, filter_sort_new_to_old.
     */
    public StringKeyFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Index order is not file order: case 2 points at offset 29032 and case 3 at 23755. Adding
        // or moving a case therefore needs both numbers taken from the file's actual layout, not
        // computed from neighbouring cases.
        switch (index) {
            case 0:
                // The EmptySet is the ResourceItem's qualifier set, so the entry carries no
                // qualifiers. 28933 is the start offset and 47 the length, so this text spans
                // bytes 28933 to 28979.
                EmptySet _dummyType = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:fee_bill_department", "fee_bill_department", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28933L, 47L)));
            case 1:
                EmptySet _dummyType2 = kotlin.collections.EmptySet.INSTANCE;
                // Starts at 28981, one byte after case 0 ends (28933 + 47 = 28980). Case 2
                // likewise starts at 28981 + 50 + 1 = 29032, so this run of keys is packed in file
                // order with one byte between entries.
                return new StringResource("string:fee_bill_fine_payment_name", "fee_bill_fine_payment_name", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType2, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28981L, 50L)));
            case 2:
                EmptySet _dummyType3 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:fee_bill_identity", "fee_bill_identity", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType3, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29032L, 57L)));
            case 3:
                EmptySet _dummyType4 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:confirm_donate", "confirm_donate", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType4, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23755L, 38L)));
            case 4:
                EmptySet _dummyType5 = kotlin.collections.EmptySet.INSTANCE;
                // At 139 bytes this is the longest range in the switch. The offset and length
                // alone decide which bytes are read, so both must match the stored entry exactly.
                return new StringResource("string:contact_us_member_info_hint", "contact_us_member_info_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType5, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24179L, 139L)));
            case 5:
                EmptySet _dummyType6 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:fee_bill_land", "fee_bill_land", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType6, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29090L, 61L)));
            case 6:
                EmptySet _dummyType7 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:fill_in_now", "fill_in_now", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType7, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29962L, 35L)));
            case 7:
                EmptySet _dummyType8 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:fee_bill_paid", "fee_bill_paid", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType8, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29152L, 33L)));
            case 8:
                EmptySet _dummyType9 = kotlin.collections.EmptySet.INSTANCE;
                // Offset 30986 lies past every other key in this switch, including
                // filter_sort_new_to_old, which ends at 30671 + 46 = 30717. Alphabetical key order
                // does not hold in the file either.
                return new StringResource("string:filter", "filter", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType9, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30986L, 22L)));
            case 9:
                EmptySet _dummyType10 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_agent_title", "filter_agent_title", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType10, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29998L, 42L)));
            case 10:
                EmptySet _dummyType11 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_all", "filter_all", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType11, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30041L, 26L)));
            case 11:
                EmptySet _dummyType12 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_distance", "filter_distance", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType12, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30068L, 31L)));
            case 12:
                EmptySet _dummyType13 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_donate", "filter_donate", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType13, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30100L, 29L)));
            case 13:
                EmptySet _dummyType14 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_keyword_title", "filter_keyword_title", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType14, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30130L, 48L)));
            case 14:
                EmptySet _dummyType15 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_keyword_type_title", "filter_keyword_type_title", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType15, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30179L, 41L)));
            case 15:
                EmptySet _dummyType16 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_library_title", "filter_library_title", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType16, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30221L, 44L)));
            case 16:
                EmptySet _dummyType17 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:fee_fine", "fee_fine", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType17, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29527L, 32L)));
            case 17:
                EmptySet _dummyType18 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_no", "filter_no", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType18, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30266L, 21L)));
            case 18:
                EmptySet _dummyType19 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_out_of_prize_title", "filter_out_of_prize_title", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType19, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30288L, 69L)));
            case 19:
                EmptySet _dummyType20 = kotlin.collections.EmptySet.INSTANCE;
                // Offset 29186 comes right after case 7's range: 29152 + 33 = 29185, plus the
                // separating byte. Entries that are adjacent in the file can therefore sit far
                // apart in the switch.
                return new StringResource("string:fee_bill_pay_at", "fee_bill_pay_at", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType20, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29186L, 39L)));
            case 20:
                EmptySet _dummyType21 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_popular", "filter_popular", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType21, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30358L, 34L)));
            case 21:
                EmptySet _dummyType22 = kotlin.collections.EmptySet.INSTANCE;
                // Cases 21 through 24 run in step in both index and file. Each offset is the
                // previous offset plus its length plus one; for example, 30393 + 33 + 1 = 30427
                // for case 22.
                return new StringResource("string:filter_reward_all", "filter_reward_all", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType22, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30393L, 33L)));
            case 22:
                EmptySet _dummyType23 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_reward_coin", "filter_reward_coin", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType23, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30427L, 34L)));
            case 23:
                EmptySet _dummyType24 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_reward_coupon", "filter_reward_coupon", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType24, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30462L, 40L)));
            case 24:
                EmptySet _dummyType25 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_reward_title", "filter_reward_title", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType25, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30503L, 35L)));
            case 25:
                EmptySet _dummyType26 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_sort_default", "filter_sort_default", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType26, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30539L, 35L)));
            case 26:
                EmptySet _dummyType27 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_sort_high_to_low", "filter_sort_high_to_low", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType27, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30575L, 47L)));
            case 27:
                EmptySet _dummyType28 = kotlin.collections.EmptySet.INSTANCE;
                // Case 27 breaks the sort-key run, since 29560 lies among the fee keys. Cases 26,
                // 28 and default sit at 30575, 30623 and 30671, each 48 bytes after the last (a
                // 47-byte text plus one).
                return new StringResource("string:fee_parking", "fee_parking", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType28, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29560L, 43L)));
            case 28:
                EmptySet _dummyType29 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_sort_low_to_high", "filter_sort_low_to_high", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType29, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30623L, 47L)));
            // Also taken for 29 and any index outside 0 to 28, so a bad index quietly yields this
            // string instead of an exception.
            default:
                EmptySet _dummyType30 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:filter_sort_new_to_old", "filter_sort_new_to_old", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType30, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30671L, 46L)));
        }
    }
}
