/*
 * Maps an integer index to one string resource descriptor, building a new one each time invoke
 * runs. The index is fixed at construction, and invoke picks the key through three early if tests
 * followed by two nested switches, so different indices reach their result by different paths.
 * Each result is a StringResource whose single ResourceItem has an empty qualifier set and points
 * at a byte range in one shared .cvr strings file. Because the class implements Function0, an
 * instance can be handed to LazyKt.lazy, which runs invoke once and caches the result, as
 * ResourceStrings does with its drawable suppliers.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0, so invoke is typed as Object and a caller must cast the result to
 * StringResource. invoke reads only the final index and allocates fresh objects, so two calls give
 * resources with equal key, name and item but as distinct instances; a caller wanting one shared
 * instance per key has to cache it, for example in a Lazy.
 */
public final class MainStringSupplier implements Function0 {
    /**
     * Any int is accepted: indices without their own branch fall to a catch-all below rather than
     * failing. Being final, it cannot change after construction, so a given instance always yields
     * the same key.
     */
    public final int index;

    public MainStringSupplier(int i) {
        this.index = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.index;
        // Indices 0, 7 and 17 are matched before any switch, which is why the switches below have
        // no case for them. If one of these keys is moved into a switch, this early test must go
        // too, or the new case can never be reached.
        if (i == 0) {
            // ResourceItem takes the qualifier set, the path of the generated strings file, then
            // the entry's byte offset and byte length in that file: here 45 bytes starting at
            // 29686. The empty set means no locale or theme qualifier restricts the item.
            return new StringResource("string:fee_search_fine_title", "fee_search_fine_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29686L, 45L)));
        }
        if (i == 7) {
            // This entry covers 29348 up to 29381 (29348 + 33), exclusive, and
            // fee_bill_rent_payment_name, returned at the end of invoke, starts at 29382, so one
            // byte lies between them. The offsets are tied to the current .cvr file; if that file
            // is rebuilt they shift and must be updated together.
            return new StringResource("string:fee_bill_rent_fee", "fee_bill_rent_fee", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29348L, 33L)));
        }
        if (i == 17) {
            return new StringResource("string:home_func_cs", "home_func_cs", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32930L, 36L)));
        }
        // Index 19 is handled by skipping the switch entirely: the test is negated, so 19 drops
        // straight to the final return of fee_bill_rent_payment_name, while every other index
        // enters the switch.
        if (i != 19) {
            // Only 1 to 6 match here. Every other value, including negatives and values above 28,
            // goes to the nested switch in the default branch.
            switch (i) {
                case 1:
                    return new StringResource("string:go_setting", "go_setting", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32328L, 34L)));
                case 2:
                    return new StringResource("string:go_to_traffic_report_system", "go_to_traffic_report_system", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32363L, 67L)));
                case 3:
                    return new StringResource("string:gov_account", "gov_account", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32431L, 35L)));
                case 4:
                    return new StringResource("string:helper_call", "helper_call", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32467L, 51L)));
                case 5:
                    return new StringResource("string:helper_text", "helper_text", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32519L, 47L)));
                case 6:
                    return new StringResource("string:hg_redeem_title", "hg_redeem_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32567L, 39L)));
                default:
                    // Covers 8 to 16, 18 and 20 to 28. The values 0, 7, 17 and 19 are already
                    // resolved above and never arrive here.
                    switch (i) {
                        case 8:
                            return new StringResource("string:home_big_btn_event", "home_big_btn_event", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32607L, 42L)));
                        case 9:
                            return new StringResource("string:home_big_btn_fee", "home_big_btn_fee", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32650L, 40L)));
                        case 10:
                            return new StringResource("string:home_big_btn_mail", "home_big_btn_mail", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32691L, 41L)));
                        case 11:
                            // fee_search_hint at 11 and fee_search_or at 22 sit among the
                            // home_func keys, so case numbers do not follow key names. A new entry
                            // needs an index that no earlier test or case uses; otherwise the
                            // earlier branch wins and the new one is never reached.
                            return new StringResource("string:fee_search_hint", "fee_search_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29732L, 99L)));
                        case 12:
                            return new StringResource("string:home_func_apply", "home_func_apply", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32733L, 39L)));
                        case 13:
                            return new StringResource("string:home_func_bind", "home_func_bind", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32773L, 38L)));
                        case 14:
                            return new StringResource("string:home_func_bus", "home_func_bus", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32812L, 37L)));
                        case 15:
                            return new StringResource("string:home_func_call", "home_func_call", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32850L, 38L)));
                        case 16:
                            return new StringResource("string:home_func_carbon", "home_func_carbon", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32889L, 40L)));
                        case 18:
                            return new StringResource("string:home_func_garbage", "home_func_garbage", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32967L, 45L)));
                        case 20:
                            return new StringResource("string:home_func_helper", "home_func_helper", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33013L, 44L)));
                        case 21:
                            return new StringResource("string:home_func_hospital", "home_func_hospital", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33058L, 42L)));
                        case 22:
                            return new StringResource("string:fee_search_or", "fee_search_or", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29832L, 25L)));
                        case 23:
                            return new StringResource("string:home_func_invoice", "home_func_invoice", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33101L, 41L)));
                        case 24:
                            return new StringResource("string:home_func_library", "home_func_library", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33143L, 41L)));
                        case 25:
                            return new StringResource("string:home_func_more", "home_func_more", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33185L, 38L)));
                        case 26:
                            return new StringResource("string:home_func_parking", "home_func_parking", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33224L, 41L)));
                        case 27:
                            return new StringResource("string:home_func_pet", "home_func_pet", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33266L, 37L)));
                        case 28:
                            return new StringResource("string:home_func_pregnancy", "home_func_pregnancy", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33304L, 43L)));
                        // Catch-all for every index with no branch of its own. Example: 29 fails
                        // the tests for 0, 7, 17 and 19, matches no case in either switch, and
                        // ends here, as do -1 and 100. An out-of-range index therefore never
                        // throws; it quietly yields home_func_purchase.
                        default:
                            return new StringResource("string:home_func_purchase", "home_func_purchase", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33348L, 42L)));
                    }
            }
        }
        // Reached only when index is 19, because every other value enters the switch above, and
        // all of its paths return.
        return new StringResource("string:fee_bill_rent_payment_name", "fee_bill_rent_payment_name", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29382L, 66L)));
    }
}
