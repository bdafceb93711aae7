/*
 * Maps an integer id to one of 30 Compose `StringResource` descriptors: ids 0 to 28 each select a
 * named case, and every other id selects the default. Each descriptor names one key and holds a
 * single `ResourceItem` that points into the same `strings.commonMain.cvr` file. The caller
 * constructs the object with an id and then calls `invoke`. The only state is that final id, so
 * repeated calls on one instance return equal descriptors. `invoke` is declared to return
 * `Object`, as `Function0` requires, so callers must cast the result to `StringResource` before
 * using it.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

// Lazily builds one of several string resources, chosen by id.
public final class CarbonStrings implements Function0 {
    /**
     * Holds the branch selector for `invoke`. It is public and final and is set once by the
     * constructor. No range check is made, so any int is accepted and every value outside 0 to 28
     * falls through to the default branch.
     */
    public final int $id;

    /**
     * Stores the id as given, with no validation. For example, `new CarbonStrings(3).invoke()`
     * yields `carbon_quest_result_title`, while `new CarbonStrings(29)` or `new CarbonStrings(-1)`
     * yields `alert_upload_select_title` from the default branch.
     */
    public CarbonStrings(int id) {
        this.$id = id;
    }

    /**
     * A new StringResource is built on every call. Nothing here stores it.
     */
    @Override
    public final Object invoke() {
        // Case order does not follow file order. Ids 0 to 4 and 6 to 28 chain through one
        // contiguous run, but 7 comes before 6 in that run. Ids 5, 10, 17, 21 and the default
        // point at an earlier region of the file.
        switch (this.$id) {
            case 0:
                // All entries share kotlin.collections.EmptySet.INSTANCE and one file path and differ only in key and numbers.
                // Consecutive entries chain as first plus second plus one. For example, 21137 + 87
                // + 1 = 21225 for carbon_quest_result_note.
                return new StringResource("string:carbon_quest_result_content", "carbon_quest_result_content", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21137L, 87L)));
            // Each case passes the key twice: once with a `string:` prefix as the first argument,
            // and once bare as the second. Both arguments must be kept in step when a key is
            // renamed.
            case 1:
                return new StringResource("string:carbon_quest_result_note", "carbon_quest_result_note", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21225L, 96L)));
            case 2:
                // The chain continues here: 21225 + 96 + 1 = 21322, which is this entry's first
                // number. The first number is the offset into the file and the second is the
                // length, following `ResourceItem`'s parameter order.
                return new StringResource("string:carbon_quest_result_subtitle", "carbon_quest_result_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21322L, 72L)));
            case 3:
                return new StringResource("string:carbon_quest_result_title", "carbon_quest_result_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21395L, 53L)));
            case 4:
                // This entry's chain leads to case 7, not case 5: 21449 + 48 + 1 = 21498, which is
                // the offset of `carbon_record_today_carbon_not_yet`.
                return new StringResource("string:carbon_record_successful", "carbon_record_successful", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21449L, 48L)));
            case 5:
                // Sits outside the carbon run, near offset 17794. It forms its own short chain
                // with id 17 and the default: 17794 + 62 + 1 = 17857 for case 17, then 17857 + 50
                // + 1 = 17908 for the default.
                return new StringResource("string:alert_update_setting_success_title", "alert_update_setting_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17794L, 62L)));
            case 6:
                // Follows case 7 in the file rather than preceding it: 21498 + 62 + 1 = 21561. It
                // then leads on to case 8 at 21561 + 62 + 1 = 21624.
                return new StringResource("string:carbon_record_today_carbon", "carbon_record_today_carbon", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21561L, 62L)));
            case 7:
                return new StringResource("string:carbon_record_today_carbon_not_yet", "carbon_record_today_carbon_not_yet", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21498L, 62L)));
            case 8:
                return new StringResource("string:carbon_reduce_carbon_no_record", "carbon_reduce_carbon_no_record", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21624L, 58L)));
            case 9:
                return new StringResource("string:carbon_reduce_carbon_record", "carbon_reduce_carbon_record", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21683L, 51L)));
            case 10:
                // Stands apart from its neighbours. 18423 + 59 + 1 = 18483, which does not match
                // the 18583 used by `back` in case 21, so these two entries do not chain to each
                // other.
                return new StringResource("string:apply_phone_carrier", "apply_phone_carrier", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18423L, 59L)));
            case 11:
                return new StringResource("string:carbon_reduce_kilo", "carbon_reduce_kilo", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21735L, 42L)));
            case 12:
                return new StringResource("string:carbon_reduce_percent", "carbon_reduce_percent", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21778L, 37L)));
            case 13:
                return new StringResource("string:carbon_reduction_carbon_message", "carbon_reduction_carbon_message", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21816L, 79L)));
            case 14:
                return new StringResource("string:carbon_reduction_carbon_title", "carbon_reduction_carbon_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21896L, 61L)));
            case 15:
                return new StringResource("string:carbon_step_record", "carbon_step_record", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21958L, 42L)));
            case 16:
                // This has the shortest length in the carbon run, 28 bytes. It leads to case 18:
                // 22001 + 28 + 1 = 22030.
                return new StringResource("string:carbon_step_unit", "carbon_step_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22001L, 28L)));
            case 17:
                return new StringResource("string:alert_update_success_title", "alert_update_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17857L, 50L)));
            case 18:
                return new StringResource("string:carbon_tab_activity", "carbon_tab_activity", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22030L, 35L)));
            case 19:
                return new StringResource("string:carbon_tab_count", "carbon_tab_count", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22066L, 40L)));
            case 20:
                return new StringResource("string:carbon_tab_record", "carbon_tab_record", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22107L, 41L)));
            case 21:
                // At 20 bytes, this is the shortest range in this switch. Its offset of 18583 lies
                // outside the carbon run.
                return new StringResource("string:back", "back", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18583L, 20L)));
            case 22:
                return new StringResource("string:carbon_title", "carbon_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22149L, 36L)));
            case 23:
                return new StringResource("string:carbon_update_time", "carbon_update_time", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22186L, 58L)));
            case 24:
                return new StringResource("string:carbon_week_average_step", "carbon_week_average_step", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22245L, 56L)));
            case 25:
                return new StringResource("string:carbon_week_total_step", "carbon_week_total_step", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22302L, 54L)));
            case 26:
                return new StringResource("string:carrier_apply_carrier", "carrier_apply_carrier", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22357L, 61L)));
            case 27:
                return new StringResource("string:carrier_bind_carrier", "carrier_bind_carrier", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22419L, 60L)));
            case 28:
                // This is the last entry of the carbon run, and its range ends at 22480 + 59 =
                // 22539. No case here starts at 22540.
                return new StringResource("string:carrier_has_carrier", "carrier_has_carrier", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22480L, 59L)));
            default:
                // Catches every id not matched above, negative ones included. Because of this, an
                // out-of-range id returns this alert title instead of failing.
                return new StringResource("string:alert_upload_select_title", "alert_upload_select_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17908L, 49L)));
        }
    }
}
